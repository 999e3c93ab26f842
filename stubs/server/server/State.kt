package server

import com.ixvera.globalchat.data.model.CancelReasonType
import com.ixvera.globalchat.data.model.Gift
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.PostHistory
import com.ixvera.globalchat.data.model.RechargePackage
import com.ixvera.globalchat.data.model.ReportType
import com.ixvera.globalchat.data.model.UserDetails
import com.ixvera.globalchat.data.model.UserInfo
import com.ixvera.globalchat.data.model.VersionInfo
import com.ixvera.globalchat.data.model.VipBenefit
import com.ixvera.globalchat.data.model.VipCard
import java.security.SecureRandom
import java.time.LocalDate
import java.time.Period
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Account(val id: String) {
    var mobile: String? = null
    var areaCode: String? = null
    var email: String? = null
    var password: String? = null
    var payPassword: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var photos: List<String>? = null
    var sex = 0
    var birthday: String? = null
    var country: String? = null
    var isoCode: String? = null
    var purpose: String? = null
    var signature: String? = null
    var voice: String? = null
    /** education, occupation, height, weight, car, house, marriageStatus, drinking, smoking, exercise, pet */
    val more = LinkedHashMap<String, String>()
    var languageType = 0
    var invitationCode: String? = null
    val shareCode = id.toLong().toString(36).uppercase()
    /** "platform:openId" of the third-party accounts bound to this one. */
    val openIds = LinkedHashSet<String>()
    val blocked = LinkedHashSet<String>()
    var gold = 0.0
    var points = 0
    var attentionFlag = 0
    var voiceFlag = 1
    var videoFlag = 1
    /** 0 none, 1 under review, 2 verified, 3 rejected (UserDetails.isRealNameVerified reads 2). */
    var realNameStatus = 0
    var certification: Map<String, String> = emptyMap()
    /** individual/post/history; set by the paths that post. */
    var lastPost: PostHistory? = null

    /**
     * UserInfo.infoStep: the furthest profile step done, numbered as the app stores it after each
     * step: 0 basic info missing, 3 basic info (sex, nickname, birthday), 4 avatar, 5 purpose,
     * 6 voice, 7 introduction, 8 more info. The app treats 3 and above as a complete profile.
     */
    val infoStep: Int
        get() = when {
            sex == 0 || nickName == null || birthday == null -> 0
            more.isNotEmpty() -> 8
            signature != null -> 7
            voice != null -> 6
            purpose != null -> 5
            avatar != null -> 4
            else -> 3
        }

    val age: Int
        get() = birthday?.let { runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years }.getOrNull() } ?: 0

    // wallet
    /** The part of [points] that may not be withdrawn yet. */
    var frozenPoints = 0
    /** End of the VIP membership in State.clock millis; 0 when never a member. */
    var vipUntil = 0L
    /** The bound Alipay and WeChat accounts' names (user/bindThird), or null. */
    var alipayName: String? = null
    var wechatName: String? = null
    // check-in
    /** The days this account checked in (sign/signInRule/addSign), one per day. */
    val checkIns = java.util.TreeSet<LocalDate>()
    /** Ids of the tasks whose reward this account claimed (task/claimReward), once each. */
    val claimedTasks = LinkedHashSet<String>()
    // account
    /** Account deletion application: 0 none, 1 under review, 2 approved, 3 rejected (AccountRoutes.kt). */
    var cancelStatus = 0
    var cancelReasonId: String? = null
    var cancelText: String? = null
    // settings
    /** The teen mode password (teenagers/settingsTpwd); null while teen mode is off. */
    var teenPassword: String? = null
    /** Set by a correct teenagers/cryptographicCheck; teenagers/teenager turns teen mode off only after one. */
    var teenVerified = false
    /** Feedback this account sent (feedback/feedbackTypeCategory/addFeedback), oldest first. */
    val feedbacks = ArrayList<com.ixvera.globalchat.data.model.FeedbackRecord>()
    /** The day of each voice greeting that passed vip/vipBenefit/check/greet. */
    val greetings = ArrayList<LocalDate>()
}

class Session(val accountId: String, val expiresAt: Long) {
    var expired = false
}

class Code(val code: String, val event: String, val sentAt: Long) {
    var used = false
}

class StsCredential(val accessKeyId: String, val accessKeySecret: String, val securityToken: String, val expiresAt: Long)

class State {
    var baseUrl = ""
    /** Tests may move the clock forward to make codes, tokens and credentials stale. */
    var clock: () -> Long = System::currentTimeMillis
    var codeTtlMillis = 5 * 60_000L
    var tokenTtlMillis = 7 * 24 * 3_600_000L
    var stsTtlMillis = 3_600_000L
    val bucket = "globalchat-standin"

    val accounts = LinkedHashMap<String, Account>()
    val sessions = HashMap<String, Session>()
    val codes = HashMap<String, Code>()
    val mobileTokens = HashMap<String, String>()
    val credentials = HashMap<String, StsCredential>()
    val certifyIds = HashMap<String, String>()
    val objects = ObjectStore()
    val systemAvatars = ArrayList<String>()
    /** Likes and dislikes in the order given (HomeRoutes.kt). */
    val likes = ArrayList<LikeRecord>()
    val voiceMails = ArrayList<VoiceMail>()
    val nicknames = mutableListOf(
        "Sunny", "Maple", "Echo", "Nova", "Willow", "Jasper", "Luna", "Orion", "Hazel", "River",
        "Aria", "Felix", "Ivy", "Milo", "Sage", "Theo", "Wren", "Zara", "Kai", "Lark"
    )
    /** Latest app version per platform type (app/version/last?type=); 1 = Android. */
    val versions = mutableMapOf(
        1 to VersionInfo(version = 210, name = "1.2.4", content = "Bug fixes and improvements", musted = 0, url = "", type = 1, createTime = "2026-12-01 10:00:00")
    )

    private val random = SecureRandom()
    private val sigKey = ByteArray(32).also { random.nextBytes(it) }
    private var nextId = 100001L

    fun now() = clock()

    fun key(target: String) = target.trim().lowercase()

    fun randomDigits(n: Int) = (1..n).map { random.nextInt(10) }.joinToString("")

    fun randomToken() = UUID.randomUUID().toString().replace("-", "")

    fun newAccount(): Account = Account((nextId++).toString()).also { accounts[it.id] = it }

    fun byMobile(mobile: String?) = mobile?.let { m -> accounts.values.firstOrNull { it.mobile == m } }

    fun byEmail(email: String?) = email?.let { e -> accounts.values.firstOrNull { it.email.equals(e, ignoreCase = true) } }

    fun byOpenId(openId: String) = accounts.values.firstOrNull { openId in it.openIds }

    /** IM signature for the IM user id (= account id). */
    fun userSig(id: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(sigKey, "HmacSHA256")) }
        return Base64.getEncoder().encodeToString(mac.doFinal(id.toByteArray()))
    }

    fun issueToken(account: Account): String =
        randomToken().also { sessions[it] = Session(account.id, now() + tokenTtlMillis) }

    fun issueMobileToken(phone: String): String = randomToken().also { mobileTokens[it] = phone }

    /** Checks [captcha] against the last code sent to [target]; null when it passes. */
    fun checkCode(target: String?, captcha: String?, consume: Boolean = true, event: String? = null): String? {
        if (target.isNullOrEmpty()) return "Please enter your phone number or e-mail"
        if (captcha.isNullOrEmpty()) return "Please enter the verification code"
        val code = codes[key(target)] ?: return "Please get a verification code first"
        if (code.used) return "The verification code has been used, please get a new one"
        if (now() - code.sentAt > codeTtlMillis) return "The verification code has expired, please get a new one"
        if (code.code != captcha || (event != null && event != code.event)) return "Incorrect verification code"
        if (consume) code.used = true
        return null
    }

    fun userInfo(a: Account) = UserInfo(
        id = a.id, mobile = a.mobile, email = a.email, nickName = a.nickName, avatar = a.avatar, sex = a.sex,
        age = a.age, birthday = a.birthday, signature = a.signature, languageType = a.languageType,
        infoStep = a.infoStep, invitationCode = a.invitationCode, shareCode = a.shareCode,
        telephoneStatus = if (a.mobile != null) 1 else 0, usersig = userSig(a.id), areaCode = a.areaCode,
        isoCode = a.isoCode
    )

    fun userDetails(a: Account) = UserDetails(
        id = a.id, idNum = a.id.toInt(), mobile = a.mobile, email = a.email, nickName = a.nickName, avatar = a.avatar,
        sex = a.sex, age = a.age, birthday = a.birthday, signature = a.signature, introduction = a.signature,
        voice = a.voice, photos = a.photos, areaCode = a.areaCode, country = a.country,
        height = a.more["height"], weight = a.more["weight"], smoking = a.more["smoking"], drinking = a.more["drinking"],
        exercise = a.more["exercise"], pet = a.more["pet"], education = a.more["education"],
        occupation = a.more["occupation"], house = a.more["house"], car = a.more["car"],
        marriageStatus = a.more["marriageStatus"], purpose = a.purpose, realNameStatus = a.realNameStatus,
        gold = a.gold, points = a.points,
        invitedFriends = accounts.values.count { it.invitationCode == a.shareCode }, shareCode = a.shareCode, shareCodeUrl = "$baseUrl/share/${a.shareCode}",
        languageType = a.languageType, infoStep = a.infoStep, isPassword = if (a.password != null) 1 else 0,
        isSetpaypsw = if (a.payPassword != null) 1 else 0, attentionFlag = a.attentionFlag,
        voiceFlag = a.voiceFlag, videoFlag = a.videoFlag, hideVip = if (a.vipUntil > now()) 1 else 0,
        endTime = if (a.vipUntil > 0) time(a.vipUntil) else null
    )

    // visitors
    /** Profile visits in the order made (VisitorRoutes.kt). */
    val visits = ArrayList<Visit>()
    /** Record ids (VisitorRoutes.kt) their receiver has read. */
    val readRecords = HashSet<String>()
    /** Undone matches as "from:to": from disliked to while to still liked from. */
    val releases = LinkedHashSet<String>()
    // wallet
    /** Gold packs on sale: gold, bonus gold, price in yuan. */
    val goldTypes = mutableListOf(
        RechargePackage(id = "1", gold = 60.0, gGold = 0.0, price = 6.0, productId = 1),
        RechargePackage(id = "2", gold = 300.0, gGold = 30.0, price = 30.0, productId = 2),
        RechargePackage(id = "3", gold = 980.0, gGold = 120.0, price = 98.0, productId = 3)
    )
    /** VIP cards on sale; vipTime in months. */
    val vipTypes = mutableListOf(
        VipCard(id = "1", vipTitle = "1 month", vipTime = 1, vipPrice = 30.0, vipDiscountPrice = 25.0, savePrice = 5.0, productId = 11, sort = 1),
        VipCard(id = "2", vipTitle = "3 months", vipTime = 3, vipPrice = 90.0, vipDiscountPrice = 68.0, savePrice = 22.0, productId = 12, sort = 2, hot = 1),
        VipCard(id = "3", vipTitle = "12 months", vipTime = 12, vipPrice = 360.0, vipDiscountPrice = 198.0, savePrice = 162.0, productId = 13, sort = 3)
    )
    /** Voice greetings a non-VIP may send a day (vip/vipBenefit/check/greet); a VIP's are unlimited. */
    var greetLimit = 3
    val vipBenefits = mutableListOf(
        VipBenefit(id = "1", title = "See who likes you", description = "Know who liked you first"),
        VipBenefit(id = "2", title = "Unlimited likes", description = "Like as many people as you want")
    )
    /** The points mall: type 1 a VIP card of planId months, type 2 a red packet of planId yuan. */
    val mallItems = mutableListOf(
        PointsMallItem(id = "1", name = "1 month VIP", pointsNum = 3000, type = 1, planId = 1, items = listOf("All VIP benefits for a month")),
        PointsMallItem(id = "2", name = "1 yuan red packet", pointsNum = 100, type = 2, planId = 1, items = listOf("Up to 3 withdrawals a day"))
    )
    /** Payment orders by id; only a confirmed payment (StandInServer.confirmPayment) marks one paid. */
    val payOrders = LinkedHashMap<String, PayOrder>()
    val goldRecords = ArrayList<WalletRecord>()
    val pointsRecords = ArrayList<WalletRecord>()
    /** Agreement texts by name (config/config/getAgreement). */
    val agreements = mutableMapOf("payRules" to "<p>Recharge agreement: gold is credited once the payment is confirmed.</p>")
    // square
    /** The voice square's posts, oldest first (SquareRoutes.kt). */
    val posts = ArrayList<Post>()

    // another user's profile, gifts and reports
    /**
     * The gift catalogue (gift/gift/giftList), prices in gold, named in Chinese (the base name),
     * English, Kazakh and Russian; the picture URLs are filled in when listed.
     */
    val gifts = mutableListOf(
        Gift("1", "玫瑰", "Rose", "Раушан", "Роза", giftPrice = 10.0, giftUrl = "", gifsUrl = ""),
        Gift("2", "爱心", "Heart", "Жүрек", "Сердце", giftPrice = 50.0, giftUrl = "", gifsUrl = ""),
        Gift("3", "皇冠", "Crown", "Тәж", "Корона", giftPrice = 500.0, giftUrl = "", gifsUrl = ""),
    )
    val sentGifts = ArrayList<SentGift>()
    val reportReasons = mutableListOf(ReportType("1", "Harassment"), ReportType("2", "Fake profile"), ReportType("3", "Spam or advertising"))
    val reports = ArrayList<Report>()
    // check-in
    /** Points and experience one daily check-in gives. */
    var checkInPoints = 10
    var checkInExperience = 1
    /** The check-in tasks: a task is done once the account checked in [CheckInTask.days] days in a row. */
    val checkInTasks = mutableListOf(
        CheckInTask("1", "Check in today", days = 1, points = 5, exp = 1),
        CheckInTask("2", "Check in 7 days in a row", days = 7, points = 50, exp = 5)
    )

    /** Today by [clock], in the device's time zone. */
    fun today(): LocalDate = java.time.Instant.ofEpochMilli(now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()

    /** Days in a row checked in, ending today (or yesterday, when today's check-in is still to come). */
    fun streak(a: Account): Int {
        var day = if (today() in a.checkIns) today() else today().minusDays(1)
        var n = 0
        while (day in a.checkIns) { n++; day = day.minusDays(1) }
        return n
    }

    // account
    /** The reasons offered when deleting an account (cancel/cancel/list). */
    val cancelReasons = mutableListOf(
        CancelReasonType("1", "I found someone"),
        CancelReasonType("2", "I no longer use the app"),
        CancelReasonType("3", "Privacy concerns"),
        CancelReasonType("4", "Other"),
    )
    /** The notice above the deletion form (queryById's cancelAccountContent). */
    var cancelNotice = "<p>Deleting the account removes your profile, matches and messages.</p>"

    // messages
    /** IDs of the interactive messages (likes and comments on one's posts) their receiver has read. */
    val readInteractions = HashSet<String>()
    // face verification
    /** Face images received by the face library's VerifyDevice, per certify id; such an id has passed. */
    val faceImages = HashMap<String, ByteArray>()
    /** Certify ids whose protocol asks for the ID card's two sides before the face. */
    val ocrFirst = HashSet<String>()
    /** ID card photos received by OcrDevice, per "certifyId/side". */
    val cardImages = HashMap<String, ByteArray>()
    // settings
    /** The feedback categories (feedback/feedbackTypeCategory/pageList). */
    val feedbackTypes = mutableListOf(
        com.ixvera.globalchat.data.model.FeedbackType("1", "Bug", 1),
        com.ixvera.globalchat.data.model.FeedbackType("2", "Suggestion", 2),
        com.ixvera.globalchat.data.model.FeedbackType("3", "Other", 3),
    )
    /** The help center's articles (help/helpCenter/getHelpCenterList), in list order. */
    val helpArticles = mutableListOf(
        com.ixvera.globalchat.data.model.HelpInfo("1", "How do I change my password?", "Open Settings, then Account security, then Login password.", "2026-01-05 10:00:00"),
        com.ixvera.globalchat.data.model.HelpInfo("2", "How do I block someone?", "Open their profile, tap the menu and choose Block. Blocked users are listed under Settings, Blacklist.", "2026-01-06 10:00:00"),
        com.ixvera.globalchat.data.model.HelpInfo("3", "What does teen mode limit?", "Teen mode limits greetings and paid features until it is turned off with its password.", "2026-01-07 10:00:00"),
    )
    /**
     * Config group "aboutUs" (config/config/queryByConfigGroup); logo and business (the licence
     * image) are object-store keys, answered as URLs.
     */
    var aboutUs = com.ixvera.globalchat.data.model.AboutUsInfo(
        logo = "", content = "Global Chat helps people meet through voice and chat.", business = "about/licence.png",
    )
    /** Config group "contactUs" (config/config/queryByConfigGroup). */
    var contactUs = com.ixvera.globalchat.data.model.CustomerServiceInfo(
        platformWx = "globalchat_service", website = "https://www.chatsite.example", platformPhone = "400-800-1234",
        addr = "1 Example Road", workingHours = "9:00-18:00", email = "service@chatsite.example", platformName = "Global Chat",
    )
    init {
        agreements["teenagersCount"] = "<p>In teen mode greetings are limited and paid features are off.</p>"
        agreements["teenagers"] = "<p>Teen mode agreement: a guardian sets the password; the mode stays on until it is entered again.</p>"
    }
}
