package com.ixvera.globalchat.data.repository

import app.result.Resource
import com.android.billingclient.api.Purchase
import com.ixvera.globalchat.core.network.WalletApi
import com.ixvera.globalchat.data.model.GoldRecordPage
import com.ixvera.globalchat.data.model.GooglePayRequest
import com.ixvera.globalchat.data.model.PointsDetail
import com.ixvera.globalchat.data.model.PointsMallItem
import com.ixvera.globalchat.data.model.PointsRecordPage
import com.ixvera.globalchat.data.model.RechargePackage
import com.ixvera.globalchat.data.model.VipExchangeResult
import com.ixvera.globalchat.data.model.WalletData
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wallet repository
 */
@Singleton
open class WalletRepository @Inject constructor(
    private val walletApi: WalletApi
) : BaseRepository() {

    /**
     * Get wallet data
     */
    fun getWalletData(): Flow<Resource<WalletData>> = executeRequest {
        val response = walletApi.getWalletData()
        // A success flag with null data is still treated as a failure, so callers never receive a
        // null WalletData.
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            // The server's errorMessage becomes the exception message.
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get recharge packages
     */
    fun getRechargePackages(): Flow<Resource<List<RechargePackage>>> = executeRequest {
        val response = walletApi.getRechargePackages()
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Exchange points mall item for VIP
     * @param itemId Points mall item ID
     * @param platform Payment platform
     * @return Exchange result
     */
    fun exchangeMallItem(itemId: String, platform: Int): Flow<Resource<VipExchangeResult>> = executeRequest {
        val response = walletApi.exchangeMallItem(itemId, platform)
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Google Pay callback
     * @param purchase Purchase object from Google Play billing
     * @return Success message
     */
    fun googlePay(purchase: Purchase): Flow<Resource<String>> = executeRequest {
        val packageName = purchase.packageName
        // The first product id is sent; a purchase without products sends an empty string.
        val skuArray = purchase.products.firstOrNull() ?: ""
        // Play signs the exact originalJson bytes, so this JSON and the signature below must reach
        // the server unmodified and together.
        val orderJsonData = purchase.originalJson
        val signature = purchase.signature
        val transactionReceipt = purchase.purchaseToken
        
        val request = GooglePayRequest(
            packageName = packageName,
            productId = skuArray,
            purchaseData = orderJsonData,
            signature = signature,
            purchaseToken = transactionReceipt
        )
        val response = walletApi.googlePay(request)
        // Only isSuccess is checked because the data payload is not used. The server's msg is
        // returned, or a fixed text when it is absent.
        if (response.isSuccess()) {
            response.msg ?: "Recharge successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Google Pay callback with request object
     * @param request Google Pay request with all required fields
     * @return Success message
     */
    fun googlePayWithRequest(request: GooglePayRequest): Flow<Resource<String>> = executeRequest {
        // Same handling as googlePay, but the caller builds the request, so its fields are sent as
        // given.
        val response = walletApi.googlePay(request)
        if (response.isSuccess()) {
            response.msg ?: "Recharge successful"
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get gold records list
     * @param pageNo Page number
     * @param pageSize Page size (default 10)
     * @return Gold records page
     */
    fun getGoldRecordList(pageNo: Int, pageSize: Int = 10): Flow<Resource<GoldRecordPage>> = executeRequest {
        // pageNo and pageSize go to the server unchecked, and pageSize defaults to 10.
        val response = walletApi.getGoldRecordList(pageNo, pageSize)
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get points details
     */
    fun getPointsDetail(): Flow<Resource<PointsDetail>> = executeRequest {
        val response = walletApi.getPointsDetail()
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get points records list
     * @param pageNo Page number
     * @param pageSize Page size (default 10)
     * @return Points records page
     */
    fun getPointsRecordList(pageNo: Int, pageSize: Int = 10): Flow<Resource<PointsRecordPage>> = executeRequest {
        val response = walletApi.getPointsRecordList(pageNo, pageSize)
        if (response.isSuccess() && response.data != null) {
            response.data
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get points mall list
     * @return List of points mall items
     */
    fun getPointsMallList(): Flow<Resource<List<PointsMallItem>>> = executeRequest {
        val response = walletApi.getPointsMallList()
        if (response.isSuccess() && response.data != null) {
            // Only the records of the returned page are passed on, and its paging fields are
            // dropped.
            response.data.records
        } else {
            throw Exception(response.getErrorMessage())
        }
    }

    /**
     * Get agreement content by type
     * @param configName Agreement type name
     * @return Agreement content
     */
    fun getAgreement(configName: String): Flow<Resource<String>> = executeRequest {
        val response = walletApi.getAgreement(configName)
        // This endpoint is judged by code == 1 rather than isSuccess, and its error falls back to
        // a fixed text when msg is null.
        if (response.code == 1 && response.data != null) {
            response.data
        } else {
            throw Exception(response.msg ?: "Failed to get")
        }
    }
}
