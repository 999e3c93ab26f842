/*
 * Wraps VIP and wallet API calls so that each returns a Flow of Resource built by the inherited
 * executeRequest. A response code of 1 means success. Any other code throws an Exception carrying
 * the server message, or a fallback text when there is none. Most calls also require non-null
 * data. The methods share no state and can be called in any order.
 */
package com.ixvera.globalchat.data.repository

import app.result.Resource

import com.ixvera.globalchat.core.network.VipApi
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.data.model.CheckGreetData
import com.ixvera.globalchat.data.model.GoogleVerifyRequest
import com.ixvera.globalchat.data.model.GooglePaySubVerifyResponse
import com.ixvera.globalchat.data.model.VipBenefit
import com.ixvera.globalchat.data.model.VipCard

import kotlinx.coroutines.flow.Flow

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VipRepository @Inject constructor(
    private val vipApi: VipApi,
    private val walletApi: WalletApi
) : BaseRepository() {

    fun getAgreement(byName: String): Flow<Resource<String>> {
        return executeRequest {
            val response = vipApi.getAgreement(byName)
            // For example, code 1 with null data takes the else branch and throws "err" when msg
            // is also null.
            if (response.code == 1 && response.data != null) {
                response.data
            } else {
                throw Exception(response.msg ?: "err")
            }
        }
    }

    fun getVipBenefits(): Flow<Resource<List<VipBenefit>>> = executeRequest {
        val response = vipApi.getVipBenefits()
        if (response.code == 1 && response.data != null) {
            response.data
        } else {
            throw Exception(response.msg ?: "err")
        }
    }

    fun getVipTypes(): Flow<Resource<List<VipCard>>> = executeRequest {
        val response = vipApi.queryVipTypes()
        if (response.code == 1 && response.data != null) {
            response.data
        } else {
            throw Exception(response.msg ?: "err")
        }
    }

    fun verifyGoogleSubscription(
        orderId: String,
        packageName: String,
        purchaseToken: String,
        subscriptionId: String
    ): Flow<Resource<GooglePaySubVerifyResponse>> = executeRequest {
        val response = walletApi.verifyGoogleSubscription(GoogleVerifyRequest(orderId, packageName, purchaseToken, subscriptionId, ""))
        // Only the code is checked here, so code 1 with missing data yields a default-constructed
        // response instead of an error.
        if (response.code == 1) {
            response.data ?: GooglePaySubVerifyResponse()
        } else {
            throw Exception(response.msg ?: "err")
        }
    }

    /**
     * Fails unless the server returns data whose success flag is set.
     */
    fun checkGreet(): Flow<Resource<CheckGreetData>> = executeRequest {
        val response = vipApi.checkGreet()
        if (response.code == 1 && response.data != null) {
            // If the success flag is false, this throws with the server message, or an empty
            // message when msg is null, rather than the "Check failed" fallback below.
            if (response.data.success) response.data
            else throw Exception(response.msg ?: "")
        } else {
            throw Exception(response.msg ?: "Check failed")
        }
    }
}
