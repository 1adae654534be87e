/*
 * On true, requests a session, then adds the tracked lead for the stored image URL; false does
 * nothing.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

internal class ContactCreationStep(
  private val presenter: Social2LeadPresenter,
  private val imageUrl: String
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    if (it) {
      presenter.getSession(
        SessionReadyHandler(presenter, imageUrl)
      )
    }
  }
}
