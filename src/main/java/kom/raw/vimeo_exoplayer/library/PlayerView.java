package kom.raw.vimeo_exoplayer.library;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The surface a video is drawn on, with the player that draws it.
 */
public class PlayerView extends FrameLayout {

    private final SurfaceView mSurfaceView;
    private AndExoPlayer mPlayer;
    private boolean mUseArtwork;

    PlayerView(Context context) {
        super(context);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    /** The player, or null before a source is set. */
    public AndExoPlayer getPlayer() {
        return mPlayer;
    }

    void setPlayer(AndExoPlayer player) {
        mPlayer = player;
    }

    /** Whether the media's artwork is shown while no video frame is (audio-only media). */
    public void setUseArtwork(boolean useArtwork) {
        mUseArtwork = useArtwork;
    }

    public boolean getUseArtwork() {
        return mUseArtwork;
    }
}
