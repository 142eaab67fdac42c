/*
 * Holds one budget row as Gson maps it from the server's JSON array.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment

/**
 * Property names must match the JSON keys, since Gson maps fields by name here.
 */
data class Presupuestos(
    val codigo_presupuesto: String,
    val codigo_servicio: String,
    val descripcion_servicio: String,
    val codigo_estado_presupuesto: String,
    var descripcion_estado_presupuesto: String,
    val importeServicio: String,
    val importeNotarial: String,
    val importeTotal: String,
    val estado : String,
    val remitente:String,
    var completar: Boolean = false
)
