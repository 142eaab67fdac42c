/*
 * Collects an email on a registration screen, checks it locally against a pattern, then asks a
 * backend endpoint by HTTP GET whether it may be used. Tapping the button runs validarDatos, which
 * alerts on empty input and otherwise lets validarFormato gate validarCorreo. The request runs on
 * a background thread, and its result returns to the UI thread through runOnUiThread. The button
 * stays disabled while a request is pending, and a "success" body opens RegisterActivity with the
 * email as the "email" extra.
 */
package com.Brasaza.TramiteRapidito.Register

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class ValidateEmailActivity : AppCompatActivity() {

    private lateinit var edTextValEmail: EditText
    lateinit var btnValEmail: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_validate_email)
        // Pads the root view by the system bar insets so that edge-to-edge content is not drawn
        // underneath them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        supportActionBar?.title = "Registrarse"

        edTextValEmail = findViewById(R.id.edTextValEmail)
        btnValEmail = findViewById(R.id.btnValEmail)

        val btnClose = findViewById<AppCompatImageView>(R.id.btnCloseActivityForValidateEmail)
        btnClose.setOnClickListener {
            finish()
        }

        btnValEmail.setOnClickListener {
            validarDatos()
        }

    }

    private fun validarDatos() {
        val correo = edTextValEmail.text.toString()
        // There is no else branch because validarFormato shows its own alert when the format is
        // rejected.
        when {
            correo.isEmpty() -> {
                ShowAlert(
                    context = this,
                    message = "Debes ingresar un email"
                )
            }
            validarFormato(correo) -> {
                validarCorreo(correo)
            }
        }
    }

    private fun validarFormato(emailUser: String) : Boolean {
        val regex = "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[a-zA-Z]{2,}$"
        val trimmedEmail = emailUser.trim()

        if (emailUser.matches(regex.toRegex()) && trimmedEmail.matches(regex.toRegex()) ) {
            return true
        } else {
            ShowAlert(
                context = this,
                message = "El email no tiene un formato correcto: $emailUser"
            )
            return false
        }
    }

    private fun validarCorreo(valEmail: String) {
        // Encoding sends characters such as "+" as %2B, so the server does not read them as a
        // space.
        val url = URL(
            "https://www.app-backend.example/tr/app/api/validate_email.php?email_usuario=" +
                URLEncoder.encode(valEmail, "UTF-8")
        )
        // Disabling the button stops repeated taps from starting parallel requests. Every
        // non-success branch below enables it again.
        btnValEmail.isEnabled = false

        // Android forbids network calls on the main thread, so the request runs on a separate
        // thread.
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()

                val responseCode = connection.responseCode
                // The body is read only for a 200 response. Any other code leaves it empty.
                val respuesta = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                connection.disconnect()
                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // Only the exact text "success" proceeds. Any other 200 body is reported
                        // as an already registered email.
                        if (respuesta == "success") {
                            val intent = Intent(this, RegisterActivity::class.java)
                            intent.putExtra("email", valEmail)
                            startActivity(intent)
                            finish()
                        } else {
                            ShowAlert(context = this, message = "El email ya está registrado.")
                            btnValEmail.isEnabled = true
                        }
                    } else {
                        ShowAlert(
                            context = this,
                            message = "Error al validar el email: $responseCode"
                        )
                        btnValEmail.isEnabled = true
                    }
                    btnValEmail.isEnabled = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    ShowAlert(context = this, message = "Error de conexion:  ${e.message}")
                    btnValEmail.isEnabled = true
                }
            }
        }
    }
}
