/*
 * Shows the message thread for one requirement of a budget's service, lets the user post new
 * messages to it, and marks its messages read when the screen opens. onCreate resolves three codes
 * from the Intent, falling back to values saved in the "MyPrefs" SharedPreferences, and saves any
 * codes it received so a later launch without extras reuses them. The adapter starts empty and is
 * refilled by fetchMensajesRequisito through ProveedorMensajeRequisito. enviarMensaje posts a
 * message and, on a success JSON reply, appends it to the adapter's list. Both HTTP calls block on
 * plain background threads and return through runOnUiThread before logging, touching views or
 * showing alerts.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement.chatRequisito

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert
import com.Brasaza.TramiteRapidito.databinding.ActivityMensajesRequisitosBinding
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class MensajesRequisitosActivity : AppCompatActivity() {

    /**
     * Nullable backing field for the view binding; it stays null until onCreate inflates the
     * layout.
     */
    private var _binding: ActivityMensajesRequisitosBinding?= null
    /**
     * Non-null accessor that throws a NullPointerException if read before _binding is assigned.
     */
    private val binding get() =  _binding!!

    /**
     * Assigned in onCreate before the send button gets its listener, so the success path of
     * enviarMensaje can rely on it being initialized.
     */
    lateinit var mensajeRequisitoAdapter: MensajeRequisitoAdapter

    /**
     * Kept as a field so the send callback can clear the text after the server accepts a message.
     */
    lateinit var edTxtMensajeEnvio :EditText
    private lateinit var btnEnviarMensajeParaRequisito: Button
    private lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_mensajes_requisitos)

        _binding = ActivityMensajesRequisitosBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val codigo_presupuesto = intent.getStringExtra("codigo_presupuesto")
        val codigo_servicio = intent.getStringExtra("codigo_servicio")
        val codigo_requisito = intent.getStringExtra("codigo_requisito")


        // An Intent extra wins; otherwise the last saved value is used; if both are absent the
        // code is null. For example, opening with only codigo_servicio "S1" gives servicio "S1"
        // and takes the other two codes from preferences.
        val codigoPresupuestoFinal = codigo_presupuesto ?: sharedPreferences.getString("codigo_presupuesto", null)
        val codigoServicioFinal = codigo_servicio ?: sharedPreferences.getString("codigo_servicio", null)
        val codigoRequisitoFinal = codigo_requisito ?: sharedPreferences.getString("codigo_requisito", null)

        // Guardar en SharedPreferences si se recibió por Intent
        if (codigo_presupuesto != null) {

            // apply() writes asynchronously, so the saved value does not hold up onCreate.
            sharedPreferences.edit().putString("codigo_presupuesto", codigo_presupuesto).apply()
        }
        if (codigo_servicio != null) {

            sharedPreferences.edit().putString("codigo_servicio", codigo_servicio).apply()
        }
        if (codigo_requisito != null) {
            sharedPreferences.edit().putString("codigo_requisito", codigo_requisito).apply()
        }

        // Inicializar el adaptador con los parámetros correctos
        mensajeRequisitoAdapter = MensajeRequisitoAdapter(mutableListOf(), sharedPreferences)

        // Configurar el RecyclerView
        binding.recyclerViewComunicationRequirement.adapter = mensajeRequisitoAdapter
        binding.recyclerViewComunicationRequirement.layoutManager = LinearLayoutManager(this)

        // Cargar mensajes del requisito
        fetchMensajesRequisito()


        // Cerrar la actividad al hacer clic en el botón
        findViewById<AppCompatImageView>(R.id.btnCloseActivityForMensajesRequisitos).apply {
            setOnClickListener {
                finish()
            }
        }


        //  Verificar que los valores se recuperaron correctamente
        Log.d("MensajesRequisitosActivity", "Codigo presupuesto: $codigoPresupuestoFinal")
        Log.d("MensajesRequisitosActivity", "Codigo servicio: $codigoServicioFinal")
        Log.d("MensajesRequisitosActivity", "Codigo requisito: $codigoRequisitoFinal")


        // Marks messages read with the resolved codes; the result is only logged and never changes
        // the UI.
        comentariosLeidosAlIniciarActividadRequisitos(codigoPresupuestoFinal, codigoServicioFinal, codigoRequisitoFinal)


        // Pads the root view by the system bar insets, which edge-to-edge mode would otherwise
        // leave under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        edTxtMensajeEnvio = findViewById(R.id.edTxtMensajeParaRequisito)

        btnEnviarMensajeParaRequisito = findViewById(R.id.btnEnviarMensajeParaRequisito)


        // The three codes are fixed at onCreate, but the text is read at click time, so each tap
        // sends whatever is typed then.
        btnEnviarMensajeParaRequisito.setOnClickListener {
         enviarMensaje(codigoPresupuestoFinal, codigoServicioFinal, codigoRequisitoFinal, edTxtMensajeEnvio.text.toString())
        }

    }

    private fun comentariosLeidosAlIniciarActividadRequisitos(codigoPresupuesto: String?, codigoServicio: String?, codigoRequisito: String?) {

        // The codes travel in the query string; the POST sends no body.
        val url = URL("https://www.app-backend.example/tr/app/api/read_comment_requirement.php" +
                "?codigo_presupuesto=$codigoPresupuesto" +
                "&codigo_servicio=$codigoServicio" +
                "&codigo_requisito=$codigoRequisito")

        // Runs off the main thread because Android throws NetworkOnMainThreadException for network
        // work on it.
        thread {

            try {
                val conexion = url.openConnection() as HttpURLConnection
                conexion.requestMethod = "POST"
                conexion.connect()

                val responseCode = conexion.responseCode
                // The body is read only on HTTP 200, since getInputStream throws for error status
                // codes; any other code leaves result empty.
                val result = if (responseCode == HttpURLConnection.HTTP_OK) conexion.inputStream.bufferedReader().use { it.readText() } else ""
                conexion.disconnect()

                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("MensajesRequisitosActivity", "Resultado: $result")
                        // This endpoint answers in plain text, and only "success" after trimming
                        // counts as marked read; anything else is only logged.
                        if (result.trim() == "success") {
                            Log.d("MensajesRequisitosActivity", "Mensajes Leidos")
                        } else {
                            Log.e("MensajesRequisitosActivity", "Error en la lectura de mensajes, o sera que sale error por que ya estan leidos")
                        }
                    } else {
                        Log.e("MensajesRequisitosActivity", "Error en la conexion al servidor")
                    }
                }
            } catch (err: IOException) {
                // Covers connect and read failures, which are logged both here and on the main
                // thread.
                err.printStackTrace()
                runOnUiThread {
                    Log.e("MensajesRequisitosActivity", "Error en la conexion al servidot: ${err.message}")
                }
            }
        }
    }

    private fun enviarMensaje(presupuesto: String?, servicio: String?, requisito: String?, comentario: String) {

        // Form-encodes the text for the query string, so "hola mundo" becomes "hola+mundo"; the
        // codes are not encoded.
        val comentario_final = URLEncoder.encode(comentario, StandardCharsets.UTF_8.toString())

        val url = URL("https://www.app-backend.example/tr/app/api/send_comment_for_requirement.php" +
                "?codigo_presupuesto=$presupuesto" +
                "&codigo_servicio=$servicio" +
                "&codigo_requisito=$requisito" +
                "&descripcion_comentario_presupuesto_servicio_requisito=$comentario_final")

        thread {

            try {

                val con = url.openConnection() as HttpURLConnection
                con.requestMethod = "POST"
                con.connect()

                val responseCode = con.responseCode
                val result = if (responseCode == HttpURLConnection.HTTP_OK) con.inputStream.bufferedReader().use { it.readText() } else ""
                con.disconnect()

                runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("MensajesRequisitosActivity", "Resultado de la consulta: $result")

                        // Verificar si la respuesta es un JSON válido
                        if (isValidJson(result)) {
                            try {
                                val jsonResponse = JSONObject(result)
                                // getString throws JSONException when a key is missing, which
                                // lands in the catch below and shows an alert instead of crashing.
                                if (jsonResponse.getString("status") == "success") {
                                    Toast.makeText(this, "Comentario enviado", Toast.LENGTH_SHORT).show()
                                    Log.d("MensajesRequisitosActivity", "comentario enviado: $comentario")
                                    Log.d("MensajesRequisitosActivity", "comentario codificado: $comentario_final")

                                    val codigoUltimoMensaje = jsonResponse.getString("codigo_comentario_presupuesto_servicio_requisito")
                                    val fecha_publicacion = jsonResponse.getString("fecha_publicacion")

                                    // Fixed state and sender values for the locally built message,
                                    // since the reply does not return them.
                                    val estado = "02"
                                    val remitente = "01"

                                    // Uses the raw comment, not the encoded form, so the list
                                    // shows what the user typed, with the server's code and
                                    // publish date.
                                    val agregarNuevoMsj = MensajesRequisito(codigoUltimoMensaje, comentario, fecha_publicacion, estado, remitente)

                                    mensajeRequisitoAdapter.mensajeRequisitoList.add(agregarNuevoMsj)
                                    // Notifies only the appended row: if the list holds 5 items
                                    // after add, position 4 is inserted.
                                    mensajeRequisitoAdapter.notifyItemInserted(mensajeRequisitoAdapter.mensajeRequisitoList.size - 1)

                                    // Cleared only on success, so text that failed to send stays
                                    // in the field for another try.
                                    edTxtMensajeEnvio.text.clear()

                                } else {
                                    ShowAlert(this, "no se pudo enviar el comentario")
                                }
                            } catch (e: JSONException) {
                                ShowAlert(this, "Ocurrio un error al enviar el comentario: ${e.message}")
                            }
                        } else {
                            ShowAlert(this, "no se admitio la respuesta en formato")
                        }
                    } else {
                        ShowAlert(this, "No hubo correcta conexion a la solicitud")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    ShowAlert(this, "Error de conexion: ${e.message}")
                }
            }
        }
    }

    // Función para verificar si una cadena es un JSON válido
    fun isValidJson(json: String): Boolean {
        // Returns true only when the text parses as a JSON object; a JSON array or a plain
        // "success" string returns false.
        return try {
            JSONObject(json)
            true
        } catch (e: JSONException) {
            false
        }
    }

    private fun fetchMensajesRequisito() {
        // Bound to the activity lifecycle, so the launch is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                // On success the adapter's list is swapped for the provider's list and fully
                // redrawn; failures are only logged.
                ProveedorMensajeRequisito.fetchMensajesRequisito(
                    applicationContext,
                    onSuccess = {
                        mensajeRequisitoAdapter.mensajeRequisitoList = ProveedorMensajeRequisito.getListaMensajesRequisito()
                        mensajeRequisitoAdapter.notifyDataSetChanged()
                    },
                    onError = {
                        Log.e("MensajeRequisitosActivity", "Errir ak cargar los mensajes del requisito")
                    }
                )
            } catch (e: IOException) {
                // Catches only an IOException thrown straight out of the fetch call; errors the
                // provider reports go through onError.
                Log.e("MensajesRequisitosActivity", "Error al cargar los requisitos: ${e.message}")
            }
        }
    }

}
