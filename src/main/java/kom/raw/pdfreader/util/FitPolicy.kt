package kom.raw.pdfreader.util

/** How a page is scaled into the view: to its width, its height, or to fit inside both. */
enum class FitPolicy {
    WIDTH, HEIGHT, BOTH
}
