package app.common

import java.util.Locale

/**
 * Utility object for handling country flags.
 *
 * Provides methods to convert country code strings into flag emoji.
 */
object CountryFlags {
    /**
     * Converts a country code string into a flag emoji.
     *
     * @param countryCode Country code string (e.g., "US", "GB")
     * @return Corresponding flag emoji, or an empty string if invalid
     */
    fun toFlagEmoji(countryCode: String?): String {
        if (countryCode.isNullOrEmpty()) return ""
        // Length is in UTF-16 units; anything other than two letters is rejected below.
        if (countryCode.length != 2) return ""

        val upperCode = countryCode.uppercase(Locale.ROOT)

        val first = Character.codePointAt(upperCode, 0)
        val second = Character.codePointAt(upperCode, 1)

        return if ((first in 65..90 || first in 97..122) &&
            (second in 65..90 || second in 97..122)
        ) {
            // 127397 + 'A' (65) = 127462, regional indicator A. A pair of indicators renders as
            // one flag, e.g. "US".
            char(127397 + first) +
                    char(127397 + second)
        } else {
            ""
        }
    }

    private fun char(codePoint: Int): String {
        return String(Character.toChars(codePoint))
    }
}
