/*
 * Callback that ignores its Boolean argument and requests the AI profile, passing results to a
 * ServiceAccountCallback.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class InitialMessageGenerator(private val presenter: SocialAIFragmentPresenter) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        presenter.getAIProfile(ServiceAccountCallback(presenter))
    }
}
