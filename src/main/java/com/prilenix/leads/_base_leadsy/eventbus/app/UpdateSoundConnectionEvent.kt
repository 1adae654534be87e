/*
 * Carries a single non-null Boolean, isWebRTS, fixed at construction.
 */
package com.prilenix.leads._base_leadsy.eventbus.app

class UpdateSoundConnectionEvent(val isWebRTS : Boolean)
