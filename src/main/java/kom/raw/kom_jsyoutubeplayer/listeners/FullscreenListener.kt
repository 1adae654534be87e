package kom.raw.kom_jsyoutubeplayer.listeners

import android.view.View

interface FullscreenListener {
    /**
     * The player went full screen: [fullscreenView] shows it and must be added to the screen;
     * [exitFullscreen] leaves full screen.
     */
    fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit)

    fun onExitFullscreen()
}
