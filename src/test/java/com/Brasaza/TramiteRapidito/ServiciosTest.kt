/*
 * Tests the service list on HomeActivity's first screen. It checks the rows' names and prices and
 * the info icon, which opens a dialog with a service's detailed description and numbered
 * requirements. It also checks the request button, which, after a confirmation, creates a budget
 * for the logged-in client and opens RequirementFile.
 */
package com.Brasaza.TramiteRapidito

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import standin.ServidorStandIn

class ServiciosTest : ConServidor() {
    private fun servicios(): Pair<HomeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return activity to activity.vista(R.id.recyclerServices)
    }

    @Test
    fun listaYDetalleDeLosServicios() {
        val (activity, lista) = servicios()
        val primera = fila(lista, 0, 3)
        assertEquals("Poder notarial", primera.vista<TextView>(R.id.nombreServ).text.toString())
        assertEquals("S/ 15.50", fila(lista, 1).vista<TextView>(R.id.precioServ).text.toString())

        primera.vista<ImageView>(R.id.imgInfoIcon).performClick()
        // The dialog is a DialogFragment added by tag, so pending transactions are run before it
        // is looked up.
        activity.supportFragmentManager.executePendingTransactions()
        val dialogo = (activity.supportFragmentManager.findFragmentByTag("VistaPreviaRequisitos") as DialogFragment).dialog!!
        val descripcion = dialogo.findViewById<TextView>(R.id.descDetallServ)
        // The description fills in when the server's answer for this service arrives, so it is
        // awaited.
        esperar { descripcion.text.isNotEmpty() }
        assertEquals("Poder fuera de registro para realizar trámites en nombre de otra persona.", descripcion.text.toString())
        val requisitos = dialogo.findViewById<RecyclerView>(R.id.recyclerViewRequisitos)
        // Each requirement row is itself a TextView, shown with its 1-based position before the
        // text.
        assertEquals("2.Copia del dni del apoderado", (fila(requisitos, 1) as TextView).text.toString())
    }

    @Test
    fun solicitarUnServicio() {
        // A session is needed because the server creates a budget only for a client it can find.
        sesion()
        val (activity, lista) = servicios()
        fila(lista, 1, 3).vista<Button>(R.id.btnSolServ).performClick()
        assertEquals("¿Deseas solicitar este pedido?", ultimoMensaje())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(RequirementFile::class.java.name, siguiente(activity).component!!.className)
        // Exactly one budget must exist after the confirmation, tied to ana's client code and to
        // the service whose button was pressed.
        val presupuesto = ServidorStandIn.presupuestos.single()
        assertEquals(ana.codigoCliente, presupuesto.cliente)
        assertEquals("002", presupuesto.servicio.codigo)
        // The budget code in preferences is awaited rather than checked at once.
        esperar { prefs().getString("codigo_presupuesto", null) == presupuesto.codigo }
    }
}
