/*
 * On a true callback, stores a ScoreFeedback of 10 on the item's user state, redraws the item's
 * flag and closes the progress dialog. Unlike the popup path, there is no bottom sheet to dismiss.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback

internal class SharedHelpMeReplyPresenterOnLikeClickedLambda(
    private val item: AIBotHistoryResponseElement,
    private val presenter: SharedHelpMeReplyPresenter
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            item.userState?.scoreFeedback = ScoreFeedback(10)
            presenter.mView.updateFlag(item)
            presenter.mProgressDialogATP.dismiss()
        }
    }
}
