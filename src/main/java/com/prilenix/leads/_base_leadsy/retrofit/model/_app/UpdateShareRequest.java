/*
 * Request body for updating a share, filled in one constructor call. The constructor stores the
 * exchange and profile codes and the message and location fields, passes the campaign tracking
 * values to CampaignTracker, and nests a Recepient that holds the contact's names, phone, email,
 * OCR language and card data. Gson writes the fields under their annotated keys, so the contact
 * data goes out as a nested object under recepient. Getters return an empty string wherever
 * RawTextUtils.isEmpty reports a field empty, and the two toString methods join these values into
 * comma-separated text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class UpdateShareRequest extends CampaignTracker {

    /**
     * The share keys are the same ones NextShareCodeIs reads, except that recepient is written as
     * an object here.
     */
    @SerializedName("contactExchangeCode")
    private String mContactExchangeCode;

    @SerializedName("publicProfileCode")
    private String mPublicProfileCode;

    @SerializedName("exchangeMethodName")
    private String mExchangeMethodName;

    @SerializedName("locationName")
    private String mLocationName;

    @SerializedName("comment")
    private String mComment;

    @SerializedName("labels")
    private String mLabels;

    @SerializedName("messageSubject")
    private String mMessageSubject;

    @SerializedName("messageBody")
    private String mMessageBody;

    /**
     * No constructor argument fills this, so it stays null unless setReminders is called.
     */
    @SerializedName("reminders")
    private String mReminders;

    /**
     * The public constructor always sets this; toString calls into it directly, so it must not be
     * null when toString runs.
     */
    @SerializedName("recepient")
    private Recepient mRecepient;

    public void setContactExchangeCode(String contactExchangeCode) {
        mContactExchangeCode = contactExchangeCode;
    }

    public void setPublicProfileCode(String publicProfileCode) {
        mPublicProfileCode = publicProfileCode;
    }

    public void setExchangeMethodName(String exchangeMethodName) {
        mExchangeMethodName = exchangeMethodName;
    }

    public void setLocationName(String locationName) {
        mLocationName = locationName;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setLabels(String labels) {
        mLabels = labels;
    }

    public void setMessageSubject(String messageSubject) {
        mMessageSubject = messageSubject;
    }

    public void setMessageBody(String messageBody) {
        mMessageBody = messageBody;
    }

    public void setReminders(String reminders) {
        mReminders = reminders;
    }

    public void setRecepient(Recepient recepient) {
        mRecepient = recepient;
    }

    /**
     * Returns the field unless RawTextUtils.isEmpty reports it empty, in which case it returns an
     * empty string; the other string getters here follow the same rule.
     */
    public String getContactExchangeCode() {
        return RawTextUtils.isEmpty(mContactExchangeCode) ? "" : mContactExchangeCode;
    }

    public String getPublicProfileCode() {
        return RawTextUtils.isEmpty(mPublicProfileCode) ? "" : mPublicProfileCode;
    }

    public String getExchangeMethodName() {
        return RawTextUtils.isEmpty(mExchangeMethodName) ? "" : mExchangeMethodName;
    }

    public String getLocationName() {
        return RawTextUtils.isEmpty(mLocationName) ? "" : mLocationName;
    }

    public String getComment() {
        return RawTextUtils.isEmpty(mComment) ? "" : mComment;
    }

    public String getLabels() {
        return RawTextUtils.isEmpty(mLabels) ? "" : mLabels;
    }

    public String getMessageSubject() {
        return RawTextUtils.isEmpty(mMessageSubject) ? "" : mMessageSubject;
    }

    public String getMessageBody() {
        return RawTextUtils.isEmpty(mMessageBody) ? "" : mMessageBody;
    }

    public String getReminders() {
        return RawTextUtils.isEmpty(mReminders) ? "" : mReminders;
    }

    /**
     * Unlike the string getters this has no fallback, so it returns whatever setRecepient last
     * stored.
     */
    public Recepient getRecepient() {
        return mRecepient;
    }

    /**
     * The parameter order differs from the order of the setter calls: exchangeMethodName comes
     * first and contactExchangeCode second, so positional callers must match this list. firstName
     * through cardToScanByte64String and isExistingContact go into the nested Recepient, and
     * isTracked and campaignName go to CampaignTracker.
     */
    public UpdateShareRequest(String exchangeMethodName,
                              String contactExchangeCode,
                              String publicProfileCode,
                              String messageSubject,
                              String messageBody,
                              String locationName,
                              String firstName,
                              String lastName,
                              String phone,
                              String email,
                              String languageForOCR,
                              String cardToScanByte64String,
                              Boolean isExistingContact,
                              Boolean isTracked,
                              String campaignName) {
        // Hands only the tracked flag and campaign name to CampaignTracker, so the inherited
        // balance stays null and getTrackerBalance returns 0.
        super(isTracked, campaignName);
        setContactExchangeCode(contactExchangeCode);
        setPublicProfileCode(publicProfileCode);
        setExchangeMethodName(exchangeMethodName);
        setLocationName(locationName);
        // Comment and labels are set to null; with Gson's default settings, null fields are left
        // out of the JSON.
        setComment(null);
        setLabels(null);
        setMessageSubject(messageSubject);
        setMessageBody(messageBody);

        // Recepient is a non-static inner class, so this instance is tied to the enclosing
        // request, and creating one needs an UpdateShareRequest instance.
        Recepient recepient = new Recepient();
        recepient.setExistingContact(isExistingContact);
        recepient.setFirstName(firstName);
        recepient.setLastName(lastName);
        // Only the names, phone, email, existing-contact flag, card string and OCR language come
        // from arguments; description, twitter, gender and the three picture fields are set to
        // null.
        recepient.setDescription(null);
        recepient.setPhone(phone);
        recepient.setEmail(email);
        recepient.setTwitter(null);
        recepient.setGender(null);
        recepient.setPictureUrl(null);
        recepient.setPictureByte64String(null);
        recepient.setPictureDescription(null);
        recepient.setCardToScanByte64String(cardToScanByte64String);
        recepient.setLanguageForOCR(languageForOCR);
        setRecepient(recepient);
    }

    /**
     * Inner class for the recipient's contact data, which the outer constructor fills and Gson
     * writes as the nested recepient object. Its setters store values as given, and its string
     * getters fall back to an empty string wherever RawTextUtils.isEmpty reports a field empty.
     */
    public class Recepient {

        @SerializedName("isExistingContact")
        private Boolean mIsExistingContact;

        @SerializedName("firstName")
        private String mFirstName;

        @SerializedName("lastName")
        private String mLastName;

        @SerializedName("description")
        private String mDescription;

        @SerializedName("phone")
        private String mPhone;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("twitter")
        private String mTwitter;

        @SerializedName("gender")
        private String mGender;

        @SerializedName("pictureUrl")
        private String mPictureUrl;

        @SerializedName("pictureByte64String")
        private String mPictureByte64String;

        @SerializedName("pictureDescription")
        private String mPictureDescription;

        /**
         * Passed through unchanged from the constructor's cardToScanByte64String argument;
         * toString prints it in full, so a long value makes a long toString result.
         */
        @SerializedName("cardToScanByte64String")
        private String mCardToScanByte64String;

        @SerializedName("languageForOCR")
        private String mLanguageForOCR;


        public void setExistingContact(Boolean existingContact) {
            mIsExistingContact = existingContact;
        }

        public void setFirstName(String firstName) {
            mFirstName = firstName;
        }

        public void setLastName(String lastName) {
            mLastName = lastName;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public void setEmail(String email) {
            mEmail = email;
        }

        public void setTwitter(String twitter) {
            mTwitter = twitter;
        }

        public void setGender(String gender) {
            mGender = gender;
        }

        public void setPictureUrl(String pictureUrl) {
            mPictureUrl = pictureUrl;
        }

        public void setPictureByte64String(String pictureByte64String) {
            mPictureByte64String = pictureByte64String;
        }

        public void setPictureDescription(String pictureDescription) {
            mPictureDescription = pictureDescription;
        }

        public void setCardToScanByte64String(String cardToScanByte64String) {
            mCardToScanByte64String = cardToScanByte64String;
        }

        public void setLanguageForOCR(String languageForOCR) {
            mLanguageForOCR = languageForOCR;
        }

        public String getFirstName() {
            return RawTextUtils.isEmpty(mFirstName) ? "" : mFirstName;
        }

        public String getLastName() {
            return RawTextUtils.isEmpty(mLastName) ? "" : mLastName;
        }

        public String getDescription() {
            return RawTextUtils.isEmpty(mDescription) ? "" : mDescription;
        }

        public String getPhone() {
            return RawTextUtils.isEmpty(mPhone) ? "" : mPhone;
        }

        public String getEmail() {
            return RawTextUtils.isEmpty(mEmail) ? "" : mEmail;
        }

        public String getTwitter() {
            return RawTextUtils.isEmpty(mTwitter) ? "" : mTwitter;
        }

        public String getGender() {
            return RawTextUtils.isEmpty(mGender) ? "" : mGender;
        }

        public String getPictureUrl() {
            return RawTextUtils.isEmpty(mPictureUrl) ? "" : mPictureUrl;
        }

        public String getPictureByte64String() {
            return RawTextUtils.isEmpty(mPictureByte64String) ? "" : mPictureByte64String;
        }

        public String getPictureDescription() {
            return RawTextUtils.isEmpty(mPictureDescription) ? "" : mPictureDescription;
        }

        public String getCardToScanByte64String() {
            return RawTextUtils.isEmpty(mCardToScanByte64String) ? "" : mCardToScanByte64String;
        }

        public String getLanguageForOCR() {
            return RawTextUtils.isEmpty(mLanguageForOCR) ? "" : mLanguageForOCR;
        }

        @Override
        public String toString() {
            // Joins the twelve string getters, but not the existing-contact flag, with ", "; for
            // example, with only the first name set to "Ann" the result is "Ann" followed by
            // eleven ", " separators.
            final StringBuilder sb = new StringBuilder();
            sb.append(getFirstName()).append(", ");
            sb.append(getLastName()).append(", ");
            sb.append(getDescription()).append(", ");
            sb.append(getPhone()).append(", ");
            sb.append(getEmail()).append(", ");
            sb.append(getTwitter()).append(", ");
            sb.append(getGender()).append(", ");
            sb.append(getPictureUrl()).append(", ");
            sb.append(getPictureByte64String()).append(", ");
            sb.append(getPictureDescription()).append(", ");
            sb.append(getCardToScanByte64String()).append(", ");
            sb.append(getLanguageForOCR());
            return sb.toString();
        }
    }

    @Override
    public String toString() {

        // Covers the nine share strings and then the recipient's own text, but not the inherited
        // tracking fields, so the two formats together yield twenty comma-separated values.
        final StringBuilder sb = new StringBuilder();
        sb.append(getContactExchangeCode()).append(", ");
        sb.append(getPublicProfileCode()).append(", ");
        sb.append(getExchangeMethodName()).append(", ");
        sb.append(getLocationName()).append(", ");
        sb.append(getComment()).append(", ");
        sb.append(getLabels()).append(", ");
        sb.append(getMessageSubject()).append(", ");
        sb.append(getMessageBody()).append(", ");
        sb.append(getReminders()).append(", ");
        // Calls toString on the nested object directly, which throws a NullPointerException if
        // setRecepient was given null.
        sb.append(getRecepient().toString());

        return sb.toString();
    }
}
