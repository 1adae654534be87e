/*
 * Ignores its flag and loads preferences, chaining to InitDataAfterPreferenceCallback so data
 * initialisation follows.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class InitPreferenceCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(ok: Boolean) {
    presenter.initPreference(InitDataAfterPreferenceCallback(presenter))
  }
}
