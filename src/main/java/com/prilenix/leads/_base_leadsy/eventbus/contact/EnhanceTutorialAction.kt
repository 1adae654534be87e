/*
 * Plain holder of a screen ID and a next-action flag, and it is not Parcelable.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

class EnhanceTutorialAction(val screenID: Int, val isNextAction: Boolean)
