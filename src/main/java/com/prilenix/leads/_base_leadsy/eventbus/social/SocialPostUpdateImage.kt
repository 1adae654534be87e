/*
 * Pairs a new URL with a new subdomain in an immutable object.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialPostUpdateImage(val newURL: String, val newSubdomain: String)
