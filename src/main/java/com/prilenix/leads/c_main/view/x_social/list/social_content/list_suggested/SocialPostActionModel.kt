/*
 * A social suggestion card, possibly null, paired with an integer action code.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.list_suggested

import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion

class SocialPostActionModel(
val card: SocialSuggestion?,
val action: Int
)
