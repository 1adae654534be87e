package kom.raw.pdfreader.listener

interface OnPageChangeListener {
    /** The page shown changed; page counts from 1. */
    fun onPageChanged(page: Int, pageCount: Int)
}
