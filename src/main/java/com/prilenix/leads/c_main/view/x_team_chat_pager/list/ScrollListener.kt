/*
 * Callbacks that ask a list to scroll to the top or to a given position.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list

interface ScrollListener{
    fun scrollToTop()
    fun scrollToPosition(position: Int)
}
