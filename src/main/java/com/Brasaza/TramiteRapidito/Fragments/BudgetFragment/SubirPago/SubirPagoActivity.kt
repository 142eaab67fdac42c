/*
 * Shows the payment vouchers of the budget whose code is stored in "MyPrefs" and uploads new ones.
 * onCreate attaches an empty SubirPagoAdapter and calls fetchPagos. fetchPagos asks
 * ProveedorSubirPago to load, then copies its listaSubirPago into the adapter whether the load
 * succeeded or failed. The upload button opens the system document picker; onActivityResult hands
 * the chosen Uri to subirVoucher, which streams the file as multipart form data on a background
 * thread and calls fetchPagos again on success. The call button dials only once CALL_PHONE is
 * granted, and requests it first otherwise.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.Brasaza.TramiteRapidito.ShowAlert
import com.Brasaza.TramiteRapidito.databinding.ActivitySubirPagoBinding
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

/**
 * The payment vouchers of the budget in "MyPrefs": lists them and uploads new ones.
 */
class SubirPagoActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubirPagoBinding
    private lateinit var sharedPreferences: SharedPreferences
    lateinit var subirPagoAdapter: SubirPagoAdapter

    /**
     * These request codes tell the permission reply and the picker result apart, so the two values
     * must differ from each other.
     */
    private val CALL_PERMISSION_REQUEST_CODE = 1
    private val PICK_VOUCHER_REQUEST_CODE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySubirPagoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)

        binding.btnCloseActivityForSubirPagoActivity.setOnClickListener { finish() }
        binding.btnCallForSubirPagoActivity.setOnClickListener { makePhoneCall() }

        // The adapter is created and attached before fetchPagos runs, because the load's callbacks
        // use the lateinit subirPagoAdapter.
        subirPagoAdapter = SubirPagoAdapter(mutableListOf(), sharedPreferences)
        binding.recyclerViewArchivosVoucher.adapter = subirPagoAdapter
        binding.recyclerViewArchivosVoucher.layoutManager = LinearLayoutManager(this)

        binding.btnSubirVoucher.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = "*/*" }
            @Suppress("DEPRECATION")
            startActivityForResult(intent, PICK_VOUCHER_REQUEST_CODE)
        }

        fetchPagos()
    }

    // Cargar los vouchers del presupuesto; una lista vacia se muestra vacia
    private fun fetchPagos() {
        // One lambda serves as both the success and the error callback. Either way the adapter
        // shows whatever ProveedorSubirPago.listaSubirPago holds at that moment.
        val mostrarPagos = {
            subirPagoAdapter.subirPagosList = ProveedorSubirPago.listaSubirPago
            subirPagoAdapter.notifyDataSetChanged()
        }
        ProveedorSubirPago.fetchSubirPago(applicationContext, mostrarPagos, mostrarPagos)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // An upload starts only for this request code, an OK result and a non-null Uri, so a
        // cancelled picker uploads nothing.
        if (requestCode == PICK_VOUCHER_REQUEST_CODE && resultCode == RESULT_OK && uri != null) {
            subirVoucher(uri)
        }
    }

    private fun subirVoucher(uri: Uri) {
        // The code is read when the upload starts, so it is the budget stored most recently by the
        // budget card. If the key is absent, toString() sends the text null as the code.
        val codigoPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        // The picker's display name becomes the file name. If the query returns no cursor or no
        // row, the name "voucher" is used.
        val nombreArchivo = contentResolver.query(uri, null, null, null, null)?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) else null
        } ?: "voucher"
        // The bar is hidden again on each way out of the thread: a parsed reply, whether success
        // or not, or an IOException.
        binding.progressBarSubirPago.visibility = View.VISIBLE

        thread {
            try {
                // The budget code and the file name are both URL-encoded into the query. The name
                // is also written unencoded into the part's filename header.
                val url = URL("https://api.servicio.example/tr/app/api/upload_file_for_pay.php" +
                        "?codigo_presupuesto=${URLEncoder.encode(codigoPresupuesto.toString(), "UTF-8")}" +
                        "&nombre_archivo=${URLEncoder.encode(nombreArchivo, "UTF-8")}")
                // The boundary opens the single "archivo" part, and followed by -- it also ends
                // the body. The same value must appear in the Content-Type header.
                val boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW"
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                conn.doOutput = true
                // use() closes the output stream, which ends the request body before responseCode
                // is read.
                DataOutputStream(conn.outputStream).use { salida ->
                    salida.writeBytes("--$boundary\r\nContent-Disposition: form-data; name=\"archivo\"; filename=\"$nombreArchivo\"\r\n")
                    salida.writeBytes("Content-Type: ${contentResolver.getType(uri)}\r\n\r\n")
                    // The file bytes are copied straight into the request. If openInputStream
                    // returns null, the part is sent with no content.
                    contentResolver.openInputStream(uri)?.use { it.copyTo(salida) }
                    salida.writeBytes("\r\n--$boundary--\r\n")
                }
                val responseCode = conn.responseCode
                // Only a 200 reply is read. Any other code gives "", which fails parsing and shows
                // the error alert.
                val response = if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else ""

                runOnUiThread {
                    binding.progressBarSubirPago.visibility = View.GONE
                    Log.d("SubirPagoActivity", "Respuesta del servidor: $response")
                    val estado = try { JSONObject(response).getString("status") } catch (e: JSONException) { "" }
                    if (estado == "success") {
                        Toast.makeText(this, "Voucher subido correctamente", Toast.LENGTH_SHORT).show()
                        // After a successful upload the list is loaded again, so it shows the new
                        // voucher as the server now lists it.
                        fetchPagos()
                    } else {
                        ShowAlert(this, "Error al subir el voucher")
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                runOnUiThread {
                    binding.progressBarSubirPago.visibility = View.GONE
                    ShowAlert(this, "Error de conexion: ${e.message}")
                }
            }
        }
    }

    private fun makePhoneCall() {
        // Without the permission, this call only requests it. onRequestPermissionsResult calls
        // makePhoneCall again after a grant, and that time the else branch places the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUEST_CODE)
        } else {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:0990000000")
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array, which Android gives when the request is interrupted, is
            // treated like a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makePhoneCall()
            } else {
                Toast.makeText(this, "Permiso de llamada denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
