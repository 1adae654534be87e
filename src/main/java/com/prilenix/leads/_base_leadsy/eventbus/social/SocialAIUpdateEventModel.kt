/*
 * Bundles a page position, a page ID and a text string into one immutable object.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialAIUpdateEventModel(val pagePosition: Int, val pageID: String, val text: String)
