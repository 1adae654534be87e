/*
 * Plays a video from a URL on the SurfaceView of a child PlayerView, using the platform
 * MediaPlayer. Each setSource releases the previous MediaPlayer and builds a new one with its
 * AndExoPlayer controller, then wires the prepared, completion and error callbacks and prepares
 * asynchronously. The surface callback attaches and detaches the display as the surface comes and
 * goes. AndExoPlayer calls notifyStart when playback starts, and removing the view from its window
 * releases the player.
 */
package kom.raw.vimeo_exoplayer.library;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

import kom.raw.vimeo_exoplayer.globalInterfaces.AndExoPlayerListener;

/**
 * Plays a video from a URL in this view with the platform MediaPlayer and tells its
 * {@link AndExoPlayerListener} when the video is ready, starts and ends.
 */
public class AndExoPlayerView extends FrameLayout {

    private static final String TAG = "AndExoPlayerView";

    private final PlayerView mPlayerView;
    private MediaPlayer mMediaPlayer;
    private AndExoPlayer mPlayer;
    private AndExoPlayerListener mListener;
    /**
     * Carried into each new AndExoPlayer, so a choice made before setSource still applies.
     */
    private boolean mPlayWhenReady = true;

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayerView = new PlayerView(context);
        addView(mPlayerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPlayerView.getSurfaceView().getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mMediaPlayer != null) mMediaPlayer.setDisplay(null);
            }
        });
    }

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public void setAndExoPlayerListener(AndExoPlayerListener listener) {
        mListener = listener;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mPlayer != null) mPlayer.setPlayWhenReady(playWhenReady);
    }

    /** Starts loading the video at the URL, with the given HTTP headers. */
    public void setSource(String source, Map<String, String> headers) {
        releasePlayer();
        MediaPlayer mediaPlayer = new MediaPlayer();
        mMediaPlayer = mediaPlayer;
        mPlayer = new AndExoPlayer(mediaPlayer, this);
        mPlayer.setPlayWhenReady(mPlayWhenReady);
        mPlayerView.setPlayer(mPlayer);
        SurfaceHolder holder = mPlayerView.getSurfaceView().getHolder();
        // surfaceCreated does not fire again for a surface that already exists, so an existing
        // valid surface is attached here.
        if (holder.getSurface() != null && holder.getSurface().isValid()) mediaPlayer.setDisplay(holder);
        mediaPlayer.setOnPreparedListener(mp -> {
            // The listener hears onExoReady before onPrepared can start playback and trigger
            // onExoPlayerStart.
            if (mListener != null) mListener.onExoReady();
            if (mPlayer != null) mPlayer.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (mListener != null) mListener.onExoEnded();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "playback error " + what + "/" + extra);
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener, and onExoEnded is not reported.
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(source), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            // A bad URL or player state is only logged; the listener is not told.
            Log.e(TAG, "cannot play " + source, e);
        }
    }

    void notifyStart() {
        if (mListener != null) mListener.onExoPlayerStart();
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // After this, including after the view leaves its window, nothing plays until setSource is
        // called again.
        mPlayer = null;
        mPlayerView.setPlayer(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
