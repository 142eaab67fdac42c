/*
 * Shows a modal warning dialog with the given message as soon as the object is constructed; its
 * single Aceptar button only dismisses the dialog.
 */
package com.Brasaza.TramiteRapidito

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ShowAlert(private val context: Context, message: String) {
    init {
        AlertDialog.Builder(context)
            .setTitle("Advertencia:")
            .setMessage(message)
            .setPositiveButton("Aceptar") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }
}
