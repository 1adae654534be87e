package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.populateLineUp;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for PopulateLineUpResponse which is used for reading the populated LineUp data
 * */
public class PopulateLineUpResponse {
    /**
     * A missing LineUpEventId leaves this int at 0, so 0 cannot be told apart from an absent id.
     */
    @SerializedName("LineUpEventId")
    private int lineUpEventId;

    @SerializedName("UserLeadResponse")
    private UserLeadResponse userLeadResponse;

    public UserLeadResponse getUserLeadResponse() {
        return userLeadResponse;
    }

    public int getLineUpEventId() {
        return lineUpEventId;
    }
}
