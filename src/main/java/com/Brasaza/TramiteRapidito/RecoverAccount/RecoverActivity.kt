/*
 * Asks for the account's email on the recovery screen. If the field is not empty, it starts
 * NewPasswordActivity with the text in the "emailUser" extra and finishes itself; otherwise it
 * shows a ShowAlert and stays.
 */
package com.Brasaza.TramiteRapidito.RecoverAccount

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.Brasaza.TramiteRapidito.R
import com.Brasaza.TramiteRapidito.ShowAlert

/**
 * Asks for the account's email and hands it to NewPasswordActivity, which sets the new password.
 */
class RecoverActivity : AppCompatActivity() {

    private lateinit var edTextRecEmail: EditText
    lateinit var btnRecUser: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_recover)
        // With edge-to-edge drawing the layout extends under the system bars. Padding R.id.main by
        // their insets keeps the fields and buttons out from under them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        supportActionBar?.title = "Recuperar cuenta"

        edTextRecEmail = findViewById(R.id.edTextRecEmail)
        btnRecUser = findViewById(R.id.btnRecUser)

        findViewById<AppCompatImageView>(R.id.btnCloseActivityForRecover).setOnClickListener {
            finish()
        }

        btnRecUser.setOnClickListener {
            val email = edTextRecEmail.text.toString()
            // Only emptiness is checked here. A text of spaces, or one that is not an email
            // address, is passed on unchanged.
            if (email.isEmpty()) {
                ShowAlert(this, "Debes ingresar un email")
            } else {
                val intent = Intent(this, NewPasswordActivity::class.java)
                intent.putExtra("emailUser", email)
                startActivity(intent)
                // Finishing right after startActivity takes this screen off the back stack, so
                // Back from NewPasswordActivity does not return here.
                finish()
            }
        }
    }
}
