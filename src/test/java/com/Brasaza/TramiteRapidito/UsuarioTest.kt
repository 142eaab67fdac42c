/*
 * Tests the user tab of HomeActivity. With a session, the tab shows the client's names and
 * surnames from the server, and logging out returns to LoginActivity, closes the home screen and
 * drops the stored client code. The second test leaves the tab while its request is still
 * unanswered and checks that the late answer raises no uncaught exception on any thread.
 */
package com.Brasaza.TramiteRapidito

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ServidorStandIn

class UsuarioTest : ConServidor() {
    @Test
    fun nombreDelUsuarioYCerrarSesion() {
        sesion()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.vista<BottomNavigationView>(R.id.btmNavView).selectedItemId = R.id.navUser
        activity.supportFragmentManager.executePendingTransactions()
        // The names come from the server, so the text is awaited before it is compared.
        esperar { activity.vista<TextView>(R.id.txtViewNameUser).text.isNotEmpty() }
        assertEquals("Ana", activity.vista<TextView>(R.id.txtViewNameUser).text.toString())
        assertEquals("Quispe Rojas", activity.vista<TextView>(R.id.txtViewLastNameUser).text.toString())

        activity.vista<View>(R.id.btnLogOut).performClick()
        assertEquals(LoginActivity::class.java.name, siguiente(activity).component!!.className)
        assertTrue(activity.isFinishing)
        // Logging out must remove the stored client code, not just leave the screen.
        assertNull(prefs().getString("codigo_cliente", null))
    }

    @Test
    fun otraPestanaAntesDeLaRespuesta() {
        // Without a session the server answers with an error, which the tab shows once it comes;
        // the server holds its answer until the user has left the tab.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val pestanas = activity.vista<BottomNavigationView>(R.id.btmNavView)
        var fallo: Throwable? = null
        val anterior = Thread.getDefaultUncaughtExceptionHandler()
        // Every thread's uncaught exception is kept here, so a crash caused by the late answer is
        // caught by the final check instead of being lost on a worker thread.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> fallo = e }
        try {
            // The server records and answers each request while holding the lock on
            // ServidorStandIn, so holding that lock here keeps the tab's request waiting until the
            // tab has been left.
            synchronized(ServidorStandIn) {
                pestanas.selectedItemId = R.id.navUser
                activity.supportFragmentManager.executePendingTransactions()
                // The pause gives the tab's request time to reach the server and block on the
                // lock.
                Thread.sleep(200)
                pestanas.selectedItemId = R.id.navHome
                activity.supportFragmentManager.executePendingTransactions()
            }
            // Once the request is recorded, the server has taken the lock again to build its
            // answer.
            esperar { ServidorStandIn.pedidos.any { "show_name_user" in it } }
            Thread.sleep(300)
            // Idling the main looper runs whatever the late answer posted to it while the tab is
            // no longer shown; the pauses around it let that answer arrive and any work after it
            // finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(300)
        } finally {
            // The old handler is restored even if a step fails, so the change does not leak into
            // other tests.
            Thread.setDefaultUncaughtExceptionHandler(anterior)
        }
        assertNull(fallo)
    }
}
