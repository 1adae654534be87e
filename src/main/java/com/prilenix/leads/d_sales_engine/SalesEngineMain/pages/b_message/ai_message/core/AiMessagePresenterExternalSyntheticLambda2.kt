/*
 * Click listener that stores five CheckedTextView objects, an AiMessagePresenter and a
 * BottomSheetDialog. On each click it forwards all seven, plus the clicked view, to a static
 * method on AiMessagePresenter. The fields are vals set once in the constructor, so each click
 * reuses the same captured views and dialog.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.view.View
import android.widget.CheckedTextView

import com.google.android.material.bottomsheet.BottomSheetDialog

class AiMessagePresenterExternalSyntheticLambda2 : View.OnClickListener {
    @JvmField val `f$0`: CheckedTextView
    @JvmField val `f$1`: AiMessagePresenter
    @JvmField val `f$2`: CheckedTextView
    @JvmField val `f$3`: CheckedTextView
    @JvmField val `f$4`: CheckedTextView
    @JvmField val `f$5`: CheckedTextView
    /**
     * The dialog is only held and passed on, as the seventh argument; this class never shows or
     * dismisses it.
     */
    @JvmField val `f$6`: BottomSheetDialog

    constructor(checkedTextView: CheckedTextView, aiMessagePresenter: AiMessagePresenter, checkedTextView2: CheckedTextView, checkedTextView3: CheckedTextView, checkedTextView4: CheckedTextView, checkedTextView5: CheckedTextView, bottomSheetDialog: BottomSheetDialog) {
        this.`f$0` = checkedTextView
        this.`f$1` = aiMessagePresenter
        this.`f$2` = checkedTextView2
        this.`f$3` = checkedTextView3
        this.`f$4` = checkedTextView4
        this.`f$5` = checkedTextView5
        this.`f$6` = bottomSheetDialog
    }

    override fun onClick(view: View) {
        // The presenter goes in second place, after f$0, and the clicked view goes last.
        AiMessagePresenter.`$r8$lambda$50KybVNrEGTN1jZHYC_qUV1aeEo`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, view)
    }
}
