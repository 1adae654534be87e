/*
 * Checks user input with Android's Patterns regexes and URLUtil, rejecting anything
 * RawTextUtils.isEmpty reports as empty before matching. The YouTube and Vimeo checks build on
 * isValidUrl and then compare the parsed host against fixed names.
 */
package kom.raw.base_app.utilits

import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil

object ValidationUtility {
    /**
     * The lookaheads require a digit, a lowercase letter and an uppercase letter, with a total
     * length of 8 to 16.
     */
    private const val PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,16})"

    @JvmStatic
    fun isValidEmail(target: CharSequence?): Boolean {
        return if (RawTextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target)
                .matches()
        }
    }

    @JvmStatic
    fun isValidUrl(target: CharSequence?): Boolean {
        return if (RawTextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.WEB_URL.matcher(target).matches()
        }
    }

    /**
     * Any one of the four checks passing is enough, so a string that URLUtil accepts returns true
     * even when WEB_URL rejects it. The URLUtil checks run even on empty input.
     */
    fun isMegoValidUrl(target: CharSequence): Boolean {
        val matchesWebUrl: Boolean =
            if (RawTextUtils.isEmpty(target)) false else Patterns.WEB_URL.matcher(target.toString())
                .matches()
        val validWebUrl = URLUtil.isValidUrl(target.toString())
        val isHttps = URLUtil.isHttpsUrl(target.toString())
        val isNetwork = URLUtil.isNetworkUrl(target.toString())

        return matchesWebUrl || validWebUrl || isHttps || isNetwork
    }

    @JvmStatic
    fun isValidPhone(target: CharSequence?): Boolean {
        return if (RawTextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.PHONE.matcher(target)
                .matches()
        }
    }

    fun validateYouTubeUrl(target: String?): Boolean {
        if (RawTextUtils.isEmpty(target) || !isValidUrl(target)) {
            return false
        }
        val uri = Uri.parse(target)
        // Hosts are compared exactly, so youtube.com without www, or m.youtube.com, returns false.
        return uri.host == "www.youtube.com" || uri.host == "youtu.be"
    }

    fun validateYouTubeOrVimeoUrl(target: String?): Boolean {
        if (RawTextUtils.isEmpty(target) || !isValidUrl(target)) {
            return false
        }
        val uri = Uri.parse(target)
        return uri.host == "www.youtube.com" || uri.host == "youtu.be" || uri.host == "vimeo.com"
    }


    @JvmStatic
    fun validatePassword(password: String?): Boolean {
        val notEmpty = !RawTextUtils.isEmpty(password)
        // Only emptiness and a minimum of 8 characters are checked. For example, abcdefgh passes.
        val lengthSatisfied = notEmpty && password!!.length >= 8
        return notEmpty && lengthSatisfied
    }

    /**
     * Returns true on the first digit or uppercase letter found, so abc1 and Abc pass while abc
     * and an empty string fail.
     */
    fun checkLoginPasswordNumberOrCaps(pass: String): Boolean {
        var hasDigit = false
        var hasUppercase = false
        val length = pass.length
        for (i in 0 until length) {
            val c = pass[i]
            if (Character.isDigit(c))
                hasDigit = true
            else if (Character.isUpperCase(c))
                hasUppercase = true

            if (hasDigit || hasUppercase)
                break
        }

        return hasDigit || hasUppercase
    }
}
