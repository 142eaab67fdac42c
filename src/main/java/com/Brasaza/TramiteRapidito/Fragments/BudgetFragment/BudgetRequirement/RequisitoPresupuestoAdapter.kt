/*
 * Shows one row per requirement file in a RecyclerView and drives uploading, replacing, deleting
 * and viewing each requirement's file through a remote HTTP API. Each row's buttons depend only on
 * whether the item's nombre_archivo is set. The upload and change buttons open a document picker
 * whose request code is the row position. The hosting RequirementFile activity must pass the
 * result back into handleFileResult, which saves the chosen name and extension as preferences and
 * then calls subirArchivo or cambiarArchivo according to the stored action. Network calls run on
 * plain background threads and post results back with runOnUiThread, where they edit the list item
 * and rebind its row.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert

import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

import kotlin.concurrent.thread

import org.json.JSONException
import org.json.JSONObject

/**
 * The list items are edited in place (nombre_archivo, extension_archivo), and row positions double
 * as picker request codes, so the list must keep its order while a pick is pending.
 */
class RequisitoPresupuestoAdapter(var requisitoPresupuestoList: List<ArchivosRequisitos>, private val sharedPreferences: SharedPreferences) : RecyclerView.Adapter<RequisitoPresupuestoAdapter.RequisitoPresupuestoViewHolder>() {
    companion object{
        /**
         * Stored under "action_type" by openFilePicker and compared in handleFileResult to choose
         * between the upload and change endpoints.
         */
        const val ACTION_UPLOAD = "UPLOAD"
        const val ACTION_CHANGE = "CHANGE"
    }
    /**
     * Set from the parent the first time a view holder is created; every method that reads it
     * needs that to have happened first, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequisitoPresupuestoViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        return RequisitoPresupuestoViewHolder(layoutInflater.inflate(R.layout.item_requirement, parent, false))
    }

    /**
     * Each bind reapplies the button state and replaces the click listeners, so the listeners
     * always capture the current position and item.
     */
    override fun onBindViewHolder(holder: RequisitoPresupuestoViewHolder, position: Int) {
        val requisitoPresupuesto = requisitoPresupuestoList[position]
        holder.render(requisitoPresupuesto)
        updateButtonStates(holder, requisitoPresupuesto)
        // Enables the host's send button once every item has a file name; it never disables it.
        verificarArchivosSubidos()

        //Seccion de eventos (Botones)
        holder.btnSubirArchivo.setOnClickListener {
            // The progress views stay visible until the row is rebound, because updateButtonStates
            // hides them in both of its branches.
            holder.progressBar.visibility = View.VISIBLE
            holder.txtSubiendo.visibility = View.VISIBLE
            openFilePicker(holder, position, ACTION_UPLOAD)
        }
        holder.btnCambiarArchivo.setOnClickListener {
            holder.progressBar.visibility = View.VISIBLE
            holder.txtSubiendo.visibility = View.VISIBLE
            openFilePicker(holder, position, ACTION_CHANGE)
        }

        holder.btnEliminarArchivo.setOnClickListener {
            val codRequisito = requisitoPresupuesto.codigo_requisito
            // The delete request runs asynchronously; the button changes below happen at once,
            // without waiting for the server's answer.
            eliminarArchivo(holder.itemView.context, codRequisito)
            holder.btnSubirArchivo.isEnabled = true
            holder.btnCambiarArchivo.isEnabled = false
            holder.btnEliminarArchivo.isEnabled = false
            holder.txtNombreArchivo.visibility = View.GONE
            // This only turns the send button on; it is turned off in eliminarArchivo's success
            // path.
            verificarArchivosSubidos()
        }

        // Ver imagen dentro de la app
        holder.btnMostrarArchivo.setOnClickListener {
            // The stored file name is used both as the download query value and as the local file
            // name.
            mostrarArchivo(requisitoPresupuesto.nombre_archivo)
        }
        //FIN SECCION BOTONES
    }

    // Descarga el archivo subido para un requisito y lo abre (tambien desde RequisitoServPresAdapter)
    fun mostrarArchivo(nombre_archivo: String) {
        // The name is URL-encoded so spaces or '&' cannot break the query, e.g. "acta de 1.pdf" is
        // sent as "acta+de+1.pdf".
        val file_url = "https://www.filedesk.example/tr/app/api/download_file_for_user.php?nombre_archivo=${encodeParam(nombre_archivo)}"
        // downloadFile returns immediately; its outcome is reported later through toasts on the UI
        // thread.
        downloadFile(file_url, nombre_archivo)
        if (nombre_archivo.isEmpty()) {
            Toast.makeText(context, "No hay archivo para mostrar", Toast.LENGTH_SHORT).show()
            return
        }
    }

    // Codifica un valor para usarlo como parámetro de la URL
    private fun encodeParam(value: String?): String {
        // value.toString() turns a null into the text "null", so a missing preference is sent as
        // that literal rather than left out.
        return URLEncoder.encode(value.toString(), "UTF-8")
    }

    /**
     * Runs on a worker thread because Android forbids network access on the main thread; the
     * response body is written into the public Downloads folder and then opened.
     */
    private fun downloadFile(fileUrl: String, fileName: String) {
        thread {
            try {
                val url = URL(fileUrl)
                val connection = url.openConnection() as HttpURLConnection

                // Comprueba si la respuesta HTTP está bien
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    // A name that would resolve outside Downloads gives null, and nothing is
                    // written.
                    val file = resolveInDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
                    if (file == null) {
                        inputStream.close()
                        (context as Activity).runOnUiThread {
                            Toast.makeText(context, "Nombre de archivo no válido", Toast.LENGTH_SHORT).show()
                        }
                        return@thread
                    }
                    // use closes both streams even if the copy throws; an IOException then lands
                    // in the catch below.
                    FileOutputStream(file).use {
                        inputStream.use { entrada -> entrada.copyTo(it) }
                    }
                    connection.disconnect()
                    (context as Activity).runOnUiThread {
                        Toast.makeText(context, "Archivo descargado correctamente", Toast.LENGTH_SHORT).show()
                        // openFile starts an activity, so it is called here on the UI thread,
                        // after the file is fully written.
                        openFile(file) // Abre el archivo
                    }
                } else {
                    (context as Activity).runOnUiThread {
                        Toast.makeText(context, "Error al recibir un resultado correcto", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                (context as Activity).runOnUiThread {
                    Toast.makeText(context, "Error de conexion", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Devuelve el archivo dentro de la carpeta indicada, o null si el nombre sale de ella
    private fun resolveInDirectory(baseDir: File, fileName: String): File? {
        // canonicalFile resolves ".." and symlinks, so the check compares real paths. With base
        // /sdcard/Download, "a.pdf" resolves to /sdcard/Download/a.pdf and is kept, while
        // "../a.pdf" resolves to /sdcard/a.pdf and gives null.
        val base = baseDir.canonicalFile
        val target = File(base, fileName).canonicalFile
        // Appending the separator stops a sibling folder such as "Download2" from passing the
        // prefix test.
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    fun openFile(file: File) {
        // The authority must match a FileProvider declared as packageName + ".fileprovider" whose
        // paths cover Downloads; otherwise getUriForFile throws IllegalArgumentException, and that
        // happens before the try below.
        val contentUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val mimeType = context.contentResolver.getType(contentUri) ?: "*/*"

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(contentUri, mimeType)
            // Without this grant the receiving app could not read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Catches the case where no installed app can handle the intent, among other failures.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, "No se pudo abrir el archivo", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
    /**
     * There are two states keyed on nombre_archivo: null and "" both count as no file and give the
     * upload state, while any other value shows the change, delete and view buttons.
     */
    private fun updateButtonStates(holder: RequisitoPresupuestoViewHolder, requisitoPresupuestoModelo: ArchivosRequisitos?) {
        if (!requisitoPresupuestoModelo?.nombre_archivo.isNullOrEmpty()) {
            holder.txtNombreArchivo.visibility = View.VISIBLE
            holder.txtNombreArchivo.text = requisitoPresupuestoModelo?.nombre_archivo

            holder.btnCambiarArchivo.isEnabled = true
            holder.btnCambiarArchivo.visibility = View.VISIBLE

            holder.btnEliminarArchivo.isEnabled = true
            holder.btnEliminarArchivo.visibility = View.VISIBLE

            holder.btnSubirArchivo.isEnabled = false
            holder.btnSubirArchivo.visibility = View.GONE

            holder.btnMostrarArchivo.isEnabled = true
            holder.btnMostrarArchivo.visibility = View.VISIBLE

            // The progress views are hidden in both branches, which clears the spinner a click
            // turned on once notifyItemChanged rebinds the row.
            holder.progressBar.visibility = View.GONE
            holder.txtSubiendo.visibility = View.GONE
        } else {
            // No hay archivo
            holder.btnSubirArchivo.isEnabled = true

            holder.btnCambiarArchivo.isEnabled = false
            holder.btnCambiarArchivo.visibility = View.GONE

            holder.btnEliminarArchivo.isEnabled = false
            holder.btnEliminarArchivo.visibility = View.GONE

            holder.txtNombreArchivo.visibility = View.GONE
            holder.btnMostrarArchivo.visibility = View.GONE

            holder.progressBar.visibility = View.GONE
            holder.txtSubiendo.visibility = View.GONE
        }
    }

    /**
     * Opens the Storage Access Framework picker for any MIME type.
     */
    private fun openFilePicker(holder: RequisitoPresupuestoViewHolder, position: Int, action_type: String) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }
        (holder.itemView.context as Activity).startActivityForResult(intent, position)
        val activity = holder.itemView.context as Activity
        // handleFileResult reads "action_type" from the constructor's sharedPreferences, so that
        // instance must refer to the "MyPrefs" file for the pick to be routed.
        guardarEnSharedPreferences(activity, "action_type", action_type)
    }
    private fun guardarEnSharedPreferences(context: Context, clave: String, valor: String) {
        // apply writes to disk in the background, but readers of the same preferences file in this
        // process see the new value at once.
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(clave, valor)
        editor.apply()
    }
    /**
     * Returns null for a URI the resolver has no type for; the multipart header then carries the
     * text "null".
     */
    fun getMimeType(uri: Uri): String? {
        val contentResolver = context.contentResolver
        return contentResolver.getType(uri)
    }
    /**
     * Stops at the first item without a file name. An empty list passes straight through and
     * returns true.
     */
    fun verificarArchivosSubidos(): Boolean {
        for (requisito in requisitoPresupuestoList) {
            if (requisito.nombre_archivo.isNullOrEmpty()) {
                return false
            }
        }
        (context as RequirementFile).btnEnviar.isEnabled = true
        return true
    }
    /**
     * The service, budget, file name and extension come from preferences, while the requirement
     * code comes from the list item; the file bytes are sent in a hand-built multipart body.
     */
    private fun subirArchivo(codRequisito: String, context: Context, fileUri: Uri) {
        val codigo_servicio = sharedPreferences.getString("codigo_servicio", null)
        val codigo_presupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val nombre_archivo = sharedPreferences.getString("nombre_archivo", null)
        val extension_archivo = sharedPreferences.getString("extension_archivo", null)
        // A pick whose name has no dot (e.g. "foto") stored the extension "Unknown" and is refused
        // here with a toast; a null extension still passes this test.
        if (nombre_archivo != null && extension_archivo != "Unknown") {
            thread {
                try {
                    (context as Activity).runOnUiThread {
                        // Rebinds the row right away; indexOfFirst gives -1 when no item has this
                        // code.
                        val index = requisitoPresupuestoList.indexOfFirst { it.codigo_requisito == codRequisito }
                        notifyItemChanged(index) // Actualiza el índice correcto
                    }

                    // The identifiers travel in the query string, and only the file travels in the
                    // body.
                    val url =
                        URL("https://www.filedesk.example/tr/app/api/upload_file.php?nombre_archivo=${encodeParam(nombre_archivo)}&extension_archivo=${encodeParam(extension_archivo)}&codigo_presupuesto=${encodeParam(codigo_presupuesto)}&codigo_servicio=${encodeParam(codigo_servicio)}&codigo_requisito=${encodeParam(codRequisito)}")
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    // The boundary in this header must be identical to the one written between the
                    // body parts below.
                    conn.setRequestProperty(
                        "Content-Type",
                        "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW"
                    )
                    // doOutput is required before conn.outputStream can be used for the request
                    // body.
                    conn.doOutput = true
                    val outputStream = DataOutputStream(conn.outputStream)
                    val boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW"
                    val twoHyphens = "--"
                    val lineEnd = "\r\n"

                    // The body is laid out as "--boundary", the part headers, a blank line, the
                    // raw bytes, then CRLF plus "--boundary" plus CRLF.
                    outputStream.writeBytes(twoHyphens + boundary + lineEnd)
                    outputStream.writeBytes(
                        "Content-Disposition: form-data; name=\"archivo\"; filename=\"$nombre_archivo\"$lineEnd")
                    outputStream.writeBytes("Content-Type: ${getMimeType(fileUri)}$lineEnd")
                    outputStream.writeBytes("Content-Transfer-Encoding: binary$lineEnd")
                    outputStream.writeBytes(lineEnd)

                    // A null stream means no bytes are copied, but the closing boundary is still
                    // written.
                    val inputStream = context.contentResolver.openInputStream(fileUri)
                    if (inputStream != null) {
                        // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                        // read in each pass.
                        val buffer = ByteArray(1024)
                        var length: Int
                        while (inputStream.read(buffer).also { length = it } != -1) {
                            outputStream.write(buffer, 0, length)
                        }
                        inputStream.close()
                    }
                    outputStream.writeBytes(lineEnd + twoHyphens + boundary + lineEnd)
                    outputStream.flush()
                    outputStream.close()

                    conn.connect()
                    // Reading responseCode blocks until the server replies.
                    val responseCode = conn.responseCode
                    // The body is read only on 200; for any other code the response is the empty
                    // string.
                    val response = if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else ""

                    // context is smart-cast to Activity here, because it was already cast with
                    // 'as' inside this thread.
                    context.runOnUiThread {
                        val index = requisitoPresupuestoList.indexOfFirst { it.codigo_requisito == codRequisito }
                        val requisito = requisitoPresupuestoList.find { it.codigo_requisito == codRequisito }
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            Log.d("RequisitosPresupuestoAdapter", "Respuesta del servidor:$response ")

                            try {
                                val jsonResponse = JSONObject(response)
                                if (jsonResponse.getString("status") == "success") {
                                    // The name the server chose replaces the item's name; the
                                    // rebind then shows the row in its has-file state.
                                    val nombreArchivoGuardado = jsonResponse.getString("nombre_archivo_a_guardar")
                                    requisito?.nombre_archivo = nombreArchivoGuardado

                                    notifyItemChanged(index) // Actualiza el índice correcto
                                    Toast.makeText(context, "Archivo subido correctamente", Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(context, "Error al subir el archivo", Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: JSONException) {
                                ShowAlert(context, "Error al subir el archivo")
                            }
                        } else {
                            ShowAlert(context, "Error al subir el archivo")
                        }
                    }
                } catch (e: IOException) {
                    // Connection, write and read failures all end here and are shown as an alert
                    // on the UI thread.
                    e.printStackTrace()
                    (context as Activity).runOnUiThread {
                        ShowAlert(context, "Error de conexion: ${e.message}")
                    }
                }
            }
        } else {
            // Runs on the calling thread, which is the UI thread when handleFileResult is reached
            // from onActivityResult.
            Toast.makeText(context, "No se ah seleccionado un archivo", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Works like subirArchivo but posts to the change endpoint, reads "nombre_archivo_a_cambiar"
     * from the reply, skips the early rebind and shows no success toast.
     */
    private fun cambiarArchivo(codRequisito: String, context: Context, fileUri: Uri) {
        val codigo_servicio = sharedPreferences.getString("codigo_servicio", null)
        val codigo_presupuesto = sharedPreferences.getString("codigo_presupuesto", null)
        val nombre_archivo = sharedPreferences.getString("nombre_archivo", null)
        val extension_archivo = sharedPreferences.getString("extension_archivo", null)
        // The same guard as in subirArchivo: a missing name or the "Unknown" extension stops the
        // request.
        if (nombre_archivo != null && extension_archivo != "Unknown") {
            Log.d("RequisitoPresupuestoAdapter", "Subiendo archivo...")
            thread {
                try {
                    val url = URL("https://www.filedesk.example/tr/app/api/change_file.php?nombre_archivo=${encodeParam(nombre_archivo)}&extension_archivo=${encodeParam(extension_archivo)}&codigo_presupuesto=${encodeParam(codigo_presupuesto)}&codigo_servicio=${encodeParam(codigo_servicio)}&codigo_requisito=${encodeParam(codRequisito)}")
                    val conn = url.openConnection() as HttpURLConnection
                    conn.requestMethod = "POST"
                    // As in subirArchivo, the header boundary must match the body's boundary
                    // lines.
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW")
                    conn.doOutput = true

                    val outputStream = DataOutputStream(conn.outputStream)
                    val boundary = "----WebKitFormBoundary7MA4YWxkTrZu0gW"
                    val twoHyphens = "--"
                    val lineEnd = "\r\n"

                    // Escribir el archivo en el cuerpo de la solicitud
                    outputStream.writeBytes(twoHyphens + boundary + lineEnd)
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"archivo\"; filename=\"$nombre_archivo\"" + lineEnd)
                    outputStream.writeBytes("Content-Type: ${getMimeType(fileUri)}" + lineEnd)
                    outputStream.writeBytes("Content-Transfer-Encoding: binary" + lineEnd)
                    outputStream.writeBytes(lineEnd)

                    // Obtener el InputStream del archivo
                    val inputStream = context.contentResolver.openInputStream(fileUri)

                    // Escribir el contenido del archivo en la solicitud
                    if (inputStream != null) {
                        val buffer = ByteArray(1024)
                        var bytesRead: Int

                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        inputStream.close()
                    }

                    // Finalizar el cuerpo de la solicitud
                    outputStream.writeBytes(lineEnd + twoHyphens + boundary + lineEnd)
                    outputStream.flush()
                    outputStream.close()

                    // Obtener la respuesta del servidor
                    conn.connect()
                    val responseCode = conn.responseCode
                    // A non-200 reply leaves the response empty, which the else branch below
                    // reports as an error.
                    val response = if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else ""  // Utilizar BufferedReader para leer la respuesta JSON

                    // Procesar la respuesta del servidor
                    (context as Activity).runOnUiThread {
                        if(responseCode == HttpURLConnection.HTTP_OK) {
                            Log.d("RequisitosPresupuestoAdapter", "Respuesta del servidor:$response ")
                            try {
                                val jsonResponse = JSONObject(response)
                                if(jsonResponse.getString("status") == "success") {
                                    Log.d("RequisitoPresupuestoAdapter", "Archivo subido para el requisito: $codRequisito")
                                    // Covers a body that is not JSON or lacks the
                                    // "nombre_archivo_a_cambiar" key, through the JSONException
                                    // catch.
                                    val nombreArchivoGuardado = jsonResponse.getString("nombre_archivo_a_cambiar")
                                    // Reemplaza el nombre original en la lista por el nuevo nombre de archivo
                                    val requisito = requisitoPresupuestoList.find { it.codigo_requisito == codRequisito }
                                    requisito?.nombre_archivo = nombreArchivoGuardado
                                    // Encuentra el índice del requisito correcto
                                    val index = requisitoPresupuestoList.indexOfFirst { it.codigo_requisito == codRequisito }
                                    // Notifica al adaptador que los datos han cambiado y actualiza el RecyclerView
                                    notifyItemChanged(index)} else {
                                    // Mostrar un mensaje de error
                                    Toast.makeText(context, "Error al subir el archivo", Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: JSONException) {
                                ShowAlert(context, "Error al subir el archivo")
                            }
                        } else { // Si no hubo una respuesta correcta
                            ShowAlert(context, "Error al subir el archivo")
                        }
                    }
                } catch (e: IOException) {
                    // Manejar la excepción y mostrar un mensaje de error
                    e.printStackTrace()
                    (context as Activity).runOnUiThread{
                        ShowAlert(context, "Error de conexion: ${e.message}")
                    }
                }
            }
        } else {
            Toast.makeText(context, "No se ah seleccionado un archivo", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Sends a body-less POST that names the requirement only in the query string; on success it
     * rechecks the send button and recreates the activity.
     */
    private fun eliminarArchivo(context: Context, codRequisito: String) {
        val codigo_servicio = sharedPreferences.getString("codigo_servicio", null)
        val codigo_presupuesto = sharedPreferences.getString("codigo_presupuesto", null)

        thread {
            try {
                val url = URL("https://www.filedesk.example/tr/app/api/delete_file.php?codigo_presupuesto=${encodeParam(codigo_presupuesto)}&codigo_servicio=${encodeParam(codigo_servicio)}&codigo_requisito=${encodeParam(codRequisito)}")
                val conn = url.openConnection() as HttpURLConnection
                // No doOutput is set and nothing is written; connect and responseCode send the
                // bare request.
                conn.requestMethod = "POST"
                // Obtener la respuesta del servidor
                conn.connect()
                val responseCode = conn.responseCode
                val response =
                    if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader().use { it.readText() } else ""

                // Procesar la respuesta del servidor
                (context as Activity).runOnUiThread {
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        ShowAlert(context, "No se pudo eliminar el archivo")
                    } else {
                        Log.d("RequisitoPresupuestoAdapter", "respuesta del servidor = $response")
                        // Malformed JSON or a missing "status" becomes "", which falls through to
                        // the error toast.
                        val estado = try { JSONObject(response).getString("status") } catch (e: JSONException) { "" }
                        if (estado == "success") {
                            val requirementFile = context as RequirementFile
                            // The adapter is reached through the host activity's field, and its
                            // list is what gets checked.
                            val adapter = requirementFile.requisitoPresupuestoAdapter
                            // The send button is switched off when any item still lacks a file
                            // name.
                            if (!adapter.verificarArchivosSubidos()) {
                                // Al menos un requisito no tiene archivo asignado, deshabilitar el botón de envío
                                context.btnEnviar.isEnabled = false
                            }
                            Toast.makeText(context, "Archivo eliminado", Toast.LENGTH_SHORT).show()
                            // recreate rebuilds the activity, and the host's own setup then
                            // rebuilds the list and the adapter.
                            context.recreate()
                        } else {
                            // Mostrar un mensaje de error
                            Toast.makeText(context, "Error al eliminar el archivo", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: IOException) {
                // Manejar la excepción y mostrar un mensaje de error
                e.printStackTrace()
                (context as Activity).runOnUiThread{
                    ShowAlert(context, "ERROR de conexion: ${e.message}")
                }
            }
        }
    }

    /**
     * Must be called from the host's onActivityResult. A cancelled pick, a negative request code
     * or missing data returns without doing anything.
     */
    fun handleFileResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode >= 0 && resultCode == Activity.RESULT_OK) {
            val fileUri = data?.data ?: return

            // Obtiene el nombre del archivo
            val nombre_archivo = getFileNameFromUri(context, fileUri)

            // Obtiene la extensión del archivo
            val extension_archivo = nombre_archivo?.substringAfterLast(".", "Unknown")
                ?: "Unknown"

            // Actualiza el requisito con la extensión del archivo
            val requisitoPresupuesto = requisitoPresupuestoList[requestCode]
            requisitoPresupuesto.extension_archivo = extension_archivo
            // The extension is always saved, but the name only when it resolved, so an unresolved
            // name leaves the earlier stored value in place.
            guardarEnSharedPreferences(context, "extension_archivo", extension_archivo)
            if (nombre_archivo != null) {
                guardarEnSharedPreferences(context, "nombre_archivo", nombre_archivo)
            }

            // Verifica si todos los requisitos tienen archivos asignados
            val adapter = (context as RequirementFile).requisitoPresupuestoAdapter
            adapter.notifyItemChanged(requestCode)
            if (adapter.verificarArchivosSubidos()) {
                context.btnEnviar.isEnabled = true
            }
            // Determina si se trata de una subida o cambio
            val actionType = sharedPreferences.getString("action_type", null)

            // Procede con la subida o cambio según corresponda
            if (actionType == ACTION_UPLOAD) {
                subirArchivo(
                    requisitoPresupuesto.codigo_requisito,
                    context,
                    fileUri
                )
            } else if (actionType == ACTION_CHANGE) {
                cambiarArchivo(
                    requisitoPresupuesto.codigo_requisito,
                    context,
                    fileUri
                )
            } else {
                Toast.makeText(context, "Accion no reconocida", Toast.LENGTH_SHORT).show()
            }
            // The rebind hides the progress views that were shown when the picker opened.
            notifyItemChanged(requestCode)
        }
    }
    /**
     * Reads OpenableColumns.DISPLAY_NAME from the first row of the content query; the result is
     * null when the query gives no cursor or no rows.
     */
    private fun getFileNameFromUri(context: Context, uri: Uri): String? {
        var nombre_archivo: String? = null
        val cursor: Cursor? =
            context.contentResolver.query(uri, null, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                nombre_archivo = it.getString(columnIndex)
            }
            // The cursor is closed whether or not it had a row.
            it.close()
        }
        return nombre_archivo
    }
    override fun getItemCount(): Int {
        return requisitoPresupuestoList.size
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references.
     */
    class RequisitoPresupuestoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val txtNombreRequisito: TextView = view.findViewById(R.id.txtNameRequisito)
        val txtNombreArchivo: TextView = view.findViewById(R.id.txtNameArchivo)
        val btnSubirArchivo: Button = view.findViewById(R.id.btnSubirArchivo)
        val btnCambiarArchivo: Button = view.findViewById(R.id.btnCambiarArchivo)
        val btnEliminarArchivo: Button = view.findViewById(R.id.btnEliminarArchivo)
        val btnMostrarArchivo: Button = view.findViewById(R.id.btnMostrarArchivoForItemRequirement)
        val progressBar : ProgressBar = view.findViewById(R.id.progressBarForItemRequirement)
        val txtSubiendo : TextView = view.findViewById(R.id.txtSubiendo)

        /**
         * Capitalizes only the first character, using the es-PE locale: "dni del titular" becomes
         * "Dni del titular", and an empty name is shown unchanged.
         */
        fun render(requisitoPresupuestoModelo: ArchivosRequisitos) {
            val nombre_requisito = requisitoPresupuestoModelo.nombre_requisito
            val nombreRequisitoConPrimeraMayuscula = if (nombre_requisito.isNotEmpty()) {
                nombre_requisito.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale("es", "PE")) else it.toString() }
            } else {
                nombre_requisito
            }
            txtNombreRequisito.text = nombreRequisitoConPrimeraMayuscula
            // A null name gives empty text; updateButtonStates decides whether this view is
            // visible.
            txtNombreArchivo.text = requisitoPresupuestoModelo.nombre_archivo
        }
    }
}
