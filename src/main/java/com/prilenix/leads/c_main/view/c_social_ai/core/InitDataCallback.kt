/*
 * Starts the presenter's data initialisation, ignoring the Boolean it receives.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class InitDataCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(ok: Boolean) {
    presenter.initData()
  }
}
