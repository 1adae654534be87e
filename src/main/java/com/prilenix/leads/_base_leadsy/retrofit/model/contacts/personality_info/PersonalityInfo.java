/*
 * Top-level Gson target for one personality record, linking a discType string, a DiscIntensity
 * object and the Characteristics tree.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.personality_info;

import com.google.gson.annotations.SerializedName;

public class PersonalityInfo {
    @SerializedName("_id")
    private String id;
    @SerializedName("discType")
    private String discType;
    @SerializedName("discIntensity")
    private DiscIntensity discIntensity;
    @SerializedName("characteristics")
    private Characteristics characteristics;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * A primitive int, so a missing "__v" key leaves 0 rather than null. This field, id and both
     * timestamp strings have no getters and are only held.
     */
    @SerializedName("__v")
    private int V;

    public DiscIntensity getDiscIntensity() {
        return discIntensity;
    }

    public String getDiscType() {
        return discType;
    }

    public Characteristics getCharacteristics() {
        return characteristics;
    }
}
