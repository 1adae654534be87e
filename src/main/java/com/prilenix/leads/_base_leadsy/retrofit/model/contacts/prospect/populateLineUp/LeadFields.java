/*
 * Holds the per-lead attributes of a line-up entry as Gson reads them from JSON, with each field
 * bound to a capitalised key by @SerializedName and exposed only through a getter. There are no
 * setters and no constructor arguments, so values reach the fields only through reflective
 * deserialization. A key missing from the payload therefore leaves its getter returning null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.populateLineUp;

import com.google.gson.annotations.SerializedName;

/**
 * Model class which is used for reading the leadFields of a LineUp
 * */
public class LeadFields {

    /**
     * The age bounds are kept as raw strings, not numbers, so a caller wanting a numeric range
     * must parse them and handle null or non-numeric text itself.
     */
    @SerializedName("AgeFrom")
    private String ageFrom;
    @SerializedName("AgeTo")
    private String ageTo;
    @SerializedName("Company")
    private String company;
    @SerializedName("Email")
    private String email;
    /**
     * FirstName and LastName are separate keys, so a caller building a display name has to join
     * them and cope with either being null.
     */
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LinkedIn")
    private String linkedIn;
    @SerializedName("Instagram")
    private String instagram;
    @SerializedName("Facebook")
    private String facebook;
    @SerializedName("Twitter")
    private String twitter;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("Interests")
    private String interests;
    @SerializedName("Industry")
    private String industry;
    @SerializedName("Skills")
    private String skills;
    @SerializedName("Education")
    private String education;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Location")
    private String location;

    public String getAgeFrom() {
        return ageFrom;
    }

    public String getAgeTo() {
        return ageTo;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getGender() {
        return gender;
    }

    public String getInterests() {
        return interests;
    }

    public String getIndustry() {
        return industry;
    }

    public String getSkills() {
        return skills;
    }

    public String getEducation() {
        return education;
    }

    public String getPhone() {
        return phone;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocation() {
        return location;
    }
}
