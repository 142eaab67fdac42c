/*
 * Holds one requirement row from the budget endpoint; Gson fills each property from the JSON key
 * with the same name.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement

data class ArchivosRequisitos(
    val codigo_requisito: String,
    val nombre_servicio: String,
    val nombre_requisito: String,
    var nombre_archivo: String,
    var extension_archivo: String
)
