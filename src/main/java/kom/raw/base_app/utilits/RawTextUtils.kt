/*
 * Groups general text helpers for Android views: blank checks, comma grouping of integers, font
 * lookup and application, capitalisation, span-built bullet lists and titles, and input filters.
 * Fonts reach a TextView through its tag: setFont stores a Typeface there for setupTextView(View),
 * while the other setupTextView overloads read an asset path from the tag and load it through a
 * font cache shared by the whole process. Both makeBulletList overloads attach a BulletSpan to
 * each line, and the array overload first joins each array with modifyToString. The companion
 * filter properties build a throwaway instance to reach the private filter fields declared on the
 * class.
 */
package kom.raw.base_app.utilits

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.Arrays
import java.util.Locale

class RawTextUtils {

    companion object {
        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean {
            // Blank means null, empty, or only characters at or below the space code, so " \t\n"
            // counts as empty.
            return s.isNullOrEmpty() || s.toString().trim { it <= ' ' }.isEmpty()
        }

        fun isAlpha(name: String): Boolean {
            // An empty string has no characters to fail the test, so it returns true.
            return name.toCharArray().all { it.isLetter() }
        }
        @JvmStatic
        fun getStringDigit(num: Int):StringBuilder{


            // Splits the number into three-digit groups. For example, 1234567 gives million=1,
            // thousand=234, unity=567, which produces "1,234,567".
            val unity = num % 1000
            val thousand = (num/1000) % 1000
            val million = (num/1000000) % 1000
            val billion = (num/1000000000) % 1000

            val strBuilder = StringBuilder()
            // Only the highest non-zero group is printed without padding, and every lower group is
            // zero-padded. For example, 1005 gives thousand=1, unity=5 and the result "1,005".
            if(billion> 0){
                strBuilder.append("${billion}").append(",").append("${getZero(million)}").append(",").append("${getZero(thousand)}").append(",").append("${getZero(unity)}")
            } else if(million > 0 ){
                strBuilder.append("${million}").append(",").append("${getZero(thousand)}").append(",").append("${getZero(unity)}")
            } else if(thousand > 0){
                strBuilder.append("${thousand}").append(",").append("${getZero(unity)}")
            } else{
                strBuilder.append("${unity}")
            }


            return strBuilder

        }

        // Left-pads a group of up to three digits with zeros
        private fun getZero(rawNum: Int): String{
            val strBuilder = StringBuilder()
            val numStr = rawNum.toString()
            // For example, 7 becomes "007" and 45 becomes "045". A value with more than three
            // digits matches no branch and yields an empty string, which cannot happen here
            // because callers pass values below 1000.
            if(numStr.length == 3){
                strBuilder.append(numStr)
            } else if(numStr.length == 2){
                strBuilder.append("0").append(numStr)
            } else if(numStr.length == 1){
                strBuilder.append("0").append("0").append(numStr)
            }

            return strBuilder.toString()
        }

        /**
         * Keyed by asset path, so each font file is read from assets once per process and later
         * calls return the same Typeface instance.
         */
        private val mFontCache: MutableMap<String, Typeface> = HashMap()
        private fun getTypeface(context: Context, fontPath: String): Typeface? {
            val typeface: Typeface?
            if (mFontCache.containsKey(fontPath)) {
                typeface = mFontCache[fontPath]
            } else {
                typeface = Typeface.createFromAsset(context.assets, fontPath)
                mFontCache[fontPath] = typeface
            }
            return typeface
        }

        fun setupTextView(view: View) {
            //IF TAG CONTAINS A TYPEFACE THEN APPLY IT
            if (view is TextView) {
                if (view.tag != null) {
                    // The tag must hold a Typeface; any other non-null tag type makes this cast
                    // throw ClassCastException.
                    view.typeface = view.tag as Typeface
                }
            }
        }

        fun setupTextView(context: Context, view: View) {
            //IF TAG CONTAINS FONT FILE THEN CHANGE IT
            if (view is TextView) {
                if (view.tag != null) {
                    // This overload expects the tag to be an asset path String, so a view prepared
                    // by setFont (Typeface tag) would throw ClassCastException here.
                    val font = view.tag as String
                    val typeface = getTypeface(context, font)
                    if (typeface != null) {
                        view.typeface = typeface
                    }
                }
            }
        }

        fun setupTextView(rootView: View, id: Int): TextView {
            val tv = rootView.findViewById<TextView>(id)
            // The application context is used only to load the asset through the shared cache, so
            // no Activity context is held by the cache path.
            val context = rootView.context.applicationContext
            setupTextView(context, tv)
            return tv
        }

        fun setupTextView(activity: Activity, id: Int): TextView {
            val tv = activity.findViewById<TextView>(id)
            val context = activity.applicationContext
            setupTextView(context, tv)
            return tv
        }


        @JvmStatic
        fun setFont(context: Context?, textView: TextView, font_poppins_bold: Int) {
            if(context != null) {
                try {
                    // If getFont returns null, the tag becomes null and setupTextView leaves the
                    // current typeface. Any exception is swallowed, and a null context does
                    // nothing.
                    val typeface = ResourcesCompat.getFont(context, font_poppins_bold)
                    textView.tag = typeface
                    setupTextView(textView)
                } catch (e: Throwable) {

                }
            }
        }

        @JvmStatic
        fun getFont(context: Context?, font_id: Int): Typeface {
            var typeFace = Typeface.DEFAULT
            if(context != null) {
                try {
                    // Both a thrown lookup error and a null result (through !!) land in the catch
                    // block, so the caller receives Typeface.DEFAULT instead.
                    typeFace = ResourcesCompat.getFont(context, font_id)!!

                } catch (e: Throwable) {

                }
            }

            return typeFace
        }

        @JvmStatic
        fun setFont(context: Context?, collapsingToolbarLayout: CollapsingToolbarLayout, font_res: Int) {

            if(context != null) {
                try {
                    val typeface = ResourcesCompat.getFont(context, font_res)

                    // The same typeface is applied to both the collapsed and the expanded title so
                    // they match while the toolbar scrolls.
                    collapsingToolbarLayout.setCollapsedTitleTypeface(typeface)
                    collapsingToolbarLayout.setExpandedTitleTypeface(typeface)
                } catch (e: Throwable) {

                }
            }

        }

        fun capitalizeOnlyFirstLetter(customText: String): String {

            if (customText.isEmpty()) return customText

            if (customText.length == 1) return customText.uppercase(Locale.getDefault())

            // Only the first character changes and the rest is kept as is, so "hELLO" becomes
            // "HELLO".
            return customText.substring(0, 1).uppercase(Locale.getDefault()) + customText.substring(1)

        }

        fun getLastSplittedValue(pattern: String?, fieldName: String): String {
            // Takes the text starting one character after where the last match begins. For
            // example, "a.b.c" with "." gives "c". If the pattern is absent, lastIndexOf is -1 and
            // the whole string is returned. A null pattern throws at !!.
            val getfieldName = fieldName.substring(fieldName.lastIndexOf(pattern!!) + 1)

            return getfieldName
        }

        fun modifyToString(textos: Array<String>): String {
            return TextUtils.join(" ", textos)
        }

        fun splitUppercased(texto: String): Array<String> {
            // Splits before every uppercase letter that has at least one character before it, so
            // "firstName" gives ["first", "Name"] and a leading capital causes no empty first
            // element.
            return texto.split("(?<=.)(?=\\p{Lu})".toRegex()).toTypedArray()
        }

        @JvmStatic
        fun firstCharTitleToUppercase(texto: String): String {
            var texto = texto
            try {
                // Splitting on a single space yields empty words for repeated spaces. In that case
                // word[0] throws, the catch block runs, and the input is returned unchanged,
                // because texto is only reassigned after the loop.
                val textoLower = texto.lowercase(Locale.getDefault()).split(" ").toTypedArray()
                val textoTitle = StringBuilder()

                val articles = ArrayList(
                    Arrays.asList(
                        "de", "da", "das", "do", "dos", "na", "nas", "no", "nos",
                        "a", "e", "o", "em", "com"
                    )
                )
                for (word in textoLower) {
                    // Listed connector words stay lowercase even as the first word, so "DE SOUZA"
                    // becomes "de Souza", while "joão da silva" becomes "João da Silva".
                    if (articles.contains(word.lowercase(Locale.getDefault()))) {
                        textoTitle.append(word.lowercase(Locale.getDefault())).append(" ")
                    } else {

                        textoTitle.append(Character.toUpperCase(word[0]))
                            .append(
                                word.substring(1).lowercase(
                                    Locale.getDefault()
                                )
                            ).append(" ")
                    }
                }
                texto = textoTitle.toString()
                // Removes the space appended after the last word.
                texto = texto.trim { it <= ' ' }
            } catch (e: Throwable) {

            }

            return texto
        }

        fun getCustomUnderlineSpan(string: String?, underlineColor: Int, textColor: Int): Spannable {
            val spannable = SpannableString(string)
            val topColor = textColor
            val bottomColor = underlineColor
            // The span covers the whole text. The colours are swapped into the span constructor's
            // order, which takes the underline colour first.
            spannable.setSpan(
                CustomUnderlineSpan(bottomColor, topColor),
                0,
                spannable.length,
                0
            )

            return spannable
        }

        fun makeBulletList(leadingMargin: Int, vararg lines: Array<String>): CharSequence {
            val builder = SpannableStringBuilder()
            for (i in lines.indices) {
                // Each array becomes one space-joined line, and every line but the last ends with
                // a newline. For example, [["a","b"],["c"]] gives "a b\nc" with two bullets.
                val line = modifyToString(lines[i]) + if (i < lines.size - 1) "\n" else ""
                val spannable: Spannable = SpannableString(line)
                // INCLUSIVE_EXCLUSIVE over the whole line, newline included, makes the BulletSpan
                // cover exactly one paragraph per line.
                spannable.setSpan(BulletSpan(leadingMargin), 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(spannable)
            }
            return builder
        }

        fun makeBulletList(
            poppinsBold: Typeface?,
            title: String,
            leadingMargin: Int,
            vararg lines: CharSequence
        ): CharSequence {
            val builder = SpannableStringBuilder()
            // A null typeface returns an empty result, dropping the title and all lines, not just
            // the bold styling.
            if(poppinsBold != null) {
                val customTypefaceSpan = CustomTypefaceSpan("", poppinsBold)

                if (!RawTextUtils.isEmpty(title)) {
                    val titleSpan: Spannable = SpannableString("$title\n")
                    // The span ends at title.length, so the trailing newline is not styled. A
                    // blank title is left out entirely.
                    titleSpan.setSpan(
                        customTypefaceSpan,
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(titleSpan)
                }

                for (i in lines.indices) {
                    val line = lines[i].toString() + if (i < lines.size - 1) "\n" else ""
                    val spannable: Spannable = SpannableString(line)
                    spannable.setSpan(BulletSpan(leadingMargin),
                        0,
                        spannable.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    builder.append(spannable)
                }
            }
            return builder
        }

        fun makeTitle(poppinsBold: Typeface?, title: String, vararg lines: CharSequence): CharSequence {
            val builder = SpannableStringBuilder()
            // As in the bulleted variant, a null typeface yields an empty result. Here the lines
            // are appended as plain text with no bullets.
            if(poppinsBold != null) {
                val customTypefaceSpan = CustomTypefaceSpan("", poppinsBold)

                if (!RawTextUtils.isEmpty(title)) {
                    val titleSpan: Spannable = SpannableString("$title\n")
                    titleSpan.setSpan(
                        customTypefaceSpan,
                        0,
                        title.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(titleSpan)
                }

                for (i in lines.indices) {
                    val line = lines[i].toString() + if (i < lines.size - 1) "\n" else ""
                    builder.append(SpannableString(line))
                }
            }
            return builder
        }

        fun makeTitle(poppinsBold: Typeface, title: String, isNewLine: Boolean, vararg lines: CharSequence): CharSequence {
            val builder = SpannableStringBuilder()

            val customTypefaceSpan = CustomTypefaceSpan("", poppinsBold)

            if (!RawTextUtils.isEmpty(title)) {
                // With isNewLine false, the title runs straight into the first line with no
                // separator. The typeface is non-null here, so lines are always appended.
                val titleSpan: Spannable = SpannableString(title.toString() + if (isNewLine) "\n" else "")
                titleSpan.setSpan(
                    customTypefaceSpan,
                    0,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(titleSpan)
            }

            for (i in lines.indices) {
                val line = lines[i].toString() + if (i < lines.size - 1) "\n" else ""
                builder.append(SpannableString(line))
            }

            return builder
        }


        fun getCapsSentences(tagName: String): String {
            val splits =
                tagName.lowercase(Locale.getDefault()).split(" ").toTypedArray()
            val builder = StringBuilder()
            for (i in splits.indices) {
                val eachWord = splits[i]
                // The separator is added only before non-empty words. Empty words from repeated
                // spaces then fail in substring and are skipped, so "HELLO  WORLD" becomes "Hello
                // World".
                if (i > 0 && eachWord.isNotEmpty()) {
                    builder.append(" ")
                }
                try {
                    val cap = eachWord.substring(
                        0,
                        1
                    ).uppercase(Locale.getDefault()) + eachWord.substring(1)

                    builder.append(cap)
                } catch (e: Throwable) { }
            }

            return builder.toString()
        }

        fun addNewLine(isFirst: Boolean, text: String): String{
            // Used when building multi-line text: every item except the first is prefixed with a
            // newline, so no blank line appears at the top.
            return if(!isFirst){
                "\n" + text
            } else text
        }

        val filterWithoutSpace: InputFilter
            // Each read builds a new RawTextUtils, so every returned filter is a separate object.
            get() = RawTextUtils().mWithoutSpaceFilter

        /**
         * Like filterWithoutSpace, each read returns the filter of a freshly built instance.
         */
        val filterCharDigit: InputFilter
            get() = RawTextUtils().mFilterCharDigitFilter
    }

    /**
     * As a ReplacementSpan, it takes over drawing of the covered text: the text is drawn in
     * textColor at baseline y, then a 3-pixel line in underlineColor is drawn along the bottom of
     * the line.
     */
    class CustomUnderlineSpan(private val underlineColor: Int, private val textColor: Int) : ReplacementSpan() {
        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            paint.strokeWidth = 3f
            paint.color = textColor
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            paint.color = underlineColor

            // The underline length is the measured width of just the spanned characters, starting
            // at x.
            val width = paint.measureText(text.subSequence(start, end).toString()).toInt()

            canvas.drawLine(x, bottom.toFloat(), x + width, bottom.toFloat(), paint)
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // The width is rounded from the measured text. The font metrics are left untouched, so
            // the line height stays that of the surrounding text.
            return Math.round(paint.measureText(text, start, end))
        }
    }

    // Rejects input that contains any whitespace
    private var mWithoutSpaceFilter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning "" drops the whole inserted chunk, not just its whitespace, so pasting "ab
            // c" inserts nothing. Returning null accepts the input as typed.
            for (i in start until end) {
                if (Character.isWhitespace(source[i])) {
                    return ""
                }
            }
            return null
        }
    }

    // Rejects input with characters other than letters, digits, spaces, '_', '-' and '.'
    private val mFilterCharDigitFilter = InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            // isSpaceChar accepts space separators but not a tab, so a tab causes the whole
            // inserted chunk to be rejected.
            if (!Character.isLetterOrDigit(source[i]) && !Character.isSpaceChar(source[i]) &&
                Character.toString(source[i]) != "_" && Character.toString(source[i]) != "-" &&
                Character.toString(source[i]) != "."
            ) {
                return@InputFilter ""
            }
        }
        null
    }


}
