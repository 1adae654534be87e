/*
 * Forwards a click to HelpMeReplyPresenter.handleMeetInPerson along with the label and chip views
 * captured by the constructor. The listener does no work itself. Its only job is to keep these
 * eighteen views and the presenter together so the presenter can act on them when the view is
 * tapped. Because it holds them in properties, the listener keeps every one of them reachable for
 * as long as it stays registered on a view.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import android.view.View
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView

/** Click listener that hands the captured chips to the presenter's chip handler. */
class HelpMeReplyMeetInPersonListener(val label: AppCompatCheckedTextView,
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
     * The clicked view is forwarded after the chips rather than first. The presenter method's
     * final parameter must be View? to accept it, since onClick declares it nullable.
     */
    override fun onClick(view: View?) {
        // This calls handleMeetInPerson. The argument order must match the constructor exactly,
        // because a swap among same-typed chips still compiles.
        this.presenter.handleMeetInPerson(this.label, this.chipAddAbc, this.chipDeleteAbc, this.chipRephrase, this.addUpsell, this.deleteUpsell, this.editUpsell, this.chipSoSweet, this.chipProfessional, this.chipAddBody, this.chipShorter, this.chipWittyAndCleverBodyId, this.chipObjection, this.chipFeedbackBody, this.chipUpsellBody, this.addUpgradeBody, this.chipUrgency, this.chipUpgradeAddBody, view)
    }
}
