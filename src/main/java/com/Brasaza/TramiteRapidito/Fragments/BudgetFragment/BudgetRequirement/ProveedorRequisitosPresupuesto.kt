/*
 * Downloads the requirements of the current client's budget and keeps them in one shared list. The
 * client and budget codes come from the "MyPrefs" preferences and go into the query string of a
 * GET request. A successful response replaces the list and then calls onSuccess. Callers should
 * read listaRequisitosPresupuesto only after that callback runs.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ProveedorRequisitosPresupuesto {

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Shared by every caller of this object; only a successful fetch changes it.
     */
    val listaRequisitosPresupuesto: MutableList<ArchivosRequisitos> = mutableListOf()

    fun fetchRequisitosPresupuesto(context: Context, onSuccess: () -> Unit, onFailure: () -> Unit) {
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigoCliente = sharedPreferences.getString("codigo_cliente", null)
        val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)

        // A missing code is only logged; the request is still sent.
        if (codigoCliente.isNullOrEmpty() || codigoPresupuesto.isNullOrEmpty()) {
            Log.d("ProveedorRequisitosPresupuesto", "una de las variables no se recibe correctamente: ")
        }

        val urlShowRequirementBudget =
            "https://www.backend.example/app/api/show_requirement_budget.php?codigo_cliente=$codigoCliente&codigo_presupuesto=$codigoPresupuesto"

        val requestQueue = ColaDeSolicitudes.obtener(context)
        val jsonArrayRequest = JsonArrayRequest(Request.Method.GET, urlShowRequirementBudget, null,
            { response ->
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the element type List<ArchivosRequisitos>
                // at runtime, which generic erasure would otherwise drop.
                val listType = object : TypeToken<List<ArchivosRequisitos>>() {}.type
                val downloadedRequisitos: List<ArchivosRequisitos> = gson.fromJson(response.toString(), listType)

                // The list is replaced only on success; after a network error it keeps its old
                // contents and onFailure runs.
                listaRequisitosPresupuesto.clear()
                listaRequisitosPresupuesto.addAll(downloadedRequisitos)

                // An empty JSON array reaches onSuccess too, with an empty list.
                onSuccess.invoke()
            },
            { error ->
                Log.e("ProveedorRequisitosPresupuesto", "Error por si no cargan los Requisitos: ${error.message}")
                onFailure.invoke()
            })

        // Enqueuing returns at once, so fetchRequisitosPresupuesto ends before either callback
        // runs.
        requestQueue.add(jsonArrayRequest)
    }
}
