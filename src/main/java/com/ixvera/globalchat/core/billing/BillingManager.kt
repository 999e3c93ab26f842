/*
 * Holds the app-wide Google Play Billing state as one singleton built with the application
 * context. It keeps a connection state, a loaded product list and a SkuDetails cache, along with
 * purchase parameters that accept pending one-time and prepaid-plan purchases.
 */
package com.ixvera.globalchat.core.billing

import android.content.Context
import billing.BillingState
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.SkuDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Google Play Billing Manager
 */
@Singleton
class BillingManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object
    
    /**
     * Starts as DISCONNECTED before any connection is made.
     */
    private val _billingState = MutableStateFlow<BillingState>(BillingState.DISCONNECTED)
    
    /**
     * Null until a product list is set, which keeps it apart from a loaded but empty list.
     */
    private val _productsState = MutableStateFlow<List<SkuDetails>?>(null)
    
    // Cache of SkuDetails
    private val allSkuDetails = mutableListOf<SkuDetails>()
    
    /**
     * Pending purchases are enabled for both one-time products and prepaid plans.
     */
    private val pendingPurchasesParams = PendingPurchasesParams.newBuilder()
        .enableOneTimeProducts()
        .enablePrepaidPlans()
        .build()

}
