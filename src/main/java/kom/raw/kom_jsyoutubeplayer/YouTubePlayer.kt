package kom.raw.kom_jsyoutubeplayer

import kom.raw.kom_jsyoutubeplayer.listeners.YouTubePlayerListener

/**
 * Controls a YouTube IFrame player; its events go to the added listeners.
 */
interface YouTubePlayer {
    /** Loads the video and plays it from startSeconds. */
    fun loadVideo(videoId: String, startSeconds: Float)
    fun pause()
    fun seekTo(time: Long)
    fun addListener(listener: YouTubePlayerListener): Boolean
}
