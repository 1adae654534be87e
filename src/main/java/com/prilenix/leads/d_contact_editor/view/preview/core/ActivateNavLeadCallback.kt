/*
 * Handles the lead-creation result. On success it reloads the contact. On failure it disables nav,
 * hides both progress indicators and shows the nav limit error dialog.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

internal class ActivateNavLeadCallback(private val presenter: PreviewContactPresenter) : (Boolean) -> Unit {
    override operator fun invoke(leadCreated: Boolean) {
        if (leadCreated) presenter.getContact() else {
            presenter.disableNav()
            presenter.hideProgress()
            // Passes false here, while the session-ready path passes isExistEnhanced().
            presenter.mView.hideEnhancedProgressBar(false)
            presenter.mModel.showNavLimitErrorDialog()
        }
    }
}
