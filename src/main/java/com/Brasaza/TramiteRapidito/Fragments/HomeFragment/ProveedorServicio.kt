package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Objeto singleton que proporciona funcionalidades para cargar y mantener una lista de servicios.
 * Utiliza Volley para hacer peticiones de red y parsear la respuesta en objetos de datos.
 */
object ProveedorServicio {
    val listaServicios = mutableListOf<Servicios>()

    /**
     * Carga la lista de servicios desde el servidor remoto.
     * @param context El contexto de la aplicación necesario para inicializar Volley.
     * @param onComplete Una función de callback que se llama cuando la carga se completa.
     */
    fun fetchServicios( context: Context, onComplete: () -> Unit) {
        val queue = ColaDeSolicitudes.obtener(context)
        val url = "https://api.servicios.example/tr/app/api/show_services.php"

        val jsonArrayRequest = JsonArrayRequest(Request.Method.GET, url, null, { response ->
            val gson = Gson()
            // An anonymous TypeToken subclass keeps the List<Servicios> element type that erasure
            // would otherwise drop.
            val type = object : TypeToken<List<Servicios>>() {}.type
            val reloadListaServicios: MutableList<Servicios> = gson.fromJson(response.toString(), type)
            // Cleared and refilled in place, so anyone holding this list instance sees the new
            // items.
            this.listaServicios.clear()
            this.listaServicios.addAll(reloadListaServicios)
            // Runs only on success; on error the list keeps its previous contents and onComplete
            // is skipped.
            onComplete()

            Log.d("ProveedorServicio", "La repuesta de la consulta: $response")
        }, { error ->
            Toast.makeText(
                context,
                "Error: ${error.message}",
                Toast.LENGTH_SHORT
            ).show()
            // error.message can be null, in which case the text "null" is logged.
            Log.e("ProveedorServicio", "Error: ${error.message}")
        })
        queue.add(jsonArrayRequest)
    }
}
