/*
 * Receives action 0 or 1 from a tap on the first two rows of SocialMenuAdapter.
 */
package com.prilenix.leads.d_social_editor.social_preview.list_menu;

public interface SocialMenuListener {
    void menuAction(byte action);
}
