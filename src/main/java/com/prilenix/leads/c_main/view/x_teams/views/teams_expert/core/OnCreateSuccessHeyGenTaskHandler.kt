/*
 * Stateless singleton callback for the HeyGen task request. It only logs on success and does
 * nothing on failure.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object OnCreateSuccessHeyGenTaskHandler : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        if (resultComplete) {
            Timber.d("---WebRTC: 22")
            Timber.d("onIceCandidate: getHeyGenTask")
        }
    }
}
