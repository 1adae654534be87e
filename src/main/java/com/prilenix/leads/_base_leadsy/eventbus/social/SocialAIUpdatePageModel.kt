/*
 * Wraps a single image URL string in an immutable object.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialAIUpdatePageModel(val imageURL: String)
