/*
 * Groups a payment code, its budget code and the payment file name.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago

data class SubirPagoData(
    val codigoPago:String,
    val codigoPresupuesto:String,
    val nombreArchivoPago:String
)
