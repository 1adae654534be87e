/*
 * Requests the landing page, by ID, for a suggestion that has no landing card.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.core

import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion

interface HeaderSuggestionCallBack {
    fun getLandingPage(suggestion: SocialSuggestion, landingPageID: String)
}
