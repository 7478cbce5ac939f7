// Stand-in for the game's own backend server, which is not rebuilt: a small HTTP server on this
// machine's loopback. /register answers a new playerID; /updatePlayer and /updateSolved answer OK
// and keep the parameters they receive, in order, for whoever started the server to read.
package backend

import com.sun.net.httpserver.HttpServer

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer(port: Int) {
    /** One entry per request: its path and its query parameters. */
    val received = CopyOnWriteArrayList<Pair<String, List<Pair<String, String>>>>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val params = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.isNotEmpty() }.map {
                val (key, value) = (it.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
            val body = when (path) {
                "/register" -> "[{\"playerID\":\"${UUID.randomUUID()}\"}]"
                "/updatePlayer", "/updateSolved" -> "OK"
                else -> null
            }
            if (body != null) received.add(path to params)
            val bytes = (body ?: "Not found").toByteArray()
            exchange.sendResponseHeaders(if (body != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)
}
