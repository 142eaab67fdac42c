/*
 * Shows a yes/no confirmation dialog whose Si and No buttons run the caller's onConfirm or
 * onCancel callback and then dismiss it; closing the dialog any other way runs neither callback.
 */
package com.Brasaza.TramiteRapidito

import android.app.AlertDialog
import android.content.Context

class ShowAlertAlternative {

    fun showAlertAltern(context: Context,messageTitle:String, messageDescription:String,onConfirm: () -> Unit, onCancel: () -> Unit){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(messageTitle)
        builder.setMessage(messageDescription)
            .setPositiveButton("Si"){ dialog,_ ->
                onConfirm()
                dialog.dismiss()
            }
            .setNegativeButton("No"){dialog,_ ->
                onCancel()
                dialog.dismiss()
            }
        builder.create().show()
    }
}
