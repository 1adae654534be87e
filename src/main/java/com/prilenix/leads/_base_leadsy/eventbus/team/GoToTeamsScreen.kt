/*
 * Has no fields or methods; it is a type with no payload.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class GoToTeamsScreen
