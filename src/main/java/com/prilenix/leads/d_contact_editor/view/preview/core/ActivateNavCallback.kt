/*
 * Step in nav activation that ignores the session result pair and asks the presenter to create a
 * lead, continuing in ActivateNavLeadCallback.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import kotlin.Pair

internal class ActivateNavCallback(private val presenter: PreviewContactPresenter) : (Pair<Boolean, Boolean>) -> Unit {
    override operator fun invoke(result: Pair<Boolean, Boolean>) {
        presenter.createLead(ActivateNavLeadCallback(presenter))
    }
}
