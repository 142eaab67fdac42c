package com.Brasaza.TramiteRapidito

import android.widget.EditText
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class LoginTest : ConServidor() {
    private fun ingresar(email: String, clave: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.vista<EditText>(R.id.edTextEmail).setText(email)
        activity.vista<EditText>(R.id.edTextPass).setText(clave)
        activity.btnLogin.performClick()
        return activity
    }

    @Test
    fun credencialesCorrectasAbrenHome() {
        val activity = ingresar("ana@correo.pe", "clave1234")
        assertEquals(HomeActivity::class.java.name, siguiente(activity).component!!.className)
        assertEquals(ana.codigoUsuario, prefs().getString("codigo_usuario", null))
        assertEquals(ana.codigoCliente, prefs().getString("codigo_cliente", null))
    }

    @Test
    fun claveIncorrectaYCamposVacios() {
        ingresar("ana@correo.pe", "otra-clave")
        esperarMensaje("Credenciales incorrectas")
        ingresar("ana@correo.pe", "")
        assertEquals("Email y/o clave incompletos", ultimoMensaje())
    }
}
