/*
 * An empty class with no fields or members, so only its type carries meaning.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class EventJoinToTeamActionModel
