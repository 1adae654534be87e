/*
 * Final step once a session exists, ignoring the result pair. It loads the sales plan, redraws the
 * nav view from the model, then hides the progress and enhanced progress bars.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import kotlin.Pair

internal class ContactSessionReadyCallback(private val presenter: PreviewContactPresenter) : (Pair<Boolean, Boolean>) -> Unit {
    override operator fun invoke(result: Pair<Boolean, Boolean>) {
        presenter.getSalesPlan()
        presenter.mView.updateNavView(presenter.mModel)
        presenter.hideProgress()
        presenter.mView.hideEnhancedProgressBar(presenter.mModel.isExistEnhanced())
    }
}
