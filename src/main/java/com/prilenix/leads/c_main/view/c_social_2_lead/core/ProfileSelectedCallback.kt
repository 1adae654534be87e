/*
 * Ignores its success flag: if mSalesSystemExists, it saves the captured profile index in the
 * model and refreshes the nav view; otherwise the model shows a service-account error dialog.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

internal class ProfileSelectedCallback(
    private val presenter: Social2LeadPresenter,
    private val localSelectedBusinessProfile: Int
) : (Boolean) -> Unit {

    override fun invoke(
        success: Boolean
    ) {
        with(presenter) {
            if (mSalesSystemExists) {
                mModel.selectedBusinessProfile = localSelectedBusinessProfile

                mView.updateNavView(mModel)

            } else {
                mModel.showNavServiceAccountErrorDialog()
            }
        }
    }
}
