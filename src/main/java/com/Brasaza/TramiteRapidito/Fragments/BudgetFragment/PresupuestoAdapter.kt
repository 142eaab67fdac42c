/*
 * Renders each Presupuestos as a card with its service, state, three amounts and an unread-message
 * marker, and wires five actions. Four buttons go through abrir, which stores the budget and
 * service codes and then starts the target screen, so every screen reads the codes of the card
 * tapped last. Cancel first asks for confirmation. On confirm, cancelarPresupuesto posts on a
 * background thread and, back on the UI thread, either marks the card "Cancelado" through
 * updateEstadoPresupuesto or shows a toast. presupuestosList is a public var, so a caller that
 * swaps it must notify the adapter itself.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget.ChatPresupuestoServicioActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.RequisitoServPresActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago.SubirPagoActivity
import com.Brasaza.TramiteRapidito.ShowAlertAlternative
import com.Brasaza.TramiteRapidito.databinding.ItemBudgetClientBinding
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

/**
 * One card per budget of the client. Each button first stores the budget's codes in "MyPrefs",
 * where the screen it opens reads them.
 */
class PresupuestoAdapter(
    var presupuestosList: List<Presupuestos>,
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : RecyclerView.Adapter<PresupuestoAdapter.PresupuestoViewHolder>() {

    class PresupuestoViewHolder(val binding: ItemBudgetClientBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresupuestoViewHolder {
        return PresupuestoViewHolder(ItemBudgetClientBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PresupuestoViewHolder, position: Int) {
        val presupuesto = presupuestosList[position]
        with(holder.binding) {
            nomService.text = presupuesto.descripcion_servicio
            estPresupuesto.text = presupuesto.descripcion_estado_presupuesto
            importePrecioServicio.text = presupuesto.importeServicio
            importePrecioNotarial.text = presupuesto.importeNotarial
            importeTotalPresupuesto.text = presupuesto.importeTotal
            // Mensaje de la notaria ("02") aun no leido ("01"); los del cliente son "01" y "02"
            unreadMessageCount.visibility =
                if (presupuesto.remitente == "02" && presupuesto.estado == "01") View.VISIBLE else View.GONE

            btnEstado.setOnClickListener { abrir(presupuesto, RequirementFile::class.java) }
            btnVerEstado.setOnClickListener { abrir(presupuesto, RequisitoServPresActivity::class.java) }
            imgMessageIcon.setOnClickListener { abrir(presupuesto, ChatPresupuestoServicioActivity::class.java) }
            btnPagarPresupuesto.setOnClickListener { abrir(presupuesto, SubirPagoActivity::class.java) }
            btnCancelar.setOnClickListener {
                ShowAlertAlternative().showAlertAltern(context, "Cancelar tramite", "¿Deseas cancelar este tramite?",
                    onConfirm = { cancelarPresupuesto(presupuesto.codigo_presupuesto) }, onCancel = {})
            }
        }
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later. A screen that
     * reads the same preferences therefore already sees these codes when it starts.
     */
    private fun abrir(presupuesto: Presupuestos, pantalla: Class<*>) {
        sharedPreferences.edit()
            .putString("codigo_presupuesto", presupuesto.codigo_presupuesto)
            .putString("codigo_servicio", presupuesto.codigo_servicio)
            .apply()
        context.startActivity(Intent(context, pantalla))
    }

    /**
     * The budget code is URL-encoded into the query string, and the POST sends no body. For
     * example, a code with a space is sent with that space encoded.
     */
    private fun cancelarPresupuesto(codigoPresupuesto: String) {
        val url = URL("https://api.budget-service.example/tr/app/api/change_budget_cancelado.php?codigo_presupuesto=" +
                URLEncoder.encode(codigoPresupuesto, "UTF-8"))
        // HttpURLConnection blocks, so the request runs on its own thread. Every view change, the
        // toast and notifyItemChanged, is sent back through runOnUiThread.
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                // Reading responseCode sends the request and waits for the reply. Only a 200 reply
                // is read; any other code leaves the response as "", which then falls into the
                // failure toast.
                val responseCode = connection.responseCode
                val response = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                (context as Activity).runOnUiThread {
                    // An empty body, a body that is not JSON or a missing "status" key all throw
                    // JSONException and give "". Only "success" counts as cancelled.
                    val estado = try { JSONObject(response).getString("status") } catch (e: JSONException) { "" }
                    if (estado == "success") {
                        updateEstadoPresupuesto(codigoPresupuesto, "Cancelado")
                    } else {
                        Toast.makeText(context, "No se pudo cancelar el tramite", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {
                Log.e("PresupuestoAdapter", "Error de conexion: ${e.message}")
                (context as Activity).runOnUiThread {
                    Toast.makeText(context, "Error de conexion, vuelva a intentarlo mas tarde", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Shows a new state on the budget's card, as after its files were sent for review.
     */
    fun updateEstadoPresupuesto(codigoPresupuesto: String, estado: String) {
        // The card is found by code, not by position, because the list can change while a request
        // is running. An unknown code gives -1 and changes nothing. Example: with codes [A, B] and
        // code B, index is 1, so only row 1 is rebound.
        val index = presupuestosList.indexOfFirst { it.codigo_presupuesto == codigoPresupuesto }
        if (index != -1) {
            // The new state is written onto the Presupuestos object held in the list, so later
            // binds of that row keep showing it.
            presupuestosList[index].descripcion_estado_presupuesto = estado
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = presupuestosList.size
}
