/*
 * Pairs a suggestion card, which may be null, with an integer action code so one event stream can
 * report what was tapped and on which card.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_suggested;

import com.prilenix.leads._base_leadsy.retrofit.model.social.ai.SocialSuggestion;

public class SocialPostActionModel {
    private SocialSuggestion mCard;
    private final int mAction;

    public SocialPostActionModel(SocialSuggestion card, int action) {
        mCard = card;
        mAction = action;
    }

    public SocialSuggestion getCard() {
        return mCard;
    }

    public int getAction() {
        return mAction;
    }
}
