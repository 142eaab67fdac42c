/*
 * Tests payment vouchers and budget cancellation against the server that ConServidor starts. The
 * first test uploads two vouchers through the document picker, opens the second and compares its
 * bytes, then deletes the first. It expects the screen to be recreated only after the server has
 * answered. The second test cancels a budget from its card, first declining the confirmation and
 * then accepting it.
 */
package com.Brasaza.TramiteRapidito

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago.SubirPagoActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.ServidorStandIn

class PagosTest : ConServidor() {
    @Test
    fun subirVerYEliminarVouchers() {
        val presupuesto = presupuesto()
        val pantalla = Robolectric.buildActivity(SubirPagoActivity::class.java).setup()
        val activity = pantalla.get()
        val lista = activity.vista<RecyclerView>(R.id.recyclerViewArchivosVoucher)
        elegir(activity, activity.vista(R.id.btnSubirVoucher), documento(activity, "voucher1.jpg", "pago uno"))
        // Waiting for the first upload to be stored before the second keeps the two in order, so
        // row 1 is the second voucher.
        esperar { presupuesto.pagos.size == 1 }
        elegir(activity, activity.vista(R.id.btnSubirVoucher), documento(activity, "voucher2.jpg", "pago dos"))

        val segunda = fila(lista, 1, 2)
        assertEquals(presupuesto.pagos[1].nombre, segunda.vista<TextView>(R.id.txtVwNombreArchivoVoucher).text.toString())
        segunda.vista<TextView>(R.id.btnVerArchivoVoucher).performClick()
        assertArrayEquals("pago dos".toByteArray(), archivoAbierto(activity))

        // The screen loads its list again only once the server has deleted the voucher.
        synchronized(ServidorStandIn) {
            fila(lista, 0).vista<TextView>(R.id.btnEliminarArchivoVoucher).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(activity, pantalla.get())
        }
        // pantalla.get() returns a new instance once the screen has been recreated after the
        // deletion.
        esperar { pantalla.get() !== activity }
        // Only the end of the stored name is compared, so any text before the file name does not
        // matter.
        assertTrue(presupuesto.pagos.single().nombre.endsWith("voucher2.jpg"))
        val queda = fila(pantalla.get().vista(R.id.recyclerViewArchivosVoucher), 0)
        assertEquals(presupuesto.pagos.single().nombre, queda.vista<TextView>(R.id.txtVwNombreArchivoVoucher).text.toString())
    }

    @Test
    fun cancelarUnTramite() {
        val presupuesto = presupuesto()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.vista<BottomNavigationView>(R.id.btmNavView).selectedItemId = R.id.navCart
        activity.supportFragmentManager.executePendingTransactions()
        val lista = activity.vista<RecyclerView>(R.id.recyclerViewPresupuestos)
        val estado = { fila(lista, 0).vista<TextView>(R.id.estPresupuesto).text.toString() }

        // The negative button comes first, and declining must leave both the server and the card
        // at "Pendiente". The positive button then sends the cancellation.
        for (respuesta in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            fila(lista, 0).vista<TextView>(R.id.btnCancelar).performClick()
            assertEquals("¿Deseas cancelar este tramite?", ultimoMensaje())
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(respuesta).performClick()
            if (respuesta == DialogInterface.BUTTON_NEGATIVE) {
                // Sleeping and then idling the main looper gives any request started by the
                // declined dialog time to arrive before the test checks that nothing changed.
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(listOf("Pendiente", "Pendiente"), listOf(presupuesto.estado, estado()))
            }
        }
        // The card changes only after the server replies "success", so the test polls until the
        // text reads "Cancelado".
        esperar { estado() == "Cancelado" }
        assertEquals("Cancelado", presupuesto.estado)
    }
}
