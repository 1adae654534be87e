/*
 * Handles the result of contact creation: a non-empty contact ID hides the error view and opens
 * that contact's preview, while an empty one reports the error message and shows the error view,
 * with progress hidden either way.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import kom.raw.base_app.utilits.RawTextUtils

internal class ContactCreatedHandler(
  private val presenter: Social2LeadPresenter
) : (String, Pair<String, String>) -> Unit {
  override fun invoke(contactID: String, error: Pair<String, String>) {
    if (!RawTextUtils.isEmpty(contactID)) {
      presenter.mView.setErrorVisibility(false)
      presenter.mModel.showContactPreview(contactID)
    } else {
      if (error.first == "PredefinedBotExecutionFailure") {
        presenter.doError(error.second)
      } else {
        presenter.doError(error.second)
      }
      presenter.mView.setErrorVisibility(true)
    }
    presenter.hideProgress()
  }
}
