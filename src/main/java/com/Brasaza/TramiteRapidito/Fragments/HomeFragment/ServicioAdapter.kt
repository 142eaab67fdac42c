/*
 * Shows a list of services as rows with a name, a price and an image, and wires two actions on
 * each row. Images load through the Volley queue from ColaDeSolicitudes; when the URL is missing
 * or the load fails, a bundled icon is chosen by service code instead. The info icon opens a
 * VistaPreviaRequisitos dialog for the row's service code. The request button asks for
 * confirmation, then posts the stored client code and the row's service code on an IO coroutine.
 * On a success status it opens RequirementFile and saves the returned codes into the same shared
 * preferences that supply the client code.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.Brasaza.TramiteRapidito.ColaDeSolicitudes
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlertAlternative
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetRequirement.RequirementFile
import com.android.volley.toolbox.ImageRequest

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The preferences default to the private MyPrefs file. The adapter reads codigo_cliente from them
 * and writes codigo_presupuesto and codigo_servicio back to them. The context is later cast to
 * Activity and AppCompatActivity, so it must be an AppCompatActivity.
 */
class ServicioAdapter(var servicioList: List<Servicios>, private val context: Context, private val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)) : RecyclerView.Adapter<ServicioViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicioViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ServicioViewHolder(layoutInflater.inflate(R.layout.item_service, parent, false))
    }

    override fun onBindViewHolder(holder: ServicioViewHolder, position: Int) {
        val servicios = servicioList[position]
        holder.render(servicios)

        // The listener is set again on each bind, so it always uses this position's service. The
        // client code is read when the button is clicked, not when the row is bound, so a value
        // saved later is picked up; it is null if it was never saved.
        holder.itemView.findViewById<Button>(R.id.btnSolServ).setOnClickListener {
            val codigoCliente = sharedPreferences.getString("codigo_cliente", null)
            val codigoServicio = servicios.codigo_servicio

            Log.d("ServicioAdapter", "el codigo del cliente es: $codigoCliente")
            Log.d("ServicioAdapter", "el codigo del servicio es: $codigoServicio")

            val showAlertAlternative = ShowAlertAlternative()
            // Only confirming the dialog sends the request; the cancel callback does nothing.
            showAlertAlternative.showAlertAltern(context, "Solicitar servicio", "¿Deseas solicitar este pedido?", onConfirm = {
                crearPresupuesto(codigoCliente, codigoServicio)
            }, onCancel = {}
            )
        }

        holder.itemView.findViewById<ImageView>(R.id.imgInfoIcon).setOnClickListener {

            // With an empty service code, a toast is shown instead of the dialog.
            if (servicios.codigo_servicio.isNotEmpty()) {
                // Crear una nueva instancia del diálogo con el código de servicio correcto
                val dialog = VistaPreviaRequisitos.newInstance(servicios.codigo_servicio)
                // This cast throws ClassCastException if the adapter was built with a context that
                // is not an AppCompatActivity.
                val fragmentManager = (context as androidx.appcompat.app.AppCompatActivity).supportFragmentManager
                dialog.show(fragmentManager, "VistaPreviaRequisitos")
            } else {
                Toast.makeText(context, "Código de servicio no disponible", Toast.LENGTH_SHORT).show()
            }
        }
        // The image is requested again on every bind, including when a holder is recycled; the
        // request of an earlier bind of this holder is cancelled first.
        cargarImagen(servicios, holder)
    }

    /**
     * Cancelling by the ImageView first means that a slow response from this view's earlier bind
     * cannot overwrite the new image.
     */
    private fun cargarImagen(item: Servicios, holder: ServicioViewHolder) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.imgIconServ)
        val codigoServicio = item.codigo_servicio
        val imageUrl = item.imagen_url
        ColaDeSolicitudes.obtener(context).cancelAll(imageView)

        if (!imageUrl.isNullOrEmpty()) {
            // A maxWidth and maxHeight of 0 mean Volley decodes the bitmap at full size. The null
            // config leaves the bitmap format at Volley's default.
            val request = ImageRequest(imageUrl,
                { bitmap ->
                    imageView.setImageBitmap(bitmap)
                },
                0, 0, ImageView.ScaleType.CENTER_CROP, null,
                {
                    // Si falla la carga de la imagen, mostrar la imagen por defecto según el código del servicio
                    when(codigoServicio) {
                        "001" -> imageView.setImageResource(R.drawable.icon_001)
                        "002" -> imageView.setImageResource(R.drawable.icon_002)
                        "003" -> imageView.setImageResource(R.drawable.icon_003)
                        "004" -> imageView.setImageResource(R.drawable.icon_004)
                        "005" -> imageView.setImageResource(R.drawable.icon_005)
                        "006" -> imageView.setImageResource(R.drawable.icon_006)
                        "007" -> imageView.setImageResource(R.drawable.icon_007)
                        "008" -> imageView.setImageResource(R.drawable.icon_008)
                        "009" -> imageView.setImageResource(R.drawable.icon_009)
                        "010" -> imageView.setImageResource(R.drawable.icon_010)
                        "011" -> imageView.setImageResource(R.drawable.icon_011)
                        "012" -> imageView.setImageResource(R.drawable.icon_012)
                        "013" -> imageView.setImageResource(R.drawable.icon_013)
                        "014" -> imageView.setImageResource(R.drawable.icon_014)
                        else -> imageView.setImageResource(R.drawable.servicios) // Imagen por defecto si no hay coincidencia
                    }
                })

            // Tagging the request with the ImageView is what lets the cancelAll at the start of
            // the next bind of this view find and drop it.
            request.tag = imageView
            val queue = ColaDeSolicitudes.obtener(context)
            queue.add(request)
        } else {
            // Si la URL de la imagen es nula o vacía, mostrar la imagen por defecto según el código del servicio
            when(codigoServicio) {
                "001" -> imageView.setImageResource(R.drawable.icon_001)
                else -> imageView.setImageResource(R.drawable.icon_001) // Imagen por defecto si el código no tiene una imagen definida
            }
        }
    }


    /**
     * Network work runs off the main thread; every toast and activity start is posted back with
     * runOnUiThread.
     */
    fun crearPresupuesto(codigoCliente: String?, codigoServicio: String?) {
        val url = URL("https://www.service-host.example/tr/app/api/create_budget_client.php")

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val conn = url.openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.doOutput = true

                // Cuerpo de la solicitud con el cliente y el servicio
                val postData = "codigo_cliente=${URLEncoder.encode(codigoCliente.toString(), "UTF-8")}&codigo_servicio=${URLEncoder.encode(codigoServicio.toString(), "UTF-8")}"
                conn.outputStream.write(postData.toByteArray(Charsets.UTF_8))

                conn.connect()
                // Reading responseCode and the body blocks until the server answers. Both are taken
                // here, before switching threads.
                val responseCode = conn.responseCode
                // The body is read only for HTTP 200; any other code leaves the response empty,
                // and the user gets the generic error toast.
                val response = if (responseCode == HttpURLConnection.HTTP_OK) conn.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() } else ""
                (context as Activity).runOnUiThread {
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        Log.d("ServicioAdapter", "Respuesta del servidor: $response")

                        // JSONException covers both a body that is not JSON and a missing status
                        // or codigo_presupuesto key.
                        try {
                            val jsonObject = JSONObject(response)
                            val status = jsonObject.getString("status")

                            // The status must equal "success" exactly; any other value is treated
                            // as a failure.
                            if (status == "success") {
                                val intent = Intent(context, RequirementFile::class.java)
                                val codigoPresupuesto = jsonObject.getString("codigo_presupuesto")
                                // This shadows the parameter, so the service code that gets saved
                                // is the one echoed by the server, not the one that was sent.
                                val codigoServicio = jsonObject.getString("codigo_servicio")

                                context.startActivity(intent)
                                Toast.makeText(context, "Presupuesto solicitado correctamente", Toast.LENGTH_SHORT).show()

                                // The intent carries no extras; the new codes go only into
                                // preferences, replacing earlier values. apply() writes them
                                // asynchronously.
                                val editor = sharedPreferences.edit()
                                editor.putString("codigo_presupuesto", codigoPresupuesto)
                                editor.putString("codigo_servicio", codigoServicio)
                                editor.apply()

                            } else {
                                Toast.makeText(context, "Error al solicitar presupuesto", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: JSONException) {


                            Toast.makeText(
                                context,
                                "Error de conexion: Error al cargar los servicios",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(context, "Error al solicitar presupuesto", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {


                Log.d("ServicioAdapter", "Error de conexion: ${e.message}")
                (context as Activity).runOnUiThread {
                    Toast.makeText(
                        context,
                        "Error de conexion, vuelva a intentarlo mas tarde",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * The count is read from servicioList each time, so it follows whatever list is currently
     * assigned.
     */
    override fun getItemCount(): Int = servicioList.size
}
