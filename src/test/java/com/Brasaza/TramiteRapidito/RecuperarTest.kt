/*
 * Tests password recovery: RecoverActivity takes an email and opens NewPasswordActivity, whose two
 * fields and button set the new password and lead to LoginActivity. The first test runs that path
 * end to end and then logs in with the new password. The second goes through each rejection
 * message in the order the screens check them, and confirms the stored password is left as it was.
 */
package com.Brasaza.TramiteRapidito

import android.content.Intent
import android.widget.EditText
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import com.Brasaza.TramiteRapidito.RecoverAccount.NewPasswordActivity
import com.Brasaza.TramiteRapidito.RecoverAccount.RecoverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import standin.ServidorStandIn

class RecuperarTest : ConServidor() {
    /**
     * The confirmation defaults to the same text, so a call with one password tests a matching
     * pair.
     */
    private fun nuevaClave(intent: Intent, clave: String, confirmacion: String = clave): NewPasswordActivity {
        val activity = Robolectric.buildActivity(NewPasswordActivity::class.java, intent).setup().get()
        activity.vista<EditText>(R.id.edTextRecPass).setText(clave)
        activity.vista<EditText>(R.id.edTextValRecPass).setText(confirmacion)
        activity.btnNewPass.performClick()
        return activity
    }

    @Test
    fun recuperarYEntrarConLaNuevaClave() {
        val recuperar = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        recuperar.vista<EditText>(R.id.edTextRecEmail).setText("ana@correo.pe")
        recuperar.btnRecUser.performClick()
        val nueva = siguiente(recuperar)
        assertEquals(NewPasswordActivity::class.java.name, nueva.component!!.className)
        // The recovery screen closes itself once it has opened the new-password screen.
        assertTrue(recuperar.isFinishing)

        assertEquals(LoginActivity::class.java.name, siguiente(nuevaClave(nueva, "nuevaClave9")).component!!.className)
        assertEquals(HomeActivity::class.java.name, siguiente(ingresar("ana@correo.pe", "nuevaClave9")).component!!.className)
        // ServidorStandIn.pedidos keeps only the path and query of each request, so this shows the
        // new password never travelled in a URL.
        assertTrue(ServidorStandIn.pedidos.none { "nuevaClave9" in it })
    }

    @Test
    fun reglasDeLaNuevaClave() {
        val recuperar = Robolectric.buildActivity(RecoverActivity::class.java).setup().get()
        recuperar.btnRecUser.performClick()
        assertEquals("Debes ingresar un email", ultimoMensaje())

        // The new-password screen gets the account's email through the emailUser extra.
        val ana = Intent().putExtra("emailUser", "ana@correo.pe")
        nuevaClave(ana, "", "nuevaClave9")
        assertEquals("Los campos no pueden estar vacíos.", ultimoMensaje())
        nuevaClave(ana, "corta")
        assertEquals("La contraseña debe tener al menos 8 caracteres", ultimoMensaje())
        nuevaClave(ana, "nuevaClave9", "nuevaClave8")
        assertEquals("Las contraseñas no coinciden", ultimoMensaje())
        nuevaClave(Intent().putExtra("emailUser", "nadie@correo.pe"), "nuevaClave9")
        // This case needs the server's answer, so it is awaited; for an unknown email the server
        // replies with the text that the screen shows after its own prefix.
        esperarMensaje("Error de cambio: El email no esta registrado")
        // this.ana is the test's account, written out in full because the local ana is the Intent;
        // its password must be untouched after every rejected attempt.
        assertEquals("clave1234", this.ana.clave)
    }
}
