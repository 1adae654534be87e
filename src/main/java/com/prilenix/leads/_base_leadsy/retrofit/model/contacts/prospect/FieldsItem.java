/*
 * Represents one search criterion serialized by Gson: a name plus a list of known values and a
 * list of custom values. The setters replace either list wholesale, treating the "All" sentinel or
 * empty text as no selection. Equality and hashing cover all three fields, so two criteria with
 * the same name but different selections are unequal.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import kom.raw.base_app.utilits.RawTextUtils;

public class FieldsItem {

    /**
     * Sentinel meaning no restriction: the setKnown... setters store an empty list instead of this
     * string.
     */
    private static final String EMPTY_KNOW_VALUE = "All";

    @SerializedName("CustomValues")
    private ArrayList<String> mCustomValues;

    @SerializedName("Name")
    private final String mName;

    @SerializedName("KnownValues")
    private ArrayList<String> mKnownValues;

    public FieldsItem(String name, ArrayList<String> knownValues, ArrayList<String> costumValues) {
        mName = name;
        mKnownValues = knownValues;
        mCustomValues = costumValues;
    }

    public List<String> getKnownValues() {
        return mKnownValues;
    }

    public List<String> getCustomValues() {
        return mCustomValues;
    }

    public String getName() {
        return mName;
    }

    /**
     * knownValue must be non-null. "Retail" yields ["Retail"] and "All" yields an empty list;
     * setKnownGenderValues behaves identically.
     */
    public void setKnownValues(String knownValue) {
        ArrayList<String> strings = new ArrayList<>();
        if (!knownValue.equals(EMPTY_KNOW_VALUE))
            strings.add(knownValue);
        mKnownValues = strings;
    }

    public void setKnownGenderValues(String knownValue) {
        ArrayList<String> strings = new ArrayList<>();
        if (!knownValue.equals(EMPTY_KNOW_VALUE))
            strings.add(knownValue);
        mKnownValues = strings;
    }

    /**
     * Splits on a comma plus a space, so "18-24, 25-34" becomes ["18-24", "25-34"]; "All" gives an
     * empty list.
     */
    public void setKnownAgeValues(String knownValue) {
        ArrayList<String> strings = new ArrayList<>();
        if (!knownValue.equals(EMPTY_KNOW_VALUE))
            Collections.addAll(strings, knownValue.split(", "));
        mKnownValues = strings;
    }

    /**
     * Text that RawTextUtils.isEmpty rejects leaves an empty list rather than a single blank
     * entry.
     */
    public void setCustomSingleValue(String customValue) {
        ArrayList<String> strings = new ArrayList<>();
        if (!RawTextUtils.isEmpty(customValue))
            strings.add(customValue);
        mCustomValues = strings;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through in this item.
     */
    public void setCustomMultiValue(ArrayList<String> customValue) {
        mCustomValues = customValue;
    }

    /**
     * mName must be non-null here and in equals; null lists hash as 0 and compare through
     * Objects.equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + mName.hashCode();
        result = prime * result + ((mKnownValues == null) ? 0 : mKnownValues.hashCode());
        result = prime * result + ((mCustomValues == null) ? 0 : mCustomValues.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;

        FieldsItem fields = (FieldsItem) obj;

        return fields.mName.equals(this.mName) &&
                Objects.equals(fields.mKnownValues, this.mKnownValues) &&
                Objects.equals(fields.mCustomValues, this.mCustomValues);
    }

    /**
     * Orders items by name with the case-sensitive String.compareTo, so "Age" sorts before
     * "Company".
     */
    public static class ByOrdinalComparator implements Comparator<FieldsItem> {
        @Override
        public int compare(FieldsItem leftFiled, FieldsItem rightFiled) {
            return leftFiled.getName().compareTo(rightFiled.getName());
        }
    }
}
