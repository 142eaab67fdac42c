package com.Brasaza.TramiteRapidito

import android.graphics.Bitmap
import android.graphics.Canvas
import com.Brasaza.TramiteRapidito.Login.LoginActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.ServidorStandIn

/**
 * Starts the server stand-in (stubs/) and the app as its launcher does (LoginActivity), and saves
 * its screen as target/login.png. Not a test: `mvn test -Dtest=StartExample` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        ServidorStandIn.iniciar()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/login.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
