/*
 * Loads the current client's budgets from the server into one shared in-memory list and reports
 * the outcome through callbacks. fetchPresupuestos reads the client code from preferences, queues
 * a GET on the app's shared request queue, and on response parses the JSON array with Gson,
 * replaces listaPresupuestos and calls onSuccess. The list lives on a singleton, so all callers
 * read the same copy once a fetch completes.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.widget.Toast

import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ProveedorPresupuesto {

    /**
     * Stays empty until the first successful fetch.
     */
    val listaPresupuestos = mutableListOf<Presupuestos>()

    private lateinit var sharedPreferences: SharedPreferences

    fun fetchPresupuestos(context: Context, onSuccess: () -> Unit, onError: () -> Unit) {
        // Inicialización de sharedPreferences
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigoCliente = sharedPreferences.getString("codigo_cliente", null)

        if (codigoCliente.isNullOrEmpty()) {
            Toast.makeText(context, "El código cliente es requerido.", Toast.LENGTH_SHORT).show()
            // Neither callback runs on this path, so a caller waiting on them gets no signal.
            return
        }

        Log.d("ProveedorPresupuesto", "codigo del cliente recuperado: $codigoCliente")

        // Uri.encode escapes the code so spaces or & cannot break the query string.
        val urlPresupuestos = "https://www.budgets-api.example/tr/app/api/show_budget_client.php?codigo_cliente=${Uri.encode(codigoCliente)}"
        val queue = ColaDeSolicitudes.obtener(context)

        // On failure the list keeps its old items and onError runs.
        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.GET, urlPresupuestos, null,
            { response ->
                val gson = Gson()
                // The TypeToken keeps the List element type, which generics otherwise lose at
                // runtime.
                val presupuestos = gson.fromJson<List<Presupuestos>>(
                    response.toString(),
                    object : TypeToken<List<Presupuestos>>() {}.type
                )
                // Replaced rather than appended, so repeated fetches never duplicate entries; an
                // empty array leaves it empty and still reaches onSuccess.
                listaPresupuestos.clear()
                listaPresupuestos.addAll(presupuestos)

                onSuccess()
            },
            { error ->
                Log.e("ProveedorPresupuesto", "Error, por si no cargan los presupuestos: ${error.message}")
                onError()
            }
        )

        queue.add(jsonArrayRequest)
    }
}
