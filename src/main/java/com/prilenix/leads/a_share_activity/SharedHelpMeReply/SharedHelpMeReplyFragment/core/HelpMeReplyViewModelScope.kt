package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.app.Activity
import javax.inject.Scope

/**
 * Result codes the help-me-reply screen hands to its view; a dismissed editor sheet ends as a
 * cancelled result.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class HelpMeReplyViewModelScope {

    companion object {
        const val RESULT_DISMISS = Activity.RESULT_CANCELED
    }
}
