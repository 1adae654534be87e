/*
 * Wraps one completed message string in an immutable object.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialGDPRAction(val messageComplete: String)
