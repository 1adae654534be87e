/*
 * Declares an empty class with no fields, so instances carry only their type.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class SocialPostDisableListener
