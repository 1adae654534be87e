package kom.raw.base_app.interfaces

/**
 * Called when a list has been scrolled to its end and the next page should be loaded.
 */
interface OnLoadMoreListener {
    fun onLoadMore()
}
