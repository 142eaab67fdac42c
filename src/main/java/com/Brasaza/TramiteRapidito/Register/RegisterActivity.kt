/*
 * Collects a new user's names, password, confirmation and phone, checks them locally, and posts
 * them to a registration endpoint along with the email passed in by the launching intent. onCreate
 * wires the views and listeners, and a tap on the register button runs validarCamposVacios. That
 * method calls validarRegistros and reaches register only if both checks pass. register runs the
 * HTTP request on a background thread, then returns to the UI thread through runOnUiThread to show
 * alerts, store the returned codes in MyPrefs and open HomeActivity.
 */
package com.Brasaza.TramiteRapidito.Register

import android.os.Bundle
import android.content.Intent
import android.content.SharedPreferences
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.Brasaza.TramiteRapidito.HomeActivity
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import kotlin.concurrent.thread

import org.json.JSONException
import org.json.JSONObject

class RegisterActivity : AppCompatActivity() {
    private lateinit var edTextName: EditText
    private lateinit var edTextLastName: EditText
    private lateinit var edTextPass: EditText
    private lateinit var edTextValPass: EditText
    private lateinit var edTelfUser: EditText
    /**
     * Kept as a field because register disables it before the request and re-enables it from the
     * UI-thread callbacks.
     */
    lateinit var btnRegister : Button
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Taken from the launching intent's "email" extra, set to an empty string when the extra is
     * absent, and sent as email_usuario.
     */
    lateinit var emailUser: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_register)
        // With edge-to-edge on, content draws under the system bars, so the root view is padded by
        // their insets to keep the controls visible.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        supportActionBar?.title = "Registarse"
        // This is the same private MyPrefs file that register writes the login flag and the codes
        // into.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        edTextName = findViewById(R.id.edTextName)
        edTextLastName = findViewById(R.id.edTextLastName)
        edTextPass = findViewById(R.id.edTextPass)

        edTelfUser = findViewById(R.id.edTxtTelephone)
        // Toggles password visibility when a finger lifts over the end icon: the screen X of the
        // touch is compared with the field's right edge minus the icon width. If the current end
        // icon is mostrar_icon, it swaps to ocultar_icon and masks the text; otherwise it swaps to
        // mostrar_icon and shows the text.
        edTextPass.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = edTextPass.compoundDrawables[2]
                if (drawableEnd != null && event.rawX >= (edTextPass.right - drawableEnd.bounds.width())) {
                    // Icons are compared by constantState, since each getDrawable call returns a
                    // separate Drawable object.
                    if (drawableEnd.constantState == resources.getDrawable(R.drawable.mostrar_icon).constantState) {
                        edTextPass.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.contrasenia_icon), null, resources.getDrawable(R.drawable.ocultar_icon), null)
                        edTextPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        edTextPass.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.contrasenia_icon), null, resources.getDrawable(R.drawable.mostrar_icon), null)
                        edTextPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement.
            false
        }
        edTextValPass = findViewById(R.id.edTextValPass)
        // Same visibility toggle as the password field, applied to the confirmation field on its
        // own.
        edTextValPass.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = edTextValPass.compoundDrawables[2]
                if (drawableEnd != null && event.rawX >= (edTextValPass.right - drawableEnd.bounds.width())) {
                    if (drawableEnd.constantState == resources.getDrawable(R.drawable.mostrar_icon).constantState) {
                        edTextValPass.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.contrasenia_icon), null, resources.getDrawable(R.drawable.ocultar_icon), null)
                        edTextValPass.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        edTextValPass.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.contrasenia_icon), null, resources.getDrawable(R.drawable.mostrar_icon), null)
                        edTextValPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                }
            }
            false
        }
        btnRegister = findViewById(R.id.btnRegister)
        val btnClose = findViewById<AppCompatImageView>(R.id.btnCloseActivityForRegister)
        btnClose.setOnClickListener {
            finish()
        }
        emailUser = intent.getStringExtra("email") ?: ""


        // Reads all five fields at tap time; the strings are passed on untrimmed, so a field
        // holding only spaces does not count as empty.
        btnRegister.setOnClickListener {
            val nombres = edTextName.text.toString()
            val apellidos = edTextLastName.text.toString()
            val clave = edTextPass.text.toString()
            val confClave = edTextValPass.text.toString()
            val telefono = edTelfUser.text.toString()

            validarCamposVacios(nombres, apellidos, clave, confClave, telefono)
        }
    }

    /**
     * Shows one alert and stops when any field is empty; register is reached only when every field
     * has text and validarRegistros returns true.
     */
    private fun validarCamposVacios(nombres: String, apellidos: String, clave: String, confClave: String, telefono: String) {
        if (nombres.isEmpty() || apellidos.isEmpty() || clave.isEmpty() || confClave.isEmpty() || telefono.isEmpty()) {
            ShowAlert(this,"Los campos no pueden estar vacíos.")
        } else {

            if (validarRegistros(nombres, apellidos, clave, confClave)) {
                register(nombres, apellidos, clave, telefono)
            }

        }
    }

    private fun validarRegistros(valNombres: String, valApellidos: String, valClave: String,
                                 valConfClave: String): Boolean{
        // Matches one or more ASCII letters, characters in the À–ÿ range or whitespace, so "José
        // María" passes and "Ana2" fails.
        val lettersOnly = Regex("^[a-zA-ZÀ-ÿ\\s]+\$")

        // Checks run in order and only the first failure is shown, so a digit in a name hides a
        // short password. A password of exactly 8 characters, such as "abc12345", passes the
        // length check.
        return when {

            !lettersOnly.matches(valNombres) || !lettersOnly.matches(valApellidos) -> {
                ShowAlert(this,"Los nombres y/o apellidos solo deben contener letras")
                false
            }
            valClave.length < 8 -> {
                // Mostrar mensaje si la contraseña es demasiado corta
                ShowAlert(this,"La contraseña debe tener al menos 8 caracteres")
                false
            }
            valConfClave != valClave -> {
                // Mostrar mensaje si las contraseñas no coinciden
                ShowAlert(this,"Las contraseñas no coinciden")
                false
            }

            else -> true // Contraseña y confirmación coinciden y tienen más de 7 caracteres
        }
    }

    /**
     * Disabling the button first keeps repeated taps from starting parallel requests while this
     * one runs.
     */
    private fun register(regNombres : String, regApellidos : String, regClave : String, regTelefono : String) {
        btnRegister.isEnabled = false
        // Iniciar el hilo para realizar la consulta
        thread {
            try {
                // URL de tu servidor
                val url = URL("https://www.service.example/tr/app/api/register_user.php")
                // Each value is URL-encoded as UTF-8 for the form body; for example, "José Luis"
                // becomes "Jos%C3%A9+Luis".
                val datos = "nombres_usuario=${URLEncoder.encode(regNombres, "UTF-8")}&apellidos_usuario=${URLEncoder.encode(regApellidos, "UTF-8")}&email_usuario=${URLEncoder.encode(emailUser, "UTF-8")}&clave_usuario=${URLEncoder.encode(regClave, "UTF-8")}&telefono_usuario=${URLEncoder.encode(regTelefono, "UTF-8")}"

                // Abrir la conexión
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.connect()
                connection.outputStream.use { it.write(datos.toByteArray()) }

                // Obtener el código de respuesta
                val responseCode = connection.responseCode
                // Leer la respuesta del servidor
                val result = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""

                // Actualizar la UI en el hilo principal
                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("RegisterActivity", "Resultado de la consulta: $result")
                        try {
                            // The JSONException branch covers both a body that is not JSON and a
                            // missing status, codigo_usuario or codigo_cliente key, since
                            // getString throws when a key is absent.
                            val json = JSONObject(result)

                            // Comprobar el estado de la respuesta y actualizar
                            if (json.getString("status") == "success") {
                                // Registro exitoso, iniciar HomeActivity
                                val codigoUsuario = json.getString("codigo_usuario")
                                val codigoCliente = json.getString("codigo_cliente")

                                // Guardar los datos en SharedPreferences
                                val editor = sharedPreferences.edit()
                                editor.putBoolean("isLoggedIn", true)
                                editor.putString("codigo_usuario", codigoUsuario)
                                editor.putString("codigo_cliente", codigoCliente)
                                // apply updates the in-memory preferences at once and writes them
                                // to disk in the background.
                                editor.apply()

                                // Iniciar HomeActivity
                                val intent = Intent(this@RegisterActivity, HomeActivity::class.java)
                                startActivity(intent)
                                // Finishing removes the registration screen from the back stack,
                                // so Back does not return to it after a successful sign-up.
                                finish()
                            } else {
                                ShowAlert(this@RegisterActivity, "Error de registro :,v")
                            }
                        } catch (e: JSONException) {
                            ShowAlert(this@RegisterActivity, "Error al procesar la respuesta del servidor")
                        }

                    } else {
                        ShowAlert(this@RegisterActivity, "Error en el registro")
                    }
                    // Runs after every branch of the UI block, including the success path just
                    // before the activity closes.
                    btnRegister.isEnabled = true
                }

            } catch (e: IOException) {
                // Failures while connecting, writing or reading land here. The alert and the
                // re-enable go through runOnUiThread because this code runs on the worker thread.
                e.printStackTrace()
                runOnUiThread {
                    ShowAlert(this@RegisterActivity, "Error de conexión: ${e.message}")
                    btnRegister.isEnabled = true
                }
            }
        }
    }



}
