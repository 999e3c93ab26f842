package server

import com.ixvera.globalchat.data.model.CancelRecordContent
import kotlinx.serialization.json.JsonElement

/**
 * SettingsApi's account deletion: the reasons, the application and its status. The password,
 * phone, e-mail and pay password paths are in ProfileRoutes.kt.
 */
internal fun StandInServer.accountRoutes() {
    get("cancel/cancel/list") { ok(it.state.cancelReasons) }
    post("usercancellationrecord/userCancellationRecord/addRecord") { addCancelRecord(it) }
    get("usercancellationrecord/userCancellationRecord/queryById") { cancelRecord(it) }
}

/** An application needs a listed reason; one under review or approved can't be sent again. */
private fun addCancelRecord(c: Call): JsonElement {
    val a = c.account!!
    val reason = c.str("cancelid") ?: return fail("Please choose a reason")
    if (c.state.cancelReasons.none { it.id == reason }) return fail("Unknown reason")
    if (a.cancelStatus == 1 || a.cancelStatus == 2) return fail("An application has already been sent")
    a.cancelStatus = 1
    a.cancelReasonId = reason
    a.cancelText = c.str("cancelContext")
    return success("Application sent")
}

/** CancelRecordResponse's shape: the caller's application status and the notice shown above the form. */
private fun cancelRecord(c: Call): JsonElement =
    ok(CancelRecordContent(cancelAccountContent = c.state.cancelNotice, status = c.account!!.cancelStatus))
