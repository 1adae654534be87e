/*
 * Holds an optional holder id, an action id and an optional dialog flag.
 */
package com.prilenix.leads.c_main.view.a_home.list

class HomeActionModel(val holderID: Int?, val actionID: Int, val isNeedToShowDialog: Boolean? = null)
