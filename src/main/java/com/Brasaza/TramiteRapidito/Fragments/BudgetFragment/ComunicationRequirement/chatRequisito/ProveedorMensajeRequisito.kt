/*
 * Loads the chat messages for one budget, service and requirement from a remote endpoint into a
 * single shared in-memory list. fetchMensajesRequisito reads the three codes from the MyPrefs
 * preferences and sends a GET through the app's shared Volley queue. On a reply, it parses the
 * JSON array with Gson into that list and then calls onSuccess. getListaMensajesRequisito returns
 * that same list object, so whoever holds it sees each later fetch replace its contents.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException

object ProveedorMensajeRequisito {
    private val mensajes = ArrayList<MensajesRequisito>()
    private lateinit var sharedPreferences: SharedPreferences


    fun getListaMensajesRequisito(): MutableList<MensajesRequisito> {
        return mensajes
    }

    fun fetchMensajesRequisito(context: Context, onSuccess: () -> Unit, onError: () -> Unit) {
        // Inicializar SharedPreferences
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val codigoServicio = sharedPreferences.getString("codigo_servicio", null)
        val codigoRequisito = sharedPreferences.getString("codigo_requisito", null)

        // Missing or empty codes are only logged here, and the request below is still built and
        // sent.
        if (codigoPresupuesto.isNullOrEmpty() || codigoRequisito.isNullOrEmpty() || codigoServicio.isNullOrEmpty()) {
            Log.e("ProveedorMensajeRequisito", "una de las variables no se recibe correctamente")
        }

        val url = "https://www.gestion-demo.example/tr/app/api/show_messages_requirement.php?codigo_presupuesto=$codigoPresupuesto&codigo_servicio=$codigoServicio&codigo_requisito=$codigoRequisito"

        val queue = ColaDeSolicitudes.obtener(context)
        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.GET,
            url, null,
            { response ->
                try {
                    val gson = Gson()
                    // The anonymous TypeToken keeps the generic List element type at runtime, so
                    // Gson builds MensajesRequisito objects instead of untyped maps.
                    val tipo = object : TypeToken<List<MensajesRequisito>>() {}.type
                    val mensajesRequest: List<MensajesRequisito> = gson.fromJson(response.toString(), tipo)
                    mensajes.clear()  // Limpiar la lista para evitar duplicados
                    mensajes.addAll(mensajesRequest)
                    // An empty JSON array calls onSuccess too, with an empty list.
                    onSuccess()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("ProveedorMensajeRequisito", "Error de conexion; "+ e.message)
                }
            },
            { error ->
                Log.e("ProveedorMensajeRequisito", "Error por si no cargan los comentarios: ${error.message}")
                // On a network or HTTP failure onSuccess is not called, and mensajes keeps
                // whatever the previous fetch left in it.
                onError()
            }
        )
        // The function returns right after queuing, and mensajes changes only when the response
        // callback runs, so callers should read the list from onSuccess.
        queue.add(jsonArrayRequest)
    }
}
