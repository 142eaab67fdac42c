package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement

/**
 * Three fields are var and can change after creation; since data class equals and hashCode include
 * them, changing them changes equality.
 */
data class RequisitoServPresData(
    val codigo_presupuesto: String,                                         // Identificador del presupuesto
    val codigo_servicio: String,                                            // Identificador del servicio
    val codigo_requisito: String,                                           // Identificador del requisito de presupuesto de servicio
    val descripcion_requisito: String,                                     // Descripción del requisito
    var nombre_archivo: String,                                             // Nombre del archivo asociado al requisito
    var codigo_estado_presupuesto_servicio_requisito: String,              // Código de estado del requisito
    var extension_archivo: String,                                         // Extensión del archivo adjunto
    val estado: String,                                                   // Estado del requisito
    val remitente: String                                                   // Remitente
)
