/*
 * Resolves string resources in a language chosen in the app by building a context for that locale
 * on every call. getString is the one implementation: the aliases in the object and the top-level
 * and extension functions all forward to it with the same arguments, so a change there applies
 * under every name. localeOf turns the language code into a Locale.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * Texts in the language that the user chose in the app, which may differ from the system's.
 * Language codes: 0 simplified Chinese, 1 English, 2 Russian, 3 Kazakh, 5 Uzbek.
 */
object StringResources {

    /** The text of [resId] in [language], formatted with [args] when any are given. */
    @JvmStatic
    fun getString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String {
        // The copy keeps the rest of the current configuration and changes only its locale,
        // leaving the context's own configuration as it was.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(localeOf(language))
        // createConfigurationContext creates a new context on each call, so every lookup, in a
        // loop too, pays for one.
        val resources = context.createConfigurationContext(configuration).resources
        // Without args the text is returned as stored, so a literal % is left alone. With args,
        // format rules apply: for example, "Code: %1$s" with "AB12" gives "Code: AB12".
        return if (args.isEmpty()) resources.getString(resId) else resources.getString(resId, *args)
    }

    /** Other names its callers use for [getString]. */
    @JvmStatic
    fun applyLocale(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun format(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun get(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun getLocalizedString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun getStringForLanguage(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun localize(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)
    @JvmStatic
    fun localizedString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = getString(context, resId, language, *args)

    /** The locale of an app language code. */
    fun localeOf(language: Int): Locale = when (language) {
        // Codes 0, 2, 3 and 5 have their own locales; every other value, 1 included, falls to
        // English, so 4 or -1 also yield English texts.
        0 -> Locale.SIMPLIFIED_CHINESE
        2 -> Locale("ru")
        3 -> Locale("kk")
        5 -> Locale("uz")
        else -> Locale.ENGLISH
    }
}

/** [StringResources.getString] for this context. */
fun Context.getLocalizedString(@StringRes resId: Int, language: Int, vararg args: Any?): String =
    StringResources.getString(this, resId, language, *args)

/**
 * The JvmName is needed because this function and the Context.getLocalizedString extension above
 * would both compile to the same static getLocalizedString(Context, int, int, Object[]) in this
 * file's class.
 */
@JvmName("getLocalizedStringOf")
fun getLocalizedString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)

fun getString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)

fun localizedString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)

fun getSharedString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)

/**
 * The receiver form of the same lookup, used as context.getStringResource(resId, language).
 */
fun Context.getStringResource(@StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(this, resId, language, *args)

fun stringResOrDefault(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)

fun localizedFormatString(context: Context, @StringRes resId: Int, language: Int, vararg args: Any?): String = StringResources.getString(context, resId, language, *args)
