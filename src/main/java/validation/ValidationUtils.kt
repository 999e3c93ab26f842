/*
 * Holds shared input patterns and a password check that reports the first rule a password breaks.
 */
package validation

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Input checks shared by the login, register, password and account screens.
 */
object ValidationUtils {

    /** A phone number without area code: 5 to 15 digits. */
    val PHONE_REGEX: Pattern = Pattern.compile("^[0-9]{5,15}$")

    /**
     * The platform's own email-address pattern, exposed under this object.
     */
    val emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /** Why a password is rejected. */
    enum class PasswordStrength { TOO_SHORT, TOO_LONG, INVALID_FORMAT }

    /**
     * Null when the password is acceptable: 6 to 20 characters holding at least one letter and one
     * digit.
     */
    fun checkPassword(password: String): PasswordStrength? = when {
        password.length < 6 -> PasswordStrength.TOO_SHORT
        password.length > 20 -> PasswordStrength.TOO_LONG
        // Length is tested before content, so "ab1" is TOO_SHORT. Letters and digits are any
        // Unicode ones, so "abcdef" fails here while "abc123" passes.
        !password.any { it.isLetter() } || !password.any { it.isDigit() } -> PasswordStrength.INVALID_FORMAT
        else -> null
    }
}
