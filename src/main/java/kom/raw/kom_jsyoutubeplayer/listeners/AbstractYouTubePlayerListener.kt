package kom.raw.kom_jsyoutubeplayer.listeners

import kom.raw.kom_jsyoutubeplayer.PlayerConstants
import kom.raw.kom_jsyoutubeplayer.YouTubePlayer

/**
 * A [YouTubePlayerListener] with empty callbacks: subclasses override only the ones they need.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
}
