package server

import java.util.Base64
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The verification server of the face library (Aliyun cloud auth's POP API, FaceLoadingActivity's
 * VERIFY_HOST), at /face/ on the host root: InitDevice gives a certify id's protocol, VerifyDevice
 * takes the captured face and passes the id, OcrDevice reads an ID card photo. The certify ids are
 * the ones user/userRealName/init issued. Answers use the library's shape: Code "200" and a
 * ResultObject, or another Code with a Message.
 */
fun StandInServer.faceRoutes() {
    post("/face/InitDevice", open = true) { initDevice(it) }
    post("/face/VerifyDevice", open = true) { verifyDevice(it) }
    post("/face/OcrDevice", open = true) { ocrDevice(it) }
}

private fun popFail(code: String, message: String): JsonElement = buildJsonObject {
    put("Code", code)
    put("Message", message)
}

private fun popOk(result: JsonObject): JsonElement = buildJsonObject {
    put("Code", "200")
    put("Message", "success")
    put("ResultObject", result)
}

/**
 * The protocol (its content as JSON text): a face capture of 20 s with 3 tries, after the ID card's
 * two sides for the ids in ocrFirst; files go inline with the verify request.
 */
private fun initDevice(c: Call): JsonElement {
    val id = c.str("CertifyId") ?: return popFail("400", "CertifyId is required")
    if (id !in c.state.certifyIds) return popFail("404", "Unknown CertifyId")
    val protocol = buildJsonObject {
        put("token", id)
        put("type", "face")
        putJsonObject("androidClientConfig") {
            putJsonObject("coll") {
                put("retry", 3)
                put("time", 20)
            }
            putJsonObject("upload") {}
            putJsonObject("clientExtParams") {}
        }
        if (id in c.state.ocrFirst) putJsonObject("docConfig") {}
    }
    return popOk(buildJsonObject {
        put("RetCodeSub", "OK")
        put("RetMessageSub", "OK")
        put("Protocol", buildJsonObject { put("content", protocol.toString()) }.toString())
        put("ExtParams", "{}")
    })
}

/** Passes the id when the request carries a face image (the blob's content, base64). */
private fun verifyDevice(c: Call): JsonElement {
    val id = c.str("CertifyId") ?: return popFail("400", "CertifyId is required")
    if (id !in c.state.certifyIds) return popFail("404", "Unknown CertifyId")
    val data = c.str("CertifyData") ?: return popFail("400", "CertifyData is required")
    val image = runCatching {
        val certifyData = json.parseToJsonElement(data).jsonObject
        val zimData = certifyData["zimData"]?.jsonPrimitive?.content ?: data
        val content = json.parseToJsonElement(zimData).jsonObject["content"]!!.jsonPrimitive.content
        val elem = json.parseToJsonElement(content).jsonObject["blob"]!!.jsonObject["blobElem"]!!.let { (it as kotlinx.serialization.json.JsonArray)[0].jsonObject }
        Base64.getDecoder().decode(elem["content"]!!.jsonPrimitive.content)
    }.getOrNull()
    if (image == null || image.isEmpty()) {
        return popOk(buildJsonObject {
            put("RetCodeSub", "Z5128")
            put("RetMessageSub", "No face in the request")
            put("ProductRetCode", "0")
            put("ValidationRetCode", "Z5128")
        })
    }
    // Any non-empty decoded image passes. No liveness check or comparison with the ID card is
    // done, unlike the real cloud verification service, which judges the captured face.
    c.state.faceImages[id] = image!!
    return popOk(buildJsonObject {
        put("RetCodeSub", "Z5120")
        put("RetMessageSub", "Passed")
        put("ProductRetCode", "1")
        put("ValidationRetCode", "1")
    })
}

/** Reads the photo side of the card: the name and number given at init; the emblem side: none. */
private fun ocrDevice(c: Call): JsonElement {
    val id = c.str("CertifyId") ?: return popFail("400", "CertifyId is required")
    val owner = c.state.certifyIds[id] ?: return popFail("404", "Unknown CertifyId")
    val side = c.str("Side") ?: return popFail("400", "Side is required")
    val fileName = c.str("FileName") ?: ""
    val photo = c.str("base64Info")?.let { runCatching { json.parseToJsonElement(it).jsonObject[fileName]?.jsonPrimitive?.content }.getOrNull() }
        ?: return popFail("400", "The card photo is missing")
    c.state.cardImages["$id/$side"] = Base64.getDecoder().decode(photo)
    val card = c.state.accounts[owner]?.certification.orEmpty()
    return popOk(buildJsonObject {
        put("RetCodeSub", "OK")
        if (side == "OCR_ID_FACE") {
            putJsonObject("OcrIdInfo") {
                put("certName", card["realName"] ?: "")
                put("certNo", card["cardNum"] ?: "")
            }
        }
    })
}
