package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info;

import com.google.gson.annotations.SerializedName;

/**
 * The range of a DISC assessment's intensity, from and to.
 */
public class DiscIntensity {
    @SerializedName("from")
    private int from;
    @SerializedName("to")
    private int to;

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }
}
