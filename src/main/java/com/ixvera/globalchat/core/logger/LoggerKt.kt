/*
 * Extension helpers that tag each message with the simple class name of the receiver's type T and
 * forward it to the matching Logger method. Because T is reified, the tag is fixed at every inline
 * call site.
 */
@file:JvmName("LoggerKt")

package com.ixvera.globalchat.core.logger

inline fun <reified T : Any?> T.logd(message: String) {
    Logger.d(tag = T::class.java.simpleName, message = message)
}

inline fun <reified T : Any?> T.loge(message: String, throwable: Throwable? = null) {
    Logger.e(tag = T::class.java.simpleName, message = message, throwable = throwable)
}

inline fun <reified T : Any?> T.logi(message: String) {
    Logger.i(tag = T::class.java.simpleName, message = message)
}

inline fun <reified T : Any?> T.logw(message: String, throwable: Throwable? = null) {
    Logger.w(tag = T::class.java.simpleName, message = message, throwable = throwable)
}
