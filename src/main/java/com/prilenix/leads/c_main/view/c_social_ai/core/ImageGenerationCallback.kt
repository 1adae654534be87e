/*
 * Last step of the image chain: a non-null response shows the AI message for the selected image
 * after delayed view and progress changes, then clears the surprise flag; null restores everything
 * at once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.application.builder.AppScope

internal class ImageGenerationCallback(
  private val presenter: SocialAIFragmentPresenter
) : (String?) -> Unit {
  override fun invoke(response: String?) {
    if (response != null) {
      presenter.showBaseViewDelayed(AppScope.DURATION_1000)
      presenter.mModel.showSocialMessageAI(presenter.mModel.selectedVisionImageURL)
      presenter.mModel.unblockUi()
      presenter.hideProgressDelayed(AppScope.DURATION_4000)
      presenter.mModel.setIsSurprise(false)
    } else {
      presenter.showBaseViewDelayed(0L)
      presenter.hideProgressDelayed(0L)
      presenter.mModel.unblockUi()
    }
  }
}
