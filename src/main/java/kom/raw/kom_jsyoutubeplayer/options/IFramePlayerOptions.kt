package kom.raw.kom_jsyoutubeplayer.options

import org.json.JSONObject

/**
 * The playerVars of the IFrame player (https://developers.google.com/youtube/player_parameters).
 */
class IFramePlayerOptions private constructor(private val playerOptions: JSONObject) {

    override fun toString(): String = playerOptions.toString()

    class Builder {
        private val builderOptions = JSONObject()

        init {
            addInt("autoplay", 0)
            addInt("controls", 0)
            addInt("enablejsapi", 1)
            addInt("fs", 0)
            addInt("rel", 0)
            addInt("playsinline", 1)
        }

        /** 1 shows the player's controls. */
        fun controls(controls: Int) = apply { addInt("controls", controls) }

        /** 1 shows the full screen button. */
        fun fullscreen(fullscreen: Int) = apply { addInt("fs", fullscreen) }

        /** 1 shows related videos at the end. */
        fun rel(rel: Int) = apply { addInt("rel", rel) }

        fun build(): IFramePlayerOptions = IFramePlayerOptions(JSONObject(builderOptions.toString()))

        private fun addInt(key: String, value: Int) {
            builderOptions.put(key, value)
        }
    }
}
