/*
 * Tests the screen that lists a budget's requirements with their files and comment threads, and
 * the chat for one requirement. The test puts a file and an unread office message on the first
 * requirement straight into ServidorStandIn, then checks the row texts and badges and opens the
 * file. It then follows the comment button into MensajesRequisitosActivity, where opening the
 * thread marks the office message read, and a sent reply is both shown and stored.
 */
package com.Brasaza.TramiteRapidito

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.RequisitoServPresActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito.MensajesRequisitosActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import standin.ServidorStandIn

class RequisitosServPresTest : ConServidor() {
    @Test
    fun revisarLosRequisitosYConversar() {
        val presupuesto = presupuesto()
        val dni = presupuesto.requisitos.first()
        // The file is set directly in server state, under the same name in archivo and in
        // archivos, so the row shows it and the download finds its bytes.
        dni.archivo = "90001_01_dni.pdf"
        ServidorStandIn.archivos[dni.archivo] = "uno".toByteArray()
        val oficina = ServidorStandIn.mensajeDeLaNotaria(presupuesto.codigo, "El DNI está borroso", dni.codigo)
        val activity = Robolectric.buildActivity(RequisitoServPresActivity::class.java).setup().get()
        val lista = activity.vista<RecyclerView>(R.id.recyclerViewRequisitosDelServicioDelPresupuesto)

        val primera = fila(lista, 0, 2)
        assertEquals("COPIA DEL DNI DEL PODERDANTE", primera.vista<TextView>(R.id.txtNombreRequisito).text.toString())
        assertEquals(dni.archivo, primera.vista<TextView>(R.id.txtNombreArchivo).text.toString())
        // Only the first requirement has an unread office message, so only its badge shows.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { fila(lista, it).vista<View>(R.id.unreadMessageCountRequirementForComment).visibility })

        primera.vista<View>(R.id.btnMostrarArchivo).performClick()
        assertArrayEquals("uno".toByteArray(), archivoAbierto(activity))

        primera.vista<View>(R.id.btnComunicacionRequisito).performClick()
        val chat = siguiente(activity)
        // The chat is started with the budget, service and requirement codes that identify the
        // thread on the server.
        assertEquals(listOf(presupuesto.codigo, "001", dni.codigo),
            listOf("codigo_presupuesto", "codigo_servicio", "codigo_requisito").map { chat.getStringExtra(it) })
        val mensajes = Robolectric.buildActivity(MensajesRequisitosActivity::class.java, chat).setup().get()
        val conversacion = mensajes.vista<RecyclerView>(R.id.recyclerViewComunicationRequirement)
        assertEquals("El DNI está borroso", fila(conversacion, 0).vista<TextView>(R.id.txtComentarioRequisito).text.toString())
        // Showing the thread marks the office's unread messages as read on the server; this
        // happens only after the request completes, hence the wait.
        esperar { oficina.estado == ServidorStandIn.LEIDO }

        mensajes.edTxtMensajeEnvio.setText("Adjunto otro")
        mensajes.vista<View>(R.id.btnEnviarMensajeParaRequisito).performClick()
        assertEquals("Adjunto otro", fila(conversacion, 1).vista<TextView>(R.id.txtComentarioRequisito).text.toString())
        // The office's message and the client's own one get different view types, in the order
        // they were posted.
        assertEquals(listOf(2, 1), (0..1).map { conversacion.adapter!!.getItemViewType(it) })
        // The reply is also stored on the server's requirement thread, as its last message.
        assertEquals("Adjunto otro", dni.mensajes.last().texto)
    }
}
