/*
 * Wraps one MediaPlayer with play, pause, seek and volume calls that may be made before
 * preparation; until then they only record the request in fields. AndExoPlayerView calls
 * onPrepared from the MediaPlayer's prepared callback. onPrepared then applies the volume, any
 * pending seek and, last, playback.
 */
package kom.raw.vimeo_exoplayer.library;

import android.media.MediaPlayer;

/**
 * Playback controls of an {@link AndExoPlayerView}, handed on to the platform MediaPlayer.
 * Commands given before the source is prepared are applied once it is.
 */
public class AndExoPlayer {

    private final MediaPlayer mMediaPlayer;
    private final AndExoPlayerView mView;
    private boolean mPrepared;
    private boolean mPlayWhenReady;
    /**
     * Position in milliseconds to seek to once prepared; -1 means none.
     */
    private long mPendingSeek = -1;
    private float mVolume = 1f;

    AndExoPlayer(MediaPlayer mediaPlayer, AndExoPlayerView view) {
        mMediaPlayer = mediaPlayer;
        mView = view;
    }

    void onPrepared() {
        mPrepared = true;
        mMediaPlayer.setVolume(mVolume, mVolume);
        if (mPendingSeek >= 0) {
            mMediaPlayer.seekTo((int) mPendingSeek);
            mPendingSeek = -1;
        }
        // Seeking before play makes playback begin at the pending position.
        if (mPlayWhenReady) play();
    }

    void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mPrepared && playWhenReady && !mMediaPlayer.isPlaying()) play();
        else if (!playWhenReady) pause();
    }

    public void play() {
        // Recorded even before preparation, so that onPrepared starts playback later.
        mPlayWhenReady = true;
        if (!mPrepared || mMediaPlayer.isPlaying()) return;
        mMediaPlayer.start();
        // Lets the view tell its listener that playback began.
        mView.notifyStart();
    }

    public void pause() {
        mPlayWhenReady = false;
        if (mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
    }

    /** Moves to the position, in milliseconds. */
    public void seekTo(long positionMs) {
        if (mPrepared) mMediaPlayer.seekTo((int) positionMs); else mPendingSeek = positionMs;
    }

    /** Position in milliseconds. */
    public long getCurrentPosition() {
        // Before preparation this reports the pending seek, or 0 when none is pending.
        return mPrepared ? mMediaPlayer.getCurrentPosition() : Math.max(0, mPendingSeek);
    }

    public boolean isPlaying() {
        return mPrepared && mMediaPlayer.isPlaying();
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float volume) {
        mVolume = volume;
        if (mPrepared) mMediaPlayer.setVolume(volume, volume);
    }
}
