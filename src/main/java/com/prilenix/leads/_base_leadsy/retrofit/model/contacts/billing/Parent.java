/*
 * Gson target for a billing parent entry with an untyped parent value, a code and a name.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

public class Parent {

    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON value maps to.
     */
    @SerializedName("parent")
    private Object parent;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

}
