package server

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.Deflater
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class StoredObject(val bytes: ByteArray, val type: String) {
    val etag: String = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
}

/**
 * A plain object store for the Aliyun OSS SDK: `PUT /<bucket>/<key>` (path style, as the SDK sends
 * it for an IP endpoint), signed with STS credentials from common/getStsSignature; files are served
 * back by `GET /<bucket>/<key>` and by `GET /<key>` (the app's URL: OssConfig.domain + "/" + key).
 */
class ObjectStore {
    /** "bucket/key" to the file. */
    val files = HashMap<String, StoredObject>()

    /** Handles [exchange] if it is an object request; false to let it answer 404. */
    fun serve(exchange: HttpExchange, state: State): Boolean {
        val path = exchange.requestURI.path.removePrefix("/")
        when (exchange.requestMethod) {
            "PUT" -> {
                val bytes = exchange.requestBody.readBytes()
                val bucket = path.substringBefore('/')
                val key = path.substringAfter('/', "")
                val error = synchronized(state) {
                    when {
                        bucket != state.bucket -> 404 to "NoSuchBucket"
                        key.isEmpty() -> 400 to "InvalidObjectName"
                        else -> authorize(exchange, state, "/$bucket/$key")?.let { 403 to it }
                    }
                }
                if (error != null) {
                    val xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>${error.second}</Code>" +
                        "<Message>${error.second}</Message><RequestId>${state.randomToken()}</RequestId>" +
                        "<HostId>${exchange.requestHeaders.getFirst("Host")}</HostId></Error>"
                    exchange.reply(error.first, "application/xml", xml.toByteArray(), mapOf("x-oss-request-id" to state.randomToken()))
                    return true
                }
                // The body is stored without checking any Content-MD5 header against it, whereas
                // OSS rejects an upload whose body does not match that header.
                val stored = StoredObject(bytes, exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream")
                synchronized(state) { files["$bucket/$key"] = stored }
                exchange.reply(200, "application/xml", ByteArray(0), mapOf("ETag" to "\"${stored.etag}\"", "x-oss-request-id" to state.randomToken()))
                return true
            }
            "GET", "HEAD" -> {
                // Objects are read with no signature check and no Range handling, and a missing
                // key returns false instead of an error reply; OSS checks the signature on a
                // private bucket, answers a Range header with part of the object and reports a
                // missing key as 404 NoSuchKey.
                val file = synchronized(state) { files[path] ?: files["${state.bucket}/$path"] } ?: return false
                exchange.reply(200, file.type, file.bytes, mapOf("ETag" to "\"${file.etag}\""))
                return true
            }
        }
        // Other methods, DELETE among them, are not handled here, unlike OSS, which removes an
        // object on DELETE.
        return false
    }

    /** Checks the OSS header signature (`Authorization: OSS <AccessKeyId>:<signature>`) and the STS token; null when it passes. */
    private fun authorize(exchange: HttpExchange, state: State, resource: String): String? {
        val h = exchange.requestHeaders
        val auth = h.getFirst("Authorization")?.removePrefix("OSS ") ?: return "AccessDenied"
        val cred = state.credentials[auth.substringBefore(':')] ?: return "InvalidAccessKeyId"
        if (state.now() > cred.expiresAt) return "SecurityTokenExpired"
        if (h.getFirst("x-oss-security-token") != cred.securityToken) return "InvalidSecurityToken"
        val ossHeaders = h.entries.filter { it.key.lowercase().startsWith("x-oss-") }
            .map { it.key.lowercase() to it.value.joinToString(",").trim() }.sortedBy { it.first }
            .joinToString("") { "${it.first}:${it.second}\n" }
        val toSign = "PUT\n${h.getFirst("Content-MD5").orEmpty()}\n${h.getFirst("Content-Type").orEmpty()}\n" +
            "${h.getFirst("Date").orEmpty()}\n$ossHeaders$resource"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(cred.accessKeySecret.toByteArray(), "HmacSHA1")) }
        val expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.toByteArray()))
        return if (auth.substringAfter(':') == expected) null else "SignatureDoesNotMatch"
    }
}

/** Puts the system avatars (plain-colour PNGs) into the store; their URLs feed common/avatar/list and user/randomAvatar. */
fun State.seedAvatars() {
    systemAvatars.clear()
    listOf(0xE57373, 0x64B5F6, 0xF06292, 0x4DB6AC, 0xBA68C8, 0x81C784, 0xFFB74D, 0x7986CB).forEachIndexed { i, rgb ->
        val key = "avatar/system/$i.png"
        objects.files["$bucket/$key"] = StoredObject(png(64, rgb), "image/png")
        systemAvatars += "$baseUrl/$key"
    }
}

/** A system avatar; even ones for men (sex 1), odd ones for women (sex 2), any for sex 0. */
fun State.randomAvatar(sex: Int): String = systemAvatars.filterIndexed { i, _ -> sex == 0 || i % 2 == sex - 1 }.random()

/** A size x size PNG of one colour. */
private fun png(size: Int, rgb: Int): ByteArray {
    val raw = ByteArrayOutputStream()
    repeat(size) {
        raw.write(0)
        repeat(size) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val zipped = ByteArrayOutputStream()
    val buf = ByteArray(8192)
    while (!deflater.finished()) zipped.write(buf, 0, deflater.deflate(buf))
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val typed = type.toByteArray() + body
        data.write(typed)
        data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", header.toByteArray())
    chunk("IDAT", zipped.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
