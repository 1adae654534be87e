/*
 * Mutable pair of an Int id and String name, emitted through NavActivitysView.itemClickListener.
 */
package com.prilenix.leads.d_nav_chat.activitys.core

class NavActivitysUpdateActionModel(var valueID: Int, var valueName: String)
