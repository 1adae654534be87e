/*
 * Hosts the YouTube IFrame player in a WebView page built from the given options, and bridges in
 * both directions. Commands become JavaScript strings run on the main thread. The page's event
 * handlers call the Bridge object, which maps each event to a listener callback posted to the main
 * thread. initialize must run before any command, since it enables JavaScript, installs the bridge
 * and loads the page that creates the player variable. Full screen requests from the page reach
 * fullscreenListener through the WebChromeClient.
 */
package kom.raw.kom_jsyoutubeplayer.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import kom.raw.kom_jsyoutubeplayer.PlayerConstants
import kom.raw.kom_jsyoutubeplayer.YouTubePlayer
import kom.raw.kom_jsyoutubeplayer.listeners.FullscreenListener
import kom.raw.kom_jsyoutubeplayer.listeners.YouTubePlayerListener
import kom.raw.kom_jsyoutubeplayer.options.IFramePlayerOptions
import org.json.JSONObject

/**
 * The YouTube IFrame player in a WebView: commands go to the page's JavaScript, the player's
 * events come back through the "YouTubePlayerBridge" interface and are handed to the listeners
 * on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled")
internal class WebViewYouTubePlayer(context: Context) : WebView(context), YouTubePlayer {

    /**
     * The set is insertion-ordered: a listener added twice is called only once, and callbacks go
     * out in the order the listeners were added.
     */
    private val mListeners = LinkedHashSet<YouTubePlayerListener>()
    private val mMainThread = Handler(Looper.getMainLooper())
    var fullscreenListener: FullscreenListener? = null

    fun initialize(listener: YouTubePlayerListener?, options: IFramePlayerOptions) {
        if (listener != null) mListeners.add(listener)
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        // The interface is registered before the page loads, so the page's script can call
        // YouTubePlayerBridge; this name must match the one used in playerPage.
        addJavascriptInterface(Bridge(), "YouTubePlayerBridge")
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // The exit lambda calls the chrome client's callback, so the WebView leaves full
                // screen when the listener asks it to.
                fullscreenListener?.onEnterFullscreen(view) { callback.onCustomViewHidden() }
            }

            override fun onHideCustomView() {
                fullscreenListener?.onExitFullscreen()
            }
        }
        loadDataWithBaseURL("https://www.youtube.com", playerPage(options), "text/html", "utf-8", null)
    }

    /**
     * JSONObject.quote turns the id into an escaped string literal, so quotes in the id cannot
     * break the script. startSeconds is written as Kotlin's Float text, so 12.5f becomes 12.5.
     */
    override fun loadVideo(videoId: String, startSeconds: Float) =
        run("player.loadVideoById(" + JSONObject.quote(videoId) + ", " + startSeconds + ");")

    override fun pause() = run("player.pauseVideo();")

    override fun seekTo(time: Long) = run("player.seekTo($time, true);")

    override fun addListener(listener: YouTubePlayerListener): Boolean = mListeners.add(listener)

    /**
     * The script is posted to the main looper because WebView methods must be called on the view's
     * thread. The script's result is ignored.
     */
    private fun run(script: String) {
        mMainThread.post { evaluateJavascript(script, null) }
    }

    private fun dispatch(event: (YouTubePlayerListener) -> Unit) {
        // JavascriptInterface methods are called on a WebView background thread, so events are
        // moved to the main thread here. The loop runs over a copy, so a listener may add
        // listeners during its callback.
        mMainThread.post { for (listener in ArrayList(mListeners)) event(listener) }
    }

    private inner class Bridge {
        @JavascriptInterface
        fun sendReady() = dispatch { it.onReady(this@WebViewYouTubePlayer) }

        @JavascriptInterface
        fun sendStateChange(state: Int) {
            // Maps the IFrame API's numeric states. For example, 2 gives PAUSED, and any code not
            // listed, such as 7, gives UNKNOWN.
            val playerState = when (state) {
                -1 -> PlayerConstants.PlayerState.UNSTARTED
                0 -> PlayerConstants.PlayerState.ENDED
                1 -> PlayerConstants.PlayerState.PLAYING
                2 -> PlayerConstants.PlayerState.PAUSED
                3 -> PlayerConstants.PlayerState.BUFFERING
                5 -> PlayerConstants.PlayerState.VIDEO_CUED
                else -> PlayerConstants.PlayerState.UNKNOWN
            }
            dispatch { it.onStateChange(this@WebViewYouTubePlayer, playerState) }
        }

        @JavascriptInterface
        fun sendVideoCurrentTime(seconds: Float) = dispatch { it.onCurrentSecond(this@WebViewYouTubePlayer, seconds) }

        @JavascriptInterface
        fun sendVideoDuration(seconds: Float) = dispatch { it.onVideoDuration(this@WebViewYouTubePlayer, seconds) }
    }

    /**
     * The toString output of the options, a JSON object, is placed into the script as playerVars.
     * Each state change stops the position timer; state 1 (playing) sends the duration once and
     * then the position every 100 ms, so positions are reported only while playing.
     */
    private fun playerPage(options: IFramePlayerOptions): String = """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
        <style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}#player{width:100%;height:100%}</style>
        </head><body><div id="player"></div>
        <script src="https://www.youtube.com/iframe_api"></script>
        <script>
        var player, timer;
        function onYouTubeIframeAPIReady() {
          player = new YT.Player('player', { width: '100%', height: '100%', playerVars: $options,
            events: {
              onReady: function() { YouTubePlayerBridge.sendReady(); },
              onStateChange: function(e) {
                YouTubePlayerBridge.sendStateChange(e.data);
                clearInterval(timer);
                if (e.data == 1) {
                  YouTubePlayerBridge.sendVideoDuration(player.getDuration());
                  timer = setInterval(function() { YouTubePlayerBridge.sendVideoCurrentTime(player.getCurrentTime()); }, 100);
                }
              }
            } });
        }
        </script></body></html>
    """.trimIndent()
}
