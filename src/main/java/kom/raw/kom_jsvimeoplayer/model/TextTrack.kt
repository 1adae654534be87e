package kom.raw.kom_jsvimeoplayer.model

/**
 * A subtitle/caption track of a video.
 */
class TextTrack(val label: String?, val kind: String?, val language: String?, val mode: String?)
