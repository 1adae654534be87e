/*
 * Holds one criterion for each of eleven search fields, each starting with its name string and two
 * empty value lists. Callers read or replace single criteria through the getters and setters.
 * getAllProspectFields gathers the current eleven into a fresh list in a fixed order. Because the
 * getters hand out the stored objects, editing a returned FieldsItem changes this model's state
 * directly.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import java.util.ArrayList;

public class FieldsModel {

    /**
     * Every slot is non-null after construction; only the setters below can change that, since
     * they store whatever they are given.
     */
    private FieldsItem mLocationLocality;
    private FieldsItem mLocationRegion;
    private FieldsItem mLocationCountry;
    private FieldsItem mInterestCommon;
    private FieldsItem mCompany;
    private FieldsItem mJobTitle;
    private FieldsItem mIndustry;
    private FieldsItem mEducationMajor;
    private FieldsItem mGender;
    private FieldsItem mAge;
    private FieldsItem mContactMethod;

    /**
     * Each item gets its own empty lists, so values selected in one criterion never affect
     * another. The name strings feed FieldsItem's equality, hashing and alphabetical comparator.
     */
    public FieldsModel() {
        mLocationLocality = new FieldsItem("LocationLocality", new ArrayList<String>(), new ArrayList<String>());
        mLocationRegion = new FieldsItem("LocationRegion", new ArrayList<String>(), new ArrayList<String>());
        mLocationCountry = new FieldsItem("LocationCountry", new ArrayList<String>(), new ArrayList<String>());
        mInterestCommon = new FieldsItem("InterestCommon", new ArrayList<String>(), new ArrayList<String>());
        mCompany = new FieldsItem("Company", new ArrayList<String>(), new ArrayList<String>());
        mJobTitle = new FieldsItem("JobTitle", new ArrayList<String>(), new ArrayList<String>());
        mIndustry = new FieldsItem("Industry", new ArrayList<String>(), new ArrayList<String>());
        mEducationMajor = new FieldsItem("EducationMajor", new ArrayList<String>(), new ArrayList<String>());
        mGender = new FieldsItem("Gender", new ArrayList<String>(), new ArrayList<String>());
        mAge = new FieldsItem("Age", new ArrayList<String>(), new ArrayList<String>());
        mContactMethod = new FieldsItem("ContactMethod", new ArrayList<String>(), new ArrayList<String>());
    }


    /**
     * Builds a new list on each call, so adding or removing entries leaves the model unchanged,
     * but the items themselves are shared. The order is locality, region, country, interest,
     * company, job title, industry, education major, gender, age, contact method, which differs
     * from the alphabetical order of FieldsItem.ByOrdinalComparator.
     */
    public ArrayList<FieldsItem> getAllProspectFields() {
        ArrayList<FieldsItem> allFields = new ArrayList<>();
        allFields.add(mLocationLocality);
        allFields.add(mLocationRegion);
        allFields.add(mLocationCountry);
        allFields.add(mInterestCommon);
        allFields.add(mCompany);
        allFields.add(mJobTitle);
        allFields.add(mIndustry);
        allFields.add(mEducationMajor);
        allFields.add(mGender);
        allFields.add(mAge);
        allFields.add(mContactMethod);

        return allFields;
    }

    public FieldsItem getLocationLocality() {
        return mLocationLocality;
    }

    public FieldsItem getLocationRegion() {
        return mLocationRegion;
    }

    public FieldsItem getLocationCountry() {
        return mLocationCountry;
    }

    public FieldsItem getInterestCommon() {
        return mInterestCommon;
    }

    public FieldsItem getCompany() {
        return mCompany;
    }

    public FieldsItem getJobTitle() {
        return mJobTitle;
    }

    public FieldsItem getIndustry() {
        return mIndustry;
    }

    public FieldsItem getEducationMajor() {
        return mEducationMajor;
    }

    public FieldsItem getGender() {
        return mGender;
    }

    public FieldsItem getAge() {
        return mAge;
    }

    public FieldsItem getContactMethod() {
        return mContactMethod;
    }

    /**
     * Each setter replaces the whole criterion object and keeps the replacement's own name, so
     * passing an item with another name changes what getAllProspectFields reports for that slot.
     */
    public void setLocationLocality(FieldsItem locationLocality) {
        this.mLocationLocality = locationLocality;
    }

    public void setLocationRegion(FieldsItem locationRegion) {
        this.mLocationRegion = locationRegion;
    }

    public void setLocationCountry(FieldsItem locationCountry) {
        this.mLocationCountry = locationCountry;
    }

    public void setInterestCommon(FieldsItem interestCommon) {
        this.mInterestCommon = interestCommon;
    }

    public void setCompany(FieldsItem company) {
        this.mCompany = company;
    }

    public void setJobTitle(FieldsItem jobTitle) {
        this.mJobTitle = jobTitle;
    }

    public void setIndustry(FieldsItem industry) {
        this.mIndustry = industry;
    }

    public void setEducationMajor(FieldsItem educationMajor) {
        this.mEducationMajor = educationMajor;
    }

    public void setGender(FieldsItem gender) {
        this.mGender = gender;
    }

    public void setAge(FieldsItem age) {
        this.mAge = age;
    }

    public void setContactMethod(FieldsItem contactMethod) {
        this.mContactMethod = contactMethod;
    }
}
