/*
 * Holds one service's code, name, details, price and optional image URL.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

data class Servicios(
    val codigo_servicio: String,
    var descripcion_servicio: String,
    val descripcion_detallada_servicio: String,
    val precio_servicio: Double,
    val imagen_url: String?
)
