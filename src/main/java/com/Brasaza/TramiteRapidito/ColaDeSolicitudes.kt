package com.Brasaza.TramiteRapidito

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

/**
 * The app's one Volley queue: made on the first request and kept for every later one, so that no
 * load starts threads of its own.
 */
object ColaDeSolicitudes {
    private var cola: RequestQueue? = null

    @Synchronized
    fun obtener(context: Context): RequestQueue =
        cola ?: Volley.newRequestQueue(context.applicationContext).also { cola = it }
}
