package kom.raw.vimeo_exoplayer.globalInterfaces

interface AndExoPlayerListener {
    /** The source is prepared and can play. */
    fun onExoReady()

    /** Playback started. */
    fun onExoPlayerStart()

    /** Playback reached the end. */
    fun onExoEnded()
}
