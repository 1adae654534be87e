package kom.raw.pdfreader.listener

interface OnPageErrorListener {
    /** A page could not be drawn (page -1: the document could not be opened). */
    fun onPageError(page: Int, t: Throwable?)
}
