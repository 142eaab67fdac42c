/*
 * Shows the message thread for one budget and service pair and lets the user post new messages to
 * it. onCreate reads both codes from the "MyPrefs" preferences, loads the existing messages into
 * the adapter through ProveedorChatPresupuestoServicio and sends a request that marks the thread
 * as read. Sending puts the codes and the URL-encoded text into a POST query string, runs the
 * request on a background thread, then returns to the UI thread to add the server-confirmed
 * message to the adapter and clear the input. Both HTTP calls read the body only on status 200 and
 * disconnect before handing the result to the UI thread.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationBudget

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import android.content.SharedPreferences
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert
import com.Brasaza.TramiteRapidito.databinding.ActivityChatPresupuestoServicioBinding
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class ChatPresupuestoServicioActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate after the binding root becomes the content view; read when the send
     * button is clicked and cleared only after a successful send.
     */
    lateinit var edTxtMensajeParaPresupuesto: EditText
    private lateinit var btnEnviarMensajeParaPresupuesto: Button

    private var _binding: ActivityChatPresupuestoServicioBinding? = null
    /**
     * Throws if read before onCreate sets _binding; nothing here sets it back to null.
     */
    private val binding get() = _binding!!

    lateinit var chatPresupuestoServicioAdapter: ChatPresupuestoServicioAdapter
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This layout is replaced straight away by the binding root, so later findViewById calls
        // search the binding's view tree.
        setContentView(R.layout.activity_chat_presupuesto_servicio)

        // Inflamos el binding LUEGO DE ASOCIARLO AL LAYOUT QUE NECESITABAMOS
        _binding = ActivityChatPresupuestoServicioBinding.inflate(layoutInflater)

        // Establecemos el rootView
        setContentView(binding.root)

        // The adapter gets this same preferences instance, and the two codes for the thread are
        // read from it.
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // Instancemos el Adaptador
        chatPresupuestoServicioAdapter = ChatPresupuestoServicioAdapter(mutableListOf(), sharedPreferences)

        // Asignamos el adapter al recyclerView
        binding.recyclerViewComunicationBudget.adapter = chatPresupuestoServicioAdapter

        // Layaut Manager
        binding.recyclerViewComunicationBudget.layoutManager = LinearLayoutManager(this)

        // Obtenemos los mensajes del Presupuesto
        fetchMensajesPresupuesto()


        // A missing key gives null, and the URL string templates render it as the text null.
        val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val codigoServicio = sharedPreferences.getString("codigo_servicio", null)

        Log.d("ChatPresupuestoServicioActivity", "Codigo del presupuesto: $codigoPresupuesto y el codigo del servicio: $codigoServicio")

        // Marcamos como leidos los mensajes de este presupuesto
        comentariosLeidosAlIniciarActividad(codigoPresupuesto, codigoServicio)


        // enableEdgeToEdge lets content draw behind the system bars, so the view with id main is
        // padded by their sizes. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        edTxtMensajeParaPresupuesto = findViewById(R.id.edTxtMensajeParaPresupuesto)
        btnEnviarMensajeParaPresupuesto = findViewById(R.id.btnEnviarMensajeParaPresupuesto)

        val btnCloseActivityForChatPresupuestoServicio: AppCompatImageView = findViewById(R.id.btnCloseActivityForChatPresupuestoServicio)

        btnCloseActivityForChatPresupuestoServicio.setOnClickListener {
            finish()
        }

        btnEnviarMensajeParaPresupuesto.setOnClickListener {

            // The codes are the ones captured at onCreate. The text is read at click time, and an
            // empty field is sent as-is.
            enviarMensajePresupuesto(codigoPresupuesto, codigoServicio, edTxtMensajeParaPresupuesto.text.toString())
        }
    }

    private fun comentariosLeidosAlIniciarActividad(codigoPresupuesto: String?, codigoServicio: String?) {
        // All parameters go in the query string, and the POST request carries no body.
        val url = URL("https://www.backend.example/tr/app/api/read_comment_budget.php" +
                "?codigo_presupuesto=$codigoPresupuesto&codigo_servicio=$codigoServicio")

        // HttpURLConnection blocks, and Android throws NetworkOnMainThreadException for network
        // calls on the main thread, so the request runs on a plain background thread.
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connect()

                val responseCode = connection.responseCode
                // A non-200 status leaves result empty, and the UI branch below logs a connection
                // error. Reading responseCode can itself throw the IOException caught below.
                val result = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                connection.disconnect()

                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("ChatPrespuestoServicioActivity", "Resultado: $result")

                        // The server answers in plain text. trim lets "success" followed by a
                        // newline still count as success.
                        if(result.trim() == "success") {
                            Log.d("ChatPresupuestoServicioActivity", "Mensajes leidos")
                        } else {
                            Log.e("ChatPresupestoServicioActivity", "Error en la lectura de mensajes o quiza ya estan leidos")
                        }
                    } else {
                        Log.e("ChatPresupuestoServicioActivity", "Error en la conexion al servidor")
                    }
                }

            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    Log.e("ChatPresupuestoServicioActivity", "Error en la conexion al servidor: ${e.message}")
                }
            }
        }
    }

    private fun enviarMensajePresupuesto(codigoPresupuesto: String?, codigoServicio: String?, comentario: String){
        // The comment is encoded so spaces and ampersands cannot break the query. For example,
        // "hola mundo & más" becomes "hola+mundo+%26+m%C3%A1s".
        val url = URL("https://www.backend.example/tr/app/api/send_comment_for_budget.php" +
                "?codigo_presupuesto=$codigoPresupuesto&codigo_servicio=$codigoServicio" +
                "&descripcion_comentario_presupuesto_servicio=${URLEncoder.encode(comentario, "UTF-8")}")

        // Lanzar operación de red en un hilo en segundo plano
        thread {
            try {
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.connect()

                // Obtener el código de respuesta HTTP
                val responseCode = connection.responseCode
                // Leer la respuesta del servidor
                val result = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""
                connection.disconnect()

                // Volver al hilo principal para actualizar la UI
                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("ChatPresupuestoServicioAdapter", "Resultado de la consulta: $result")

                        // Validamos que el resultado es el esperado y es una cadena de JSON
                        if(isValidJson(result)) {
                            // The body is parsed a second time here. getString throws
                            // JSONException if "status" or either later key is missing, and that
                            // case ends in the alert below.
                            try {
                                // Convertir el resultado en JSON
                                val jsonResult = JSONObject(result)
                                val estadoDeConsulta = jsonResult.getString("status")

                                // Only the exact status "success" adds a message. Any other value
                                // shows an alert and keeps the typed text.
                                if(estadoDeConsulta == "success") {
                                // Mostrar un mensaje de éxito
                                Toast.makeText(this,"Comentario Enviado", Toast.LENGTH_SHORT).show()

                                    val codigoMensaje = jsonResult.getString("codigo_comentario_presupuesto_servicio")
                                    val fechaPublicacion = jsonResult.getString("fecha_publicacion")

                                    // Combines the text as typed with the code and date returned
                                    // by the server, plus two fixed literal values.
                                    val nuevoMensaje = ChatPresupuestoServicio(
                                        codigoMensaje,
                                        comentario, fechaPublicacion,
                                        "02", "01"
                                    )

                                    // The index is computed after add. For example, a list of 3
                                    // becomes 4 and the insert is reported at position 3. This
                                    // runs on the UI thread, so the RecyclerView sees the change
                                    // in order.
                                    chatPresupuestoServicioAdapter.mensajePresupuestoList.add(nuevoMensaje)

                                    // Actualizamos el Adaptador para que se agrege el nuevo mensaje
                                    chatPresupuestoServicioAdapter.notifyItemInserted(
                                        chatPresupuestoServicioAdapter.mensajePresupuestoList.size - 1)

                                    // Limpiamos el campo de mensaje
                                    edTxtMensajeParaPresupuesto.text.clear()
                                } else {
                                    // Inside runOnUiThread, this still refers to the activity, so
                                    // the alert and the Toast get an Activity context.
                                    ShowAlert(this, "no se pudo enviar el comentario")
                                }


                            } catch (e: JSONException) {
                               // Covers the JSON parse and a missing key, since both happen after
                               // isValidJson has passed.
                               val mensajeError = "Ocurrio un error al enviar el comentario: ${e.message}"
                                ShowAlert(this, mensajeError)
                            }

                            } else {
                            ShowAlert(this, "Error al parsear el JSON")
                        }
                    } else {
                        // Si hay un error en la respuesta HTTP
                        ShowAlert(this, "Error al enviar el comentario, problema de conexion?")
                    }
                }

            } catch (e: IOException) {
                // Covers URL connection failures and reading the status or body. The alert is
                // shown on the UI thread.
                e.printStackTrace()
                runOnUiThread {
                    ShowAlert(this, "Error de conexion: ${e.message}")
                }
            }
        }
    }

    /**
     * Only a JSON object counts as valid. A JSON array or a plain-text reply such as "success"
     * returns false.
     */
    fun isValidJson(str: String): Boolean {
        return try {
            JSONObject(str) // Intenta crear un JSONObject a partir de la cadena
            true // Si no hay excepción, la cadena es un JSON válido
        } catch (e: JSONException) {
            false // Si ocurre una excepción, la cadena no es un JSON válido
        }
    }

    private fun fetchMensajesPresupuesto() {
        // lifecycleScope cancels this coroutine when the activity is destroyed. onSuccess swaps in
        // the provider's list as a whole, so notifyDataSetChanged is used instead of a per-item
        // notification.
        lifecycleScope.launch {
            try {
                ProveedorChatPresupuestoServicio.fetchMensajesPresupuesto(
                    applicationContext,
                    onSuccess = {
                        // Recuperamos el listado
                        chatPresupuestoServicioAdapter.mensajePresupuestoList =
                            ProveedorChatPresupuestoServicio.listaMensajesPresupuesto

                        // Notificamos al adaptador que se realizaron cambios
                        chatPresupuestoServicioAdapter.notifyDataSetChanged()
                    },
                    onError = {
                        // Manejo de errores
                        Log.e("ChatPresupuestoServicioActivity", "Error al cargar los mensajes del presupuesto")
                    })
            } catch (e: IOException) {
                // Catches only an IOException thrown out of the call itself. Failures passed to
                // onError are only logged and leave the list empty.
                Log.e("ChatPresupuestoServicioActivity", "Error al cargar el presupuesto: ${e.message}")
            }
        }
    }
}
