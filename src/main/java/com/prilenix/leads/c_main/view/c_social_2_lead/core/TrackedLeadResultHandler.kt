/*
 * A non-empty contact ID hides the error view and opens that contact's preview, and an empty ID
 * shows the error view instead. Progress is hidden in both cases.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import kom.raw.base_app.utilits.RawTextUtils

internal class TrackedLeadResultHandler(
  private val presenter: Social2LeadPresenter
) : (String) -> Unit {
  override fun invoke(contactID: String) {
    if (!RawTextUtils.isEmpty(contactID)) {
      presenter.mView.setErrorVisibility(false)
      presenter.mModel.showContactPreview(contactID)
    } else {
      presenter.mView.setErrorVisibility(true)
    }
    presenter.hideProgress()
  }
}
