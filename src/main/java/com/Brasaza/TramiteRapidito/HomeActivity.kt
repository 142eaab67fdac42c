/*
 * Hosts the main screen, where a bottom navigation bar swaps one of four fragments into
 * navHostFragment and sets the action bar title to match. onCreate asks for notification
 * permission, reads the stored user and client codes from "MyPrefs" only to log them, and pads the
 * root view by the system bar insets. It then wires the navigation listener. On a fresh start it
 * selects and loads the home tab; after recreation it leaves the restored fragment in place.
 */
package com.Brasaza.TramiteRapidito

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.Brasaza.TramiteRapidito.Fragments.BudgetFragment.BudgetFragment
import com.Brasaza.TramiteRapidito.Fragments.ComunicationFragment.ComunicationFragment
import com.Brasaza.TramiteRapidito.Fragments.HomeFragment.HomeFragment
import com.Brasaza.TramiteRapidito.Fragments.UserFragment.UserFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class HomeActivity : AppCompatActivity() {
    private lateinit var btmNavView: BottomNavigationView
    private lateinit var sharedPreferences: SharedPreferences
    companion object {
       /**
        * Request code attached to the POST_NOTIFICATIONS request so that its result can be
        * identified.
        */
       private const val NOTIFICATION_PERMISSION_CODE=1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, which is why the inset listener below pads the
        // root view.
        enableEdgeToEdge()
        setContentView(R.layout.activity_home)
        requestNotificationPermission()

        // Recuperar el código de usuario desde SharedPreferences
        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        val codigoUsuario = sharedPreferences.getString("codigo_usuario", null)
        val codigoCliente = sharedPreferences.getString("codigo_cliente", null)

        // Both codes must be present for them to be logged; if either one is missing, only the
        // single "not found" message is written.
        if (codigoUsuario != null && codigoCliente != null) {
            Log.d("HomeActivity", "Codigo de usuario: $codigoUsuario")
            Log.d("HomeActivity", "Codigo de cliente: $codigoCliente")
        } else {
            Log.d("HomeActivity", "No se encontró el código de usuario.")
        }




        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keeps content out from under the status and navigation bars; the insets are returned
            // unchanged so child views still receive them.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }



        btmNavView = findViewById(R.id.btmNavView)

        // Every selection builds a new fragment instance, so a tab keeps no state between
        // switches; returning true marks the item selected, while false for an unknown id leaves
        // the selection unchanged.
        btmNavView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navHome -> {
                    loadFragment(HomeFragment())
                    supportActionBar?.title = "Servicios"
                    true
                }
                R.id.navCart -> {
                    loadFragment(BudgetFragment())
                    supportActionBar?.title = "Tramites"
                    true
                }
                R.id.navUser -> {
                    loadFragment(UserFragment())
                    supportActionBar?.title = "Usuarios"
                    true
                }
                R.id.navComunication -> {
                    loadFragment(ComunicationFragment())
                    supportActionBar?.title = "Comunicacion"
                    true
                }
                else -> false
            }

        }

        // When the activity is recreated, the fragment manager restores the previous fragment, so
        // the home tab is forced only on a first start.
        if (savedInstanceState == null) {
            btmNavView.selectedItemId = R.id.navHome
            loadFragment(HomeFragment())
        }

    }

    private fun requestNotificationPermission(){
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on; older
        // versions allow notifications without asking.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
                // The request is asynchronous, and the user's answer arrives later in the
                // activity's permission result callback, tagged with this code.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_CODE)
            } else{
                Log.d("HomeActivity", "Permiso de notificaciones ya concedido")
            }
        } else{
            Log.d("HomeActivity", "No se requiere permiso para esta version de android")
        }
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment is in navHostFragment; the transaction is not added to
        // the back stack, so Back leaves the activity instead of returning to the previous tab.
        transaction.replace(R.id.navHostFragment, fragment)
        transaction.commit()
    }

}
