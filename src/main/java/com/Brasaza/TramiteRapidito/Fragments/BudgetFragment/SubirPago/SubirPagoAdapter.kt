/*
 * RecyclerView adapter that lists payment vouchers; each row shows a file name, a button that
 * deletes the voucher on the server and a button that downloads and opens it. Network work runs on
 * plain background threads with HttpURLConnection, and the results come back through
 * runOnUiThread. For that, the row's or parent's context is cast to Activity. The context field is
 * captured in onCreateViewHolder and later used by downloadFile and openFile. A successful delete
 * recreates the activity instead of changing subirPagosList.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.SubirPago

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONException
import org.json.JSONObject

/**
 * subirPagosList is a var, so callers can swap in a new list; getItemCount reads its size, and
 * RecyclerView only redraws after a notify call.
 */
class SubirPagoAdapter(
    var subirPagosList: List<SubirPagoData>,
    private val sharedPreferences: SharedPreferences
) : RecyclerView.Adapter<SubirPagoAdapter.SubirPagoViewHolder>() {

    class SubirPagoViewHolder(ItemView: View): RecyclerView.ViewHolder(ItemView) {
        val nombreArchivo = itemView.findViewById<TextView>(R.id.txtVwNombreArchivoVoucher)
        val btnEliminar = itemView.findViewById<Button>(R.id.btnEliminarArchivoVoucher)
        val btnVer = itemView.findViewById<Button>(R.id.btnVerArchivoVoucher)
    }
    /**
     * This is set from the parent in each onCreateViewHolder; reading it before any holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubirPagoViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_subir_pago, parent, false)
        return SubirPagoViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubirPagoViewHolder, position: Int) {
        // Each click listener captures the item bound here, so a click acts on this row's voucher.
        val documento = subirPagosList[position]

        holder.nombreArchivo.text = documento.nombreArchivoPago

        holder.btnEliminar.setOnClickListener {
            val codigoPago = documento.codigoPago
            val codigoPresupuesto = documento.codigoPresupuesto
            Log.d("SubirPagoAdapter", "codigoPago: $codigoPago y codigoPresupuesto: $codigoPresupuesto")
            eliminarArchivoPago(holder.itemView.context, codigoPago, codigoPresupuesto)
        }
        holder.btnVer.setOnClickListener {
            val nombreArchivoPago = documento.nombreArchivoPago

            // Without permission, the click only asks for it and does not download; the user must
            // tap again after granting.
            if (hasStoragePermission(holder.itemView.context)) {
                // The name is URL-encoded, so "pago 1.pdf" is sent as "pago+1.pdf".
                val fileUrl = "https://api.servicio.example/tr/app/api/download_file_for_pay_user.php?nombre_archivo_pago=${URLEncoder.encode(nombreArchivoPago, "UTF-8")}"
                Log.d("SubirPagoActivity", "Url de la api download_file: $fileUrl")
                downloadFile(fileUrl, nombreArchivoPago)
            } else {
                // This cast requires the row's context to be an Activity.
                requestStoragePermission(holder.itemView.context as Activity)
                Log.e("SubirPagoAdapter", "Presento algun error")
            }
        }
    }

    private fun requestStoragePermission(activity: Activity) {
        // Both permissions are requested if either one is missing.
        if (activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                STORAGE_PERMISSION_REQUEST_CODE
            )
        } else {
            Log.d("SubirPagoAdapter", "Permiso de almacenamiento ya concedido")
        }
    }
    private fun downloadFile(fileUrl: String, fileName: String) {
        // Network calls must stay off the main thread; Android throws NetworkOnMainThreadException
        // there.
        thread {
            try {
                val url = URL(fileUrl)
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.connect()

                // Any status other than 200 shows the server's message and returns without saving
                // anything.
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    val mensaje = urlConnection.responseMessage
                    urlConnection.disconnect()
                    (context as Activity).runOnUiThread{
                        Toast.makeText(context, "Error al descargar el archivo: $mensaje", Toast.LENGTH_SHORT).show()
                    }
                    return@thread
                }

                val inputStream: InputStream = urlConnection.inputStream

                // The file goes into the app's own Downloads folder on external storage, which is
                // created if absent.
                val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                if (!directory!!.exists()) {
                    directory.mkdirs()
                }

                val file = File(directory, fileName)
                // The resolved path must lie inside the directory; a name like "../x.pdf" resolves
                // outside it and throws, and the catch below then shows it as a connection error.
                if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                    throw IOException("Nombre de archivo no válido: $fileName")
                }

                // Guardar el archivo en el dispositivo
                FileOutputStream(file).use { outputStream ->
                    inputStream.use { it.copyTo(outputStream) }
                }
                urlConnection.disconnect()


                (context as Activity).runOnUiThread {
                    Toast.makeText(context, "Archivo descargado correctamente", Toast.LENGTH_SHORT).show()
                    // openFile runs on the UI thread, only after the file has been fully written.
                    openFile(file)
                }

            } catch (e: IOException) {
                // This catch covers connection, read and write failures as well as the rejected
                // file name.
                e.printStackTrace()
                (context as Activity).runOnUiThread{
                    Toast.makeText(context, "Error en la conexion: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    internal fun openFile(file: File) {
        // The authority must match a FileProvider declared as packageName + ".fileprovider", and
        // the file's folder must be in its paths, or getUriForFile throws
        // IllegalArgumentException.
        val contentUri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val mimeType = context.contentResolver.getType(contentUri) ?: "*/*"
        val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, mimeType)
            // This grants the viewer app temporary read access to the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            context.startActivity(openFileIntent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this type.
            Toast.makeText(context, "No se puede abrir el archivo ${file.name}", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
    private fun hasStoragePermission(context: Context): Boolean {
        // From API 26 this returns true without checking; below that, both storage permissions are
        // required.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            true
        } else {
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun eliminarArchivoPago(context: Context, codigoPago: String, codigoPresupuesto: String) {
        thread {
            try {
                // Both codes are put into the query string as they are.
                val fileUrl = "https://api.servicio.example/tr/app/api/delete_file_for_pay.php?codigo_pago=$codigoPago&codigo_presupuesto=$codigoPresupuesto"
                val url = URL(fileUrl)
                val connection = url.openConnection() as HttpURLConnection

                // It is a POST with its parameters in the query string and no body.
                connection.requestMethod = "POST"

                connection.connect()
                val responseCode = connection.responseCode
                // The body is read only on a 200 response; otherwise response stays "".
                val response = if (responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else ""

                (context as Activity).runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("SubirPagoAdapter", "Respuesta del servidor: $response")

                        // A missing "status" key or a body that is not JSON yields "", which is
                        // treated as a failure.
                        val status = try { JSONObject(response).getString("status") } catch (e: JSONException) { "" }

                        if (status == "success") {
                            Toast.makeText(context, "Archivo eliminado", Toast.LENGTH_SHORT).show()
                            Log.d("SubirArchivoAdapter eliminarArchivoPago", "archivo eliminado correctamente")
                            // Recreating rebuilds the whole activity rather than removing the row
                            // from subirPagosList.
                            context.recreate()
                        } else {
                            Log.e("SubirPagoAdapter", "Error al eliminar el archivo")
                        }
                    } else {
                        Log.e("SubirPagoAdapter", "no se pudo eliminar el archivo, verifica la respuesta")
                    }
                }

            } catch (e: IOException) {
                // Connection failures are only logged; the user gets no toast.
                e.printStackTrace()
                (context as Activity).runOnUiThread {
                    Log.e("SubirPagoAdapter", "Error de conexion: ${e.message}")
                }
            }
        }
    }

    companion object {
        /**
         * This code goes to requestPermissions, and the activity's permission result callback
         * receives it.
         */
        private const val STORAGE_PERMISSION_REQUEST_CODE = 1001
    }

    override fun getItemCount(): Int {
        return subirPagosList.size
    }

}
