/*
 * Toggles nav on a click. When a sales system exists, it deactivates an active nav or activates an
 * inactive one. Otherwise it shows the service-account error dialog.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

internal class RespondToClickCallback(private val presenter: PreviewContactPresenter) : (Boolean) -> Unit {
    override operator fun invoke(storeInLocalStorage: Boolean) {
        presenter.mSalesSystemExists.let{exists ->
            if (exists) presenter.mView.isNavActivated().let { activated ->
                if (activated) presenter.deactivateNav() else presenter.activateNav()
            }
            else presenter.mModel.showNavServiceAccountErrorDialog()
        }

    }
}
