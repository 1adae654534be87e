/*
 * Provides a blank-text check and two InputFilter instances for edit fields. Each filter either
 * accepts an insertion unchanged by returning null, or rejects the whole inserted text by
 * returning an empty string.
 */
package kom.raw.image_cropper.utilitys

import android.text.InputFilter
import android.text.Spanned

class InigoTextUtils {

    companion object {

        @JvmStatic
        fun isEmpty(str: CharSequence?): Boolean {
            // trim with it <= ' ' strips spaces and control characters, so "  \t\n" counts as
            // empty.
            if (str == null || str.length == 0 || str.toString().trim { it <= ' ' }.length == 0)
                return true
            else
                return false
        }

        @JvmStatic
        val filterCharDigit: InputFilter
            get() = InigoTextUtils().filterCharDigit

        val filterAlias: InputFilter
            get() = InigoTextUtils().filterAlias
    }

    /**
     * Accepts only letters, digits, space characters, '_', '-' and '.'. Pasting "ab#c" rejects the
     * whole insertion.
     */
    private val filterCharDigit = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->

        for (i in start until end) {
            val c = source!!.get(i)
            if (Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || source!!.get(i).toString() == "_" || source!!.get(i).toString() == "-" || source!!.get(i).toString() == ".") continue
            else {
                return@InputFilter ""
            }
        }
        null
    }

    /**
     * Rejects any insertion containing a double quote, a space, newline, carriage return, tab,
     * ',', '!', '?', a brace or '/'. Every other character passes.
     */
    val filterAlias = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->

        for (i in start until end) {
            val c = source!!.get(i)
            if (c == '\"' ||
                    c == ' ' ||
                    c == '\n' ||
                    c == '\r' ||
                    c == '\t' ||
                    c == ',' ||
                    c == '!' ||
                    c == '?' ||
                    c == '{' ||
                    c == '}' ||
                    c == '/') return@InputFilter ""
        }
        null
    }
}
