package kom.raw.pdfreader.listener

interface OnLoadCompleteListener {
    /** The document is open; it has nbPages pages. */
    fun loadComplete(nbPages: Int)
}
