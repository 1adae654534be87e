package kom.raw.vimeo_exoplayer.globalEnums

/** How a video player is shown; [valueStr] is how the mode is stored. */
enum class EnumScreenMode(val valueStr: String) {
    UNDEFINE("undefine"), MINIMISE("minimise"), FULLSCREEN("fullscreen")
}
