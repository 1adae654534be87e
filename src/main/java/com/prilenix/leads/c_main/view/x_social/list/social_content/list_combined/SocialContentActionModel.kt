/*
 * Pairs a combined social card with one action code; lint limits that code to the four
 * SocialClickAction values.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_combined

import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope.SocialClickAction

class SocialContentActionModel(
    val card: SocialMarketingCombined,
    @SocialClickAction
    val action: Int,
) {
}
