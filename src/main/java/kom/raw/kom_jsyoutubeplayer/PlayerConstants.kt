package kom.raw.kom_jsyoutubeplayer

object PlayerConstants {

    /** States of the IFrame player (its onStateChange codes). */
    enum class PlayerState {
        UNKNOWN, UNSTARTED, ENDED, PLAYING, PAUSED, BUFFERING, VIDEO_CUED
    }
}
