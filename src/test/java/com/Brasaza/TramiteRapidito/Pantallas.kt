package com.Brasaza.TramiteRapidito

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the main looper until [listo] holds, while the app's own threads talk to the server. */
fun esperar(segundos: Int = 10, listo: () -> Boolean) {
    val limite = System.currentTimeMillis() + segundos * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (listo()) return
        if (System.currentTimeMillis() > limite) fail("no llegó a tiempo")
        Thread.sleep(20)
    }
}

/** The message of the dialog shown last (ShowAlert and ShowAlertAlternative), or null. */
fun ultimoMensaje(): String? {
    val dialogo: Dialog = ShadowDialog.getLatestDialog() ?: return null
    return dialogo.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
