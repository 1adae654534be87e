/*
 * Pairs a LandingCard with an action code marked by SalesWebsitesScope.SalesWebsitesAction and a
 * list position. The card and action are fixed at construction, while the position can be
 * reassigned through mPosition.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list

import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.dagger.SalesWebsitesScope

class SalesWebsitesActionModel(landingCard: LandingCard, contentAddTo: Int, position: Int) {
    val value: LandingCard
    @SalesWebsitesScope.SalesWebsitesAction
    val action: Int
    var mPosition: Int

    init {
        this.value = landingCard
        this.action = contentAddTo
        this.mPosition = position
    }

    fun getPosition(): Int {
        return mPosition
    }
}
