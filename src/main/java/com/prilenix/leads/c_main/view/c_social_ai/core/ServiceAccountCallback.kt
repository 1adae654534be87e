/*
 * Ignores its flag and fetches the service account, passing ViewUpdateCallback to update the view
 * afterwards.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

internal class ServiceAccountCallback(
  private val presenter: SocialAIFragmentPresenter
) : (Boolean) -> Unit {
  override fun invoke(refresh: Boolean) {
    presenter.getServiceAccount(ViewUpdateCallback(presenter))
  }
}
