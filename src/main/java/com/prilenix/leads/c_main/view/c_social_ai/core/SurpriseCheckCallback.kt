/*
 * After bots load, starts the surprise flow if the model's isActionSurprise is set, otherwise
 * hides the progress.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class SurpriseCheckCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(ok: Boolean) {
    if (presenter.mModel.isActionSurprise) presenter.initSurprise()
    else presenter.hideProgress()
  }
}
