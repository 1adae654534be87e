/*
 * Carries one nullable Boolean, isWebRTS, so null is a third possible value.
 */
package com.prilenix.leads._base_leadsy.eventbus.app

class StopPlayerEvent(val isWebRTS : Boolean?)
