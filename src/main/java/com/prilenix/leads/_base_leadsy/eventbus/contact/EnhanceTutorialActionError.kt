package com.prilenix.leads._base_leadsy.eventbus.contact

/**
 * Posted when a step of the contact enhance tutorial fails; carries the message to show.
 */
class EnhanceTutorialActionError(val errorMessage: String)
