package com.Brasaza.TramiteRapidito

import android.widget.Button
import android.widget.EditText
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun emailOClaveVaciosMuestranLaAdvertencia() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edTextEmail).setText("ana@correo.pe")
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        assertEquals("Email y/o clave incompletos", ultimoMensaje())
    }
}
