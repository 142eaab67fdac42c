/*
 * Shows the signed-in client's first and last names and offers logout. When the view is created,
 * it reads the client code from "MyPrefs" and fetches the names over HTTP on an IO coroutine tied
 * to the view's lifecycle. The names are then written to the two text views on the main thread. A
 * non-success status, unparsable JSON or a non-200 reply is logged and shown as a toast. Logout
 * wipes the preferences and replaces the activity with the login screen.
 */
package com.Brasaza.TramiteRapidito.Fragments.UserFragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class UserFragment : Fragment() {

    /**
     * Both views are assigned in onCreateView before getUserName is called, because its
     * main-thread block writes into them.
     */
    lateinit var nombreClienteTextView: TextView
    lateinit var apellidoClienteTextView: TextView
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var btnLogOut: Button


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_user, container, false)

        sharedPreferences =
            requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        nombreClienteTextView = view.findViewById(R.id.txtViewNameUser)
        apellidoClienteTextView = view.findViewById(R.id.txtViewLastNameUser)

        // Obtener el codigo_cliente de SharedPreferences
        val codigoCliente =
            sharedPreferences.getString("codigo_cliente", null)

        Log.d("UserFragment", "Codigo del Cliente es: $codigoCliente")

        // This only launches a coroutine and returns at once, so the names appear after the view
        // has been returned and shown.
        getUserName(codigoCliente)

        btnLogOut = view.findViewById(R.id.btnLogOut)

        btnLogOut.setOnClickListener {
            sharedPreferences.edit().putBoolean("isLoggedIn", false)
            // clear removes every key in "MyPrefs", including codigo_cliente, so the next login
            // starts with no stored code.
            sharedPreferences.edit().clear().apply()
            val intent = Intent(requireActivity(), LoginActivity::class.java)
            startActivity(intent)
            // Finishing the hosting activity keeps Back from returning to this screen after
            // logout.
            requireActivity().finish()
        }

        return view
    }

    private fun getUserName(codigoCliente: String?) {
        // A null code still produces a request, because Kotlin turns null into the text "null"
        // before encoding. Spaces are encoded as plus signs, so a code "A 1" is sent as "A+1".
        val url =
            "https://www.service.example/tr/app/api/show_name_user.php?codigo_cliente=" +
                URLEncoder.encode(codigoCliente.toString(), "UTF-8")

        // Launching from viewLifecycleOwner cancels the work when the view is destroyed. The
        // network call runs on IO, and only the view and toast updates switch to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = makeHttpRequest(url)
                val jsonResponse = JSONObject(response)

                // getString throws JSONException when a key is absent, so a reply missing status,
                // nombres, apellidos or message ends in the JSONException branch below.
                if (jsonResponse.getString("status") == "success") {
                    val nombres = jsonResponse.getString("nombres")
                    val apellidos = jsonResponse.getString("apellidos")

                    withContext(Dispatchers.Main) {
                        // Actualizar las vistas con los datos obtenidos
                        nombreClienteTextView.text = nombres
                        apellidoClienteTextView.text = apellidos
                    }
                } else {
                    // Manejar el caso en que no se pueden obtener los datos
                    Log.d(
                        "UserFragment",
                        "Error al obtener los datos del cliente: ${jsonResponse.getString("message")}"
                    )

                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            requireContext(),
                            "Error al obtener los datos del cliente",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: JSONException) {
                withContext(Dispatchers.Main) {
                    Log.d("UserFragment", "Respuesta no valida: ${e.message}")
                    Toast.makeText(requireContext(), "Error al obtener los datos del cliente", Toast.LENGTH_SHORT).show()
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    // Manejar el caso de un error de red u otro
                    Log.d("UserFragment", "Error en la solicitud HTTP: ${e.message}")
                    Toast.makeText(
                        requireContext(),
                        "Error en la solicitud HTTP: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * This call blocks, so it must run off the main thread, as getUserName does through
     * Dispatchers.IO. Only HTTP 200 counts as success; any other code, such as 404, becomes an
     * IOException carrying that number. The body is read as UTF-8, and use closes the reader
     * afterward.
     */
    private fun makeHttpRequest(urlString: String): String {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connect()

        val responseCode = connection.responseCode
        if (responseCode == HttpURLConnection.HTTP_OK) {
            val inputStream: InputStream = connection.inputStream
            return BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { it.readText() }
        } else {
            throw IOException("Error en la solicitud HTTP: $responseCode")
        }
    }

}
