/*
 * On success, applies the presenter's session SDP as the remote description, substituting an empty
 * string for null SDP text; otherwise nothing happens.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

internal class SetupHeyGenSdpCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) return
        presenter.mSessionWebRTC?.sdp?.let { sdp ->
            presenter.setRemoteDescription(sdp.sdp ?: "")
        }
    }
}
