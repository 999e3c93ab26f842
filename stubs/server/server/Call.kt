package server

import com.sun.net.httpserver.HttpExchange
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}

/** One request: its parameters (query + body), its token and, once signed in, its account. */
class Call(val exchange: HttpExchange, val params: Map<String, String>, val token: String?, val state: State) {
    var account: Account? = null
        private set

    /** The account of a live session, or null. */
    fun signIn(): Account? {
        val session = token?.let { state.sessions[it] } ?: return null
        if (session.expired || state.now() > session.expiresAt) return null
        account = state.accounts[session.accountId]
        return account
    }

    /** The first of [names] that has a value; empty values and JSON null ("null") count as absent. */
    fun str(vararg names: String): String? =
        names.firstNotNullOfOrNull { n -> params[n]?.trim()?.takeIf { it.isNotEmpty() && it != "null" } }

    fun int(vararg names: String): Int? = str(*names)?.toDoubleOrNull()?.toInt()

    /** A list sent as JSON text (`["a","b"]`, as CommonParamsInterceptor flattens it) or comma-separated. */
    fun list(name: String): List<String>? {
        val v = str(name) ?: return null
        return if (v.startsWith("[")) (json.parseToJsonElement(v) as JsonArray).map { it.jsonPrimitive.content }
        else v.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }
}

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

/** The app's envelope (core/network/ApiResponse.kt): code 1 = success. */
fun envelope(code: Int, msg: String, data: JsonElement = JsonNull): JsonElement = buildJsonObject {
    put("code", code)
    put("msg", msg)
    put("data", data)
    put("time", now())
}

inline fun <reified T> ok(data: T, msg: String = "success"): JsonElement =
    envelope(1, msg, if (data == null) JsonNull else json.encodeToJsonElement(data))

/** Success without data. */
fun success(msg: String = "success"): JsonElement = envelope(1, msg)

fun fail(msg: String): JsonElement = envelope(0, msg)

/** The code that ErrorInterceptor turns into the login-expired state. */
fun loginExpired(): JsonElement = envelope(2, "Login expired, please login again")

fun text(value: String) = JsonPrimitive(value)
