/*
 * On success, passes the presenter's session SDP text to setRemoteDescription, or an empty string
 * if the text is null.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

internal class BackToHeyGenSdpCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) return
        presenter.mSessionWebRTC?.sdp?.let { presenter.setRemoteDescription(it.sdp ?: "") }
    }
}
