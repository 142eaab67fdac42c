/*
 * For each screen with a call button, checks the permission flow for calling. With CALL_PHONE
 * denied, a click requests only that permission, and a denied reply shows "Permiso de llamada
 * denegado". Once the permission is granted, a granted reply makes the screen start ACTION_CALL
 * with that screen's own number.
 */
package com.Brasaza.TramiteRapidito

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.RequisitoServPresActivity
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago.SubirPagoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LlamadaTest : ConServidor() {
    @Test
    fun llamarALaNotaria() {
        // Stores a session and the budget codes in "MyPrefs" before any of the screens is built.
        presupuesto()
        for ((pantalla, boton, numero) in listOf(
            Triple(RequirementFile::class.java, R.id.btnCallForRequirementFile, "tel:0990000000"),
            Triple(RequisitoServPresActivity::class.java, R.id.btnCallForRequisitosServPres, "tel:0999999999"),
            Triple(SubirPagoActivity::class.java, R.id.btnCallForSubirPagoActivity, "tel:0990000000"),
        )) {
            val activity: Activity = Robolectric.buildActivity(pantalla).setup().get()
            shadowOf(activity.application).denyPermissions(Manifest.permission.CALL_PHONE)
            activity.vista<View>(boton).performClick()
            // Robolectric records requestPermissions as an activity started for result. That
            // record carries the requested permission names and the request code used in the
            // replies below.
            val pedido = shadowOf(activity).nextStartedActivityForResult
            val permisos = pedido.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            assertEquals(listOf(Manifest.permission.CALL_PHONE), permisos.toList())
            // The reply is sent directly with the recorded request code, as the system would send
            // it after the user denies.
            activity.onRequestPermissionsResult(pedido.requestCode, permisos, intArrayOf(PackageManager.PERMISSION_DENIED))
            assertEquals("Permiso de llamada denegado", ShadowToast.getTextOfLatestToast())

            shadowOf(activity.application).grantPermissions(Manifest.permission.CALL_PHONE)
            // Earlier recorded starts are cleared, so siguiente returns only what the granted
            // reply starts.
            shadowOf(activity).clearNextStartedActivities()
            activity.onRequestPermissionsResult(pedido.requestCode, permisos, intArrayOf(PackageManager.PERMISSION_GRANTED))
            val llamada = siguiente(activity)
            assertEquals(Intent.ACTION_CALL, llamada.action)
            assertEquals(numero, llamada.dataString)
        }
    }
}
