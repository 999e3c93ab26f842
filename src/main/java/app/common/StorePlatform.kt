/*
 * Pairs lowercase keyword lists with the package name of each store's app. Keywords must stay
 * lowercase to match the lowercased manufacturer and brand.
 */
package app.common

/**
 * App stores the update dialog can send the user to: a store is picked when one of its keywords
 * is in the device's manufacturer or brand (lowercased), and its app is the package the market
 * intent is pinned to. Google Play is the default.
 */
enum class StorePlatform(val keywords: List<String>, val storePackage: String) {
    HUAWEI(listOf("huawei", "honor"), "com.huawei.appmarket"),
    XIAOMI(listOf("xiaomi", "redmi"), "com.xiaomi.market"),
    /**
     * The three OPPO-family keywords share one store package.
     */
    OPPO(listOf("oppo", "realme", "oneplus"), "com.heytap.market"),
    VIVO(listOf("vivo", "iqoo"), "com.bbk.appstore"),
    GOOGLE_PLAY(listOf("google"), "com.android.vending"),
}
