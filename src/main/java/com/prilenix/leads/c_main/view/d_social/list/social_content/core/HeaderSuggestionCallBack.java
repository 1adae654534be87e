/*
 * Package-private single-method callback that receives a SocialSuggestion together with a URL
 * string.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.core;

import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;

interface HeaderSuggestionCallBack {

    void getLandingPage(SocialSuggestion suggestion, String url);
}
