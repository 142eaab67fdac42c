/*
 * One requirement chat message as Gson fills it from the server's JSON array, where remitente
 * picks the adapter's row layout.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito

data class MensajesRequisito (
    val codigo_comentario_presupuesto_servicio_requisito: String,
    var descripcion_comentario_presupuesto_servicio_requisito: String,
    val fecha_publicacion: String,
    val estado: String,
    val remitente: String
)
