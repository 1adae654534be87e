/*
 * Sends a click to HelpMeReplyPresenter.handleFollowUp together with a fixed set of checked-text
 * views taken in at construction. The constructor keeps the label, the presenter, eight
 * AppCompatCheckedTextView chips and nine CheckedTextView chips as read-only properties. onClick
 * passes them all in one call. Nothing here reads or changes a chip, so the presenter decides what
 * each chip means for a follow-up.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView

/** Click listener that hands the captured chips to the presenter's chip handler. */
class HelpMeReplyFollowUpListener(val label: AppCompatCheckedTextView,
        val presenter: HelpMeReplyPresenter,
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
    /**
     * The framework supplies the clicked view, which goes to the presenter last. No null check is
     * made, so a null view reaches handleFollowUp unchanged.
     */
    override fun onClick(view: View?) {
        // This calls handleFollowUp, forwarding all nineteen chips in constructor order, then
        // the nullable view.
        this.presenter.handleFollowUp(this.label, this.chipAddAbc, this.chipDeleteAbc, this.chipRephrase, this.addUpsell, this.deleteUpsell, this.editUpsell, this.chipSoSweet, this.chipProfessional, this.chipAddBody, this.chipShorter, this.chipWittyAndCleverBodyId, this.chipObjection, this.chipFeedbackBody, this.chipUpsellBody, this.addUpgradeBody, this.chipUrgency, this.chipUpgradeAddBody, view)
    }
}
