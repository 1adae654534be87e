/*
 * Declares a class with an empty body and no state.
 */
package com.prilenix.leads._base_leadsy.eventbus.app

class UpdateAccountAvatar {}
