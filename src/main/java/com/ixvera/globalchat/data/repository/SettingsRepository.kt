/*
 * Wraps each settings endpoint of SettingsApi (about-us, version check, permission flags,
 * feedback, account cancellation, reports, agreements, blacklist, help pages and teen mode) in a
 * Flow of Resource built by executeRequest from BaseRepository. Every method calls one API
 * function inside the block it passes to executeRequest, then returns a value or throws an
 * Exception carrying the server message. Fetch methods need a success code and non-null data,
 * while action methods need only the code and return the server message or an English fallback.
 * The class keeps no state besides the injected API, so its methods can be called in any order.
 */
package com.ixvera.globalchat.data.repository

import androidx.compose.runtime.internal.StabilityInferred
import app.result.Resource
import com.ixvera.globalchat.core.network.SettingsApi
import com.ixvera.globalchat.data.model.AboutUsInfo
import com.ixvera.globalchat.data.model.AboutUsResponse
import com.ixvera.globalchat.data.model.AddCancelRequest
import com.ixvera.globalchat.data.model.AddFeedbackRequest
import com.ixvera.globalchat.data.model.BlackListData
import com.ixvera.globalchat.data.model.BlackListResponse
import com.ixvera.globalchat.data.model.CancelReasonResponse
import com.ixvera.globalchat.data.model.CancelReasonType
import com.ixvera.globalchat.data.model.CancelRecordContent
import com.ixvera.globalchat.data.model.CancelRecordResponse
import com.ixvera.globalchat.data.model.FeedbackRecordData
import com.ixvera.globalchat.data.model.FeedbackRecordResponse
import com.ixvera.globalchat.data.model.FeedbackType
import com.ixvera.globalchat.data.model.FeedbackTypeResponse
import com.ixvera.globalchat.data.model.HelpListData
import com.ixvera.globalchat.data.model.HelpListResponse
import com.ixvera.globalchat.data.model.ReportType
import com.ixvera.globalchat.data.model.ReportTypeResponse
import com.ixvera.globalchat.data.model.RemoveBlacklistRequest
import com.ixvera.globalchat.data.model.SaveUserPermissionRequest
import com.ixvera.globalchat.data.model.SubmitReportRequest
import com.ixvera.globalchat.data.model.UserPermissionInfo
import com.ixvera.globalchat.data.model.VersionInfo
import com.ixvera.globalchat.data.model.VersionResponse
import com.ixvera.globalchat.core.network.ApiResponse
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepository @Inject constructor(
    private val settingsApi: SettingsApi
) : BaseRepository() {

    fun getAboutUsInfo(): Flow<Resource<AboutUsInfo>> = executeRequest {
        // The string selects the about-us entry from the generic config endpoint, while
        // getAgreement passes a caller-chosen name instead.
        val response = settingsApi.getConfigInfo("aboutUs")

        // Code 1 with null data still counts as failure, and with no fallback text the thrown
        // Exception's message is null whenever msg is null.
        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }
    fun checkVersion(): Flow<Resource<VersionInfo>> = executeRequest {
        val response = settingsApi.checkVersion(1)

        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }
    fun getUserPermissionInfo(): Flow<Resource<UserPermissionInfo>> = executeRequest {
        val response = settingsApi.getUserDetails()
        // Same success rule as the other fetch methods, but a null msg is replaced with "Failed to
        // get".
        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg ?: "Failed to get")
    }
    /**
     * The three flags go positionally into SaveUserPermissionRequest, so they must keep the order
     * attention, voice, video.
     */
    fun saveUserPermissionInfo(attentionFlag: Int,voiceFlag:Int,videoFlag:Int,): Flow<Resource<String>> = executeRequest {
        val response = settingsApi.saveUserInfo(SaveUserPermissionRequest(attentionFlag,voiceFlag,videoFlag))
        // Only the code is checked and any data in the response is ignored; the caller receives a
        // message string either way.
        if (response.code == 1) {
            response.msg ?: "Saved successfully"
        }else throw Exception(response.msg ?: "Save failed")
    }
    fun getFeedbackTypes(): Flow<Resource<List<FeedbackType>>> = executeRequest {
        // Only the first page of up to 100 entries is fetched, so any feedback types past the
        // hundredth are not returned.
        val response = settingsApi.getFeedbackTypes(pageNo = 1, pageSize = 100)
        if (response.code == 1 && response.data != null) {
            // Only the records list of the paged payload is passed on, so the paging fields are
            // dropped.
            response.data.records
        }else throw Exception(response.msg)
    }

    /**
     * contact and imgUrl default to empty strings, so the request always holds all four fields
     * even when the user leaves them blank.
     */
    fun addFeedback(feedbackType: String,content: String,contact: String = "",imgUrl: String = ""): Flow<Resource<String>> = executeRequest {
        val response = settingsApi.addFeedback(AddFeedbackRequest(feedbackType,content,contact,imgUrl))
        if (response.code == 1) {
            response.msg ?: "Submitted successfully"
        }else throw Exception(response.msg ?: "Submit failed")
    }
    /**
     * pageNo is passed through unchanged, so its numbering follows whatever the server expects.
     */
    fun getFeedbackHistory(pageNo: Int, pageSize: Int = 20): Flow<Resource<FeedbackRecordData>> = executeRequest {
        val response = settingsApi.getFeedbackHistory(pageNo = pageNo, pageSize = pageSize)

        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }

    // Cancel Account
    fun getCancelReasons(): Flow<Resource<List<CancelReasonType>>> = executeRequest {
        val response = settingsApi.getCancelReasons()

        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }
    /**
     * An empty cancelContext is sent when the caller gives only the reason id.
     */
    fun addCancelRecord(cancelid: String,cancelContext:String = ""): Flow<Resource<String>> = executeRequest {
        val response = settingsApi.addCancelRecord(AddCancelRequest(cancelid,cancelContext))
        if (response.code == 1) {
            response.msg ?: "Submitted successfully"
        }else throw Exception(response.msg?: "Submit failed")
    }

    /**
     * Unlike getCancelReasons, a null message falls back to "Query failed".
     */
    fun getCancelRecord(): Flow<Resource<CancelRecordContent>> = executeRequest {
        val response = settingsApi.getCancelRecord()
        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg ?: "Query failed")
    }

    // Report
    fun getReportTypes(): Flow<Resource<List<ReportType>>> = executeRequest {
        val response = settingsApi.getReportTypes()
        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }
    /**
     * data is a plain String here, so the agreement content reaches the caller as returned by the
     * server.
     */
    fun getAgreement(configName: String): Flow<Resource<String>> = executeRequest {
        val response = settingsApi.getAgreement(configName)
        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg ?: "Failed to get")
    }


    fun submitReport(
        othUserId: String,
        reasonId: String,
        urls: String = "",
        contentText: String = ""
    ): Flow<Resource<String>> = executeRequest {
        // Arguments map positionally onto SubmitReportRequest: reported user id, reason id, then
        // urls and text, which default to empty strings.
        val response = settingsApi.submitReport(SubmitReportRequest(othUserId, reasonId, urls, contentText))
        if (response.code == 1) {
            response.msg ?: "Submitted successfully"
        } else {
            throw Exception(response.msg ?: "Submit failed")
        }
    }
    // Blacklist
    fun getBlackList(pageNo: Int, pageSize: Int = 20, keywords: String = ""): Flow<Resource<BlackListData>> = executeRequest {
        // Named arguments keep pageNo, pageSize and keywords matched to the API parameters; an
        // empty keywords string is sent when no search term is given.
        val response = settingsApi.getBlackList(pageNo = pageNo, pageSize = pageSize, keywords = keywords)

        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }

    fun removeBlacklist(userId: String): Flow<Resource<String>> = executeRequest {
        val response = settingsApi.removeBlacklist(RemoveBlacklistRequest(userId))
        // Success is decided by ApiResponse.isSuccess() here rather than the code == 1 test the
        // other methods use.
        if (response.isSuccess()) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.msg ?: "Operation failed")
        }
    }

    //help
    fun getHelpList(pageNum: Int, pageSize: Int = 20): Flow<Resource<HelpListData>> = executeRequest {
        // The API parameter is named pageNum, not pageNo as in the feedback and blacklist calls.
        val response = settingsApi.getHelpList(pageNum = pageNum, pageSize = pageSize)

        if (response.code == 1 && response.data != null) {
            response.data
        }else throw Exception(response.msg)
    }


    fun openTeenMode(password: String): Flow<Resource<String>> = executeRequest {
        // The password travels in a one-entry map under the key "newPwd"; the key must match what
        // the server reads.
        val response = settingsApi.openTeenMode(mapOf("newPwd" to password))
        if (response.code == 1) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.msg ?: "Operation failed")
        }
    }
    fun closeTeenMode(): Flow<Resource<String>> = executeRequest {
        // No request body is sent.
        val response = settingsApi.closeTeenMode()
        if (response.code == 1) {
            response.msg ?: "Operation successful"
        } else {
            throw Exception(response.msg ?: "Operation failed")
        }
    }

    fun checkTeenPassword(password: String): Flow<Resource<String>> = executeRequest {
        // Here the map key is "password", unlike the "newPwd" key used when teen mode is opened.
        val response = settingsApi.checkTeenPassword(mapOf("password" to password))
        if (response.code == 1) {
            response.msg ?: "Verification successful"
        }else throw Exception(response.msg?: "Verification failed")
    }
}
