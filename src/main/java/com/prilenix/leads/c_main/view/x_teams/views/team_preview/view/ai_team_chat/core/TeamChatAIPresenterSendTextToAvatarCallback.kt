/*
 * Only logs a debug line when sending text to the avatar succeeds, and does nothing on failure.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

import timber.log.Timber

internal object TeamChatAIPresenterSendTextToAvatarCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            Timber.d("onIceCandidate: getHeyGenTask")
        }
    }
}
