/*
 * First link of the image chain: once a topic is created, sends the message with ImageInitCallback
 * next; a null response restores the view and unblocks the UI.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse

internal class NewTopicCallback(
  private val presenter: SocialAIFragmentPresenter
) : (NewTopicResponse?) -> Unit {
  override fun invoke(response: NewTopicResponse?) {
    if (response != null) {
      presenter.sendMessage(ImageInitCallback(presenter))
    } else {
      presenter.showBaseViewDelayed(0L)
      presenter.hideProgressDelayed(0L)
      presenter.mModel.unblockUi()
    }
  }
}
