/*
 * Callback for a bottom sheet that ignores its Boolean argument, redraws the presenter's view from
 * the model, then dismisses the sheet.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ProfileSelectionCallback(
    private val presenter: SocialAIFragmentPresenter,
    private val dialog: BottomSheetDialog
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        presenter.mView.updateView(presenter.mModel)
        dialog.dismiss()
    }
}
