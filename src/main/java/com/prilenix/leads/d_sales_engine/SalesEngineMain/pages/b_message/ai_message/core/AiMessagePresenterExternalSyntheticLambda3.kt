/*
 * Click listener that stores five CheckedTextView objects, an AiMessagePresenter and a Map. On
 * each click it hands all seven, plus the clicked view, to a static method on AiMessagePresenter.
 * The fields never change after construction, so every click sends the same values.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.view.View
import android.widget.CheckedTextView

class AiMessagePresenterExternalSyntheticLambda3 : View.OnClickListener {
    @JvmField val `f$0`: CheckedTextView
    @JvmField val `f$1`: AiMessagePresenter
    @JvmField val `f$2`: CheckedTextView
    @JvmField val `f$3`: CheckedTextView
    @JvmField val `f$4`: CheckedTextView
    @JvmField val `f$5`: CheckedTextView
    @JvmField val `f$6`: Map<*, *>

    constructor(checkedTextView: CheckedTextView, aiMessagePresenter: AiMessagePresenter, checkedTextView2: CheckedTextView, checkedTextView3: CheckedTextView, checkedTextView4: CheckedTextView, checkedTextView5: CheckedTextView, map: Map<*, *>) {
        this.`f$0` = checkedTextView
        this.`f$1` = aiMessagePresenter
        this.`f$2` = checkedTextView2
        this.`f$3` = checkedTextView3
        this.`f$4` = checkedTextView4
        this.`f$5` = checkedTextView5
        this.`f$6` = map
    }

    override fun onClick(view: View) {
        // The Map goes in as the seventh argument, after the views, and the clicked view is the
        // final argument.
        AiMessagePresenter.`$r8$lambda$CxjhPniuGOY9MWbrcbbo90E_rtc`(this.`f$0`, this.`f$1`, this.`f$2`, this.`f$3`, this.`f$4`, this.`f$5`, this.`f$6`, view)
    }
}
