/*
 * Callback that ignores its Boolean argument and redraws the presenter's view from the current
 * model.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class BusinessProfileUpdater(private val presenter: SocialAIFragmentPresenter) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        presenter.mView.updateView(presenter.mModel)
    }
}
