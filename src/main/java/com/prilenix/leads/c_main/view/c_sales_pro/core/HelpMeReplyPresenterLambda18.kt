/*
 * Handles a chip click by forwarding to a function reached through the HelpMeReplyPresenter type,
 * not to an instance method. The constructor takes the presenter first and the label second, the
 * reverse of the sibling listeners. Code that builds this class must supply arguments in that
 * order. Both are the same type, so swapping presenter and label would not compile, but swapping
 * two same-typed chips would.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView

/** Click listener that hands the captured chips to the presenter's chip handler. */
class HelpMeReplyPresenterLambda18(val presenter: HelpMeReplyPresenter,
        val label: AppCompatCheckedTextView,
        val chipAddAbc: AppCompatCheckedTextView,
        val chipDeleteAbc: AppCompatCheckedTextView,
        val chipRephrase: AppCompatCheckedTextView,
        val addUpsell: AppCompatCheckedTextView,
        val deleteUpsell: AppCompatCheckedTextView,
        val editUpsell: AppCompatCheckedTextView,
        val chipSoSweet: AppCompatCheckedTextView,
        val chipProfessional: AppCompatCheckedTextView,
        val chipAddBody: CheckedTextView,
        val chipShorter: CheckedTextView,
        val chipWittyAndCleverBodyId: CheckedTextView,
        val chipObjection: CheckedTextView,
        val chipFeedbackBody: CheckedTextView,
        val chipUpsellBody: CheckedTextView,
        val addUpgradeBody: CheckedTextView,
        val chipUrgency: CheckedTextView,
        val chipUpgradeAddBody: CheckedTextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The presenter is passed explicitly as the first argument, followed by the label, the
        // chips in constructor order and finally the clicked view. This order must match
        // onConstructChipClick's parameter list exactly.
        HelpMeReplyPresenter.onConstructChipClick(this.presenter, this.label, this.chipAddAbc, this.chipDeleteAbc, this.chipRephrase, this.addUpsell, this.deleteUpsell, this.editUpsell, this.chipSoSweet, this.chipProfessional, this.chipAddBody, this.chipShorter, this.chipWittyAndCleverBodyId, this.chipObjection, this.chipFeedbackBody, this.chipUpsellBody, this.addUpgradeBody, this.chipUrgency, this.chipUpgradeAddBody, view)
    }
}
