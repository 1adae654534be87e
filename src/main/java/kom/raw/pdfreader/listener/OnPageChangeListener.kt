package kom.raw.pdfreader.listener

interface OnPageChangeListener {
    /** The page shown changed; page counts from 0. */
    fun onPageChanged(page: Int, pageCount: Int)
}
