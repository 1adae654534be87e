/*
 * Click listener that stores seven CheckedTextView objects and an AiMessagePresenter. On each
 * click it forwards all of them, plus the clicked view, to a static method on AiMessagePresenter.
 * Nothing is reassigned after construction, so each click sends identical captured values.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.view.View
import android.widget.CheckedTextView

class AiMessagePresenterExternalSyntheticLambda55 : View.OnClickListener {
    @JvmField val `f$0`: CheckedTextView
    @JvmField val `f$1`: AiMessagePresenter
    @JvmField val `f$2`: CheckedTextView
    @JvmField val `f$3`: CheckedTextView
    @JvmField val `f$4`: CheckedTextView
    @JvmField val `f$5`: CheckedTextView
    @JvmField val `f$6`: CheckedTextView
    @JvmField val `f$7`: CheckedTextView

    constructor(checkedTextView: CheckedTextView, aiMessagePresenter: AiMessagePresenter, checkedTextView2: CheckedTextView, checkedTextView3: CheckedTextView, checkedTextView4: CheckedTextView, checkedTextView5: CheckedTextView, checkedTextView6: CheckedTextView, checkedTextView7: CheckedTextView) {
        this.`f$0` = checkedTextView
        this.`f$1` = aiMessagePresenter
        this.`f$2` = checkedTextView2
        this.`f$3` = checkedTextView3
        this.`f$4` = checkedTextView4
        this.`f$5` = checkedTextView5
        this.`f$6` = checkedTextView6
        this.`f$7` = checkedTextView7
    }

    override fun onClick(view: View) {
        // Which static method is named here is what sets this listener apart; the presenter is the
        // second argument and the view the last.
        AiMessagePresenter.`$r8$lambda$xxdloXUObnbu2HGPE5kUfkczVxs`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, this.`f$7`, view)
    }
}
