/*
 * Stand-in for the app's backend (https://api.chat.example/service/api/v1/ in di/NetworkModule.kt),
 * which is not served here. A small HTTP server on the JDK's com.sun.net.httpserver that keeps all
 * of its state in memory: accounts, tokens, SMS/e-mail codes, upload credentials and an object store
 * for the Aliyun OSS SDK's uploads. The app reaches it when the JVM property `globalchat.server` is
 * set to [StandInServer.baseUrl] (di/ServerUrl.kt).
 *
 * Requests arrive as the app's interceptors shape them: POST bodies form-encoded with the common
 * parameters (JSON bodies are read too), the token in the `token` header. Answers use the app's
 * envelope: `code` 1 success, 0 failure with `msg`, 2 "login expired" (ErrorInterceptor).
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Path prefix of every API path (di/NetworkModule.kt's base URL keeps it). */
const val API_PREFIX = "/service/api/v1/"

/**
 * `StandInServer().start()` for a free port; tests read codes with [lastCode], end sessions with
 * [expireToken]/[expireAll], and may move [State.clock] forward to make codes, tokens and upload
 * credentials stale. A path is added with one line: `post("some/path") { call -> ok(...) }`.
 */
class StandInServer {
    val state = State()
    private class Route(val open: Boolean, val handler: (Call) -> JsonElement)
    private val routes = HashMap<String, Route>()
    private var http: HttpServer? = null

    /** e.g. `http://127.0.0.1:8080`; set by [start]. */
    var baseUrl: String = ""
        private set

    init {
        authRoutes()
        profileRoutes()
        commonRoutes()
        homeRoutes()
        visitorRoutes()
        walletRoutes()
        profileUserRoutes()
        squareRoutes()
        signInRoutes()
        accountRoutes()
        messageRoutes()
        faceRoutes()
        settingsRoutes()
    }

    /**
     * Adds a path, relative to [API_PREFIX] (a path starting with "/" is taken from the host root).
     * Paths are signed-in only unless [open]: the `token` header must name a live session.
     */
    fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> JsonElement) {
        routes["$method $path"] = Route(open, handler)
    }

    fun get(path: String, open: Boolean = false, handler: (Call) -> JsonElement) = route("GET", path, open, handler)
    fun post(path: String, open: Boolean = false, handler: (Call) -> JsonElement) = route("POST", path, open, handler)

    fun start(port: Int = 0): StandInServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}"
        state.baseUrl = baseUrl
        state.seedAvatars()
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The last SMS or e-mail code sent to [target] (a phone number or an address). */
    fun lastCode(target: String): String? = synchronized(state) { state.codes[state.key(target)]?.code }

    /** Makes [token] answer "login expired" from now on. */
    fun expireToken(token: String) = synchronized(state) { state.sessions[token]?.expired = true }

    fun expireAll() = synchronized(state) { state.sessions.values.forEach { it.expired = true } }

    /** A one-click-login token for [phone], as the carrier SDK would hand the app. */
    fun issueMobileToken(phone: String): String = synchronized(state) { state.issueMobileToken(phone) }

    /**
     * Adds a user with a complete profile (someone to browse on the home screen); [sex] 1 male,
     * 2 female, [birthday] `yyyy-MM-dd`; without [avatar] one of the system avatars, so call it
     * after [start]. Returns the new account's id.
     */
    fun addUser(
        nickName: String,
        sex: Int,
        birthday: String,
        avatar: String? = null,
        mobile: String? = null,
        password: String? = null,
        verified: Boolean = false,
        voice: String? = null,
        signature: String? = null,
        photos: List<String>? = null,
    ): String = synchronized(state) {
        state.newAccount().also {
            it.nickName = nickName
            it.sex = sex
            it.birthday = birthday
            it.avatar = avatar ?: state.randomAvatar(sex)
            it.mobile = mobile
            it.areaCode = mobile?.let { "86" }
            it.password = password
            it.realNameStatus = if (verified) 2 else 0
            it.voice = voice
            it.signature = signature
            it.photos = photos
        }.id
    }

    /** Records a like from [fromId] to [toId], as if that user had swiped right on them. */
    fun like(fromId: String, toId: String) = synchronized(state) {
        state.likes.removeAll { it.fromId == fromId && it.toId == toId }
        state.likes += LikeRecord(fromId, toId, "1")
    }

    /** Whether [a] and [b] liked each other. */
    fun isMatch(a: String, b: String): Boolean = synchronized(state) { state.isMatch(a, b) }

    private fun handle(exchange: HttpExchange) {
        val uriPath = exchange.requestURI.path
        val path = if (uriPath.startsWith(API_PREFIX)) uriPath.removePrefix(API_PREFIX) else uriPath
        var pathParams = emptyMap<String, String>()
        val route = routes["${exchange.requestMethod} $path"]
            ?: routes.entries.firstNotNullOfOrNull { (k, r) -> match(k, "${exchange.requestMethod} $path")?.let { pathParams = it; r } }
        if (route == null) {
            when {
                routes.keys.any { it.substringAfter(' ') == path || match(it.substringAfter(' '), path) != null } -> exchange.reply(405, "text/plain", "Method not allowed".toByteArray())
                !uriPath.startsWith(API_PREFIX) && state.objects.serve(exchange, state) -> Unit
                else -> exchange.reply(404, "text/plain", "Not found".toByteArray())
            }
            return
        }
        val body = try {
            val call = Call(exchange, pathParams + readParams(exchange), exchange.requestHeaders.getFirst("token"), state)
            synchronized(state) {
                if (!route.open && call.signIn() == null) loginExpired() else route.handler(call)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.reply(500, "text/plain", (e.message ?: "error").toByteArray())
            return
        }
        exchange.reply(200, "application/json; charset=utf-8", json.encodeToString(JsonElement.serializer(), body).toByteArray())
    }

    /** Matches a route key with `{name}` segments (e.g. `user/userRealName/result/{certifyId}`); the values by name. */
    private fun match(pattern: String, actual: String): Map<String, String>? {
        if ('{' !in pattern) return null
        val p = pattern.split('/')
        val a = actual.split('/')
        if (p.size != a.size) return null
        val values = HashMap<String, String>()
        for (i in p.indices) {
            if (p[i].startsWith('{') && p[i].endsWith('}')) values[p[i].trim('{', '}')] = a[i]
            else if (p[i] != a[i]) return null
        }
        return values
    }

    /** Query parameters and the form (or JSON object) body; the first value of a repeated name wins. */
    private fun readParams(exchange: HttpExchange): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        fun form(text: String) = text.split('&').filter { '=' in it }.forEach { pair ->
            val (k, v) = pair.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }
            params.putIfAbsent(k, v)
        }
        exchange.requestURI.rawQuery?.let(::form)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        if (text.isNotBlank()) {
            if (type.contains("json") || text.trimStart().startsWith("{")) {
                (json.parseToJsonElement(text) as? JsonObject)?.forEach { (k, v) ->
                    params.putIfAbsent(k, if (v is JsonPrimitive) v.content else v.toString())
                }
            } else {
                form(text)
            }
        }
        return params
    }
}

internal fun HttpExchange.reply(status: Int, type: String, bytes: ByteArray, headers: Map<String, String> = emptyMap()) {
    responseHeaders.set("Content-Type", type)
    headers.forEach { (k, v) -> responseHeaders.set(k, v) }
    if (requestMethod == "HEAD") {
        responseHeaders.set("Content-Length", bytes.size.toString())
        sendResponseHeaders(status, -1)
    } else {
        sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) responseBody.write(bytes)
    }
}

/**
 * Runs the stand-in backend on `args[0]` (default 8080) until killed, e.g. after a build:
 * `java -cp target/classes:<kotlin-stdlib>.jar:<kotlinx-serialization-core-jvm>.jar:<kotlinx-serialization-json-jvm>.jar server.StandInServerKt 8080 users.txt`.
 * The optional `args[1]` is a file of users to browse, one a line: `nickName,sex,birthday[,mobile,password]`
 * (sex 1 male, 2 female; birthday yyyy-MM-dd; lines starting with # are skipped).
 */
fun main(args: Array<String>) {
    val server = StandInServer().start(args.getOrNull(0)?.toInt() ?: 8080)
    args.getOrNull(1)?.let { file ->
        java.io.File(file).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            val f = line.split(',').map { it.trim() }
            server.addUser(f[0], f[1].toInt(), f[2], mobile = f.getOrNull(3), password = f.getOrNull(4))
        }
    }
    println("[stand-in server] listening on ${server.baseUrl}$API_PREFIX")
    Thread.currentThread().join()
}
