/*
 * Once business profiles are loaded, hides the loading spinner and fills the profiles adapter with
 * the model's profiles, marking the model's selected profile.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import android.view.View
import android.widget.ProgressBar

internal class ProfilesLoadedCallback(private val progressBar: ProgressBar, private val presenter: PreviewContactPresenter) : (Boolean) -> Unit {
    override operator fun invoke(storeInLocalStorage: Boolean) {
        progressBar.visibility = View.GONE
        presenter.mNavChatBusinessProfilesAdapter.setData(presenter.mModel.getBusinessProfiles(), presenter.mModel.selectedBusinessProfile)
    }
}
