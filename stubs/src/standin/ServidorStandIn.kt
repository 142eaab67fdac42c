/*
 * Stand-in for the app's own server, which can't be had here: the PHP pages under /tr/app/api/
 * that the app calls on the hosts its code names. stubs/hosts points those hosts at 127.0.0.1,
 * where this answers on port 443 (https, with the key that the build makes with keytool). It
 * keeps its state in memory, seeded from stubs/datos.json, and does the work that each request
 * asks for; the path and query of every request are kept in [pedidos]. The office's side (its
 * messages) is played through mensajeDeLaNotaria.
 */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import org.json.JSONArray
import org.json.JSONObject

object ServidorStandIn {

    class Usuario(val codigoUsuario: String, val codigoCliente: String, val nombres: String,
                  val apellidos: String, val email: String, var clave: String, val telefono: String)

    class Servicio(val codigo: String, val descripcion: String, val detallada: String,
                   val precio: Double, val importeNotarial: Double, val requisitos: List<String>)

    class Mensaje(val codigo: String, val texto: String, val fecha: String, var estado: String, val remitente: String)

    class Requisito(val codigo: String, val descripcion: String) {
        var archivo = ""
        var extension = ""
        val mensajes = mutableListOf<Mensaje>()
    }

    class Pago(val codigo: String, val nombre: String)

    class Presupuesto(val codigo: String, val cliente: String, val servicio: Servicio) {
        var codigoEstado = "01"
        var estado = "Pendiente"
        val requisitos = servicio.requisitos.mapIndexed { i, r -> Requisito("%02d".format(i + 1), r) }
        val mensajes = mutableListOf<Mensaje>()
        val pagos = mutableListOf<Pago>()
    }

    // Remitente y estado de un mensaje
    const val CLIENTE = "01"
    const val NOTARIA = "02"
    const val NO_LEIDO = "01"
    const val LEIDO = "02"

    val usuarios = mutableListOf<Usuario>()
    val servicios = mutableListOf<Servicio>()
    val presupuestos = mutableListOf<Presupuesto>()
    val archivos = mutableMapOf<String, ByteArray>()
    val pedidos = mutableListOf<String>()
    private var contador = 0
    private var iniciado = false

    /** Starts the server once per JVM, then puts the state back to the data file's. */
    @Synchronized
    fun iniciar() {
        if (!iniciado) {
            val servidor = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
            servidor.httpsConfigurator = HttpsConfigurator(contextoTls())
            servidor.createContext("/") { atender(it) }
            servidor.executor = Executors.newCachedThreadPool { r -> Thread(r).apply { isDaemon = true } }
            servidor.start()
            iniciado = true
        }
        reiniciar()
    }

    private fun contextoTls(): SSLContext {
        val clave = "standin".toCharArray()
        val almacen = KeyStore.getInstance("PKCS12")
        File(System.getProperty("standin.keystore", "target/standin-keystore.p12")).inputStream().use { almacen.load(it, clave) }
        val llaves = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        llaves.init(almacen, clave)
        return SSLContext.getInstance("TLS").apply { init(llaves.keyManagers, null, null) }
    }

    @Synchronized
    fun reiniciar() {
        usuarios.clear(); servicios.clear(); presupuestos.clear(); archivos.clear(); pedidos.clear(); contador = 0
        val datos = JSONObject(File("stubs/datos.json").readText())
        val listaServicios = datos.getJSONArray("servicios")
        for (i in 0 until listaServicios.length()) {
            val s = listaServicios.getJSONObject(i)
            val requisitos = s.getJSONArray("requisitos")
            servicios += Servicio(s.getString("codigo_servicio"), s.getString("descripcion_servicio"),
                s.getString("descripcion_detallada_servicio"), s.getDouble("precio_servicio"),
                s.getDouble("importe_notarial"), List(requisitos.length()) { requisitos.getString(it) })
        }
        val listaUsuarios = datos.getJSONArray("usuarios")
        for (i in 0 until listaUsuarios.length()) {
            val u = listaUsuarios.getJSONObject(i)
            registrar(u.getString("nombres"), u.getString("apellidos"), u.getString("email"), u.getString("clave"), u.getString("telefono"))
        }
    }

    private fun codigo() = "%05d".format(++contador)

    private fun registrar(nombres: String, apellidos: String, email: String, clave: String, telefono: String): Usuario {
        val usuario = Usuario(codigo(), codigo(), nombres, apellidos, email, clave, telefono)
        usuarios += usuario
        return usuario
    }

    /** The office writes to the client about a budget, or about one of its requirements. */
    @Synchronized
    fun mensajeDeLaNotaria(codigoPresupuesto: String, texto: String, codigoRequisito: String? = null): Mensaje {
        val presupuesto = presupuestos.first { it.codigo == codigoPresupuesto }
        val mensajes = if (codigoRequisito == null) presupuesto.mensajes
        else presupuesto.requisitos.first { it.codigo == codigoRequisito }.mensajes
        return Mensaje(codigo(), texto, ahora(), NO_LEIDO, NOTARIA).also { mensajes += it }
    }

    private fun ahora() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private class Respuesta(val codigo: Int, val tipo: String, val cuerpo: ByteArray)

    private fun json(valor: Any) = Respuesta(200, "application/json; charset=utf-8", valor.toString().toByteArray())
    private fun texto(valor: String) = Respuesta(200, "text/plain; charset=utf-8", valor.toByteArray())
    private fun estado(status: String, vararg campos: Pair<String, Any?>) =
        json(JSONObject().put("status", status).apply { campos.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) } })
    private fun error(mensaje: String) = estado("error", "message" to mensaje)
    private val noEncontrado = Respuesta(404, "text/plain", "no encontrado".toByteArray())

    private fun atender(intercambio: HttpExchange) {
        intercambio.use {
            val respuesta = try {
                synchronized(this) { pedidos += it.requestURI.toString() }
                val pagina = it.requestURI.path.substringAfterLast('/').removeSuffix(".php")
                val cuerpo = it.requestBody.readBytes()
                val tipo = it.requestHeaders.getFirst("Content-Type") ?: ""
                val p = parametros(it.requestURI.rawQuery) +
                    (if (tipo.startsWith("application/x-www-form-urlencoded")) parametros(String(cuerpo)) else emptyMap())
                synchronized(this) { responder(pagina, p, tipo, cuerpo) }
            } catch (e: Exception) {
                Respuesta(500, "text/plain", e.toString().toByteArray())
            }
            it.responseHeaders.set("Content-Type", respuesta.tipo)
            it.sendResponseHeaders(respuesta.codigo, respuesta.cuerpo.size.toLong())
            it.responseBody.write(respuesta.cuerpo)
        }
    }

    private fun parametros(consulta: String?): Map<String, String> =
        consulta.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    /** The bytes of the multipart part named "archivo". */
    private fun parteArchivo(tipo: String, cuerpo: ByteArray): ByteArray? {
        val limite = ("--" + tipo.substringAfter("boundary=", "").trim()).toByteArray(Charsets.ISO_8859_1)
        val texto = String(cuerpo, Charsets.ISO_8859_1)
        val separador = String(limite, Charsets.ISO_8859_1)
        for (parte in texto.split(separador)) {
            val fin = parte.indexOf("\r\n\r\n")
            if (fin < 0 || !parte.substring(0, fin).contains("name=\"archivo\"")) continue
            return parte.substring(fin + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return null
    }

    private fun nombreSeguro(nombre: String) = nombre.replace(Regex("[^A-Za-z0-9._-]"), "_")

    private fun presupuesto(p: Map<String, String>) = presupuestos.find { it.codigo == p["codigo_presupuesto"] }

    private fun requisito(p: Map<String, String>) =
        presupuesto(p)?.takeIf { it.servicio.codigo == p["codigo_servicio"] }?.requisitos?.find { it.codigo == p["codigo_requisito"] }

    private fun cliente(p: Map<String, String>) = usuarios.find { it.codigoCliente == p["codigo_cliente"] }

    private fun importe(valor: Double) = "%.2f".format(java.util.Locale.US, valor)

    private fun mensajes(lista: List<Mensaje>, campoCodigo: String, campoTexto: String) = JSONArray(lista.map {
        JSONObject().put(campoCodigo, it.codigo).put(campoTexto, it.texto).put("fecha_publicacion", it.fecha)
            .put("estado", it.estado).put("remitente", it.remitente)
    })

    private fun leer(mensajes: List<Mensaje>): Respuesta {
        val noLeidos = mensajes.filter { it.remitente == NOTARIA && it.estado == NO_LEIDO }
        noLeidos.forEach { it.estado = LEIDO }
        return texto(if (noLeidos.isEmpty()) "sin mensajes por leer" else "success")
    }

    private fun enviar(mensajes: MutableList<Mensaje>?, textoMensaje: String?, campoCodigo: String): Respuesta {
        if (mensajes == null || textoMensaje.isNullOrBlank()) return error("No se pudo enviar el comentario")
        val mensaje = Mensaje(codigo(), textoMensaje, ahora(), LEIDO, CLIENTE)
        mensajes += mensaje
        return estado("success", campoCodigo to mensaje.codigo, "fecha_publicacion" to mensaje.fecha)
    }

    private fun guardarArchivo(p: Map<String, String>, tipo: String, cuerpo: ByteArray, campo: String): Respuesta {
        val requisito = requisito(p) ?: return error("Requisito no encontrado")
        val bytes = parteArchivo(tipo, cuerpo) ?: return error("No se recibio el archivo")
        archivos.remove(requisito.archivo)
        requisito.archivo = nombreSeguro("${p["codigo_presupuesto"]}_${requisito.codigo}_${p["nombre_archivo"]}")
        requisito.extension = p["extension_archivo"].orEmpty()
        archivos[requisito.archivo] = bytes
        return estado("success", campo to requisito.archivo)
    }

    private fun responder(pagina: String, p: Map<String, String>, tipo: String, cuerpo: ByteArray): Respuesta = when (pagina) {
        "login_user" -> usuarios.find { it.email == p["email_usuario"] && it.clave == p["clave_usuario"] }
            ?.let { estado("success", "codigo_usuario" to it.codigoUsuario, "codigo_cliente" to it.codigoCliente) }
            ?: error("Credenciales incorrectas")

        "validate_email" -> texto(when {
            p["email_usuario"].isNullOrBlank() -> "Debe indicar un email"
            usuarios.any { it.email == p["email_usuario"] } -> "El email ya esta registrado"
            else -> "success"
        })

        "register_user" -> {
            val campos = listOf("nombres_usuario", "apellidos_usuario", "email_usuario", "clave_usuario", "telefono_usuario").map { p[it].orEmpty() }
            when {
                campos.any { it.isBlank() } -> error("Faltan datos del usuario")
                usuarios.any { it.email == campos[2] } -> error("El email ya esta registrado")
                else -> registrar(campos[0], campos[1], campos[2], campos[3], campos[4])
                    .let { estado("success", "codigo_usuario" to it.codigoUsuario, "codigo_cliente" to it.codigoCliente) }
            }
        }

        "new_password" -> {
            val usuario = usuarios.find { it.email == p["email_usuario"] }
            when {
                usuario == null -> texto("El email no esta registrado")
                p["clave_usuario"].isNullOrBlank() -> texto("La clave no puede estar vacia")
                else -> { usuario.clave = p["clave_usuario"]!!; texto("success") }
            }
        }

        "show_services" -> json(JSONArray(servicios.map {
            JSONObject().put("codigo_servicio", it.codigo).put("descripcion_servicio", it.descripcion)
                .put("descripcion_detallada_servicio", it.detallada).put("precio_servicio", it.precio)
                .put("imagen_url", JSONObject.NULL)
        }))

        "show_requirement" -> servicios.find { it.codigo == p["codigo_servicio"] }?.let { s ->
            json(JSONObject().put("descripcion_detallada_servicio", s.detallada)
                .put("requisitos", JSONArray(s.requisitos.map { JSONObject().put("descripcion_requisito", it) })))
        } ?: noEncontrado

        "create_budget_client" -> {
            val servicio = servicios.find { it.codigo == p["codigo_servicio"] }
            val cliente = cliente(p)
            if (servicio == null || cliente == null) error("Cliente o servicio no encontrado")
            else Presupuesto(codigo(), cliente.codigoCliente, servicio).let {
                presupuestos += it
                estado("success", "codigo_presupuesto" to it.codigo, "codigo_servicio" to servicio.codigo)
            }
        }

        "show_budget_client" -> json(JSONArray(presupuestos.filter { it.cliente == p["codigo_cliente"] }.map {
            val ultimo = it.mensajes.lastOrNull()
            JSONObject().put("codigo_presupuesto", it.codigo).put("codigo_servicio", it.servicio.codigo)
                .put("descripcion_servicio", it.servicio.descripcion).put("codigo_estado_presupuesto", it.codigoEstado)
                .put("descripcion_estado_presupuesto", it.estado).put("importeServicio", importe(it.servicio.precio))
                .put("importeNotarial", importe(it.servicio.importeNotarial))
                .put("importeTotal", importe(it.servicio.precio + it.servicio.importeNotarial))
                .put("estado", ultimo?.estado ?: "").put("remitente", ultimo?.remitente ?: "")
        }))

        "show_requirement_budget" -> json(JSONArray(presupuesto(p)?.takeIf { it.cliente == p["codigo_cliente"] }?.let { pr ->
            pr.requisitos.map {
                JSONObject().put("codigo_requisito", it.codigo).put("nombre_servicio", pr.servicio.descripcion)
                    .put("nombre_requisito", it.descripcion).put("nombre_archivo", it.archivo).put("extension_archivo", it.extension)
            }
        } ?: emptyList<JSONObject>()))

        "upload_file" -> guardarArchivo(p, tipo, cuerpo, "nombre_archivo_a_guardar")

        "change_file" -> guardarArchivo(p, tipo, cuerpo, "nombre_archivo_a_cambiar")

        "delete_file" -> requisito(p)?.let {
            archivos.remove(it.archivo)
            it.archivo = ""
            it.extension = ""
            estado("success")
        } ?: error("Requisito no encontrado")

        "download_file_for_user" -> archivos[p["nombre_archivo"]]?.let { Respuesta(200, "application/octet-stream", it) } ?: noEncontrado

        "change_budget_en_revision" -> presupuesto(p)?.takeIf { pr -> pr.requisitos.all { it.archivo.isNotEmpty() } }?.let {
            it.codigoEstado = "02"
            it.estado = "En revision"
            estado("success")
        } ?: error("Faltan archivos de requisitos")

        "show_requirement_budget_for_comment" -> json(JSONArray(presupuesto(p)?.let { pr ->
            pr.requisitos.map {
                val ultimo = it.mensajes.lastOrNull()
                JSONObject().put("codigo_presupuesto", pr.codigo).put("codigo_servicio", pr.servicio.codigo)
                    .put("codigo_requisito", it.codigo).put("descripcion_requisito", it.descripcion)
                    .put("nombre_archivo", it.archivo).put("codigo_estado_presupuesto_servicio_requisito", pr.codigoEstado)
                    .put("extension_archivo", it.extension)
                    .put("estado", ultimo?.estado ?: "").put("remitente", ultimo?.remitente ?: "")
            }
        } ?: emptyList<JSONObject>()))

        "show_messages_requirement" -> json(mensajes(requisito(p)?.mensajes.orEmpty(),
            "codigo_comentario_presupuesto_servicio_requisito", "descripcion_comentario_presupuesto_servicio_requisito"))

        "read_comment_requirement" -> leer(requisito(p)?.mensajes.orEmpty())

        "send_comment_for_requirement" -> enviar(requisito(p)?.mensajes,
            p["descripcion_comentario_presupuesto_servicio_requisito"], "codigo_comentario_presupuesto_servicio_requisito")

        "show_messages_budget" -> json(mensajes(presupuesto(p)?.mensajes.orEmpty(),
            "codigo_comentario_presupuesto_servicio", "descripcion_comentario_presupuesto_servicio"))

        "read_comment_budget" -> leer(presupuesto(p)?.mensajes.orEmpty())

        "send_comment_for_budget" -> enviar(presupuesto(p)?.mensajes,
            p["descripcion_comentario_presupuesto_servicio"], "codigo_comentario_presupuesto_servicio")

        "show_name_user" -> cliente(p)?.let { estado("success", "nombres" to it.nombres, "apellidos" to it.apellidos) }
            ?: error("Cliente no encontrado")

        "show_file_for_pay" -> json(JSONArray(presupuesto(p)?.pagos.orEmpty().map {
            JSONObject().put("codigoPago", it.codigo).put("codigoPresupuesto", p["codigo_presupuesto"]).put("nombreArchivoPago", it.nombre)
        }))

        "download_file_for_pay_user" -> archivos[p["nombre_archivo_pago"]]?.let { Respuesta(200, "application/octet-stream", it) } ?: noEncontrado

        "upload_file_for_pay" -> {
            val presupuesto = presupuesto(p)
            val bytes = parteArchivo(tipo, cuerpo)
            if (presupuesto == null || bytes == null) error("No se recibio el voucher")
            else {
                val codigo = codigo()
                val pago = Pago(codigo, nombreSeguro("${presupuesto.codigo}_pago_${codigo}_${p["nombre_archivo"]}"))
                presupuesto.pagos += pago
                archivos[pago.nombre] = bytes
                estado("success", "codigoPago" to pago.codigo, "nombreArchivoPago" to pago.nombre)
            }
        }

        "change_budget_cancelado" -> presupuesto(p)?.takeIf { it.codigoEstado != "03" }?.let {
            it.codigoEstado = "03"
            it.estado = "Cancelado"
            estado("success", "descripcion_estado_presupuesto" to it.estado)
        } ?: error("No se puede cancelar el presupuesto")

        "delete_file_for_pay" -> presupuesto(p)?.pagos?.find { it.codigo == p["codigo_pago"] }?.let {
            presupuesto(p)!!.pagos.remove(it)
            archivos.remove(it.nombre)
            estado("success")
        } ?: error("Pago no encontrado")

        else -> noEncontrado
    }
}
