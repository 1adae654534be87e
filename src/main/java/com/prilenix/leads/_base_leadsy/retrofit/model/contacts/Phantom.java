/*
 * Models one contact entry, such as a phone number, email, web link or social profile, decoded
 * from JSON. Static helpers switch on a type key ("Phone", "Email", "URL", "Facebook", "Twitter",
 * "LinkedIn", "Instagram") to pick the entry's icon, localized texts from SingletonContext,
 * keyboard input type, numeric group id and validation rule. Every helper recognizes the same
 * seven keys, so a new type needs a case in each switch; otherwise the default branch yields 0,
 * "", TYPE_NULL, PHANTOM_EMPTY or false. Only five string fields travel through a Parcel, written
 * and read in the same order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ValidationUtility;

/**
 * Instances decoded from JSON carry no type key, since mPhantomType has no JSON mapping; only the
 * two-argument constructor assigns it.
 */
public class Phantom implements Parcelable {

        /** When you create a new entry in the database type Phantom,
         the type PHANTOM_EMPTY must be with 0 ordinal*/

    @SuppressWarnings("unused")
    @IntDef({PhantomType.PHANTOM_EMPTY,
            PhantomType.PHANTOM_PHONE,
            PhantomType.PHANTOM_EMAIL,
            PhantomType.PHANTOM_WEB_SITE,
            PhantomType.PHANTOM_FACEBOOK,
            PhantomType.PHANTOM_LINKEDIN,
            PhantomType.PHANTOM_TWITTER,
            PhantomType.PHANTOM_INSTAGRAM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhantomType {
        // findGroupId maps each recognized key onto one of these numbers and every other key onto
        // PHANTOM_EMPTY.
        int PHANTOM_EMPTY = 0;
        int PHANTOM_PHONE = 1;
        int PHANTOM_EMAIL = 2;
        int PHANTOM_WEB_SITE = 3;
        int PHANTOM_FACEBOOK = 4;
        int PHANTOM_LINKEDIN = 5;
        int PHANTOM_TWITTER = 6;
        int PHANTOM_INSTAGRAM = 7;
    }

    private final static String TAG = "Phantom";

    public final static String TABLE_NAME = "Phantom";

    @SerializedName("id")
    private String mId;

    /**
     * The JSON key "name" fills mDescription here, while the JSON "description" key fills mValue
     * below, so the field names do not match the wire names.
     */
    @SerializedName("name")
    private String mDescription;

    @SerializedName("group")
    private String mGroup;

    @SerializedName("description")
    private String mValue;

    @SerializedName("iconURL")
    private String mIconURL;

    /**
     * Type key such as "Email", with no SerializedName and no place in the parcel.
     */
    private String mPhantomType;

    /**
     * Returns a drawable resource id for the key: "Twitter" gives ic_social_twitter, and an
     * unknown key gives 0. As with every switch here, a null key throws NullPointerException,
     * because Java cannot switch on a null String.
     */
    public static int getImageByType(String phantomType){
        switch (phantomType){

            case "URL":
                return R.drawable.ic_phantom_link;

            case "Phone":
                return R.drawable.ic_phantom_phone;

            case "Email":
                return R.drawable.ic_phantom_email;

            case "Facebook":
                return R.drawable.ic_social_facebook;

            case "Twitter":
                return R.drawable.ic_social_twitter;

            case "LinkedIn":
                return R.drawable.ic_social_linkedin;

            case "Instagram":
                return R.drawable.ic_social_instagram;

            default:
                return 0;
        }
    }

    /**
     * Looks up the localized error message for the key; unknown keys give an empty string rather
     * than null.
     */
    public static String getErrorByType(String phantomType){
        switch (phantomType) {

            case "URL":
                return SingletonContext.Companion.getString(R.string.phantom_error_website);

            case "Email":
                return SingletonContext.Companion.getString(R.string.phantom_error_email);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.phantom_error_phone);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.phantom_error_facebook);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.phantom_error_twitter);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.phantom_error_linkedin);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.phantom_error_instagram);

            default:
                return "";
        }
    }

    /**
     * Returns the same hint_example_*_desc resource for each key as getPhantomHeaderHint, so the
     * two stay in step only if both switches are edited together.
     */
    public static String getEditElementDescriptionHint(String phantomType){
        switch (phantomType){

            case "URL":
                return SingletonContext.Companion.getString(R.string.hint_example_url_desc);

            case "Email":
                return SingletonContext.Companion.getString(R.string.hint_example_email_desc);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.hint_example_phone_desc);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.hint_example_facebook_desc);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.hint_example_twitter_desc);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.hint_example_linkedin_desc);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.hint_example_instagram_desc);

            default:
                return "";
        }
    }

    /**
     * Gives the type's display label; "Phone" yields R.string.phone.
     */
    public static String getEditElementHeaderHint(String phantomType){
        switch (phantomType){

            case "URL":
                return SingletonContext.Companion.getString(R.string.website);

            case "Email":
                return SingletonContext.Companion.getString(R.string.email);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.phone);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.facebook);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.twitter);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.linkedin);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.instagram);

            default:
                return "";
        }
    }

    /**
     * Gives the hint_edit_*_value text for the key; unknown keys give "".
     */
    public static String getEditElementValueHint(String phantomType){
        switch (phantomType){

            case "URL":
                return SingletonContext.Companion.getString(R.string.hint_edit_weburl_value);

            case "Email":
                return SingletonContext.Companion.getString(R.string.hint_edit_email_value);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.hint_edit_phone_value);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.hint_edit_facebook_value);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.hint_edit_twitter_value);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.hint_edit_linkedin_value);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.hint_edit_instagram_value);

            default:
                return "";
        }
    }

    /**
     * Gives the label for adding another entry of the same type; "Email" yields
     * add_another_email_address.
     */
    public static String getPhantomAddBtnText(String phantomType){
        switch (phantomType){

            case "URL":
                return SingletonContext.Companion.getString(R.string.add_another_web_url);

            case "Email":
                return SingletonContext.Companion.getString(R.string.add_another_email_address);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.add_another_phone_number);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.add_another_facebook_url);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.add_another_twitter_url);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.add_another_linkedin_url);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.add_another_instagram_url);

            default:
                return "";
        }
    }

    /**
     * Turns a key into its PhantomType number: "LinkedIn" gives 5, and "" or any unrecognized key
     * gives PHANTOM_EMPTY (0).
     */
    public static int findGroupId(String phantomType){
        switch ( phantomType ){

            case "Phone":
                return PhantomType.PHANTOM_PHONE;

            case "Email":
                return PhantomType.PHANTOM_EMAIL;

            case "URL":
                return PhantomType.PHANTOM_WEB_SITE;

            case "Facebook":
                return PhantomType.PHANTOM_FACEBOOK;

            case "LinkedIn":
                return PhantomType.PHANTOM_LINKEDIN;

            case "Twitter":
                return PhantomType.PHANTOM_TWITTER;

            case "Instagram":
                return PhantomType.PHANTOM_INSTAGRAM;

            default:
                return PhantomType.PHANTOM_EMPTY;
        }
    }

    public static String getPhantomHeaderHint(String phantomType){
        switch (phantomType){

            case "URL":
                return SingletonContext.Companion.getString(R.string.hint_example_url_desc);

            case "Email":
                return SingletonContext.Companion.getString(R.string.hint_example_email_desc);

            case "Phone":
                return SingletonContext.Companion.getString(R.string.hint_example_phone_desc);

            case "Facebook":
                return SingletonContext.Companion.getString(R.string.hint_example_facebook_desc);

            case "Twitter":
                return SingletonContext.Companion.getString(R.string.hint_example_twitter_desc);

            case "LinkedIn":
                return SingletonContext.Companion.getString(R.string.hint_example_linkedin_desc);

            case "Instagram":
                return SingletonContext.Companion.getString(R.string.hint_example_instagram_desc);

            default:
                return "";
        }
    }

    /**
     * Picks an InputType constant for the key; the four social keys share plain text input, and
     * unknown keys get TYPE_NULL.
     */
    public static int getInputType(String phantomKey){
        switch (phantomKey){
            case "URL":
                return InputType.TYPE_TEXT_VARIATION_URI;

            case "Email":
                return InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS;

            case "Phone":
                return InputType.TYPE_CLASS_PHONE;

            case "Facebook":
            case "Twitter":
            case "LinkedIn":
            case "Instagram":
                return InputType.TYPE_CLASS_TEXT;

            default:
                return InputType.TYPE_NULL;
        }
    }

    /**
     * Dispatches on the key: URL, Email and Phone delegate to ValidationUtility, and any key
     * outside the listed cases fails. For example, ("Twitter", "") gives false while ("", "")
     * gives true.
     */
    public static boolean isPhantomValidValue(String phantomKey, String phantomValue){

        switch (phantomKey){

            case "URL":
                return ValidationUtility.isValidUrl(phantomValue);

            case "Email":
                return ValidationUtility.isValidEmail(phantomValue);

            case "Phone":
                return ValidationUtility.isValidPhone(phantomValue);

            // An empty key accepts any value without checking it, null included.
            case "":
                return true;
            //for  contact type which doesn't has any validation yet
            case "Facebook":
            case "Twitter":
            case "LinkedIn":
            case "Instagram":
                // The four social keys pass as long as RawTextUtils.isEmpty does not report the
                // value empty; no format check is made.
                return !RawTextUtils.isEmpty(phantomValue);

            default:
                return false;
        }
    }

    /**
     * Getters hand back "" instead of null. Id and group use RawTextUtils.isEmpty, while the
     * others use android.text.TextUtils.isEmpty, which treats both null and zero length as empty.
     */
    public String getId() {
        return RawTextUtils.isEmpty(mId) ? "" : mId;
    }

    public String getGroup() { return RawTextUtils.isEmpty(mGroup) ? "" : mGroup; }

    public void setId(String id) { this.mId = id; }

    public String getDescription() {
        return TextUtils.isEmpty(mDescription) ? "" : mDescription;
    }

    public void setDescription(String description) { this.mDescription = description; }

    public String getValue() { return TextUtils.isEmpty(mValue) ? "" : mValue; }

    public void setValue(String value) { this.mValue = value; }

    public String getIconURL() {
        return TextUtils.isEmpty(mIconURL) ? "" : mIconURL;
    }

    /**
     * Sets just the id and type key; description, group, value and icon stay null, and their
     * getters then return "".
     */
    public Phantom(String id, String phantomKey) {
        this.mId = id;
        this.mPhantomType = phantomKey;
    }

    public String getPhantomType(){
        return RawTextUtils.isEmpty(mPhantomType) ? "" : mPhantomType;
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them. mPhantomType is not restored,
     * so getPhantomType on the rebuilt copy returns "".
     */
    private Phantom(Parcel in) {
        mId = in.readString();
        mDescription = in.readString();
        mGroup = in.readString();
        mValue = in.readString();
        mIconURL = in.readString();
    }

    /**
     * Writes id, description, group, value and icon URL in the order the Parcel constructor reads
     * them; changing one side without the other misassigns fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDescription);
        dest.writeString(mGroup);
        dest.writeString(mValue);
        dest.writeString(mIconURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android uses to rebuild a Phantom from a parcel through the private constructor and
     * to allocate typed arrays.
     */
    public static final Creator<Phantom> CREATOR = new Creator<Phantom>() {
        @Override
        public Phantom createFromParcel(Parcel in) {
            return new Phantom(in);
        }

        @Override
        public Phantom[] newArray(int size) {
            return new Phantom[size];
        }
    };
}
