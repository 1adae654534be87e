/*
 * Stores the returned session on the model before reporting, so later callbacks can read it. The
 * second value of the pair tells whether the session has a thread id.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavChatExecuteResponse

import kotlin.Pair

internal class GetSessionCallback(private val presenter: PreviewContactPresenter, private val completion: (Pair<Boolean, Boolean>) -> Unit) : (NavChatExecuteResponse) -> Unit {
    override operator fun invoke(createdSession: NavChatExecuteResponse) {
        presenter.mModel.mSession = createdSession
        // A null threadId gives Pair(true, false), and any non-null id gives Pair(true, true).
        createdSession.threadId
                ?.run { completion.invoke(Pair(true, true)) }
                ?: run { completion.invoke(Pair(true, false)) }
    }
}
