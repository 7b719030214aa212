/*
 * Stand-in (tests and the start command only, on the test class path): a small working replacement
 * for the app's server (ApiConfig.baseUrl) and the door server (ApiConfig.oaBaseUrl), which this
 * project cannot have. It runs in-process on 127.0.0.1 at a free port and answers the paths of the
 * app's Retrofit interfaces from ServerState, seeded from seed.json.
 *
 *   ReplacementServer.start()                         fresh state from the seed (same port after the first start)
 *   ApiConfig.baseUrl = ReplacementServer.baseUrl     before the first request
 *   ApiConfig.oaBaseUrl = ReplacementServer.oaBaseUrl
 *   ReplacementServer.smsCode(phone)                  the last SMS code it "sent" to that phone
 *   ReplacementServer.stop()
 */
package replacement

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MultipartReader
import okio.buffer
import okio.source
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.concurrent.thread

object ReplacementServer {

    private const val APP_PATH = "/dlmjapp/"
    private const val OA_PATH = "/dhpkgcomm/"
    private val gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null

    /** The server's state; tests may read it or change it (e.g. a repair's state). */
    lateinit var state: ServerState
        private set

    @JvmStatic
    val baseUrl get() = "http://127.0.0.1:${http!!.address.port}$APP_PATH"

    @JvmStatic
    val oaBaseUrl get() = "http://127.0.0.1:${http!!.address.port}$OA_PATH"

    /**
     * Starts the server (once: later calls keep its port, so a Retrofit already built on [baseUrl] stays
     * valid) and sets its state fresh from the seed.
     */
    @JvmStatic
    @Synchronized
    fun start(): ReplacementServer {
        val created = http == null
        val server = http ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { exchange -> serve(exchange) }
            http = it
        }
        state = ServerState.fromSeed(baseUrl + "files/")
        // the dispatcher thread is a daemon like the thread that starts it: a server left running does not keep the JVM alive
        if (created) thread(isDaemon = true) { server.start() }.join()
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The SMS gateway's record: the last code sent to this phone (login, cancellation, visitor code). */
    @JvmStatic
    fun smsCode(phone: String): String? = synchronized(state) { state.sms[phone] }

    private fun serve(exchange: HttpExchange) {
        try {
            answer(exchange)
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { exchange.sendResponseHeaders(500, -1) }
        } finally {
            exchange.close()
        }
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            exchange.requestMethod == "GET" && path.startsWith(APP_PATH + "files/") -> {
                val name = path.removePrefix(APP_PATH + "files/")
                val bytes = synchronized(state) { state.files[name] } ?: return exchange.sendResponseHeaders(404, -1)
                send(exchange, ServerState.contentType(name), bytes)
            }
            exchange.requestMethod != "POST" -> exchange.sendResponseHeaders(405, -1)
            path == OA_PATH + "app/openRemoteDeviceLock" -> {
                val form = form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                val result = synchronized(state) { state.openRemote(form["pid"].orEmpty(), form["lockid"].orEmpty()) }
                sendJson(exchange, mapOf("result" to result))
            }
            path.startsWith(APP_PATH) -> {
                val files = mutableListOf<Pair<String, ByteArray>>()
                val json = read(exchange, files)
                val request = runCatching { JsonParser.parseString(json).asJsonObject }.getOrElse { JsonObject() }
                val reply = synchronized(state) { state.handle(path.removePrefix(APP_PATH), request, files) }
                    ?: return exchange.sendResponseHeaders(404, -1)
                sendJson(exchange, reply)
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    /** The request JSON: form field "json", or multipart part "json" (file parts go to [files]). */
    private fun read(exchange: HttpExchange, files: MutableList<Pair<String, ByteArray>>): String {
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (!type.startsWith("multipart/form-data")) {
            return form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))["json"].orEmpty()
        }
        val reader = MultipartReader(exchange.requestBody.source().buffer(), type.substringAfter("boundary=").trim('"'))
        var json = ""
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"].orEmpty()
            val bytes = part.body.readByteArray()
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            when {
                fileName != null -> files += fileName to bytes
                Regex("\\bname=\"json\"").containsMatchIn(disposition) -> json = bytes.toString(Charsets.UTF_8)
            }
        }
        return json
    }

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun sendJson(exchange: HttpExchange, reply: Any) =
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).toByteArray(Charsets.UTF_8))

    private fun send(exchange: HttpExchange, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
