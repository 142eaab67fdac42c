package com.Brasaza.TramiteRapidito

import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : ConServidor() {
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
