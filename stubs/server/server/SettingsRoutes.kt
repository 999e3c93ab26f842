package server

import com.ixvera.globalchat.data.model.BlackListData
import com.ixvera.globalchat.data.model.BlackListUser
import com.ixvera.globalchat.data.model.FeedbackRecord
import com.ixvera.globalchat.data.model.FeedbackRecordData
import com.ixvera.globalchat.data.model.FeedbackTypeData
import com.ixvera.globalchat.data.model.HelpListData
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonElement

/**
 * The rest of SettingsApi (privacy switches, blacklist, feedback, help center, teen mode) and
 * CustomerServiceApi's contact details. Blocking itself is ProfileRoutes.kt's addShielding.
 */
internal fun StandInServer.settingsRoutes() {
    state.objects.files["${state.bucket}/${state.aboutUs.business}"] = StoredObject(licenceImage(), "image/png")
    post("individual/editInformation") { editInformation(it) }
    get("user/userShielding/shieldingList") { blackList(it) }
    post("user/userShielding/remShielding") { c ->
        val id = c.str("shieldingUserId") ?: return@post fail("Please choose a user")
        if (!c.account!!.blocked.remove(id)) fail("User is not on your blacklist") else success("Removed")
    }
    get("feedback/feedbackTypeCategory/pageList") { c -> ok(FeedbackTypeData(records = c.state.feedbackTypes.toList(), total = c.state.feedbackTypes.size)) }
    post("feedback/feedbackTypeCategory/addFeedback") { addFeedback(it) }
    get("feedback/feedbackTypeCategory/feedbackHistoryList") { c ->
        val all = c.account!!.feedbacks.reversed()
        ok(FeedbackRecordData(records = pageOf(c, all, "pageNo"), total = all.size))
    }
    get("help/helpCenter/getHelpCenterList") { c ->
        ok(HelpListData(records = pageOf(c, c.state.helpArticles, "pageNum"), total = c.state.helpArticles.size))
    }
    get("config/config/queryByConfigGroup") { c ->
        when (c.str("configGroup")) {
            "aboutUs" -> c.state.aboutUs.let { a ->
                ok(a.copy(logo = a.logo.ifEmpty { null }?.let { "${c.state.baseUrl}/$it" }.orEmpty(), business = a.business.ifEmpty { null }?.let { "${c.state.baseUrl}/$it" }.orEmpty()))
            }
            "contactUs" -> ok(c.state.contactUs)
            else -> fail("No such config group")
        }
    }
    post("teenagers/settingsTpwd") { c ->
        val a = c.account!!
        val pwd = c.str("newPwd")
        when {
            pwd == null || !pwd.matches(Regex("\\d{4}")) -> fail("The password must be 4 digits")
            a.teenPassword != null -> fail("Teen mode is already on")
            else -> { a.teenPassword = pwd; a.teenVerified = false; success("Teen mode is on") }
        }
    }
    post("teenagers/cryptographicCheck") { c ->
        val a = c.account!!
        a.teenVerified = a.teenPassword != null && c.str("password") == a.teenPassword
        if (a.teenVerified) success("Verified") else fail("Incorrect password")
    }
    post("teenagers/teenager") { c ->
        val a = c.account!!
        if (!a.teenVerified) return@post fail("Please enter the teen mode password")
        a.teenPassword = null
        a.teenVerified = false
        success("Teen mode is off")
    }
}

/** The three switches, each 1 or 0; one that isn't sent keeps its value. */
private fun editInformation(c: Call): JsonElement {
    val a = c.account!!
    c.int("attentionFlag")?.let { a.attentionFlag = it }
    c.int("voiceFlag")?.let { a.voiceFlag = it }
    c.int("videoFlag")?.let { a.videoFlag = it }
    return success("Saved")
}

/** The users this account blocked, most recent first, whose nickname contains the keywords. */
private fun blackList(c: Call): JsonElement {
    val words = c.str("keywords")
    val users = c.account!!.blocked.reversed().mapNotNull { c.state.accounts[it] }
        .filter { words == null || it.nickName?.contains(words, ignoreCase = true) == true }
        .map { BlackListUser(userId = it.id, nickName = it.nickName.orEmpty(), avatar = it.avatar.orEmpty(), age = it.age, gender = it.sex) }
    val size = c.int("pageSize") ?: 20
    val records = pageOf(c, users, "pageNo")
    return ok(BlackListData(records = records, total = users.size, size = size, current = c.int("pageNo") ?: 1, pages = (users.size + size - 1) / size))
}

/** A feedback needs a known type and some text. */
private fun addFeedback(c: Call): JsonElement {
    val type = c.state.feedbackTypes.firstOrNull { it.id == c.str("feedbackType") } ?: return fail("Please choose a feedback type")
    val content = c.str("content") ?: return fail("Please enter your feedback")
    val a = c.account!!
    a.feedbacks += FeedbackRecord(
        id = "${a.id}-${a.feedbacks.size + 1}", feedbackTypeCategoryName = type.name, content = content,
        contact = c.str("contact").orEmpty(), imgUrl = c.str("imgUrl").orEmpty(), status = 0,
        createTime = time(c.state.now()),
    )
    return success("Thank you for your feedback")
}

/** A plain licence picture: a white sheet with a grey border. */
private fun licenceImage(): ByteArray {
    val image = BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(0x999999)
    g.fillRect(0, 0, 120, 160)
    g.color = Color.WHITE
    g.fillRect(6, 6, 108, 148)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** Page [pageParam] (from 1) of [all], pageSize items a page (20 if not sent). */
private fun <T> pageOf(c: Call, all: List<T>, pageParam: String): List<T> {
    val size = c.int("pageSize") ?: 20
    val page = c.int(pageParam) ?: 1
    return all.drop((page - 1) * size).take(size)
}
