package kom.raw.vimeo_exoplayer.globalEnums

/** How a video player is shown. */
enum class EnumScreenMode {
    UNDEFINE, MINIMISE, FULLSCREEN
}
