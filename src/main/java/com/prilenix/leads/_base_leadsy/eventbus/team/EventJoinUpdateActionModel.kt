/*
 * Declares no state or behaviour; instances differ only by identity.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class EventJoinUpdateActionModel
