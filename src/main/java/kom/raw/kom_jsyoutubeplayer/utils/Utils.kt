package kom.raw.kom_jsyoutubeplayer.utils

import android.net.Uri

object Utils {

    private val ID_PATTERN = Regex("^[A-Za-z0-9_-]{11}$")

    /**
     * The video id in a YouTube URL (watch?v=ID, youtu.be/ID, /embed/ID, /shorts/ID, /v/ID); a bare
     * id is returned as it is, anything else as an empty string.
     */
    @JvmStatic
    fun getVideoID(url: String?): String {
        if (url.isNullOrBlank()) return ""
        val value = url.trim()
        if (ID_PATTERN.matches(value)) return value
        val uri = Uri.parse(value)
        uri.getQueryParameter("v")?.let { if (it.isNotEmpty()) return it }
        val segments = uri.pathSegments
        if (uri.host?.endsWith("youtu.be") == true && segments.isNotEmpty()) return segments[0]
        val marker = segments.indexOfFirst { it == "embed" || it == "shorts" || it == "v" }
        if (marker >= 0 && marker + 1 < segments.size) return segments[marker + 1]
        return ""
    }
}
