/*
 * Wraps a tapped business profile, or null when the selection is cleared.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavLiteBusinessProfile

class NavBusinessProfilesActionModel(val profile: NavLiteBusinessProfile?)
