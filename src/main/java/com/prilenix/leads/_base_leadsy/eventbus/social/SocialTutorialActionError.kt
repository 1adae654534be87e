package com.prilenix.leads._base_leadsy.eventbus.social

/**
 * Posted when a server call of the social post tutorial fails; carries the message to show.
 */
class SocialTutorialActionError(val errorMessage: String)
