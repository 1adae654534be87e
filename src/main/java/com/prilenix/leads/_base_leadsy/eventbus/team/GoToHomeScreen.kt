/*
 * Has no properties, so every instance carries the same information.
 */
package com.prilenix.leads._base_leadsy.eventbus.team

class GoToHomeScreen
