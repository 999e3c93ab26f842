package app.alipay

import android.content.Context
import app.result.Resource
import com.ixvera.globalchat.data.repository.DomesticAuthRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.first

/**
 * Builds the auth info string that Alipay's AuthTask.authV2 takes for account binding.
 *
 * The string must be signed with the merchant's private key, and the app holds neither an app id
 * nor a key, so the signed string comes from the server (POST auth/auth-url), as for the Alipay
 * login.
 */
object AlipayAuthHelper {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AlipayAuthEntryPoint {
        fun domesticAuthRepository(): DomesticAuthRepository
    }

    /** The signed auth info from the server, or "" when the request fails. */
    suspend fun buildAuthInfo(context: Context): String {
        val repository = EntryPointAccessors
            .fromApplication(context, AlipayAuthEntryPoint::class.java)
            .domesticAuthRepository()
        val result = repository.getAlipayAuthUrl().first { it !is Resource.Loading }
        return (result as? Resource.Success)?.data ?: ""
    }
}
