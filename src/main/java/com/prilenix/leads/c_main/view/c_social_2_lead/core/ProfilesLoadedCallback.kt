/*
 * When invoked, whatever the success flag, hides the given progress bar and fills the presenter's
 * nav business-profiles adapter with the model's profiles and its selected profile index.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import android.view.View
import android.widget.ProgressBar

internal class ProfilesLoadedCallback(
    private val progressBar: ProgressBar,
    private val presenter: Social2LeadPresenter
) : (Boolean) -> Unit {

    override fun invoke(
        success: Boolean
    ) {
        progressBar.visibility = View.GONE

        presenter
            .mNavChatBusinessProfilesAdapter
            .setData(
                presenter.mModel.getBusinessProfiles(),
                presenter.mModel.selectedBusinessProfile
            )
    }
}
