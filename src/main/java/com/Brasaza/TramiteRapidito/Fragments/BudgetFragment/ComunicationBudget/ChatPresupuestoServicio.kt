/*
 * Plain value holder of five String fields, with equals, hashCode, toString and copy generated
 * because it is a data class.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget

/**
 * Every field is a non-null String, so fecha_publicacion and estado are stored as raw text that
 * this class never parses or checks.
 */
data class ChatPresupuestoServicio(
    val codigo_comentario_presupuesto_servicio: String,
    val descripcion_comentario_presupuesto_servicio: String,
    val fecha_publicacion: String,
    val estado: String,
    val remitente: String,
)
