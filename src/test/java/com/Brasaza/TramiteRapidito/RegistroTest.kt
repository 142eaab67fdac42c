/*
 * Tests sign-up across two screens. ValidateEmailActivity checks an email and, if it is free,
 * starts RegisterActivity with it in the email extra. RegisterActivity collects name, surname, the
 * password twice and a telephone, then registers the user. The happy path ends on HomeActivity,
 * logged in. The other tests check each rejection message and that no rejected form adds a user to
 * ServidorStandIn.
 */
package com.Brasaza.TramiteRapidito

import android.content.Intent
import android.widget.EditText
import com.Brasaza.TramiteRapidito.Register.RegisterActivity
import com.Brasaza.TramiteRapidito.Register.ValidateEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import standin.ServidorStandIn

class RegistroTest : ConServidor() {
    private fun validar(correo: String): ValidateEmailActivity {
        val activity = Robolectric.buildActivity(ValidateEmailActivity::class.java).setup().get()
        activity.vista<EditText>(R.id.edTextValEmail).setText(correo)
        activity.btnValEmail.performClick()
        return activity
    }

    /**
     * zip pairs the five field ids with the given values in order and stops at the shorter list,
     * so passing fewer values leaves the remaining fields empty.
     */
    private fun registrar(email: String, vararg datos: String): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, Intent().putExtra("email", email)).setup().get()
        for ((id, dato) in listOf(R.id.edTextName, R.id.edTextLastName, R.id.edTextPass, R.id.edTextValPass, R.id.edTxtTelephone).zip(datos)) {
            activity.vista<EditText>(id).setText(dato)
        }
        activity.btnRegister.performClick()
        return activity
    }

    @Test
    fun validarElCorreoYRegistrarse() {
        validar("luis@correo")
        // A format error is read at once, while an email that is already taken is only known after
        // the server replies and so is awaited.
        assertEquals("El email no tiene un formato correcto: luis@correo", ultimoMensaje())
        validar("ana@correo.pe")
        esperarMensaje("El email ya está registrado.")
        val registro = siguiente(validar("luis@correo.pe"))
        // The next screen is started with the validated email, which is then fed back into the
        // registration form.
        assertEquals("luis@correo.pe", registro.getStringExtra("email"))

        val activity = registrar(registro.getStringExtra("email")!!, "Luis Ángel", "Mamani", "secreta123", "secreta123", "912345678")
        assertEquals(HomeActivity::class.java.name, siguiente(activity).component!!.className)
        // single fails unless exactly one user has this email, so a double registration would also
        // fail here.
        val luis = ServidorStandIn.usuarios.single { it.email == "luis@correo.pe" }
        assertEquals("Luis Ángel", luis.nombres)
        assertTrue(prefs().getBoolean("isLoggedIn", false))
        // pedidos holds only paths and queries, so the password must have been sent in the request
        // body.
        assertTrue(ServidorStandIn.pedidos.none { "secreta123" in it })
        // The client code saved on the device must be the one the server gave the new user.
        assertEquals(luis.codigoCliente, prefs().getString("codigo_cliente", null))
    }

    @Test
    fun reglasDelCorreo() {
        validar("")
        assertEquals("Debes ingresar un email", ultimoMensaje())
        validar(" luis@correo.pe")
        // The leading space is kept, so it makes the format check fail and shows up in the message
        // as a second space after the colon.
        assertEquals("El email no tiene un formato correcto:  luis@correo.pe", ultimoMensaje())
    }

    @Test
    fun reglasDelRegistro() {
        // Each case differs from a valid form in one way: an empty telephone, a digit in the name,
        // a seven-character password, and a confirmation that does not match.
        for ((datos, aviso) in listOf(
            listOf("Luis", "Mamani", "secreta123", "secreta123", "") to "Los campos no pueden estar vacíos.",
            listOf("Luis2", "Mamani", "secreta123", "secreta123", "912345678") to "Los nombres y/o apellidos solo deben contener letras",
            listOf("Luis", "Mamani", "secreta", "secreta", "912345678") to "La contraseña debe tener al menos 8 caracteres",
            listOf("Luis", "Mamani", "secreta123", "secreta124", "912345678") to "Las contraseñas no coinciden",
        )) {
            registrar("luis@correo.pe", *datos.toTypedArray())
            assertEquals(aviso, ultimoMensaje())
        }
        // The user count is unchanged, so none of the four rejected forms registered anyone.
        assertEquals(1, ServidorStandIn.usuarios.size)
        // The server refuses an email that is already taken.
        registrar("ana@correo.pe", "Luis", "Mamani", "secreta123", "secreta123", "912345678")
        esperarMensaje("Error de registro :,v")
        // The server rejects the taken email, so the count still stays the same.
        assertEquals(1, ServidorStandIn.usuarios.size)
    }
}
