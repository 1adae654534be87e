/*
 * Callbacks for the player's play, pause and end events.
 */
package kom.raw.kom_jsvimeoplayer.listeners

interface VimeoPlayerStateListener {
    fun onPlaying(duration: Float)
    fun onPaused(seconds: Float)
    fun onEnded(duration: Float)
}
