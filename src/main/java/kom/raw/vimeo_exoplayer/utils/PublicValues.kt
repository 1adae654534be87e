package kom.raw.vimeo_exoplayer.utils

object PublicValues {
    /** Stands for a value (e.g. a file extension) that cannot be told. */
    const val KEY_UNKNOWN = "unknown"
}
