/*
 * Copies model values into the view; with refresh set it reloads bots and then checks for a
 * surprise, otherwise it hides the progress.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class ViewUpdateCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(refresh: Boolean) {
    presenter.mView.updateViewValues(presenter.mModel)
    if (refresh) {
      presenter.getBots(SurpriseCheckCallback(presenter))
    } else {
      presenter.hideProgress()
    }
  }
}
