package kom.raw.base_app.utilits

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

/**
 * Turns every match of the added patterns in a TextView's text into a coloured clickable span.
 */
class PatternEditableBuilder {

    interface SpannableClickedListener {
        fun onSpanClicked(text: String)
    }

    private class SpannablePatternItem(
        val pattern: Pattern,
        val color: Int,
        val listener: SpannableClickedListener?
    )

    private val mPatterns = ArrayList<SpannablePatternItem>()

    fun addPattern(pattern: Pattern, textColor: Int, listener: SpannableClickedListener?): PatternEditableBuilder {
        mPatterns.add(SpannablePatternItem(pattern, textColor, listener))
        return this
    }

    /** Applies the spans to the text the view shows now and makes its links clickable. */
    fun into(textView: TextView) {
        val builder = SpannableStringBuilder(textView.text)
        for (item in mPatterns) {
            val matcher = item.pattern.matcher(builder)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val matched = builder.subSequence(start, end).toString()
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        item.listener?.onSpanClicked(matched)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = item.color
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.text = builder
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
