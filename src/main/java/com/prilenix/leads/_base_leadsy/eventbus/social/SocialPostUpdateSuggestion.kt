/*
 * Pairs a new URL with a new subdomain in one immutable object.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialPostUpdateSuggestion(val newURL: String, val newSubdomain: String)
