/*
 * Assembles an article-share body from the owner, title, URL and thumbnail. The init block sets
 * the owner and builds the Distribution and the Content, while subject and text start as null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.shareURL

import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.Distribution
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.LinkedInDistributionTarget

class ShareURL(owner: String?, title: String?, url: String?, thumbnail: String?) {

    private var subject: String? = null

    private var text: Text? = null

    private val owner: String?

    private val distribution: Distribution

    private val content: Content

    init {
        this.owner = owner
        this.distribution = Distribution(LinkedInDistributionTarget())
        // Content throws for a null title, url or thumbnail, so a ShareURL cannot be built unless
        // all three are present.
        this.content = Content(title, url, thumbnail)
    }

}
