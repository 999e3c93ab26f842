/*
 * Runs the domestic auth repository from the app's Hilt entry point against one StandInServer
 * shared by the class. It covers registration, login by password or SMS code, logout and password
 * change. Each repository call returns a Flow of Resource, and result takes its last emission, so
 * only the final outcome is checked. SMS codes are read back from the server with lastCode. Each
 * test uses its own phone number so accounts do not clash on the shared server.
 */
package com.ixvera.globalchat.data.repository

import app.alipay.AlipayAuthHelper
import app.result.Resource
import com.ixvera.globalchat.GlobalChatApp
import com.ixvera.globalchat.core.auth.AuthStateManager
import com.ixvera.globalchat.core.network.interceptor.CommonParamsInterceptor
import com.ixvera.globalchat.core.network.interceptor.ErrorInterceptor
import com.ixvera.globalchat.di.NetworkModule
import com.ixvera.globalchat.data.model.RegisterRequest
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    companion object {
        /**
         * In the companion object, so one server serves every test in the class.
         */
        private val server = StandInServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; baseUrl carries that port into the
            // globalchat.server property.
            server.start(0)
            System.setProperty("globalchat.server", server.baseUrl)
        }
    }

    private val app = RuntimeEnvironment.getApplication() as GlobalChatApp
    private val auth = EntryPointAccessors.fromApplication(app, AlipayAuthHelper.AlipayAuthEntryPoint::class.java).domesticAuthRepository()

    /**
     * Blocks until the flow completes and returns its final Resource. last throws if the flow
     * completes with no value, and a flow that never completes would hang the test.
     */
    private fun <T> Flow<Resource<T>>.result() = runBlocking { last() }

    private fun register(phone: String, password: String) {
        assertTrue(auth.sendSmsCode(phone, "+86", "register").result() is Resource.Success)
        // The code the server issued for the send above; !! fails the test if there is none.
        val code = server.lastCode(phone)!!
        val registered = auth.register(RegisterRequest(mobile = phone, areaCode = "+86", password = password, captcha = code)).result()
        // The result's text is the assertion message, so a failed registration shows the error it
        // carried.
        assertTrue("$registered", registered is Resource.Success)
    }

    @Test
    fun registersAndLogsInWithPasswordOrCode() = runBlocking {
        register("13800000001", "secret12")
        // A successful registration is expected to leave the user logged in without a separate
        // login.
        assertTrue(auth.preferencesManager.isLoggedIn())
        auth.logout()
        assertFalse(auth.preferencesManager.isLoggedIn())

        val byPassword = auth.loginWithPassword("13800000001", null, "+86", "secret12").result()
        assertTrue("$byPassword", byPassword is Resource.Success)
        assertTrue(auth.preferencesManager.isLoggedIn())

        auth.logout()
        // A fresh code is requested for "login" so that lastCode below returns a new code, not the
        // one used to register.
        auth.sendSmsCode("13800000001", "+86", "login").result()
        val byCode = auth.loginWithCode("13800000001", null, "+86", server.lastCode("13800000001")!!).result()
        assertTrue("$byCode", byCode is Resource.Success)
    }

    @Test
    fun wrongPasswordOrStaleCodeFails() = runBlocking {
        register("13800000002", "secret12")
        auth.logout()
        val wrong = auth.loginWithPassword("13800000002", null, "+86", "nope1234").result()
        assertTrue(wrong is Resource.ErrorResult)
        assertFalse(auth.preferencesManager.isLoggedIn())

        // No new code was requested after registering, so this is the code register already used,
        // and it is expected to be rejected.
        val used = server.lastCode("13800000002")!!
        assertTrue(auth.loginWithCode("13800000002", null, "+86", used).result() is Resource.ErrorResult)
    }

    @Test
    fun changesThePassword() = runBlocking {
        register("13800000003", "secret12")
        // Wired as the component wires it, over the same preferences that hold the login.
        val client = NetworkModule.provideOkHttpClient(CommonParamsInterceptor(app, auth.preferencesManager), ErrorInterceptor(AuthStateManager()))
        // The client's CommonParamsInterceptor reads auth.preferencesManager, so the token stored
        // by register is sent with these account calls.
        val account = AccountRepository(NetworkModule.provideAccountApi(NetworkModule.provideRetrofit(client, NetworkModule.provideJson())))
        // A wrong old password must fail even when both new entries match. After the right one
        // succeeds, only the new password logs in.
        assertTrue(account.changePassword("wrong999", "better34", "better34", 1).result() is Resource.ErrorResult)
        assertTrue(account.changePassword("secret12", "better34", "better34", 1).result() is Resource.Success)
        auth.logout()
        assertTrue(auth.loginWithPassword("13800000003", null, "+86", "secret12").result() is Resource.ErrorResult)
        assertTrue(auth.loginWithPassword("13800000003", null, "+86", "better34").result() is Resource.Success)
    }
}
