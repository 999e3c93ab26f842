/*
 * Tests the two OkHttp interceptors by putting them in front of the answering interceptor, so no
 * call leaves the process. ErrorInterceptor is expected to turn a body code of 2, or an HTTP 401,
 * into an IssueException, and to publish the expired login on AuthStateManager.
 * CommonParamsInterceptor is expected to add token and language headers, rewrite a JSON body into
 * a form body with extra fields, and add the same fields as query parameters on a GET. The
 * answering interceptor stores each request it receives in seen. Assertions therefore read the
 * request as it reached the end of the chain, after the earlier interceptors rewrote it.
 */
package com.ixvera.globalchat.core.network

import app.errors.IssueException
import com.ixvera.globalchat.core.auth.AuthStateManager
import com.ixvera.globalchat.core.network.interceptor.CommonParamsInterceptor
import com.ixvera.globalchat.core.network.interceptor.ErrorInterceptor
import com.ixvera.globalchat.data.local.PreferencesManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {

    /**
     * Overwritten on every call; execute runs synchronously, so right after a call it holds that
     * call's request.
     */
    private var seen: Request? = null

    /** Stands where the network would be: records the request and answers [status] with [body]. */
    private fun answering(status: Int, body: String) = Interceptor { chain ->
        seen = chain.request()
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    /**
     * OkHttp runs application interceptors in the order they are added. The answering one is
     * passed last so it sees the other interceptors' changes, and since it never calls proceed, no
     * connection is opened.
     */
    private fun client(vararg interceptors: Interceptor) =
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()

    @Test
    fun expiredLoginReachesAuthStateManagerAndFailsTheCall() = runBlocking {
        val auth = AuthStateManager()
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so the collector on
        // loginExpiredState is already waiting when the call below runs. The 5000 ms timeout makes
        // a missing emission fail the test instead of hanging it.
        val expired = async(Dispatchers.Default, CoroutineStart.UNDISPATCHED) { withTimeout(5000) { auth.loginExpiredState.first() } }
        // The HTTP status is 200, so only the body's code of 2 can be what makes the call fail.
        val call = client(ErrorInterceptor(auth), answering(200, """{"code":2,"msg":"Please log in again"}"""))
            .newCall(Request.Builder().url("http://backend.test/user/info").build())
        try {
            call.execute()
            fail("an expired login must fail the call")
        } catch (e: IssueException) {
            assertEquals("Please log in again", e.message)
        }
        // The same msg text is expected both in the thrown exception and in the expired-login
        // state.
        assertEquals("Please log in again", expired.await())
    }

    @Test
    fun otherAnswersPassOrFailByStatus() {
        val auth = AuthStateManager()
        // A body code of 0 with an error message still passes, and the body reaches the caller
        // unchanged.
        val ok = client(ErrorInterceptor(auth), answering(200, """{"code":0,"msg":"wrong password"}"""))
            .newCall(Request.Builder().url("http://backend.test/user/login").build()).execute()
        assertEquals("""{"code":0,"msg":"wrong password"}""", ok.body!!.string())

        try {
            // The 401 has an empty body, so the expected message is fixed text from the
            // interceptor, not from the server.
            client(ErrorInterceptor(auth), answering(401, "")).newCall(Request.Builder().url("http://backend.test/x").build()).execute()
            fail("401 must fail the call")
        } catch (e: IssueException) {
            assertEquals("Token expired, please login again", e.message)
        }
    }

    @Test
    fun commonParamsGoIntoTheFormBodyAndHeaders() = runBlocking {
        // Robolectric's application gives PreferencesManager and the interceptor a real Context to
        // work with.
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesManager(context)
        preferences.setTokenPreference("tok-9")
        preferences.setIntPreference(2)
        val client = client(CommonParamsInterceptor(context, preferences), answering(200, """{"code":1}"""))

        client.newCall(Request.Builder().url("http://backend.test/user/login")
            .post("""{"mobile":"13800000000","page":1}""".toRequestBody("application/json".toMediaType())).build()).execute()
        val post = seen!!
        assertEquals("tok-9", post.header("token"))
        assertEquals("2", post.header("languageType"))
        val form = Buffer().also { post.body!!.writeTo(it) }.readUtf8()
        // The JSON fields come first in their original order, then cid, then client=1, with
        // languageType last. The whole form is passed as the assertion message, so a mismatch
        // prints it.
        assertTrue(form, form.startsWith("mobile=13800000000&page=1&cid="))
        assertTrue(form, form.contains("&client=1&") && form.endsWith("&languageType=2"))

        // A GET has no body, so the common fields are expected in the query string, next to the id
        // that was already there.
        client.newCall(Request.Builder().url("http://backend.test/user/info?id=5").build()).execute()
        val get = seen!!
        assertEquals("5", get.url.queryParameter("id"))
        assertEquals("1", get.url.queryParameter("client"))
        // The cid between "cid=" and the next "&" in the earlier form must match the GET's cid.
        // Both calls therefore got the same device id.
        assertEquals("the device id is kept", form.substringAfter("cid=").substringBefore("&"), get.url.queryParameter("cid"))

        // An empty token is expected to drop the header entirely rather than send it empty.
        preferences.setTokenPreference("")
        client.newCall(Request.Builder().url("http://backend.test/user/info").build()).execute()
        assertNull("no token header without a token", seen!!.header("token"))
    }
}
