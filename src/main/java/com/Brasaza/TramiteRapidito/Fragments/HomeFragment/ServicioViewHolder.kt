/*
 * Holds the name and price views of one service row and fills them from a Servicios item.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.Brasaza.TramiteRapidito.R

import java.util.Locale

class ServicioViewHolder(view: View) : RecyclerView.ViewHolder(view){
/**
 * Both views are looked up once in init and reused on every render.
 */
private val nombreServicio: TextView
private val precioServicios: TextView
    init {
        nombreServicio = view.findViewById(R.id.nombreServ)
        precioServicios = view.findViewById(R.id.precioServ)
    }


    fun render(servicioModelo: Servicios) {
        // Only the first character is uppercased, so "trámite dni" becomes "Trámite dni".
        nombreServicio.text = servicioModelo.descripcion_servicio.capitalize(Locale("es", "PE"))
        // %.2f always prints two decimals, so a price of 12.5 shows two digits after the
        // separator.
        precioServicios.text = String.format(Locale("es", "PE"), "S/ %.2f", servicioModelo.precio_servicio)
    }
}
