/*
 * Checks that, in every password field of the login, registration and new-password screens,
 * touching the right-hand icon toggles the text. Each field starts with ocultar_icon. One touch
 * shows mostrar_icon and switches to HideReturnsTransformationMethod, and a second touch returns
 * to ocultar_icon with PasswordTransformationMethod.
 */
package com.Brasaza.TramiteRapidito

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.widget.EditText
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import com.Brasaza.TramiteRapidito.RecoverAccount.NewPasswordActivity
import com.Brasaza.TramiteRapidito.Register.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContrasenaTest {
    private fun tocarElOjo(campo: EditText) {
        for (accion in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and up pair is sent 2 pixels inside the field's right edge, at y 10, aimed at
            // the right compound drawable.
            campo.dispatchTouchEvent(MotionEvent.obtain(0, 0, accion, campo.right - 2f, 10f, 0))
        }
    }

    @Test
    fun elOjoMuestraYOcultaLaContrasena() {
        for ((pantalla, campos) in listOf(
            LoginActivity::class.java to listOf(R.id.edTextPass),
            RegisterActivity::class.java to listOf(R.id.edTextPass, R.id.edTextValPass),
            NewPasswordActivity::class.java to listOf(R.id.edTextRecPass, R.id.edTextValRecPass),
        )) {
            val activity: Activity = Robolectric.buildActivity(pantalla).setup().get()
            // Drawables are compared by constantState, since each getDrawable call returns a new
            // Drawable object for the same resource.
            val mostrar = activity.resources.getDrawable(R.drawable.mostrar_icon, null).constantState
            val ocultar = activity.resources.getDrawable(R.drawable.ocultar_icon, null).constantState
            for (id in campos) {
                val campo = activity.vista<EditText>(id)
                // Index 2 of compoundDrawables is the right-hand drawable.
                assertEquals(ocultar, campo.compoundDrawables[2].constantState)
                tocarElOjo(campo)
                assertEquals(mostrar, campo.compoundDrawables[2].constantState)
                assertEquals(HideReturnsTransformationMethod.getInstance(), campo.transformationMethod)
                tocarElOjo(campo)
                assertEquals(ocultar, campo.compoundDrawables[2].constantState)
                assertEquals(PasswordTransformationMethod.getInstance(), campo.transformationMethod)
            }
        }
    }
}
