/*
 * Checks the budget chat. The office message and the client's reply load in order with their view
 * types, and the office message gets marked read on the server. A sent message appears as a new
 * row, is stored on the server and clears the input field. An empty send is refused with a dialog
 * and adds nothing.
 */
package com.Brasaza.TramiteRapidito

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget.ChatPresupuestoServicioActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import standin.ServidorStandIn
import standin.ServidorStandIn.Mensaje

class ChatPresupuestoTest : ConServidor() {
    @Test
    fun leerYEnviarMensajes() {
        val presupuesto = presupuesto()
        val oficina = ServidorStandIn.mensajeDeLaNotaria(presupuesto.codigo, "Falta su DNI")
        // This reply is added straight to the server's messages as already read and sent by the
        // client, so it loads as the second row.
        presupuesto.mensajes += Mensaje("90002", "Ya lo envío", "2026-12-01 10:00:00", ServidorStandIn.LEIDO, ServidorStandIn.CLIENTE)
        val activity = Robolectric.buildActivity(ChatPresupuestoServicioActivity::class.java).setup().get()
        val lista = activity.vista<RecyclerView>(R.id.recyclerViewComunicationBudget)

        assertEquals("Ya lo envío", fila(lista, 1).vista<TextView>(R.id.txtComentarioPresupuesto).text.toString())
        // Row 0, from the office, uses view type 2, and row 1, from the client, uses view type 1.
        assertEquals(listOf(2, 1), (0..1).map { lista.adapter!!.getItemViewType(it) })
        // Marking the message read happens on the app's network threads, so the test polls until
        // the server's state changes.
        esperar { oficina.estado == ServidorStandIn.LEIDO }

        activity.edTxtMensajeParaPresupuesto.setText("Gracias")
        activity.vista<TextView>(R.id.btnEnviarMensajeParaPresupuesto).performClick()
        assertEquals("Gracias", fila(lista, 2).vista<TextView>(R.id.txtComentarioPresupuesto).text.toString())
        assertEquals("Gracias", presupuesto.mensajes.last().texto)
        assertEquals("", activity.edTxtMensajeParaPresupuesto.text.toString())

        // The server refuses an empty message.
        activity.vista<TextView>(R.id.btnEnviarMensajeParaPresupuesto).performClick()
        esperarMensaje("no se pudo enviar el comentario")
        // Three messages remain: the office message, the reply and "Gracias". The refused empty
        // send added none.
        assertEquals(3, presupuesto.mensajes.size)
    }
}
