/*
 * Content block for an article share: one entity built from the title, URL and thumbnail, with
 * shareMediaCategory fixed to ARTICLE.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL

class Content(title: String?, url: String?, thumbnail: String?) {
    private val contentEntities: MutableList<ContentEntitiesItem> = ArrayList()
    private val shareMediaCategory: String

    init {
        // A null title or url throws here. A null thumbnail gets past this line but throws inside
        // ContentEntitiesItem.
        contentEntities.add(ContentEntitiesItem(title!!, url!!, thumbnail))
        shareMediaCategory = "ARTICLE"
    }

}
