/*
 * Records a ScoreFeedback of 1 on the item when the callback reports true, then redraws the item's
 * flag and closes both the bottom sheet and the presenter's progress dialog.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.ScoreFeedback

internal class SharedHelpMeReplyPresenterFeedbackPopupLambda(
    private val item: AIBotHistoryResponseElement,
    private val presenter: SharedHelpMeReplyPresenter,
    private val dialog: BottomSheetDialog
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status) {
            // If userState is null the score is skipped, but updateFlag and both dismissals still
            // run.
            item.userState?.scoreFeedback = ScoreFeedback(1)
            presenter.mView.updateFlag(item)
            dialog.dismiss()
            presenter.mProgressDialogATP.dismiss()
        }
    }
}
