/*
 * Reads the client code saved in "MyPrefs" and shows a short toast when it is missing; inbox
 * entries are kept in a list on this app-wide singleton.
 */
package com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment

import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast

object ProveedorComunicacion {
    private lateinit var sharedPreferences: SharedPreferences
    var listaBandejaComunicacion = mutableListOf<BandejaComunicacion>()

    fun fetchBandejaComunicacion(context: Context, onComplete: () -> Unit, onEmpty: () -> Unit) {
        sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val codigo_cliente = sharedPreferences.getString("codigo_cliente", null)
        // Null and an empty string both count as missing.
        if (codigo_cliente.isNullOrEmpty()) {
            Toast.makeText(context, "No se pudo leer el codigo del cliente", Toast.LENGTH_SHORT).show()
        }
    }
}
