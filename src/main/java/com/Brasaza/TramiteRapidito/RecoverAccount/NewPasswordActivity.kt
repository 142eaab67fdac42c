/*
 * Lets the user set a new password for the account whose email arrives in the launching intent.
 * Both password fields get the same touch handler, which swaps between masked and visible text
 * when the trailing icon is tapped. The submit button runs nuevaClave, which requires both fields
 * to be non-empty, equal and at least 8 characters before cambiarClave posts the email and
 * password as a form on a background thread. The button stays disabled while the request runs and
 * is re-enabled on the UI thread after a reply or an IOException, and a body of exactly "success"
 * opens LoginActivity and closes this screen.
 */
package com.Brasaza.TramiteRapidito.RecoverAccount

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import com.Brasaza.TramiteRapidito.ShowAlert
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

class NewPasswordActivity : AppCompatActivity(){

    private lateinit var edTextRecPass: EditText
    /**
     * Read from the "emailUser" extra in onCreate before the submit listener is attached, so it is
     * set by the time cambiarClave reads it.
     */
    private lateinit var emailUser: String
    private lateinit var edTextConfPass: EditText
    lateinit var btnNewPass: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_new_password)
        // Pads the root view by the system bar insets so that edge-to-edge content is not drawn
        // under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        edTextRecPass = findViewById(R.id.edTextRecPass)

        val btnCloseActivityNewPass: AppCompatImageView = findViewById(R.id.btnCloseActivityForNewPassword)
        btnCloseActivityNewPass.setOnClickListener{
            finish()
        }
        // Al tocar el icono final se alterna entre mostrar y ocultar la contraseña
        edTextRecPass.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the end drawable, because compoundDrawables returns left, top, right,
                // bottom in that order.
                val drawableEnd = edTextRecPass.compoundDrawables[2]
                // The tap counts as hitting the icon when its x is within one icon width of the
                // view's right edge; for example, with right 1000 and an icon 64 wide, any x of
                // 936 or more matches.
                if (drawableEnd != null && event.rawX >= (edTextRecPass.right - drawableEnd.bounds.width())) {
                    // The current state is read from the icon itself: mostrar_icon is shown while
                    // the text is visible, so a tap then switches to ocultar_icon and masks the
                    // text, and any other icon switches back.
                    if (drawableEnd.constantState == resources.getDrawable(R.drawable.mostrar_icon).constantState) {
                        edTextRecPass.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.contrasenia_icon),
                            null,
                            resources.getDrawable(R.drawable.ocultar_icon),
                            null
                        )
                        edTextRecPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        edTextRecPass.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.contrasenia_icon),
                            null,
                            resources.getDrawable(R.drawable.mostrar_icon),
                            null
                        )
                        edTextRecPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles the touch
            // for focus and cursor placement.
            false
        }
        edTextConfPass = findViewById(R.id.edTextValRecPass)
        // Same toggle as the first field, applied to the confirmation field.
        edTextConfPass.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = edTextConfPass.compoundDrawables[2]
                if (drawableEnd != null && event.rawX >= (edTextConfPass.right - drawableEnd.bounds.width())) {
                    if (drawableEnd.constantState == resources.getDrawable(R.drawable.mostrar_icon).constantState) {
                        edTextConfPass.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.contrasenia_icon),
                            null,
                            resources.getDrawable(R.drawable.ocultar_icon),
                            null
                        )
                        edTextConfPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        edTextConfPass.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.contrasenia_icon),
                            null,
                            resources.getDrawable(R.drawable.mostrar_icon),
                            null
                        )
                        edTextConfPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
            false
        }
        btnNewPass = findViewById(R.id.btnNewPass)
        emailUser = intent.getStringExtra("emailUser") ?: ""
        btnNewPass.setOnClickListener {
            nuevaClave()
        }
    }

    /**
     * The checks run in a fixed order and show one alert at a time: empty fields first, then a
     * mismatch, then the length rule, and only a password that passes all three reaches the
     * network call.
     */
    private fun nuevaClave() {
        val password = edTextRecPass.text.toString()
        val confpassword = edTextConfPass.text.toString()
        if (password.isEmpty() || confpassword.isEmpty()) {
            ShowAlert(this, "Los campos no pueden estar vacíos.")
        } else if (password != confpassword) {
            ShowAlert(this, "Las contraseñas no coinciden")
        } else if (validarClave(password)) {
            cambiarClave(password)
        }
    }

    /**
     * Only the length is checked. The alert is shown here, so the caller just stops when this
     * returns false.
     */
    private fun validarClave(valClave: String): Boolean {
        if (valClave.length < 8) {
            ShowAlert(this,"La contraseña debe tener al menos 8 caracteres")
            return false
        }
        return true
    }

    private fun cambiarClave(newClave: String) {
        val urlEmail = "https://www.sample-host.example/tr/app/api/new_password.php"
        // Each value is URL-encoded so that characters such as & or = inside the password cannot
        // split the form fields; for example, "a&b" is sent as "a%26b".
        val datos = "email_usuario=${URLEncoder.encode(emailUser, "UTF-8")}" +
                "&clave_usuario=${URLEncoder.encode(newClave, "UTF-8")}"
        val url = URL(urlEmail)

        // Disabled before the thread starts so repeated taps cannot send overlapping requests.
        // Each branch below re-enables it.
        btnNewPass.isEnabled = false

        // The request runs off the main thread because network I/O is not allowed there, and every
        // view update goes back through runOnUiThread.
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.connect()
                // use closes the output stream, which completes the request body before
                // responseCode is read.
                connection.outputStream.use { it.write(datos.toByteArray()) }

                val responseCode = connection.responseCode
                // The body is read only for HTTP 200; any other status leaves the response empty
                // and leads to the generic alert.
                val response = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        // The comparison is exact, so a body with surrounding whitespace, such as
                        // "success" followed by a newline, is shown as an error.
                        if (response == "success") {
                            // Redirigir a la actividad correspondiente
                            val intent = Intent(this, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            ShowAlert(this, "Error de cambio: $response")
                        }
                    } else {
                        ShowAlert(this, "Error al cambiar contraseña")
                    }
                    btnNewPass.isEnabled = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Connection and stream failures reach the UI as an alert with the exception
                // message, and the button is re-enabled so the user can retry.
                runOnUiThread {
                    ShowAlert(this, "Error de conexión: ${e.message}")
                    btnNewPass.isEnabled = true
                }
            }
        }
    }
}
