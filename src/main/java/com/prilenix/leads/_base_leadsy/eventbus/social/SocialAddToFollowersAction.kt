/*
 * Wraps one nullable SocialContentCard, so an instance may carry no card.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard

class SocialAddToFollowersAction(val postedItem: SocialContentCard?)
