/*
 * Stateless completion that only logs on success and ignores failure.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

import timber.log.Timber

internal object SendTextToEricCallback : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) return
        Timber.d("onIceCandidate: getHeyGenTask")
    }
}
