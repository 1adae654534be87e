package kom.raw.base_app.interfaces

/**
 * Like [OnLoadMoreListener], with the id of the list that asks for its next page.
 */
interface OnLoadMoreWithIDListener {
    fun onLoadMore(loadID: Int)
}
