/*
 * Pairs a landing card, which may be null, with an integer action code so one click stream can
 * carry several kinds of user action.
 */
package com.prilenix.leads.c_main.view.c_landing.list;

import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;

public class LandingActionModel {
    private LandingCard mCard;
    private final int mAction;

    public LandingActionModel(LandingCard card, int action) {
        this.mCard = card;
        this.mAction = action;
    }

    public LandingCard getCard() {return mCard;}

    public int getAction() {return mAction;}
}
