/*
 * Declares an empty class whose instances hold no data, only their type.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

class JustOpenSocialApp
