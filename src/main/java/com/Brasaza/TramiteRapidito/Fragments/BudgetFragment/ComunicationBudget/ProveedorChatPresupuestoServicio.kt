/*
 * Loads the chat messages of one budget service from a web API into a shared list.
 * fetchMensajesPresupuesto reads codigo_presupuesto and codigo_servicio from the "MyPrefs"
 * preferences, puts them in the query string, and queues a GET on the queue from
 * ColaDeSolicitudes. When a response arrives, Gson parses the JSON array, its items replace the
 * contents of listaMensajesPresupuesto, and then onSuccess runs. On an error the list keeps its
 * previous contents.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

object ProveedorChatPresupuestoServicio {

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * One list inside a singleton, so every caller sees the same object. It holds the messages
     * from the latest successful fetch.
     */
    val listaMensajesPresupuesto: MutableList<ChatPresupuestoServicio> = mutableListOf()

    fun fetchMensajesPresupuesto(context: Context, onSuccess: () -> Unit, onError: () -> Unit) {

        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigo_presupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val codigo_servicio = sharedPreferences.getString("codigo_servicio", null)

        // This check only logs. The request is still sent, and a missing key is written into the
        // query as the text "null".
        if (codigo_presupuesto.isNullOrEmpty() || codigo_servicio.isNullOrEmpty()){
            Log.e("ProveedorChatPresupuestoServicio", "una de las variables no se recibe correctamente")
        }

        val url = "https://www.budget-api.example/tr/app/api/show_messages_budget.php?codigo_presupuesto=$codigo_presupuesto&codigo_servicio=$codigo_servicio"
        val requestQueue: RequestQueue = ColaDeSolicitudes.obtener(context)


        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val gson = Gson()
                    // The TypeToken keeps the generic element type that erasure would drop, so
                    // Gson builds ChatPresupuestoServicio objects instead of maps.
                    val tipoListaMensajesPresupuesto = object : TypeToken<List<ChatPresupuestoServicio>>() {}.type

                        val mensajesPresupuesto =
                            gson.fromJson<List<ChatPresupuestoServicio>>(response.toString(), tipoListaMensajesPresupuesto)

                        // Clearing and refilling keeps the same list instance, so anyone holding a
                        // reference to it sees the new messages.
                        listaMensajesPresupuesto.clear()
                        listaMensajesPresupuesto.addAll(mensajesPresupuesto)



                    // Volley delivers this on the main thread. An empty JSON array leaves the list
                    // empty and still calls onSuccess. A failed request reaches the error
                    // listener, which logs and calls onError.
                    onSuccess()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("ProveedorChatPresupuestoServicio", "Error de conexion: ${e.message}")
                }
            },
            Response.ErrorListener { error ->
                Log.e("ProveedorChatPresupuestoServicio", "Error por si no cargan los comentarios: ${error.message}")
                onError()
            }
        )

        // Agregar la solicitud a la cola de solicitudes de Volley
        requestQueue.add(jsonArrayRequest)
    }

}
