/*
 * Fetches the requirements of a budget from a web API and reports whether any came back.
 * fetchRequisitoServPres reads codigo_presupuesto from the "MyPrefs" preferences, adds it to the
 * query string, and queues a GET on the queue from ColaDeSolicitudes. The parsed JSON array
 * replaces the contents of listaRequisitoServPres. Then the size of that list decides which
 * callback runs.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement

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

object ProveedorRequisitoServPres {

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Shared by every caller of this singleton, and refilled in place on each successful response.
     */
    val listaRequisitoServPres: MutableList<RequisitoServPresData> = mutableListOf()

    fun fetchRequisitoServPres(context: Context, onComplete: () -> Unit, onEmpty: () -> Unit) {


        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigo_presupuesto = sharedPreferences.getString("codigo_presupuesto", null)

        // This check only logs, at debug level. The request is still sent, with "null" in the
        // query if the key is missing.
        if (codigo_presupuesto.isNullOrEmpty()){
            Log.d("ProveedorRequisitoServPres", "el codigo del presupuesto no se recibe correctamente")
        }

        val url = "https://www.budget-api.example/tr/app/api/show_requirement_budget_for_comment.php?codigo_presupuesto=$codigo_presupuesto"
        val requestQueue: RequestQueue = ColaDeSolicitudes.obtener(context)


        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.GET, url, null,
            Response.Listener { response ->
                try {
                    val gson = Gson()
                    // The TypeToken keeps List<RequisitoServPresData> intact at runtime, so each
                    // element is parsed into that class.
                    val tipoListaRequisitoServPres = object : TypeToken<List<RequisitoServPresData>>() {}.type

                    val requisitoServPres =
                        gson.fromJson<List<RequisitoServPresData>>(response.toString(), tipoListaRequisitoServPres)

                    // The list is cleared first so requirements from an earlier fetch do not mix
                    // with the new ones.
                    listaRequisitoServPres.clear()
                    listaRequisitoServPres.addAll(requisitoServPres)

                    // An empty JSON array calls onEmpty, and so does a failed request.
                    if (listaRequisitoServPres.isEmpty()) {
                        onEmpty()
                    } else {
                        onComplete()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e("ProveedorRequisittoServPres", "Error de conexion: ${e.message}")
                }
            },
            Response.ErrorListener { error ->
                Log.e("ProveedorRequisitoServPres", "Error por si no cargan los requisitos: ${error.message}")
                onEmpty()
            }
        )

        // Agregar la solicitud a la cola de solicitudes de Volley
        requestQueue.add(jsonArrayRequest)
    }

}
