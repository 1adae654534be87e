/*
 * Gson model of one contact record. Plain JSON properties are read through simple getters, while
 * the get...Field helpers scan the CustomFields list of name/value pairs instead. Each helper
 * walks the whole list, matches by case-sensitive substring of the field name, and returns the
 * last match's value, or an empty string when the list is null or nothing matches. The skills
 * helper instead joins every match with commas, and the two age helpers split an ageRange value at
 * its hyphen.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kom.raw.base_app.utilits.RawTextUtils;

public class ContactLead {

    @SerializedName("IsSubscribed")
    private boolean isSubscribed;

    @SerializedName("Twitter")
    private String twitter;

    /**
     * Name/value pairs scanned by the get...Field helpers; null when the JSON omits CustomFields,
     * which every helper checks before iterating.
     */
    @SerializedName("CustomFields")
    private ArrayList<LeadFieldsItem> customFields;

    @SerializedName("ContactId")
    private String contactId;

    @SerializedName("LinkedIn")
    private String linkedIn;

    @SerializedName("ContactSource")
    private String contactSource;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Instagram")
    private String instagram;

    @SerializedName("AccountId")
    private int accountId;

    @SerializedName("PictureUrl")
    private String pictureUrl;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("LeadStatus")
    private String leadStatus;

    @SerializedName("IsEnriched")
    private boolean isEnriched;

    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("IsPhoneSubscribed")
    private boolean isPhoneSubscribed;

    @SerializedName("Facebook")
    private String facebook;

    @SerializedName("Email")
    private String email;

    @SerializedName("IsBounced")
    private boolean isBounced;

    @SerializedName("FirstName")
    private String firstName;

    public boolean isIsEnriched() {
        return isEnriched;
    }

    public ArrayList<LeadFieldsItem> getCustomFields() {
        return customFields;
    }

    public String getEmail() {
        return email;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getContactId() {
        return contactId;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getContactSource() {
        return contactSource;
    }

    public String getPhone() {
        return phone;
    }

    public String getInstagram() {
        return instagram;
    }

    /**
     * Declared as Object although the backing field is a String, so callers must cast or call
     * toString to use it as text.
     */
    public Object getPictureUrl() {
        return pictureUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getFacebook() {
        return facebook;
    }

    /**
     * Substring matching means any name containing "email" qualifies; with two such fields, for
     * example "email" then "workemail", the second value is returned because later matches
     * overwrite earlier ones.
     */
    public String getEmailField() {
        String email = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                // Each item's field name must be non-null here, since contains is called on it
                // directly; the same holds in every helper below.
                if (field.getFieldName().contains("email"))
                    email = field.getFieldValue();
            }
        return email;
    }

    public String getPhoneField() {
        String phone = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("phone"))
                    phone = field.getFieldValue();
            }
        return phone;
    }

    public String getGenderField() {
        String gender = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("gender"))
                    gender = field.getFieldValue();
            }
        return gender;
    }

    /**
     * Unlike the other helpers, this collects every matching value: values "Java" then "SQL" give
     * "Java, SQL". A separator is added only once RawTextUtils.isEmpty reports the accumulated
     * text as non-empty.
     */
    public String getSkillsField() {
        String skills = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("skills"))
                    if (RawTextUtils.isEmpty(skills)) skills = field.getFieldValue();
                    else skills = skills + ", " + field.getFieldValue();
            }
        return skills;
    }

    /**
     * The pattern includes the dot, so only names containing the full "currentCompany.name" text
     * match, not a bare "company".
     */
    public String getCompanyNameField() {
        String company = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("currentCompany.name"))
                    company = field.getFieldValue();
            }
        return company;
    }

    public String getFacebookField() {
        String facebook = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("facebook"))
                    facebook = field.getFieldValue();
            }
        return facebook;
    }

    public String getIndustryField() {
        String industry = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("industry"))
                    industry = field.getFieldValue();
            }
        return industry;
    }

    public String getLastNameField() {
        String lastName = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                // Matching is case-sensitive, so a name spelled "LastName" is not found, while any
                // name containing "lastName" is.
                if (field.getFieldName().contains("lastName"))
                    lastName = field.getFieldValue();
            }
        return lastName;
    }

    public String getLinkedInField() {
        String linkedIn = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("linkedIn"))
                    linkedIn = field.getFieldValue();
            }
        return linkedIn;
    }

    public String getLocationField() {
        String location = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                // Any name containing "location" matches, so when several location fields exist
                // only the last one in list order is returned.
                if (field.getFieldName().contains("location"))
                    location = field.getFieldValue();
            }
        return location;
    }

    public String getEducationField() {
        String education = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("education.name"))
                    education = field.getFieldValue();
            }
        return education;
    }

    public String getFirstNameField() {
        String firstName = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("firstName"))
                    firstName = field.getFieldValue();
            }
        return firstName;
    }

    public String getInterestField() {
        String interest = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("interest"))
                    interest = field.getFieldValue();
            }
        return interest;
    }

    public String getTwitterField() {
        String twitter = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("twitter"))
                    twitter = field.getFieldValue();
            }
        return twitter;
    }

    public String getInstagramField() {
        String instagram = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("instagram"))
                    instagram = field.getFieldValue();
            }
        return instagram;
    }

    /**
     * For a value "25-34", split gives ["25", "34"] and this returns "25"; a value with no hyphen
     * is returned whole. The length check covers a value of just "-", which split turns into an
     * empty array.
     */
    public String getAgeFromField() {
        String ageFrom = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("ageRange")) {
                    // lower bound of a "from-to" range
                    String[] fieldValueArray = field.getFieldValue().split("-");
                    if (fieldValueArray.length > 0) ageFrom = fieldValueArray[0];
                }
            }
        return ageFrom;
    }

    /**
     * From "25-34" this returns "34". A value such as "65" or "25-" yields fewer than two parts,
     * because split drops trailing empty strings, so the earlier result, initially empty, is kept.
     */
    public String getAgeToField() {
        String ageTo = "";
        if (customFields != null)
            for (LeadFieldsItem field : customFields) {
                if (field.getFieldName().contains("ageRange")) {
                    // upper bound of a "from-to" range
                    String[] fieldValueArray = field.getFieldValue().split("-");
                    if (fieldValueArray.length > 1) ageTo = fieldValueArray[1];
                }
            }
        return ageTo;
    }

}
