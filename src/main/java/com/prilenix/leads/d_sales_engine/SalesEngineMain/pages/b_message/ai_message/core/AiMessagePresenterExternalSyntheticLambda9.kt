/*
 * Click listener that stores an AiMessagePresenter, seven CheckedTextView objects and a
 * BottomSheetDialog. On each click it passes all nine, plus the clicked view, to a static method
 * on AiMessagePresenter. The presenter is held in f$0 here, ahead of the views, and each click
 * forwards the same captured objects.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.view.View
import android.widget.CheckedTextView

import com.google.android.material.bottomsheet.BottomSheetDialog

class AiMessagePresenterExternalSyntheticLambda9 : View.OnClickListener {
    @JvmField val `f$0`: AiMessagePresenter
    @JvmField val `f$1`: CheckedTextView
    @JvmField val `f$2`: CheckedTextView
    @JvmField val `f$3`: CheckedTextView
    @JvmField val `f$4`: CheckedTextView
    @JvmField val `f$5`: CheckedTextView
    @JvmField val `f$6`: CheckedTextView
    @JvmField val `f$7`: CheckedTextView
    /**
     * The dialog is only held and handed on, as the ninth argument, ahead of the view.
     */
    @JvmField val `f$8`: BottomSheetDialog

    constructor(aiMessagePresenter: AiMessagePresenter, checkedTextView: CheckedTextView, checkedTextView2: CheckedTextView, checkedTextView3: CheckedTextView, checkedTextView4: CheckedTextView, checkedTextView5: CheckedTextView, checkedTextView6: CheckedTextView, checkedTextView7: CheckedTextView, bottomSheetDialog: BottomSheetDialog) {
        this.`f$0` = aiMessagePresenter
        this.`f$1` = checkedTextView
        this.`f$2` = checkedTextView2
        this.`f$3` = checkedTextView3
        this.`f$4` = checkedTextView4
        this.`f$5` = checkedTextView5
        this.`f$6` = checkedTextView6
        this.`f$7` = checkedTextView7
        this.`f$8` = bottomSheetDialog
    }

    override fun onClick(view: View) {
        // Order is presenter first, then the seven views, then the dialog and the clicked view; a
        // change on either side must keep this sequence.
        AiMessagePresenter.`$r8$lambda$oIe15Tzqc3vFOTAA1l2ed2TJM0c`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, this.`f$8`, view)
    }
}
