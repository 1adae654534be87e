/*
 * Carries the contact record returned after a line-up's state is set, as a flat set of Gson-bound
 * fields. These cover identity and name, social profile links, subscription and bounce flags, lead
 * status, and a list of custom name/value fields. No constructor or setter exists, so only Gson
 * fills the fields. Callers read them back through getters that return the raw values without
 * defaults.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.stateLineUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response model for setting the state of a LineUp
 * */
public class SetStateLineUpResponse
{
    /**
     * Booleans and the int account id are primitives, so a key missing from the JSON leaves them
     * false or 0, indistinguishable from an explicit false or 0.
     */
    @SerializedName( "IsPhoneSubscribed" )
    private boolean isPhoneSubscribed;

    @SerializedName( "IsEnriched" )
    private boolean isEnriched;

    @SerializedName( "AccountId" )
    private int accountId;

    @SerializedName( "Email" )
    private String email;

    @SerializedName( "FirstName" )
    private String firstName;

    @SerializedName( "IsSubscribed" )
    private boolean isSubscribed;

    @SerializedName( "IsBounced" )
    private boolean isBounced;

    @SerializedName( "Website" )
    private String website;

    @SerializedName( "Twitter" )
    private String twitter;

    /**
     * ContactId is held as a string, unlike the int AccountId above.
     */
    @SerializedName( "ContactId" )
    private String contactId;

    @SerializedName( "LeadStatus" )
    private String leadStatus;

    @SerializedName( "LinkedIn" )
    private String linkedIn;

    /**
     * Each element is a CustomFieldsItem. The list stays null when the key is absent, and
     * getCustomFields returns it without substituting an empty list, so callers must check for
     * null before iterating.
     */
    @SerializedName( "CustomFields" )
    private List< CustomFieldsItem > customFields;

    @SerializedName( "ContactSource" )
    private String contactSource;

    @SerializedName( "Phone" )
    private String phone;

    @SerializedName( "PictureUrl" )
    private String pictureUrl;

    @SerializedName( "Instagram" )
    private String instagram;

    @SerializedName( "LastName" )
    private String lastName;

    @SerializedName( "CreatedOn" )
    private String createdOn;

    @SerializedName( "Facebook" )
    private String facebook;

    public boolean isIsPhoneSubscribed(){
        return isPhoneSubscribed;
    }

    public boolean getIsEnriched(){
        return isEnriched;
    }

    public int getAccountId(){
        return accountId;
    }

    public String getEmail(){
        return email;
    }

    public String getFirstName(){
        return firstName;
    }

    public boolean isIsSubscribed(){
        return isSubscribed;
    }

    public boolean isIsBounced(){
        return isBounced;
    }

    public String getWebsite(){
        return website;
    }

    public String getTwitter(){
        return twitter;
    }

    public String getContactId(){
        return contactId;
    }

    public String getLeadStatus(){
        return leadStatus;
    }

    public String getLinkedIn(){
        return linkedIn;
    }

    public List< CustomFieldsItem > getCustomFields(){
        return customFields;
    }

    public String getContactSource(){
        return contactSource;
    }

    public String getPhone(){
        return phone;
    }

    public String getPictureUrl(){
        return pictureUrl;
    }

    public String getInstagram(){
        return instagram;
    }

    public String getLastName(){
        return lastName;
    }

    public String getCreatedOn(){
        return createdOn;
    }

    public String getFacebook(){
        return facebook;
    }
}
