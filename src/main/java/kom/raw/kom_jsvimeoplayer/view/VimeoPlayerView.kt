/*
 * Wraps a WebView whose page playerPage generates: Vimeo URLs get the Vimeo Player API, other URLs
 * an HTML5 video element, and both define the same kPlay, kPause, kSeek and kVolume functions.
 * Commands from Kotlin are posted to the main thread and run only once kPlay exists on the page.
 * Page events call the Bridge object registered as VimeoBridge; its methods run on a WebView
 * background thread and repost listener calls to the main thread, except the current time, which
 * is stored directly. Commands do nothing until initialize has loaded a page.
 */
package kom.raw.kom_jsvimeoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerErrorListener
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerReadyListener
import kom.raw.kom_jsvimeoplayer.listeners.VimeoPlayerStateListener
import kom.raw.kom_jsvimeoplayer.model.TextTrack
import org.json.JSONArray
import org.json.JSONObject

/**
 * Plays a video in a WebView: a Vimeo URL through the Vimeo Player JavaScript API, any other URL
 * (e.g. an MP4 stream) in an HTML5 video element. Events come back through the "VimeoBridge"
 * interface and go to the listeners on the main thread. A full screen button over the player
 * calls the full screen click listener.
 */
@SuppressLint("SetJavaScriptEnabled")
class VimeoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val mWebView = WebView(context)
    private val mFullscreenButton = ImageButton(context)
    /**
     * Carries every command and listener callback to the main thread, since Bridge methods are not
     * called on it.
     */
    private val mMainThread = Handler(Looper.getMainLooper())
    /**
     * Insertion-ordered sets: each listener is called once per event, in the order added, and
     * adding one again does nothing, so the add methods return false.
     */
    private val mReadyListeners = LinkedHashSet<VimeoPlayerReadyListener>()
    private val mStateListeners = LinkedHashSet<VimeoPlayerStateListener>()
    private val mErrorListeners = LinkedHashSet<VimeoPlayerErrorListener>()

    /** Last position reported by the player, in seconds. */
    var currentTimeSeconds: Float = 0f
        /**
         * Written from the bridge thread on each timeupdate and put back to 0 by initialize.
         */
        private set

    init {
        mWebView.settings.javaScriptEnabled = true
        // Lets the page start playback from the kPlay script without a tap on the video.
        mWebView.settings.mediaPlaybackRequiresUserGesture = false
        // The name must match the VimeoBridge calls in the generated page.
        mWebView.addJavascriptInterface(Bridge(), "VimeoBridge")
        addView(mWebView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop)
        mFullscreenButton.setBackgroundColor(0)
        // Hidden until a full screen click listener is set.
        mFullscreenButton.visibility = View.GONE
        addView(mFullscreenButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.BOTTOM or android.view.Gravity.END))
    }

    /** Loads the video; hideControls hides the player's own controls. */
    fun initialize(hideControls: Boolean, videoUrl: String?, baseUrl: String) {
        currentTimeSeconds = 0f
        // Rebuilds the whole page, so the player loads again; baseUrl becomes the page origin, and
        // a null URL is loaded as an empty one.
        mWebView.loadDataWithBaseURL(baseUrl, playerPage(videoUrl ?: "", hideControls), "text/html", "utf-8", null)
    }

    /** Fits the player to the view again after its size changed (e.g. full screen on/off). */
    fun reset() {
        mWebView.requestLayout()
        // Posted to the main thread; the resize event then makes the page refit the player to the
        // view's new size.
        mMainThread.post { mWebView.evaluateJavascript("window.dispatchEvent(new Event('resize'));", null) }
    }

    fun play() = run("kPlay();")

    fun pause() = run("kPause();")

    /**
     * The seconds are inlined into the script; kSeek sets the player's current time, so seekTo(90)
     * jumps to 1:30.
     */
    fun seekTo(seconds: Long) = run("kSeek($seconds);")

    fun setVolume(volume: Float) = run("kVolume($volume);")

    fun setFullscreenClickListener(listener: View.OnClickListener?) {
        mFullscreenButton.setOnClickListener(listener)
        // A null listener hides the button, so it shows only while a click handler is set.
        mFullscreenButton.visibility = if (listener == null) View.GONE else View.VISIBLE
    }

    fun addReadyListener(listener: VimeoPlayerReadyListener) = mReadyListeners.add(listener)

    fun addStateListener(listener: VimeoPlayerStateListener) = mStateListeners.add(listener)

    fun addErrorListener(listener: VimeoPlayerErrorListener) = mErrorListeners.add(listener)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the WebView when the view leaves the window.
        mWebView.destroy()
    }

    private fun run(script: String) {
        // The kPlay check turns commands into no-ops until the player page has defined its
        // functions, e.g. before initialize or while loading.
        mMainThread.post { mWebView.evaluateJavascript("if (window.kPlay) { $script }", null) }
    }

    private inner class Bridge {
        @JavascriptInterface
        fun sendReady(title: String?, duration: Float, textTracks: String?) {
            // Tracks arrive as a JSON string; malformed JSON gives null tracks instead of
            // throwing, a null string gives an empty array, and optString turns missing fields
            // into empty strings.
            val tracks = try {
                val array = JSONArray(textTracks ?: "[]")
                Array(array.length()) { i ->
                    val track: JSONObject = array.getJSONObject(i)
                    TextTrack(track.optString("label"), track.optString("kind"), track.optString("language"), track.optString("mode"))
                }
            } catch (e: org.json.JSONException) {
                null
            }
            // The listeners are copied first so a callback can add listeners without breaking the
            // loop.
            mMainThread.post { for (l in ArrayList(mReadyListeners)) l.onReady(title ?: "", duration, tracks) }
        }

        @JavascriptInterface
        fun sendInitFailed() = mMainThread.post { for (l in ArrayList(mReadyListeners)) l.onInitFailed() }

        @JavascriptInterface
        fun sendPlaying(duration: Float) = mMainThread.post { for (l in ArrayList(mStateListeners)) l.onPlaying(duration) }

        @JavascriptInterface
        fun sendPaused(seconds: Float) = mMainThread.post { for (l in ArrayList(mStateListeners)) l.onPaused(seconds) }

        @JavascriptInterface
        fun sendEnded(duration: Float) = mMainThread.post { for (l in ArrayList(mStateListeners)) l.onEnded(duration) }

        @JavascriptInterface
        fun sendCurrentTime(seconds: Float) {
            // Stored without a listener call or a post to the main thread.
            currentTimeSeconds = seconds
        }

        @JavascriptInterface
        fun sendError(message: String?, method: String?, name: String?) =
            mMainThread.post { for (l in ArrayList(mErrorListeners)) l.onError(message, method, name) }
    }

    private fun playerPage(videoUrl: String, hideControls: Boolean): String {
        // Quoting turns the URL into a JavaScript string literal, with quotes and escapes, so it
        // can be inlined into either script.
        val url = JSONObject.quote(videoUrl)
        // Any URL containing vimeo.com takes the Vimeo branch; everything else is played as a
        // direct media source.
        val isVimeo = videoUrl.contains("vimeo.com")
        // Both branches report ready with a title, duration and JSON track list; the HTML5 branch
        // always sends no tracks and reports a load error as both an init failure and an error.
        val script = if (isVimeo) """
            <div id="player"></div>
            <script src="https://player.vimeo.com/api/player.js"></script>
            <script>
            var player = new Vimeo.Player('player', { url: $url, controls: ${!hideControls}, responsive: true });
            player.ready().then(function() {
              Promise.all([player.getVideoTitle(), player.getDuration(), player.getTextTracks()]).then(function(v) {
                VimeoBridge.sendReady(v[0], v[1], JSON.stringify(v[2]));
              });
            }).catch(function(e) { VimeoBridge.sendInitFailed(); });
            player.on('play', function(d) { VimeoBridge.sendPlaying(d.duration); });
            player.on('pause', function(d) { VimeoBridge.sendPaused(d.seconds); });
            player.on('ended', function(d) { VimeoBridge.sendEnded(d.duration); });
            player.on('timeupdate', function(d) { VimeoBridge.sendCurrentTime(d.seconds); });
            player.on('error', function(e) { VimeoBridge.sendError(e.message, e.method, e.name); });
            function kPlay() { player.play(); }
            function kPause() { player.pause(); }
            function kSeek(t) { player.setCurrentTime(t); }
            function kVolume(v) { player.setVolume(v); }
            </script>""" else """
            <video id="player" playsinline ${if (hideControls) "" else "controls"}></video>
            <script>
            var player = document.getElementById('player');
            player.src = $url;
            player.addEventListener('loadedmetadata', function() { VimeoBridge.sendReady(document.title, player.duration, '[]'); });
            player.addEventListener('error', function() {
              VimeoBridge.sendInitFailed();
              VimeoBridge.sendError(player.error ? player.error.message : '', 'load', 'MediaError');
            });
            player.addEventListener('playing', function() { VimeoBridge.sendPlaying(player.duration); });
            player.addEventListener('pause', function() { VimeoBridge.sendPaused(player.currentTime); });
            player.addEventListener('ended', function() { VimeoBridge.sendEnded(player.duration); });
            player.addEventListener('timeupdate', function() { VimeoBridge.sendCurrentTime(player.currentTime); });
            function kPlay() { player.play(); }
            function kPause() { player.pause(); }
            function kSeek(t) { player.currentTime = t; }
            function kVolume(v) { player.volume = v; }
            </script>"""
        // Fills the page with the player on a black background; trimIndent strips the shared
        // indentation.
        return """
            <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width, initial-scale=1">
            <style>html,body{margin:0;padding:0;width:100%;height:100%;background:#000;overflow:hidden}
            #player,iframe,video{width:100%;height:100%}</style></head><body>$script</body></html>
        """.trimIndent()
    }
}
