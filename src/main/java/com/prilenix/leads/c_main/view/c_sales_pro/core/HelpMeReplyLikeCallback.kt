/*
 * Handles the result of liking an item. When the result is true, it sets the score feedback to 10,
 * refreshes the item in the view and closes the progress dialog. When it is false, nothing changes
 * and the dialog stays open.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback

class HelpMeReplyLikeCallback(
    private val item: AIBotHistoryResponseElement,
    private val presenter: HelpMeReplyPresenter
) : (Boolean) -> Unit {

    override fun invoke(isLiked: Boolean) {
        if (isLiked) {
            item.userState?.scoreFeedback = ScoreFeedback(10)

            presenter.mView.updateFlag(item)
            presenter.mProgressDialogATP.dismiss()
        }
    }
}
