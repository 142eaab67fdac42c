/*
 * Checks login. Correct credentials open HomeActivity and store the user and client codes in
 * "MyPrefs". No request seen by the server contains the password as typed. The session persists,
 * so a new LoginActivity moves straight to HomeActivity. A wrong password and an empty password
 * each show their own message.
 */
package com.Brasaza.TramiteRapidito

import com.Brasaza.TramiteRapidito.Login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ServidorStandIn

class LoginTest : ConServidor() {
    @Test
    fun credencialesCorrectasAbrenHome() {
        val activity = ingresar("ana@correo.pe", "clave1234")
        assertEquals(HomeActivity::class.java.name, siguiente(activity).component!!.className)
        assertEquals(ana.codigoUsuario, prefs().getString("codigo_usuario", null))
        assertEquals(ana.codigoCliente, prefs().getString("codigo_cliente", null))
        // ServidorStandIn.pedidos records the requests the server received. None of them may
        // contain the password text as typed.
        assertTrue(ServidorStandIn.pedidos.none { "clave1234" in it })

        // The session stays: the next start goes straight to the services.
        val otra = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(HomeActivity::class.java.name, shadowOf(otra).nextStartedActivity?.component?.className)
    }

    @Test
    fun claveIncorrectaYCamposVacios() {
        ingresar("ana@correo.pe", "otra-clave")
        esperarMensaje("Credenciales incorrectas")
        // No waiting is needed here, because the empty-field message appears right after the click
        // without a request.
        ingresar("ana@correo.pe", "")
        assertEquals("Email y/o clave incompletos", ultimoMensaje())
    }
}
