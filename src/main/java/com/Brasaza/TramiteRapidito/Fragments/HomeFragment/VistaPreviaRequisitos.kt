/*
 * Shows a dialog with a service's detailed description and its list of requirements, using the
 * service code passed in through the fragment's arguments. Building the dialog inflates the
 * layout, keeps references to its text view and list, and starts a background HTTP GET for that
 * code. The JSON reply is parsed with Gson into ResponseObject, and back on the main thread the
 * description and a RequisitoAdapter are applied to the views. Failures are only logged, so the
 * dialog keeps its empty views.
 */
package com.Brasaza.TramiteRapidito.Fragments.HomeFragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Brasaza.TramiteRapidito.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class VistaPreviaRequisitos : DialogFragment() {

    private var codigoServicio: String? = null
    private lateinit var recyclerView: RecyclerView
    private var requisitos: List<Requisitos> = emptyList()
    private lateinit var descripcionTextView: TextView
    private var descripcionDetallada: String? = null

    /**
     * Gson fills these by matching the JSON keys to the property names exactly, and either one may
     * be absent, so both are nullable.
     */
    data class ResponseObject(
        val descripcion_detallada_servicio: String?,
        val requisitos: List<Requisitos>?
    )
    data class Requisitos(
        val descripcion_requisito: String
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Set by newInstance; this stays null if the fragment was created without that argument.
         */
        codigoServicio = arguments?.getString(ARG_CODIGO_SERVICIO)
        Log.d("VistaPreviaRequisitos", "codigoServicio: $codigoServicio")
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        // No parent is passed because the AlertDialog takes ownership of this view through
        // setView.
        val view = inflater.inflate(R.layout.dialog_vista_previa_requisito, null)

        recyclerView = view.findViewById(R.id.recyclerViewRequisitos)
        descripcionTextView = view.findViewById(R.id.descDetallServ)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        builder.setView(view)
        // This must run after the views are assigned above, because the request's main-thread
        // callback writes to them.
        fetchRequisitos()

        return builder.setTitle("Detalles del servicio")
            .setPositiveButton("Cerrar") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
    }
    private fun fetchRequisitos() {
        // This runs on the IO dispatcher because execute() blocks until the response arrives.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val client = OkHttpClient()
                val url = "https://www.servicios.example/tr/app/api/show_requirement.php?codigo_servicio=$codigoServicio"

                val request = Request.Builder()
                    .url(url)
                    .build()

                val response = client.newCall(request).execute()
                val jsonResponse = response.body?.string()

                Log.d("VistaPreviaRequisitos", "JSON Response: $jsonResponse")

                val responseObject = parseResponse(jsonResponse)

                withContext(Dispatchers.Main) {
                    // The whole text is lowercased and then only the first character is
                    // capitalized, so "TRÁMITE DE LICENCIA" becomes "Trámite de licencia"; a null
                    // description leaves the text view blank.
                    descripcionDetallada = responseObject?.descripcion_detallada_servicio?.lowercase()?.replaceFirstChar { it.uppercase() }
                    descripcionTextView.text = descripcionDetallada
                    // A missing list, or a null parse result, becomes an empty list, so the
                    // adapter shows no rows.
                    requisitos = responseObject?.requisitos ?: emptyList()
                    recyclerView.adapter = RequisitoAdapter(requisitos)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Log.e("VistaPreviaRequisitos", "Error al obtener requisitos", e)
                }
            }
        }
    }

    private fun parseResponse(jsonResponse: String?): ResponseObject? {
        // A missing or empty body yields null instead of being handed to Gson.
        if (jsonResponse.isNullOrEmpty()) return null
        val gson = Gson()
        val type = object : TypeToken<ResponseObject>() {}.type
        return gson.fromJson(jsonResponse, type)
    }
    companion object {
        private const val ARG_CODIGO_SERVICIO = "codigo_servicio"
        /**
         * Storing the code in the arguments lets onCreate read it again after the fragment is
         * recreated.
         */
        fun newInstance(codigoServicio: String): VistaPreviaRequisitos {
            val fragment = VistaPreviaRequisitos()
            val args = Bundle()
            args.putString(ARG_CODIGO_SERVICIO, codigoServicio)
            fragment.arguments = args

            return fragment
        }
    }
}
