/*
 * Wraps a WebViewYouTubePlayer that fills the whole frame, and makes sure the player starts only
 * once. The player is started either by initialize, when the app calls it, or by
 * onAttachedToWindow, when automatic initialization is on; mInitialized lets only the first of
 * these run, and a later explicit call throws. Full screen events from the player go to every
 * registered FullscreenListener. Detaching from the window destroys the WebView.
 */
package kom.raw.kom_jsyoutubeplayer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;

import kom.raw.kom_jsyoutubeplayer.listeners.FullscreenListener;
import kom.raw.kom_jsyoutubeplayer.listeners.YouTubePlayerListener;
import kom.raw.kom_jsyoutubeplayer.options.IFramePlayerOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows a YouTube IFrame player. With automatic initialization (the default) it starts the
 * player itself when attached to a window; otherwise {@link #initialize} starts it.
 */
public class YouTubePlayerView extends FrameLayout {

    private final WebViewYouTubePlayer mPlayer;
    private final LinkedHashSet<FullscreenListener> mFullscreenListeners = new LinkedHashSet<>();
    /**
     * Must be turned off before the view is attached if initialize is to be called with its own
     * listener and options; otherwise attaching starts the player first, and initialize then
     * throws.
     */
    private boolean mEnableAutomaticInitialization = true;
    private boolean mInitialized;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new WebViewYouTubePlayer(context);
        addView(mPlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A single listener on the player fans out to the set, so full screen listeners added
        // later are still reached.
        mPlayer.setFullscreenListener(new FullscreenListener() {
            @Override
            public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
                for (FullscreenListener listener : mFullscreenListeners) listener.onEnterFullscreen(fullscreenView, exitFullscreen);
            }

            @Override
            public void onExitFullscreen() {
                for (FullscreenListener listener : mFullscreenListeners) listener.onExitFullscreen();
            }
        });
    }

    public boolean getEnableAutomaticInitialization() {
        return mEnableAutomaticInitialization;
    }

    public void setEnableAutomaticInitialization(boolean enable) {
        mEnableAutomaticInitialization = enable;
    }

    /** Starts the player; the listener is told when it is ready and of its events. */
    public void initialize(YouTubePlayerListener listener, IFramePlayerOptions options) {
        if (mInitialized) throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        mInitialized = true;
        mPlayer.initialize(listener, options);
    }

    public boolean addFullscreenListener(FullscreenListener listener) {
        return mFullscreenListeners.add(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEnableAutomaticInitialization && !mInitialized) {
            mInitialized = true;
            // Automatic start passes no listener and only turns on the controls; every other
            // option keeps the Builder's default.
            mPlayer.initialize(null, new IFramePlayerOptions.Builder().controls(1).build());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPlayer.destroy();
    }
}
