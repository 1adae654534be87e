/*
 * Holds an article's title and location plus a thumbnails list with one item.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL

class ContentEntitiesItem(title: String, entityLocation: String, thumbnail: String?) {

    private val title: String
    private val entityLocation: String

    private val thumbnails: MutableList<ThumbnailsItem> = ArrayList()

    init {
        this.entityLocation = entityLocation
        this.title = title
        // The nullable thumbnail is asserted here, so passing null throws during construction.
        thumbnails.add(ThumbnailsItem(thumbnail!!))
    }
}
