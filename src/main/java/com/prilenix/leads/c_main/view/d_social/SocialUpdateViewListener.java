/*
 * Callback for a pager position change; SocialPresenter implements it with an empty body.
 */
package com.prilenix.leads.c_main.view.d_social;

public interface SocialUpdateViewListener {
    void updatePagerViews(int position);
}
