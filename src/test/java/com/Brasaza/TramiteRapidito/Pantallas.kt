package com.Brasaza.TramiteRapidito

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import com.android.volley.NetworkDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.ServidorStandIn

/** Runs the main looper until [listo] holds, while the app's own threads talk to the server. */
fun esperar(segundos: Int = 10, listo: () -> Boolean) {
    val limite = System.currentTimeMillis() + segundos * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (listo()) return
        if (System.currentTimeMillis() > limite) fail("no llegó a tiempo")
        Thread.sleep(20)
    }
}

/** The message of the dialog shown last (ShowAlert and ShowAlertAlternative), or null. */
fun ultimoMensaje(): String? {
    val dialogo: Dialog = ShadowDialog.getLatestDialog() ?: return null
    return dialogo.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

fun esperarMensaje(mensaje: String) = esperar { ultimoMensaje() == mensaje }

fun prefs(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

/** The next screen that [activity] started, once it has started one (permission requests aside). */
fun siguiente(activity: Activity): Intent {
    while (true) {
        esperar { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) return intent
    }
}

/** The bytes of the file that [activity] opened for viewing. */
fun archivoAbierto(activity: Activity): ByteArray {
    val ver = siguiente(activity)
    assertEquals(Intent.ACTION_VIEW, ver.action)
    return activity.contentResolver.openInputStream(ver.data!!)!!.use { it.readBytes() }
}

/** Row [i] of a list, once the list holds at least [filas] rows. */
fun fila(lista: RecyclerView, i: Int, filas: Int = i + 1): View {
    esperar { (lista.adapter?.itemCount ?: 0) >= filas }
    lista.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
    lista.layout(0, 0, 480, 2000)
    return lista.findViewHolderForAdapterPosition(i)!!.itemView
}

/** A document as the system's picker hands it over: a content Uri with its name. */
fun documento(activity: Activity, nombre: String, contenido: String): Uri {
    val archivo = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), nombre)
    archivo.writeText(contenido)
    return FileProvider.getUriForFile(activity, "com.Brasaza.TramiteRapidito.fileprovider", archivo)
}

fun elegir(activity: Activity, boton: Button, documento: Uri) {
    boton.performClick()
    val pedido = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).clearNextStartedActivities()
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, pedido.intent.action)
    shadowOf(activity).receiveResult(pedido.intent, Activity.RESULT_OK, Intent().setData(documento))
}

fun <T : View> View.vista(id: Int): T = findViewById(id)!!
fun <T : View> Activity.vista(id: Int): T = findViewById(id)!!

/** Logs in on the launcher screen, as the user does. */
fun ingresar(email: String, clave: String): LoginActivity {
    val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    activity.vista<EditText>(R.id.edTextEmail).setText(email)
    activity.vista<EditText>(R.id.edTextPass).setText(clave)
    activity.btnLogin.performClick()
    return activity
}

/** Tests that talk to the server stand-in, started (once) and put back to its data file before each. */
@RunWith(RobolectricTestRunner::class)
abstract class ConServidor {
    val ana get() = ServidorStandIn.usuarios.first()

    @Before
    fun iniciarServidor() {
        ServidorStandIn.iniciar()
        // As on a device, the public Download folder lies in external storage, where
        // file_paths.xml finds it; FileProvider keeps the folders of an earlier test, so it forgets them.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Every load goes through the app's one Volley queue, whose four network threads stay. */
    @After
    fun unaSolaColaDeSolicitudes() {
        assertTrue(Thread.getAllStackTraces().keys.count { it is NetworkDispatcher } <= 4)
    }

    /** Ana's session, as LoginActivity leaves it. */
    fun sesion() {
        prefs().edit().putString("codigo_usuario", ana.codigoUsuario).putString("codigo_cliente", ana.codigoCliente).commit()
    }

    /** A budget of Ana's for the first service, chosen as the budget card's buttons do. */
    fun presupuesto(): ServidorStandIn.Presupuesto {
        sesion()
        val presupuesto = ServidorStandIn.Presupuesto("90001", ana.codigoCliente, ServidorStandIn.servicios.first())
        ServidorStandIn.presupuestos += presupuesto
        prefs().edit().putString("codigo_presupuesto", presupuesto.codigo)
            .putString("codigo_servicio", presupuesto.servicio.codigo).commit()
        return presupuesto
    }
}
