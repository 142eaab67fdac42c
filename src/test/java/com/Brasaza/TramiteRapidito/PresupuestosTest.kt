/*
 * Checks the cart tab of HomeActivity for a client's budgets, with Robolectric against
 * ServidorStandIn. One test seeds a budget with an unread office message and reads its first card:
 * the service name, state, three amounts, the unread badge and the hidden empty-list notice. It
 * then clicks each of four card buttons and checks which screen starts and that the budget's code
 * lands in preferences. The other test, with a session but no budget, expects the notice shown and
 * the list hidden.
 */
package com.Brasaza.TramiteRapidito

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget.ChatPresupuestoServicioActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.RequisitoServPresActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago.SubirPagoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import standin.ServidorStandIn

class PresupuestosTest : ConServidor() {
    private fun tramites(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Selecting the cart item swaps in its fragment, and running the pending transactions at
        // once attaches it, so its views can be looked up as soon as this returns.
        activity.vista<BottomNavigationView>(R.id.btmNavView).selectedItemId = R.id.navCart
        activity.supportFragmentManager.executePendingTransactions()
        return activity
    }

    @Test
    fun presupuestosDelCliente() {
        val presupuesto = presupuesto()
        // ServidorStandIn stores this as an unread office message, and the budget list reports the
        // state and sender of the last message, which is what makes the card's unread badge
        // visible.
        ServidorStandIn.mensajeDeLaNotaria(presupuesto.codigo, "Falta su DNI")
        val activity = tramites()
        val tarjeta = fila(activity.vista(R.id.recyclerViewPresupuestos), 0)
        val textos = listOf(R.id.nomService, R.id.estPresupuesto, R.id.importePrecioServicio, R.id.importePrecioNotarial, R.id.importeTotalPresupuesto)
            .map { tarjeta.vista<TextView>(it).text.toString() }
        // The total is the service price plus the notarial amount, 80.00 + 20.00 = 100.00, each
        // sent by the server with two decimals.
        assertEquals(listOf("poder notarial", "Pendiente", "80.00", "20.00", "100.00"), textos)
        assertEquals(View.VISIBLE, tarjeta.vista<View>(R.id.unreadMessageCount).visibility)
        assertEquals(View.GONE, activity.vista<View>(R.id.txtVwNoPresentaTramite).visibility)

        for ((boton, pantalla) in listOf(R.id.btnEstado to RequirementFile::class.java,
            R.id.btnVerEstado to RequisitoServPresActivity::class.java, R.id.imgMessageIcon to ChatPresupuestoServicioActivity::class.java,
            R.id.btnPagarPresupuesto to SubirPagoActivity::class.java)) {
            // The key is cleared before every click, so the check after it proves that this button
            // wrote the budget code, not an earlier one.
            prefs().edit().remove("codigo_presupuesto").commit()
            tarjeta.vista<View>(boton).performClick()
            assertEquals(pantalla.name, siguiente(activity).component!!.className)
            assertEquals(presupuesto.codigo, prefs().getString("codigo_presupuesto", null))
        }
    }

    @Test
    fun clienteSinTramites() {
        sesion()
        val activity = tramites()
        // The notice is awaited rather than read at once, and only then is the list checked to be
        // hidden.
        esperar { activity.vista<View>(R.id.txtVwNoPresentaTramite).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.vista<RecyclerView>(R.id.recyclerViewPresupuestos).visibility)
    }
}
