package server

import com.ixvera.globalchat.data.model.CertificationInfo
import com.ixvera.globalchat.data.model.DomesticCertificationInitResponse
import com.ixvera.globalchat.data.model.DomesticCertificationResultResponse
import com.ixvera.globalchat.data.model.PayPasswordInfo
import java.time.LocalDate
import java.time.Period
import kotlinx.serialization.json.JsonElement

/** Profile building, user info and account security: AuthApi's, UserApi's and AccountApi's signed-in paths. */
internal fun StandInServer.profileRoutes() {
    post("user/perfection") { perfection(it) }
    get("user/randomAvatar") { ok(it.state.randomAvatar(it.account!!.sex)) }
    get("user/ramdomUserNickName") { randomNickname(it) }
    post("individual/individualDetails") { ok(it.state.userDetails(it.account!!)) }
    get("individual/post/history") { ok(it.account!!.lastPost) }
    get("common/avatar/list") { ok(it.state.systemAvatars.toList()) }
    post("user/userShielding/addShielding") { addShielding(it) }
    post("user/changePwd") { changePwd(it) }
    post("user/changeMobile") { changeMobile(it) }
    post("user/changeEmail") { changeEmail(it) }
    post("payPassword/changePayPassword") { changePayPassword(it) }
    get("/payPassword/payPasswordCheck") { checkPayPassword(it) }
    post("user/userRealName/queryUserCertificationRealInfo") { certificationInfo(it) }
    post("user/userRealName/userCertificationRealInfoApply") { applyCertification(it) }
    post("user/userRealName/init") { initCertification(it) }
    get("user/userRealName/result/{certifyId}") { certificationResult(it) }
}

private val MORE_FIELDS = listOf(
    "education", "occupation", "height", "weight", "car", "house", "marriageStatus", "drinking", "smoking", "exercise", "pet"
)

private fun birthday(text: String): LocalDate? = runCatching {
    val (y, m, d) = text.split('-', '/', '.').map { it.trim().toInt() }
    LocalDate.of(y, m, d)
}.getOrNull()

/** Every user/perfection request shape: each field present in the request is checked and stored. */
private fun perfection(c: Call): JsonElement {
    val a = c.account!!
    c.int("sex")?.let { sex ->
        if (sex != 1 && sex != 2) return fail("Please choose a gender")
        if (a.sex != 0 && a.sex != sex) return fail("Gender cannot be changed once set")
        a.sex = sex
    }
    c.str("nickName")?.let { name ->
        if (name.length > 20) return fail("The nickname is too long")
        if (c.state.accounts.values.any { it !== a && it.nickName == name }) return fail("This nickname is already taken")
        a.nickName = name
    }
    c.str("birthday")?.let { text ->
        val date = birthday(text) ?: return fail("Invalid birthday")
        if (Period.between(date, LocalDate.now()).years < 18) return fail("You must be at least 18 years old")
        a.birthday = date.toString()
    }
    c.str("country")?.let { a.country = it }
    c.str("isoCode")?.let { a.isoCode = it }
    c.str("purpose")?.let { a.purpose = it }
    c.str("signature")?.let { if (it.length > 500) return fail("The introduction is too long"); a.signature = it }
    c.str("voice")?.let { a.voice = it }
    c.str("avatar")?.let { a.avatar = it }
    c.list("photos")?.let { if (it.size > 9) return fail("At most 9 photos"); a.photos = it }
    MORE_FIELDS.forEach { f -> c.str(f)?.let { a.more[f] = it } }
    return ok(c.state.userInfo(a), "Saved")
}

private fun randomNickname(c: Call): JsonElement {
    val taken = c.state.accounts.values.mapNotNull { it.nickName }.toSet()
    val free = c.state.nicknames.filter { it !in taken }
    val name = free.randomOrNull() ?: (c.state.nicknames.random() + c.state.randomDigits(4))
    return ok(name)
}

private fun addShielding(c: Call): JsonElement {
    val id = c.str("shieldingUserId") ?: return fail("Please choose a user")
    if (id !in c.state.accounts || id == c.account!!.id) return fail("User does not exist")
    c.account!!.blocked += id
    return ok("Blocked", "Blocked")
}

/** AccountSecurityResponse's shape: the envelope without data. */
private fun security(code: Int, msg: String): JsonElement = envelope(code, msg)

/** type 1: old password; type 2: the code (captcha) that sms/aliSend sent to the account's phone for changePwd. */
private fun changePwd(c: Call): JsonElement {
    val a = c.account!!
    val s = c.state
    val newPwd = c.str("newPwd") ?: return security(0, "Please enter a new password")
    if (newPwd != c.str("confirmNewPwd")) return security(0, "The two passwords do not match")
    when (c.int("type") ?: 1) {
        1 -> if (a.password != null && a.password != c.str("oldPwd")) return security(0, "Incorrect old password")
        else -> s.checkCode(a.mobile, c.str("captcha"), event = "changePwd")?.let { return security(0, it) }
    }
    if (newPwd == a.password) return security(0, "The new password must differ from the old one")
    a.password = newPwd
    return security(1, "Password changed")
}

private fun changeMobile(c: Call): JsonElement {
    val a = c.account!!
    val mobile = c.str("mobile") ?: return security(0, "Please enter your phone number")
    if (mobile == a.mobile) return security(0, "This is already your phone number")
    if (c.state.byMobile(mobile) != null) return security(0, "This phone number is already bound to another account")
    c.state.checkCode(mobile, c.str("captcha"))?.let { return security(0, it) }
    a.mobile = mobile
    a.areaCode = c.str("areaCode") ?: a.areaCode
    return security(1, "Phone number changed")
}

private fun changeEmail(c: Call): JsonElement {
    val a = c.account!!
    val email = c.str("email")?.lowercase() ?: return security(0, "Please enter your e-mail")
    if (email == a.email) return security(0, "This is already your e-mail")
    if (c.state.byEmail(email) != null) return security(0, "This e-mail is already bound to another account")
    c.state.checkCode(email, c.str("code", "captcha"))?.let { return security(0, it) }
    a.email = email
    return security(1, "E-mail changed")
}

/** type 1 sets the first pay password (newPwd = confirmNewPwd); type 2 changes it given oldPayPassword. Six digits. */
private fun changePayPassword(c: Call): JsonElement {
    val a = c.account!!
    val newPwd = c.str("newPwd") ?: return security(0, "Please enter a pay password")
    if (newPwd.length != 6 || !newPwd.all { it.isDigit() }) return security(0, "The pay password must be 6 digits")
    if ((c.int("type") ?: 1) == 1) {
        if (a.payPassword != null) return security(0, "A pay password is already set")
        c.str("confirmNewPwd")?.let { if (it != newPwd) return security(0, "The two passwords do not match") }
    } else {
        if (a.payPassword == null) return security(0, "No pay password is set")
        if (a.payPassword != c.str("oldPayPassword")) return security(0, "Incorrect old pay password")
    }
    a.payPassword = newPwd
    return security(1, "Pay password saved")
}

/** CheckPayPasswordResponse's shape. */
private fun checkPayPassword(c: Call): JsonElement = ok(PayPasswordInfo(c.account!!.payPassword != null))

private fun certificationInfo(c: Call): JsonElement {
    val a = c.account!!
    val f = a.certification
    return ok(
        CertificationInfo(
            realType = f["realType"]?.toIntOrNull() ?: 0, auditStatus = a.realNameStatus, certificationType = f["realType"]?.toIntOrNull() ?: 0,
            cardNum = f["cardNum"], nationalImg = f["nationalImg"], portraitImg = f["portraitImg"], realName = f["realName"],
            birthday = f["birthday"], validity = f["validity"]
        )
    )
}

/** Manual certification (the details, or the certificate's two photos alone): stored and left under review (status 1). */
private fun applyCertification(c: Call): JsonElement {
    val a = c.account!!
    if (a.realNameStatus == 2) return fail("Already certified")
    val photos = c.str("portraitImg") != null && c.str("nationalImg") != null
    val name = c.str("realName") ?: if (photos) "" else return fail("Please enter your real name")
    val card = c.str("cardNum") ?: if (photos) "" else return fail("Please enter the certificate number")
    val type = c.int("realType") ?: return fail("Please choose a certificate type")
    a.certification = listOf("nationality", "portraitImg", "nationalImg", "validity", "birthday")
        .mapNotNull { k -> c.str(k)?.let { k to it } }.toMap() + mapOf("realName" to name, "cardNum" to card, "realType" to type.toString())
    a.realNameStatus = 1
    return ok("Submitted, please wait for review", "Submitted")
}

/**
 * Face certification: init gives a certifyId; its result passes, and marks the account verified,
 * once the face library's verification stored a face for it.
 */
private fun initCertification(c: Call): JsonElement {
    val name = c.str("certName") ?: return fail("Please enter your real name")
    val card = c.str("certNo") ?: return fail("Please enter the certificate number")
    val id = c.state.randomToken()
    c.state.certifyIds[id] = c.account!!.id
    c.account!!.certification = mapOf("realName" to name, "cardNum" to card, "realType" to (c.str("certType") ?: "1"))
    return ok(DomesticCertificationInitResponse(id))
}

private fun certificationResult(c: Call): JsonElement {
    val a = c.account!!
    val owner = c.state.certifyIds[c.str("certifyId") ?: ""]
    if (owner != a.id) return ok(DomesticCertificationResultResponse(false), "Certification not found")
    if (c.state.faceImages[c.str("certifyId")] == null) return ok(DomesticCertificationResultResponse(false), "Face verification not passed")
    a.realNameStatus = 2
    return ok(DomesticCertificationResultResponse(true))
}
