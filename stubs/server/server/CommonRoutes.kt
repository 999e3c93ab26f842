package server

import com.ixvera.globalchat.data.model.OssConfig
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.serialization.json.JsonElement

/** Upload credentials, the app version and CommonApi's paths (translate: MessageRoutes). */
internal fun StandInServer.commonRoutes() {
    post("common/getStsSignature") { stsSignature(it) }
    post("app/version/last", open = true) { ok(it.state.versions[it.int("type") ?: 1]) }
    post("app/version/check", open = true) { versionCheck(it) }
    get("common/watermark") { watermark(it) }
}

/** STS-like credentials for the OSS SDK; the endpoint (domain) is this server, so uploads come here. */
private fun stsSignature(c: Call): JsonElement {
    val s = c.state
    val cred = StsCredential("STS.${s.randomToken().take(24)}", s.randomToken(), s.randomToken() + s.randomToken(), s.now() + s.stsTtlMillis)
    s.credentials[cred.accessKeyId] = cred
    val expiration = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(cred.expiresAt))
    return ok(OssConfig(cred.accessKeyId, cred.accessKeySecret, cred.securityToken, s.bucket, s.baseUrl, s.randomToken(), expiration))
}

private fun versionParts(v: String) = Regex("\\d+").findAll(v).map { it.value.toInt() }.toList()

/** data: whether phone binding applies to the sent version, i.e. it is not newer than the released one (newer = under review). */
private fun versionCheck(c: Call): JsonElement {
    val sent = c.str("version") ?: return fail("Missing version")
    val latest = c.state.versions[c.int("type") ?: 1] ?: c.state.versions.getValue(1)
    val a = versionParts(sent)
    val b = versionParts(latest.name)
    val cmp = (0 until maxOf(a.size, b.size)).map { (a.getOrNull(it) ?: 0).compareTo(b.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
    return ok(cmp <= 0)
}

/** A watermarked copy of a file in the object store (same bytes, under watermark/). */
private fun watermark(c: Call): JsonElement {
    val s = c.state
    val url = c.str("url") ?: return fail("Missing image url")
    val key = url.removePrefix(s.baseUrl).removePrefix("/").removePrefix("${s.bucket}/")
    val file = s.objects.files["${s.bucket}/$key"] ?: return fail("Image not found")
    s.objects.files["${s.bucket}/watermark/$key"] = file
    return ok("${s.baseUrl}/watermark/$key")
}
