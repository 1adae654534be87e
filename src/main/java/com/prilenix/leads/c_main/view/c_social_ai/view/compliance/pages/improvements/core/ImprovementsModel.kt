/*
 * Builds bold-prefixed styled text for the improvements page and passes error reports on to the
 * owning fragment. The fragment is kept as mContext, and its activity is handed to BaseModel, so a
 * null fragment fails with a NullPointerException at construction. mListener carries the
 * compliance data that the view reads, so the presenter must set it before the view is filled.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.core.content.res.ResourcesCompat

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.ImprovementsFragment

import kom.raw.base_app.utilits.CustomTypefaceSpan

class ImprovementsModel(
    private val mContext: ImprovementsFragment?,
    private val mApi: Api?,
    rxSharedPreferences: RxSharedPreferences?
) : BaseModel(
    mContext!!.activity as RxAppCompatActivity?,
    rxSharedPreferences
) {
    fun getBoldedText(
        boldText: String,
        text: String
    ): SpannableStringBuilder {
        val builder: SpannableStringBuilder
        // Loads the bold Poppins font through the activity; a null activity throws here.
        val boldFont = ResourcesCompat.getFont(getActivity()!!, R.font.font_poppins_bold)
        if (boldFont != null) {
            //Creating spannable string with a separating space
            val segmentSpan = CustomTypefaceSpan("", boldFont)
            // A bold part and the rest are joined with one space: boldText "Tone" and text "fix
            // it" give "Tone fix it", and the span covers indices 0 to 5, which is "Tone" plus the
            // space. If the font cannot be loaded, the same text is returned without any span.
            val segmentSpn = boldText + " " + text
            val segmentSpnBld = SpannableString(segmentSpn)

            //Applying span to the bold part and the space after it
            segmentSpnBld.setSpan(segmentSpan, 0, boldText.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder = SpannableStringBuilder().append(segmentSpnBld)
        } else
            builder = SpannableStringBuilder(boldText + " " + text)

        return builder
    }

    override fun showErrorDialog(throwable: Throwable) {
        // Error display is left to the fragment; a null fragment throws here.
        mContext!!.showErrorDialog(throwable)
    }

    override fun showErrorDialog(
        throwable: Throwable,
        action: Int
    ) {
        mContext!!.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext!!.showErrorMessage(errorMessage)
    }

    /**
     * ImprovementsPresenter.init assigns this from the saved bundle, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: ComplianceDelegate
}
