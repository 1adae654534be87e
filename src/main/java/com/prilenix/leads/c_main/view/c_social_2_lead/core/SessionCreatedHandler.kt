/*
 * Stores a newly created session on the model, then passes the completion callback a pair whose
 * first flag is always true.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse

internal class SessionCreatedHandler(
  private val presenter: Social2LeadPresenter,
  private val completion: (Pair<Boolean, Boolean>) -> Unit
) : (NavChatExecuteResponse) -> Unit {
  override fun invoke(
    createdSession: NavChatExecuteResponse
  ) {
    // Stored before the callback, so any step the completion runs can read the session from the
    // model.
    presenter.mModel.mSession = createdSession
    // The second flag tells whether the session already has a thread.
    if (createdSession.threadId == null) {
      // For example, a session with a null thread ID yields (true, false).
      completion(Pair(true, false))
    } else {
      completion(Pair(true, true))
    }
  }
}
