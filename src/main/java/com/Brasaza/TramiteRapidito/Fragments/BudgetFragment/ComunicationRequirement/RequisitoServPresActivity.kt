/*
 * Shows the requirements tied to a service budget in a vertical list and offers a close button and
 * a call button. The list starts empty, and a coroutine asks ProveedorRequisitoServPres to load
 * the data. Its success callback copies the provider's shared listaRequisitoServPres into the
 * adapter. The adapter gets the same "MyPrefs" SharedPreferences that the activity reads client,
 * service and budget codes from for logging. Calling is split in two: makePhoneCall asks for
 * CALL_PHONE permission if it is missing, and onRequestPermissionsResult calls it again once that
 * permission is granted.
 */
package com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.ComunicationRequirement

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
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
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.databinding.ActivityRequisitosServPresBinding
import java.io.IOException
import kotlinx.coroutines.launch

class RequisitoServPresActivity : AppCompatActivity() {

    private var _binding: ActivityRequisitosServPresBinding? = null
    /**
     * The !! throws if this is read before _binding is assigned in onCreate.
     */
    private val binding get() = _binding!!

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * This is assigned before the fetch starts, so the fetch callbacks always find it initialized.
     */
    lateinit var requisitoServPresAdapter: RequisitoServPresAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_requisitos_serv_pres)

        _binding = ActivityRequisitosServPresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Starting empty means the list shows no rows until the success callback replaces this
        // list.
        val initialList = mutableListOf<RequisitoServPresData>()
        requisitoServPresAdapter = RequisitoServPresAdapter(initialList, sharedPreferences)

        binding.recyclerViewRequisitosDelServicioDelPresupuesto.adapter = requisitoServPresAdapter
        binding.recyclerViewRequisitosDelServicioDelPresupuesto.layoutManager = LinearLayoutManager(this)

        // Obtener la lista de requisitos
        fetchRequisitosServicioPresupuesto()

        // Recuperar y verificar que el codigo_cliente haya sido guardado correctamente
        val codigoClienteServicioPresupuesto = sharedPreferences.getString("codigo_cliente", null)
        // getString returns null for a missing key, but only the client code is checked below, so
        // the service and budget codes may be logged as "null".
        val codigoServicioServicioPresupuesto = sharedPreferences.getString("codigo_servicio", null)
        val codigoPresupuestoServicioPresupuesto = sharedPreferences.getString("codigo_presupuesto", null)

        if (codigoClienteServicioPresupuesto != null){
            Log.d("RequisitoServPresActivity", "codigo del cliente: $codigoClienteServicioPresupuesto")
            Log.d("RequisitoServPresActivity", "codigo del servicio: $codigoServicioServicioPresupuesto")
            Log.d("RequisitoServPresActivity", "codigo del presupuesto: $codigoPresupuestoServicioPresupuesto")
        } else {
            Log.e("RequisitoServPresActivity", "no encontro el codigo cliente")
        }

        // This pads the root view by the system bar sizes so content drawn edge to edge stays
        // clear of the status and navigation bars; for example, a 24px status bar becomes 24px of
        // top padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Implementar funcionalidad del boton para cerrar la activity
        val btnCloseActivityForRequisitoServPres = findViewById<AppCompatImageView>(R.id.btnCloseActivityForRequisitoServPres)
        btnCloseActivityForRequisitoServPres.setOnClickListener {
            finish()
        }

        // Implementar funcionalidad para llamar por telefono desde esta activity
        val btnCallForRequisitosServPres = findViewById<AppCompatImageView>(R.id.btnCallForRequisitosServPres)
        btnCallForRequisitosServPres.setOnClickListener {
            makePhoneCall()
        }
    }

    // Metodo para realizar la llamada
    private fun makePhoneCall() {
        val phoneNumber = "0999999999"
        // Without the permission, no call starts here; the request uses code 1, and the call
        // happens later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 1)
        } else {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE must already be granted.
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request in makePhoneCall, and results for other codes are ignored.
        if (requestCode == 1){
            // An empty array means the request was cancelled and is treated as denied; when
            // granted, makePhoneCall now passes its check and starts the call.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                makePhoneCall()
            } else {
                Toast.makeText(this, "Permiso de llamada denegado", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Metodo para obtener la lista de requisitos del servicio presupuesto
    private fun fetchRequisitosServicioPresupuesto(){
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // The success callback reads the provider's shared property instead of a callback
                // argument, so it relies on the provider filling listaRequisitoServPres before
                // calling it.
                ProveedorRequisitoServPres.fetchRequisitoServPres(
                    applicationContext, {
                        // Actualizar el adaptador con los nuevos datos
                        requisitoServPresAdapter.setRequisitoServPresList(ProveedorRequisitoServPres.listaRequisitoServPres)
                        // This redraws every row, because the whole list may have changed.
                        requisitoServPresAdapter.notifyDataSetChanged()
                    },{
                        // Manejar error
                        Log.e("RequisitoServPresActivity", "Error al cargar los requisitos del presupuesto")
                    })
            } catch (e: IOException){
                // Only an IOException thrown directly by the call arrives here; failures the
                // provider reports go to the error callback above.
                Log.e("RequisitoServPresActivity", "Error al cargar los requisitos", e)
            }
        }
    }

}
