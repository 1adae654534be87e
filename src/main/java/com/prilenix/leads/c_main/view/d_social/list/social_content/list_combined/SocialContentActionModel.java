/*
 * Pairs a social card with an integer action code so that one click stream can carry both; the
 * adapter emits it with action 0 when a card is tapped.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_combined;

import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined;

public class SocialContentActionModel {
    private final int mAction;
    private SocialMarketingCombined mCard;

    public SocialContentActionModel(SocialMarketingCombined card, int action) {
        mCard = card;
        this.mAction = action;
    }

    public SocialMarketingCombined getCard() {
        return mCard;
    }


    public int getAction() {
        return mAction;
    }
}
