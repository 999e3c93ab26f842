/*
 * Holder.sdkInt is computed once, when Holder is first used, by reading Build.VERSION.SDK_INT
 * through reflection; any Throwable on the way, such as a missing class, yields null.
 */
package platform

/**
 * The Android SDK level, read once by reflection; null when it is unknown.
 */
class SdkVersion {
    object Holder {
        // Null when android.os.Build.VERSION can't be read or reports no positive level.
        @JvmField
        val sdkInt: Int? = try {
            // as? yields null rather than throwing if the field's value is not an Int.
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
