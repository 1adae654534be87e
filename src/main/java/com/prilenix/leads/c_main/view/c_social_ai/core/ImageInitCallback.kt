/*
 * Handles the reply to the sent message: a non-null reply starts image generation from the model's
 * Facebook text, with ImageGenerationCallback next; null restores the view and unblocks the UI at
 * once.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.AiMessageResponse

internal class ImageInitCallback(
  private val presenter: SocialAIFragmentPresenter
) : (AiMessageResponse?) -> Unit {
  override fun invoke(response: AiMessageResponse?) {
    if (response != null) {
      presenter.initImage(
        presenter.mModel.facebookText,
        ImageGenerationCallback(presenter)
      )
    } else {
      presenter.showBaseViewDelayed(0L)
      presenter.hideProgressDelayed(0L)
      presenter.mModel.unblockUi()
    }
  }
}
