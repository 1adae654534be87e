package kom.raw.kom_jsyoutubeplayer.listeners

import kom.raw.kom_jsyoutubeplayer.PlayerConstants
import kom.raw.kom_jsyoutubeplayer.YouTubePlayer

interface YouTubePlayerListener {
    /** The player is ready to take commands. */
    fun onReady(youTubePlayer: YouTubePlayer)
    fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState)
    /** Playback position, reported while playing. */
    fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float)
    fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float)
}
