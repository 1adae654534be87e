package com.prilenix.leads.c_main.view.x_landing.list

import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads.c_main.view.x_landing.dagger.LandingsFragmentScope

/**
 * Carries one click from the list: the tapped card, or null for placeholders, and its action code.
 */
class LandingActionModel(val card: LandingCard?, @param:LandingsFragmentScope.LandingClickAction @field:LandingsFragmentScope.LandingClickAction val action: Int)
