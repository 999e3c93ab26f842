/*
 * Adds the app's common parameters and headers to every outgoing OkHttp request. intercept reads
 * the token and language setting synchronously, takes or creates a device cid, and then picks a
 * path by the shape of the request. A POST that carries a body is re-encoded as a form body with
 * the common fields appended, while any other request gets them as URL query parameters. Every
 * path adds the same headers.
 */
package com.ixvera.globalchat.core.network.interceptor

import android.content.Context
import android.os.Build
import com.ixvera.globalchat.data.local.PreferencesManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.nio.charset.StandardCharsets
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 公共参数拦截器
 * 自动在所有接口请求中添加公参：cid、client、model、languageType，以及Header：token、languageType、type、version、versionNum
 */
class CommonParamsInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesManager: PreferencesManager
) : Interceptor {

    /**
     * Lenient parsing lets relaxed JSON, such as unquoted keys or string values, still be turned
     * into form fields.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        
        // 从DataStore同步获取token
        val token: String? = runBlocking {
            // runBlocking holds the calling OkHttp thread until the first value arrives, so every
            // request waits on this read; a null or empty token means no token header is sent.
            preferencesManager.preferencesFlow.first()
        }
        
        // 从DataStore同步获取languageType
        val languageType: Int = runBlocking {
            preferencesManager.flagsFlow.first()
        }
        
        // 从SharedPreferences获取cid
        val sharedPrefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        // The cid is created once and stored in the device_info preferences, so later requests
        // reuse it; clearing app data produces a new one.
        var cid = sharedPrefs.getString("cid", null)
        if (cid.isNullOrEmpty()) {
            // 生成去掉横线的UUID
            cid = UUID.randomUUID().toString().replace("-", "")
            sharedPrefs.edit().putString("cid", cid).apply()
        }
        
        // 获取设备型号：Build.MANUFACTURER + Build.MODEL
        val manufacturer = Build.MANUFACTURER ?: "Unknown"
        val model = Build.MODEL ?: "Unknown"
        val modelString = "$manufacturer $model" // 例如: "Google Pixel 6"
        
        // 检查是否是带body的POST请求
        val isPostForm = originalRequest.method == "POST" && 
                        originalRequest.body != null
        
        // A POST with an empty body still takes this branch, because only the body object is
        // checked, and it goes out as a form that holds just the common parameters.
        val newRequest = if (isPostForm && originalRequest.body != null) {
            // POST请求：在表单body中添加公参
            try {
                val originalBody = originalRequest.body
                val buffer = Buffer()
                originalBody?.writeTo(buffer)
                
                // The charset comes from the body's content type and defaults to UTF-8, and the
                // new form body is encoded with the same charset.
                val charset = originalBody?.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                val bodyString = buffer.readString(charset)
                
                // 创建新的表单body，添加所有公参
                val formBodyBuilder = FormBody.Builder(charset)
                
                // 如果是JSON格式，需要解析并添加到表单中
                if (originalBody?.contentType()?.subtype == "json" && bodyString.isNotEmpty()) {
                    try {
                        // 解析JSON并转换为表单参数
                        val jsonObject = json.parseToJsonElement(bodyString).jsonObject
                        // Top-level primitives are added by their raw content and anything nested
                        // by its JSON text, e.g. {"pageNo":1,"ids":[2,3]} becomes pageNo=1 and
                        // ids=[2,3]. A body that is not a JSON object throws here and leaves only
                        // the common parameters.
                        jsonObject.forEach { (key, value) ->
                            formBodyBuilder.add(key, if (value is JsonPrimitive) value.content else value.toString())
                        }
                    } catch (e: Exception) {
                        // 解析失败时只添加公参
                        e.printStackTrace()
                    }
                } else if (bodyString.isNotEmpty()) {
                    // 如果是表单格式，尝试解析（原body已是编码后的内容）
                    bodyString.split("&").forEach { pair ->
                        val parts = pair.split("=", limit = 2)
                        if (parts.size == 2) {
                            // Existing form pairs are copied with addEncoded so their
                            // percent-encoding is kept as it is; a pair with no '=' is dropped.
                            formBodyBuilder.addEncoded(parts[0], parts[1])
                        }
                    }
                }
                
                // 添加公参
                formBodyBuilder.add("cid", cid)
                // The common fields are appended after the copied ones, so a request that already
                // sends cid or languageType ends up with that key twice.
                formBodyBuilder.add("client", "1")
                formBodyBuilder.add("model", modelString)
                formBodyBuilder.add("languageType", languageType.toString())
                
                val newBody = formBodyBuilder.build()
                
                // 构建新请求
                val requestBuilder = originalRequest.newBuilder()
                
                // 添加token到Header
                if (!token.isNullOrEmpty()) {
                    // addHeader appends, so a token header already set on the request is kept and
                    // a second one is added.
                    requestBuilder.addHeader("token", token)
                }
                
                // 添加languageType、type、version、versionNum到Header
                requestBuilder.addHeader("languageType", languageType.toString())
                requestBuilder.addHeader("type", "Android")
                requestBuilder.addHeader("version", "1.2.4-cn")
                requestBuilder.addHeader("versionNum", "210")
                
                // post(newBody) replaces the body, and its content type becomes form-urlencoded,
                // so a JSON request reaches the server as a form.
                requestBuilder.post(newBody).build()
            } catch (e: Exception) {
                // 处理失败时保留原body，只添加Header
                e.printStackTrace()
                // If rebuilding fails, the original body and method are kept and the same headers
                // as the main path are added.
                val requestBuilder = originalRequest.newBuilder()
                
                if (!token.isNullOrEmpty()) {
                    requestBuilder.addHeader("token", token)
                }
                
                requestBuilder.addHeader("languageType", languageType.toString())
                requestBuilder.addHeader("type", "Android")
                requestBuilder.addHeader("version", "1.2.4-cn")
                requestBuilder.addHeader("versionNum", "210")
                
                requestBuilder.build()
            }
        } else {
            // 其他请求：在URL查询参数中添加公参，在Header中添加token
            val newUrl = originalRequest.url.newBuilder()
                .addQueryParameter("cid", cid)
                .addQueryParameter("client", "1")
                .addQueryParameter("model", modelString)
                .addQueryParameter("languageType", languageType.toString())
                .build()
            
            // addQueryParameter encodes the values, so the spaces in the model string are escaped,
            // and existing query parameters stay in place.
            val requestBuilder = originalRequest.newBuilder().url(newUrl)
            
            // 添加token到Header
            if (!token.isNullOrEmpty()) {
                requestBuilder.addHeader("token", token)
            }
            
            // 添加languageType、type、version、versionNum到Header
            requestBuilder.addHeader("languageType", languageType.toString())
            requestBuilder.addHeader("type", "Android")
            requestBuilder.addHeader("version", "1.2.4-cn")
            requestBuilder.addHeader("versionNum", "210")
            
            requestBuilder.build()
        }
        
        return chain.proceed(newRequest)
    }

    companion object
}
