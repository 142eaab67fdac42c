/*
 * Shows the required files for a budget in a list, lets the user attach a file per row, place a
 * phone call, and send the budget for review. onCreate builds the list adapter with an empty list,
 * then loads the requirements through ProveedorRequisitosPresupuesto and swaps them into the
 * adapter on success. File picker results come back through onActivityResult and are handed to the
 * adapter. The send button reads codigo_presupuesto from the "MyPrefs" preferences, which the
 * adapter also receives, and POSTs it off the main thread. Its response is judged on the main
 * thread, where success marks the budget "En revision" in BudgetFragment and closes the activity.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetFragment
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert
import com.Brasaza.TramiteRapidito.databinding.ActivityRequirementFileBinding

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class RequirementFile : AppCompatActivity() {
    private lateinit var binding: ActivityRequirementFileBinding
    /**
     * Must be assigned before setupRecyclerView runs, because the adapter is built with this same
     * instance.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Holds the same view as binding.btnTerminarEnvioArchivos; the click listener set in
     * setupSendButton only fires once the button has been enabled.
     */
    lateinit var btnEnviar: Button
    /**
     * Set in setupRecyclerView; the fetch callback and onActivityResult both dereference it, so
     * they rely on onCreate having run first.
     */
    lateinit var requisitoPresupuestoAdapter: RequisitoPresupuestoAdapter

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityRequirementFileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Inicializar sharedPreferences
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        // Edge to edge padding
        val rootView = findViewById<View>(R.id.main)
        // enableEdgeToEdge lets content draw under the status and navigation bars, so the root is
        // padded by their sizes; returning insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Botón cerrar actividad
        findViewById<AppCompatImageView>(R.id.btnCloseActivity).setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.btnCallForRequirementFile).setOnClickListener {
            makePhoneCall() // Llama a la función para hacer la llamada
        }

        // Botón de envío
        btnEnviar = findViewById(R.id.btnTerminarEnvioArchivos)
        // Starts disabled. The order below matters: the adapter must exist before
        // fetchRequisitosPresupuestos, whose success callback writes into it.
        btnEnviar.isEnabled = false
        // Configurar la RecyclerView y el Adapter
        setupRecyclerView()

        // Cargar requisitos del presupuesto
        fetchRequisitosPresupuestos()

        // Configurar el botón de envío

        setupSendButton()
    }


    /**
     * Matched in onRequestPermissionsResult to tell this permission request apart from any other.
     */
    private val CALL_PERMISSION_REQUEST_CODE = 1

    /**
     * When CALL_PHONE is missing this only requests it and returns; the call is placed later when
     * onRequestPermissionsResult calls this again and the check passes. ACTION_CALL dials without
     * a confirmation screen, which is why the permission is required.
     */
    private fun makePhoneCall() {
        // Verificar si tenemos permiso para realizar la llamada
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Si no tenemos permiso, se solicita
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUEST_CODE)
        } else {
            // Si ya tenemos permiso, realizar la llamada directamente
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:0990000000") // Número de teléfono a marcar
            startActivity(intent)
        }
    }

    // Manejo de la respuesta a la solicitud de permiso
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored here.
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // Si el permiso fue otorgado, proceder a hacer la llamada
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall() // Vuelve a llamar a la función para realizar la llamada
            } else {
                // Si el permiso fue denegado, mostrar un mensaje al usuario
                Toast.makeText(this, "Permiso de llamada denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Método para logear información de depuración
    private fun logDebugInfo() {
        // Both codes must be present for the debug lines; if either is missing, both error lines
        // are logged.
        val codigoCliente = sharedPreferences.getString("codigo_cliente", null)
        val codigoServicio = sharedPreferences.getString("codigo_servicio", null)
        if (codigoCliente != null && codigoServicio != null) {
            Log.d("RequirementFile", "codigo del cliente: $codigoCliente")
            Log.d("RequirementFile", "codigo del servicio: $codigoServicio")
        } else {
            Log.e("RequirementFile", "No se encontro el codigo cliente")
            Log.e("RequirementFile", "No se encontro el codigo del servicio")
        }
    }

    // Configurar la RecyclerView y su Adapter
    private fun setupRecyclerView() {
        // The list starts empty and is replaced once the requirements arrive.
        requisitoPresupuestoAdapter = RequisitoPresupuestoAdapter(emptyList<ArchivosRequisitos>().toMutableList(), sharedPreferences)
        binding.recyclerViewRequisitosDelPresupuesto.apply {
            adapter = requisitoPresupuestoAdapter
            layoutManager = LinearLayoutManager(this@RequirementFile)
        }
    }

    // Configurar el botón de enviar archivos
    private fun setupSendButton() {
        binding.btnTerminarEnvioArchivos.setOnClickListener {
            // Read on every click, so the latest stored budget code is used.
            val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)
            if (!codigoPresupuesto.isNullOrEmpty()) {
                val submitUrl = URL("https://api.budget-service.example/tr/app/api/change_budget_en_revision.php?codigo_presupuesto=$codigoPresupuesto")

                // Network work must stay off the main thread; lifecycleScope cancels the coroutine
                // if the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val connection = submitUrl.openConnection() as HttpURLConnection
                        // No request body is written; the budget code travels only in the query
                        // string.
                        connection.requestMethod = "POST"
                        connection.connect()
                        val responseCode = connection.responseCode
                        // For HTTP error statuses (400 and up), reading inputStream throws
                        // IOException, so those end in the catch block below rather than in the
                        // non-OK branch of handleSendResponse.
                        val responseMessage = connection.inputStream.bufferedReader().use { it.readText() }

                        // Manejar la respuesta en el hilo principal
                        launch(Dispatchers.Main) {
                            handleSendResponse(responseCode, responseMessage, codigoPresupuesto)
                        }
                    } catch (e: IOException) {
                        Log.e("RequirementFile", "Error de conexion: ${e.message}", e)
                        launch(Dispatchers.Main) {
                            ShowAlert(this@RequirementFile, "Error de conexion: ${e.message}")
                        }
                    }
                }
            } else {
                Log.e("RequirementFile", "No se encontro el codigo del presupuesto")
            }
        }
    }

    // Manejar la respuesta de la solicitud de envío
    fun handleSendResponse(responseCode: Int, responseMessage: String, codigoPresupuesto: String) {
        // Requires HTTP 200 and a body that parses as a JSON object. For example,
        // {"status":"success"} shows the toast, updates the list and closes; {"status":"error"}
        // shows an alert; {} passes isValidJson but getString throws, which lands in the
        // JSONException catch.
        if (responseCode == HttpURLConnection.HTTP_OK && isValidJson(responseMessage)) {
            try {
                val jsonResponse = JSONObject(responseMessage)
                val status = jsonResponse.getString("status")
                if (status == "success") {
                    Toast.makeText(this, "Solicitud finalizada", Toast.LENGTH_SHORT).show()
                    // instance may be null, in which case the list update is skipped but the
                    // activity still finishes.
                    val budgetFragment = BudgetFragment.instance
                    budgetFragment?.presupuestoAdapter?.updateEstadoPresupuesto(codigoPresupuesto, "En revision")
                    finish()
                } else {
                    ShowAlert(this, "No se pudo finalizar la solucion")
                }
            } catch (e: JSONException) {
                Log.e("RequirementFile", "Error procesando JSON: ${e.message}", e)
                ShowAlert(this, "Error procesando la respuesta")
            }
        } else {
            ShowAlert(this, "No hubo correcta conexion o respuesta inválida.")
        }
    }

    // Validar si el mensaje de respuesta es un JSON válido
    private fun isValidJson(responseMessage: String): Boolean {
        // True only for text that parses as a JSON object; a JSON array or plain text returns
        // false.
        return try {
            JSONObject(responseMessage)
            true
        } catch (e: JSONException) {
            false
        }
    }

    // Cargar los requisitos del presupuesto
    private fun fetchRequisitosPresupuestos() {
        lifecycleScope.launch {
            try {
                // On success the adapter's list is set to the provider's
                // listaRequisitosPresupuesto and every row is redrawn; onFailure only logs. The
                // surrounding catch covers only an IOException thrown directly by this call.
                ProveedorRequisitosPresupuesto.fetchRequisitosPresupuesto(
                    applicationContext,
                    onSuccess = {
                        requisitoPresupuestoAdapter.requisitoPresupuestoList =
                            ProveedorRequisitosPresupuesto.listaRequisitosPresupuesto
                        requisitoPresupuestoAdapter.notifyDataSetChanged()
                    },
                    onFailure = {
                        Log.e("RequirementFile", "Error al cargar los requisitos del presupuesto")
                    }
                )
            } catch (e: IOException) {
                Log.e("RequirementFile", "Error al cargar los requisitos", e)
            }
        }
    }

    // Manejar el resultado de la actividad (archivo seleccionado)
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results go to the adapter, along with the requestCode that identifies the
        // request.
        if (resultCode == RESULT_OK) {
            requisitoPresupuestoAdapter.handleFileResult(this, requestCode, resultCode, data)
        } else {
            // Sin archivo elegido, la fila vuelve a mostrarse sin el indicador de subida
            requisitoPresupuestoAdapter.notifyItemChanged(requestCode)
        }
    }
}
