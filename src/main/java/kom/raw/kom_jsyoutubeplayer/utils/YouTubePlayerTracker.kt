/*
 * Records the last state, playback position and duration that the player it listens to reports, so
 * they can be read at any time. Each callback simply overwrites its field; before any event the
 * state is UNKNOWN and both numbers are 0.
 */
package kom.raw.kom_jsyoutubeplayer.utils

import kom.raw.kom_jsyoutubeplayer.PlayerConstants
import kom.raw.kom_jsyoutubeplayer.YouTubePlayer
import kom.raw.kom_jsyoutubeplayer.listeners.AbstractYouTubePlayerListener

/**
 * Keeps the last reported state, position and duration of the player it listens to.
 */
class YouTubePlayerTracker : AbstractYouTubePlayerListener() {

    var state: PlayerConstants.PlayerState = PlayerConstants.PlayerState.UNKNOWN
        private set
    var currentSecond: Float = 0f
        private set
    var videoDuration: Float = 0f
        private set

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        this.state = state
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        videoDuration = duration
    }
}
