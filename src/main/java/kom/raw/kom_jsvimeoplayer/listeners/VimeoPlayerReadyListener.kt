package kom.raw.kom_jsvimeoplayer.listeners

import kom.raw.kom_jsvimeoplayer.model.TextTrack

interface VimeoPlayerReadyListener {
    /** The video is loaded: its title, duration in seconds and text tracks. */
    fun onReady(title: String, duration: Float, textTracks: Array<TextTrack>?)

    /** The player could not load the video. */
    fun onInitFailed()
}
