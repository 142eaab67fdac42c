/*
 * Login screen that checks an email and password against a remote service and opens HomeActivity
 * on success. In onCreate it first reads the "MyPrefs" preferences and skips straight to
 * HomeActivity if "isLoggedIn" is set; otherwise it binds the form and its buttons. The login
 * button runs validarDatos, which calls login. login posts a form-encoded request on a background
 * thread and handles the reply back on the UI thread. On success it stores the login flag and the
 * user and client codes in the shared preferences. The button stays disabled while a request is in
 * flight, every failure branch enables it again, and success finishes the activity.
 */
package com.Brasaza.TramiteRapidito.Login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.widget.Button
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.Brasaza.TramiteRapidito.HomeActivity
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.RecoverAccount.RecoverActivity
import com.Brasaza.TramiteRapidito.Register.ValidateEmailActivity
import com.Brasaza.TramiteRapidito.ShowAlert
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var edTextEmail: EditText
    private lateinit var edTextPass: EditText
    lateinit var btnLogin: Button
    private lateinit var btnRecover: Button
    private lateinit var btnRegister: Button
    /**
     * Stores "isLoggedIn", "codigo_usuario" and "codigo_cliente"; it is assigned in onCreate
     * before any click can reach login, which writes to it.
     */
    lateinit var sharedPreferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_login)
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Configurar el toolbar
        supportActionBar?.title = "Inicio sesion" // Establecer el título de la ActionBar









        // Obtener SharedPreferences
        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Verificar si el usuario ya ha iniciado sesion
        if (sharedPreferences.getBoolean("isLoggedIn", false)) {
            // Redirijir a HomeActivity
            val intent = Intent(this, HomeActivity::class.java)
            // finish() does not return from onCreate, so the views below are still bound and their
            // listeners set on an activity that is already finishing.
            startActivity(intent)
            finish()
        }

        edTextEmail = findViewById(R.id.edTextEmail)
        edTextPass = findViewById(R.id.edTextPass)
        btnLogin = findViewById(R.id.btnLogin)
        btnRecover = findViewById(R.id.btnRecover)
        btnRegister = findViewById(R.id.btnRegister)



        // Implements the show/hide password eye by hit-testing the end drawable rather than using
        // a separate button.
        edTextPass.setOnTouchListener { v, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the icon on
                // the right-hand end.
                val drawableEnd = edTextPass.compoundDrawables[2] // drawable end (el ojo)
                if (drawableEnd != null) {
                    val touchX = event.rawX
                    // A touch counts as a tap on the icon when its raw X lies within one icon
                    // width of the field's right edge.
                    if (touchX >= (edTextPass.right - drawableEnd.bounds.width())) {
                        // Cambiar el drawable y el metodo de transformacion del ojo
                        if (drawableEnd.getConstantState() == resources.getDrawable(R.drawable.mostrar_icon).getConstantState()) {
                            edTextPass.setCompoundDrawablesWithIntrinsicBounds(
                                resources.getDrawable(R.drawable.contrasenia_icon),
                                null,
                                resources.getDrawable(R.drawable.ocultar_icon),
                                null
                            )
                            edTextPass.transformationMethod =
                                PasswordTransformationMethod.getInstance()
                        } else {
                            edTextPass.setCompoundDrawablesWithIntrinsicBounds(
                                resources.getDrawable(R.drawable.contrasenia_icon),
                                null,
                                resources.getDrawable(R.drawable.mostrar_icon),
                                null
                            )
                            edTextPass.transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                        }
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles focus and
            // cursor placement normally.
            false
        }

        btnLogin.setOnClickListener {
            val email = edTextEmail.text.toString()
            val pass = edTextPass.text.toString()
            validarDatos(email, pass)
        }

        btnRecover.setOnClickListener {
            val intent = Intent(this, RecoverActivity::class.java)
            startActivity(intent)
        }

        btnRegister.setOnClickListener {
            val intent = Intent(this, ValidateEmailActivity::class.java)
            startActivity(intent)
        }



    }

    private fun validarDatos(email: String, pass: String) {
        // Only empty strings are rejected, so a whitespace-only value such as "  " passes and is
        // sent to the server.
        if (email.isEmpty() || pass.isEmpty()) {
            ShowAlert(this, "Email y/o clave incompletos")
        } else {
            login(email, pass)

        }
    }

    private fun login(email: String, pass: String) {
        val url = URL("https://www.login-service.example/tr/app/api/login_user.php")
        val datos = "email_usuario=" + URLEncoder.encode(email, "UTF-8") + "&clave_usuario=" + URLEncoder.encode(pass, "UTF-8")

        // Disabling the button before the thread starts keeps repeated taps from launching
        // parallel requests.
        btnLogin.isEnabled=false

        // The request runs off the main thread because Android rejects network I/O on the UI
        // thread.
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.connect()
                connection.outputStream.use { it.write(datos.toByteArray()) }

                val responseCode = connection.responseCode
                // For any non-200 status the body is not read and the response stays "", which the
                // UI branch reports as a login error.
                val response = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                connection.disconnect()

                // All view changes and alerts are posted back to the UI thread, since the
                // background thread may not touch views.
                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("LoginActivity", "Resultado de la consulta: $response")

                        // The response is parsed twice: once here as a check and again below to
                        // read its fields.
                        if (isValidJson(response)) {
                            try {
                                val jsonObject = JSONObject(response)
                                // getString throws JSONException if "status", "codigo_usuario" or
                                // "codigo_cliente" is missing, and the catch below shows an alert
                                // and enables the button again.
                                val status = jsonObject.getString("status")
                                if (status == "success") {
                                    val codigoUsuario = jsonObject.getString("codigo_usuario")
                                    val codigoCliente = jsonObject.getString("codigo_cliente")
                                    val editor = sharedPreferences.edit()
                                    editor.putBoolean("isLoggedIn", true)
                                    editor.putString("codigo_usuario", codigoUsuario)
                                    editor.putString("codigo_cliente", codigoCliente)
                                    // apply() writes asynchronously, so the next onCreate sees
                                    // "isLoggedIn" as true without blocking the UI thread here.
                                    editor.apply()

                                    val intent = Intent(this, HomeActivity::class.java)
                                    // The client code goes to HomeActivity both as an intent extra
                                    // and through the stored preference.
                                    intent.putExtra("codigo_cliente", codigoCliente)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    ShowAlert(this, "Credenciales incorrectas")
                                    btnLogin.isEnabled = true
                                }
                            } catch (e: JSONException) {
                                ShowAlert(this, "Error al procesar la respuesta del servidor: $response")
                                btnLogin.isEnabled = true
                            }
                        } else {
                            ShowAlert(this, "Error al procesar la respuesta del servidor uu")
                            btnLogin.isEnabled = true
                        }
                    } else {
                        ShowAlert(this, "Error al iniciar sesión.")
                        btnLogin.isEnabled = true
                    }
                }
            } catch (e: IOException) {
                // Reached on failures to open, write or read the connection; the alert and the
                // button reset still run on the UI thread.
                e.printStackTrace()
                runOnUiThread {
                    ShowAlert(this, "Error de conexión: " + e.message)
                    btnLogin.isEnabled = true
                }
            }
        }
    }
    /**
     * Returns true only when the whole string parses as a JSON object, so "" and a top-level array
     * such as "[1]" both give false.
     */
    fun isValidJson(str: String): Boolean {
        return try {
            JSONObject(str)
            true
        } catch (e: JSONException) {
            false
        }
    }

}
