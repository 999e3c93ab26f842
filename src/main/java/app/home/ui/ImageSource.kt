/*
 * Image source, either a URL or a resource ID defaulting to home_user_no.
 */
package app.home.ui

import com.ixvera.globalchat.R

/**
 * 图片数据源：URL 或本地资源。
 */
sealed class ImageSource {
    data class Url(val url: String) : ImageSource()
    data class Resource(val resId: Int = R.mipmap.home_user_no) : ImageSource()
}
