/*
 * Switches an activity's Resources to the locale of the app language code it is given.
 */
package common

import android.app.Activity
import android.content.res.Configuration
import localization.StringResources

/** Applies the settings the user saved to the activity's window and resources. */
object OverlayManager {

    /**
     * Puts the activity's resources in the app language that the user chose (language codes as in
     * localization.StringResources: 0 simplified Chinese, 1 English, 2 Russian, 3 Kazakh, 5 Uzbek).
     */
    @Suppress("DEPRECATION")
    fun applyGuideMode(activity: Activity, languageType: Int) {
        val locale = StringResources.localeOf(languageType)
        // Changes a copy of the configuration and writes it back with the deprecated
        // updateConfiguration. Texts already set on views keep the old language, so call this
        // before the UI reads its strings.
        val configuration = Configuration(activity.resources.configuration)
        configuration.setLocale(locale)
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }
}
