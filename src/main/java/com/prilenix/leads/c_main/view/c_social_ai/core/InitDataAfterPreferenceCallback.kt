/*
 * Runs the presenter's data initialisation once preferences are loaded, ignoring the flag it
 * receives.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class InitDataAfterPreferenceCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(ok: Boolean) {
    presenter.initData()
  }
}
