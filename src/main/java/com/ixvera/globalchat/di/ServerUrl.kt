/*
 * Lets a JVM system property point any server URL at another origin while its path stays the same.
 */
package com.ixvera.globalchat.di

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Returns [url] unchanged unless the JVM system property `globalchat.server` is set (for example
 * `http://127.0.0.1:8080`); then the URL keeps its path and takes that scheme, host and port, so
 * runs and tests reach a stand-in server without a code change.
 */
internal fun serverUrl(url: String): String {
    val server = System.getProperty("globalchat.server")?.toHttpUrl() ?: return url
    // A property without a port takes its scheme's default, for example 80 for http; a malformed
    // value makes toHttpUrl throw instead of falling back to url.
    return url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
}
