/*
 * Contract for moving a list to a given position or back to its top.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list;

public interface ScrollListener {
    void scrollToPosition(int position);
    void scrollToTop();
}
