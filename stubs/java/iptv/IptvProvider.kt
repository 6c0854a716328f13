// STAND-IN for an IPTV provider (tests start it): an HTTP server on 127.0.0.1 serving the files of
// the folder given at its start, byte for byte but for "{base}" in its text files, replaced by its
// own address. Xtream's player_api.php answers an account check, the file named by "action" plus
// ".json", or for an info the file named by the id or name asked in the folder named by "action"
// (none: "{}"), and refuses any other username or password.
package iptv

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class IptvProvider(private val folder: File, private val username: String, private val password: String) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    val url = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        // A timeshift address plays its channel's live file
        val path = exchange.requestURI.path.trimStart('/').replace(Regex("^timeshift/([^/]+/[^/]+)/\\d+/[^/]+/"), "live/$1/")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val id = query["vod_id"] ?: query["series_id"] ?: query["name"]
        val file = when {
            path != "player_api.php" -> File(folder, path)
            query["username"] != username || query["password"] != password -> return reply(exchange, 200, """{"user_info":{"auth":0}}""")
            else -> query["action"]?.let { File(folder, if (id == null) "$it.json" else "$it/$id.json") }
                ?: return reply(exchange, 200, """{"user_info":{"auth":1,"status":"Active"},"server_info":{}}""")
        }
        if (id != null && !file.isFile) return reply(exchange, 200, "{}")
        if (path.isEmpty() || !file.isFile) return reply(exchange, 404, "")
        val text = file.extension in setOf("json", "m3u", "xml")
        reply(exchange, 200, if (text) file.readText().replace("{base}", url).toByteArray() else file.readBytes())
    }

    private fun reply(exchange: HttpExchange, status: Int, body: String) = reply(exchange, status, body.toByteArray())

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray) {
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
