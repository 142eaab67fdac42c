/*
 * Loads the payment files for one budget from the server and stores them in a shared list. It
 * reads the budget code from the "MyPrefs" preferences and sends a Volley GET through the queue
 * from ColaDeSolicitudes. Gson parses the JSON array in the response into listaSubirPago. Then one
 * of the two callbacks runs on the main thread.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.android.volley.Request
import com.android.volley.toolbox.JsonArrayRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ProveedorSubirPago {

    /**
     * The shared list is replaced on each successful response, so readers only ever see the latest
     * fetch.
     */
    val listaSubirPago = mutableListOf<SubirPagoData>()

    private lateinit var sharedPreferences: SharedPreferences
    fun fetchSubirPago(context: Context, onComplete: () -> Unit, onEmpty: () -> Unit) {
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The budget code must be saved under "codigo_presupuesto" in "MyPrefs" before this is
        // called.
        val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val url = "https://api.servicio.example/tr/app/api/show_file_for_pay.php?codigo_presupuesto=$codigoPresupuesto"

        val requestQueue = ColaDeSolicitudes.obtener(context)
        val request = JsonArrayRequest(
            Request.Method.GET,
            url,
            null,
            { response ->
                val gson = Gson()
                // The TypeToken keeps the generic element type, so Gson builds SubirPagoData
                // objects instead of maps.
                val listType = object : TypeToken<List<SubirPagoData>>() {}.type
                val pagos: List<SubirPagoData> = gson.fromJson(response.toString(), listType)
                // The list is cleared before addAll so a repeat fetch replaces the old items
                // instead of appending to them.
                listaSubirPago.clear()
                listaSubirPago.addAll(pagos)

                // An empty array "[]" leads to onEmpty, the same as a network error at the error
                // listener.
                if (listaSubirPago.isEmpty()) {
                    onEmpty()
                } else {
                    onComplete() // Notifica que la información está lista
                }
            },
            { error ->
                Log.e("ProveedorSubirPago", "Error por si no cargan los Pagos: ${error.message}")
                onEmpty()
            }
        )

        requestQueue.add(request)
    }
}
