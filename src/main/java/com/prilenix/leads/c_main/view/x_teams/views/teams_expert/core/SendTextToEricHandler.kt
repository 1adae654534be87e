/*
 * Stateless singleton callback for sending text. It only logs on success; a failed result is
 * ignored.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object SendTextToEricHandler : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        if (resultComplete) {
            Timber.d("onIceCandidate: getHeyGenTask")
        }
    }
}
