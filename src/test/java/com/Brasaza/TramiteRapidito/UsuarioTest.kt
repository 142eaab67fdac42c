package com.Brasaza.TramiteRapidito

import android.view.View
import android.widget.TextView
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class UsuarioTest : ConServidor() {
    @Test
    fun nombreDelUsuarioYCerrarSesion() {
        sesion()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.vista<BottomNavigationView>(R.id.btmNavView).selectedItemId = R.id.navUser
        activity.supportFragmentManager.executePendingTransactions()
        esperar { activity.vista<TextView>(R.id.txtViewNameUser).text.isNotEmpty() }
        assertEquals("Ana", activity.vista<TextView>(R.id.txtViewNameUser).text.toString())
        assertEquals("Quispe Rojas", activity.vista<TextView>(R.id.txtViewLastNameUser).text.toString())

        activity.vista<View>(R.id.btnLogOut).performClick()
        assertEquals(LoginActivity::class.java.name, siguiente(activity).component!!.className)
        assertTrue(activity.isFinishing)
        assertNull(prefs().getString("codigo_cliente", null))
    }
}
