/*
 * Stateless completion for the delayed HeyGen task request: logs on success, ignores failure.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

import timber.log.Timber

internal object OnCreateSuccessIceLogCallback : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) return
        Timber.d("---WebRTC: 22")
        Timber.d("onIceCandidate: getHeyGenTask")
    }
}
