/*
 * Applies a business profile choice. If a sales system exists, it saves the chosen index on the
 * model, refreshes the nav view and, when nav is active, re-evaluates activation. Otherwise it
 * shows the service-account error dialog.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import timber.log.Timber

internal class ProfileSelectedCallback(private val presenter: PreviewContactPresenter, private val localSelectedBusinessProfile:Int) : (Boolean) -> Unit {
    override operator fun invoke(storeInLocalStorage: Boolean) {
        presenter.mSalesSystemExists.let{exists->
            if (exists){
                presenter.mModel.selectedBusinessProfile = localSelectedBusinessProfile
                presenter.mView.updateNavView(presenter.mModel)
                presenter.mView.isNavActivated().let { activated ->
                    // -1 means no business profile is selected
                    if (activated)(presenter.mModel.selectedBusinessProfile).let { currentProfile ->
                        if (currentProfile == null || currentProfile != -1) presenter.activateNav() else presenter.deactivateNav() }
                    else Timber.d("")
                }
            }else{
                presenter.mModel.showNavServiceAccountErrorDialog()
            }
        }
    }
}
