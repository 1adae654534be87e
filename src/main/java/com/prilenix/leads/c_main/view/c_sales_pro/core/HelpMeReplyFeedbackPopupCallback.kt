/*
 * Handles the result of the feedback bottom sheet. When the result is true, it sets the item's
 * score feedback to 1, passes the item to the view and closes both the sheet and the presenter's
 * progress dialog.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback

class HelpMeReplyFeedbackPopupCallback(
    private val item: AIBotHistoryResponseElement,
    private val presenter: HelpMeReplyPresenter,
    private val dialog: BottomSheetDialog
) : (Boolean) -> Unit {

    override fun invoke(isCreated: Boolean) {
        if (isCreated) {
            // If userState is null, no score is stored, but the view update and both dismissals
            // still run.
            item.userState?.scoreFeedback = ScoreFeedback(1)

            presenter.mView.updateFlag(item)

            dialog.dismiss()
            presenter.mProgressDialogATP.dismiss()
        }
    }
}
