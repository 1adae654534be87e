/*
 * Once the session is ready, adds a tracked lead for the stored image URL and hands the result to
 * TrackedLeadResultHandler.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

internal class SessionReadyHandler(
  private val presenter: Social2LeadPresenter,
  private val imageUrl: String
) : (Pair<Boolean, Boolean>) -> Unit {
  override fun invoke(it: Pair<Boolean, Boolean>) {
    presenter.addTrackedLeadWithBusinessProfile(
      imageUrl,
      TrackedLeadResultHandler(presenter)
    )
  }
}
