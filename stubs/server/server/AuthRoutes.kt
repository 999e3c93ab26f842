package server

import com.ixvera.globalchat.data.model.LoginResponse
import kotlinx.serialization.json.JsonElement

/** Codes and sign-in: AuthApi's and DomesticAuthApi's sign-in paths (no token needed). */
internal fun StandInServer.authRoutes() {
    post("sms/aliSend", open = true) { sendSms(it) }
    post("sms/emailSend", open = true) { sendEmail(it) }
    get("sms/checkSend", open = true) { checkSend(it) }
    post("user/register", open = true) { register(it) }
    post("user/login", open = true) { login(it) }
    post("user/verifiLogin", open = true) { verifyLogin(it) }
    post("user/forgetPwd", open = true) { forgetPwd(it) }
    post("user/unified", open = true) { unified(it) }
    post("user/bindMobile", open = true) { bindMobile(it) }
    post("user/bindOpenId", open = true) { bindOpenId(it) }
    post("user/phoneOneLogin", open = true) { phoneOneLogin(it) }
    post("auth/auth-url", open = true) { alipayAuthUrl(it) }
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

private fun sendSms(c: Call): JsonElement {
    val mobile = c.str("mobile") ?: return fail("Please enter your phone number")
    if (!mobile.all { it.isDigit() } || mobile.length !in 5..15) return fail("Invalid phone number")
    return sendCode(c, mobile, "SMS to +${c.str("areaCode") ?: ""} $mobile")
}

private fun sendEmail(c: Call): JsonElement {
    val email = c.str("email") ?: return fail("Please enter your e-mail")
    if (!EMAIL.matches(email)) return fail("Invalid e-mail address")
    return sendCode(c, email, "E-mail to $email")
}

/** A new random code for [target], printed on the console; registering needs a new account, resetting an old one. */
private fun sendCode(c: Call, target: String, what: String): JsonElement {
    val s = c.state
    val event = c.str("event") ?: ""
    val known = s.byMobile(target) ?: s.byEmail(target)
    when (event) {
        "1", "register" -> if (known != null) return fail("This account is already registered, please log in")
        "2", "forget" -> if (known == null) return fail("Account does not exist")
    }
    val code = s.randomDigits(6)
    s.codes[s.key(target)] = Code(code, event, s.now())
    println("[stand-in server] $what: verification code $code (event '$event')")
    return success("Verification code sent")
}

/** GET sms/checkSend?mobile=&event=&captcha= : checks the code without using it up. */
private fun checkSend(c: Call): JsonElement {
    val target = c.str("mobile")
    c.state.checkCode(target, c.str("captcha"), consume = false, event = c.str("event"))?.let { return fail(it) }
    return success("Verification code verified")
}

private fun Call.find(): Account? = str("mobile")?.let { state.byMobile(it) } ?: str("email")?.let { state.byEmail(it) }

/** A fresh token and the user in LoginResponse's shape; the request's languageType is kept. */
private fun loginReply(c: Call, a: Account, msg: String = "Login successful"): JsonElement {
    c.int("languageType")?.let { a.languageType = it }
    return ok(LoginResponse(c.state.issueToken(a), c.state.userInfo(a)), msg)
}

private fun Call.newAccountFromRequest(): Account = state.newAccount().also { a ->
    a.mobile = str("mobile")
    a.areaCode = if (a.mobile != null) str("areaCode") ?: "86" else null
    a.email = str("email")?.lowercase()
}

private fun login(c: Call): JsonElement {
    if (c.str("mobile", "email") == null) return fail("Please enter your phone number or e-mail")
    val a = c.find() ?: return fail("Account does not exist, please register first")
    val password = c.str("password") ?: return fail("Please enter your password")
    if (a.password == null) return fail("No password has been set, please log in with a verification code")
    if (a.password != password) return fail("Incorrect password")
    return loginReply(c, a)
}

/** Code login that registers an unknown phone or address. */
private fun verifyLogin(c: Call): JsonElement {
    c.state.checkCode(c.str("mobile", "email"), c.str("captcha", "code"))?.let { return fail(it) }
    return loginReply(c, c.find() ?: c.newAccountFromRequest())
}

private fun register(c: Call): JsonElement {
    if (c.str("mobile", "email") == null) return fail("Please enter your phone number or e-mail")
    val password = c.str("password") ?: return fail("Please enter a password")
    if (c.find() != null) return fail("This account is already registered, please log in")
    val invitation = c.str("invitationCode")?.uppercase()
    if (invitation != null && c.state.accounts.values.none { it.shareCode == invitation }) return fail("Invalid invitation code")
    c.state.checkCode(c.str("mobile", "email"), c.str("captcha"))?.let { return fail(it) }
    val a = c.newAccountFromRequest()
    a.password = password
    a.invitationCode = invitation
    return loginReply(c, a, "Registration successful")
}

private fun forgetPwd(c: Call): JsonElement {
    if (c.str("mobile", "email") == null) return fail("Please enter your phone number or e-mail")
    val a = c.find() ?: return fail("Account does not exist")
    val password = c.str("password") ?: return fail("Please enter a new password")
    c.state.checkCode(c.str("mobile", "email"), c.str("captcha"))?.let { return fail(it) }
    a.password = password
    return ok("Password reset successful", "Password reset successful")
}

/**
 * A third-party (WeChat, Alipay, Google...) code: the account bound to it, or a new one. An account
 * without a phone answers with its token and a userVo whose mobile is empty, which the app reads as
 * "bind a phone first" (user/bindMobile with that token).
 */
private fun unified(c: Call): JsonElement {
    val platform = c.int("platform") ?: return fail("Unknown login platform")
    val code = c.str("code") ?: return fail("Authorization failed, please try again")
    val openId = "$platform:$code"
    val a = c.state.byOpenId(openId) ?: c.state.newAccount().also { it.openIds += openId }
    return loginReply(c, a, if (a.mobile == null) "Please bind your phone number" else "Login successful")
}

/** Binds a phone to the account of `tempToken`; a phone that has an account already takes over its third-party bindings. */
private fun bindMobile(c: Call): JsonElement {
    val s = c.state
    val session = c.str("tempToken")?.let { s.sessions[it] }?.takeIf { !it.expired && s.now() <= it.expiresAt }
        ?: return fail("Authorization expired, please log in again")
    val phone = c.str("phone", "mobile") ?: return fail("Please enter your phone number")
    s.checkCode(phone, c.str("captcha", "smsCode"))?.let { return fail(it) }
    val from = s.accounts.getValue(session.accountId)
    val owner = s.byMobile(phone)
    val a = if (owner == null || owner === from) {
        from.apply { mobile = phone; areaCode = c.str("areaCode") ?: "86" }
    } else {
        val platforms = owner.openIds.map { it.substringBefore(':') }
        if (from.openIds.any { it.substringBefore(':') in platforms }) return fail("This phone number is already bound to another account")
        owner.openIds += from.openIds
        s.accounts.remove(from.id)
        s.sessions.values.filter { it.accountId == from.id }.forEach { it.expired = true }
        owner
    }
    return loginReply(c, a, "Binding successful")
}

/**
 * BindPhoneRequest (phone or e-mail + code + password + openId) binds the third-party account to that
 * account, registering it if new; BindGoogleRequest (openId + platform alone) signs in with it, binding
 * it to the signed-in account if the request carries a token.
 */
private fun bindOpenId(c: Call): JsonElement {
    val s = c.state
    val openId = "${c.int("platform") ?: 0}:${c.str("openId") ?: return fail("Authorization failed, please try again")}"
    if (c.str("mobile", "email") == null) {
        val a = s.byOpenId(openId) ?: c.signIn()?.also { it.openIds += openId } ?: s.newAccount().also { it.openIds += openId }
        return loginReply(c, a, if (a.mobile == null) "Please bind your phone number" else "Login successful")
    }
    s.checkCode(c.str("mobile", "email"), c.str("captcha"))?.let { return fail(it) }
    val password = c.str("password")
    val a = c.find()?.also { if (it.password != null && password != null && it.password != password) return fail("Incorrect password") }
        ?: c.newAccountFromRequest()
    if (a.password == null) a.password = password
    s.byOpenId(openId)?.takeIf { it !== a }?.let { old ->
        old.openIds -= openId
        if (old.mobile == null && old.email == null) s.accounts.remove(old.id)
    }
    a.openIds += openId
    return loginReply(c, a, "Binding successful")
}

/** One-click login: the carrier token (StandInServer.issueMobileToken) names the phone. */
private fun phoneOneLogin(c: Call): JsonElement {
    val phone = c.str("mobileToken")?.let { c.state.mobileTokens.remove(it) }
        ?: return fail("One-click login failed, please use another login method")
    val a = c.state.byMobile(phone) ?: c.state.newAccount().also { it.mobile = phone; it.areaCode = "86" }
    return loginReply(c, a)
}

/** The auth info string that the Alipay SDK's AuthTask takes; target_id is new each time. */
private fun alipayAuthUrl(c: Call): JsonElement {
    val info = "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT" +
        "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000" +
        "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=${c.state.randomToken()}"
    return ok(info)
}
