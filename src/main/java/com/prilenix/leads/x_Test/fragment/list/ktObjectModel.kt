/*
 * Click event that pairs an optional card with an action number: 0 for a card tap, 1 or 2 for
 * placeholder buttons.
 */
package com.prilenix.leads.x_Test.fragment.list

import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard

class ktObjectModel(val card: LandingCard?, val action: Int)
