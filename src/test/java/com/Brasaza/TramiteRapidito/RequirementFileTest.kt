/*
 * Tests the requirements screen for a budget. A file is picked for each requirement row and then
 * uploaded, changed, viewed and deleted, and the send button only turns on once every requirement
 * has a file. A second RequirementFile reloads the rows from the server, replaces the deleted file
 * and sends the budget, which ServidorStandIn moves to the state "En revision".
 */
package com.Brasaza.TramiteRapidito

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class RequirementFileTest : ConServidor() {

    @Test
    fun subirCambiarVerEliminarYEnviar() {
        val presupuesto = presupuesto()
        val activity = Robolectric.buildActivity(RequirementFile::class.java).setup().get()
        val lista = activity.findViewById<RecyclerView>(R.id.recyclerViewRequisitosDelPresupuesto)!!
        // The two requirements are the server-side objects, so their archivo fields show directly
        // what each upload, change or delete did.
        val (dni1, dni2) = presupuesto.requisitos
        assertEquals("COPIA DEL DNI DEL PODERDANTE", fila(lista, 0, 2).vista<android.widget.TextView>(R.id.txtNameRequisito).text.toString())
        // With no file on either requirement, sending is off from the start.
        assertFalse(activity.btnEnviar.isEnabled)

        // Closing the picker without a file hides the upload spinner again (on the same row view).
        lista.itemAnimator = null
        fila(lista, 0).vista<Button>(R.id.btnSubirArchivo).performClick()
        val pedido = shadowOf(activity).nextStartedActivityForResult
        // A cancelled pick returns no data, which is the case where the row's spinner must be
        // hidden again.
        shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.GONE, fila(lista, 0).vista<View>(R.id.progressBarForItemRequirement).visibility)

        elegir(activity, fila(lista, 0).vista(R.id.btnSubirArchivo), documento(activity, "dni1.pdf", "uno"))
        // Uploads go through the server, which builds the stored name from the budget code, the
        // requirement code and the file name, so waiting for a non-empty name waits for the reply.
        esperar { dni1.archivo.isNotEmpty() }
        elegir(activity, fila(lista, 1).vista(R.id.btnSubirArchivo), documento(activity, "dni2.pdf", "dos"))
        esperar { dni2.archivo.isNotEmpty() && activity.btnEnviar.isEnabled }

        elegir(activity, fila(lista, 0).vista(R.id.btnCambiarArchivo), documento(activity, "dni1-nuevo.pdf", "uno bis"))
        // Because the stored name ends in the uploaded file's name, this suffix tells the
        // replacement apart from the first upload.
        esperar { dni1.archivo.endsWith("dni1-nuevo.pdf") }

        fila(lista, 0).vista<Button>(R.id.btnMostrarArchivoForItemRequirement).performClick()
        // Viewing downloads the file by its stored name, so the bytes must be those of the
        // replacement, not of the first upload.
        assertArrayEquals("uno bis".toByteArray(), archivoAbierto(activity))

        fila(lista, 1).vista<Button>(R.id.btnEliminarArchivo).performClick()
        esperar { dni2.archivo.isEmpty() }

        // Back on the screen, the deleted file must be sent again before the budget can go.
        val otra = Robolectric.buildActivity(RequirementFile::class.java).setup().get()
        val otraLista = otra.findViewById<RecyclerView>(R.id.recyclerViewRequisitosDelPresupuesto)!!
        val subir = fila(otraLista, 1, 2).vista<Button>(R.id.btnSubirArchivo)
        assertFalse(otra.btnEnviar.isEnabled)
        elegir(otra, subir, documento(otra, "dni2.pdf", "dos"))
        // The button comes on only when the last missing file is in; sending then closes the
        // screen.
        esperar { otra.btnEnviar.isEnabled }
        otra.btnEnviar.performClick()
        esperar { otra.isFinishing }
        // The server only changes the state when every requirement has a file, so this also
        // confirms that both files were present.
        assertEquals("En revision", presupuesto.estado)
    }
}
