/*
 * Carries one inbox entry: a budget code plus a service code and its description.
 */
package com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment

data class BandejaComunicacion(
    val codigo_presupuesto:String,
    val codigo_servicio:String,
    val descripcion_servicio: String
)
