/*
 * Models one contact element, a typed entry such as a phone, email or social link with text,
 * value, picture URL and ordinal. It is read from JSON through the Gson keys, stored in an SQLite
 * table whose schema string is built from the column-name constants, and passed between Android
 * components as a Parcelable. Getters turn null or empty strings into "" and null numbers into
 * defaults, so the comparisons, hashing and searches can call equals on them without null checks.
 * Equality uses only id, text and value, and the static helpers for lookup, position and array
 * comparison all rely on it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;

import timber.log.Timber;

public class Element implements Parcelable {

    //region Columns
    public static final String LB_ID = "ElementId";
    public static final String LB_ID_JOIN = "Element_Id";
    public static final String LB_PROFILE_ID = "PublicProfileId";
    public static final String LB_CONTACT_ID = "ContactId";
    public static final String LB_TYPE = "ElementTypeElement";
    public static final String LB_GROUP = "ElementGroupElement";
    public static final String LB_TEXT = "ElementText";
    public static final String LB_VALUE = "ElementValue";
    public static final String LB_PICTURE_URL = "ElementPictureURL";
    public static final String LB_ORDINAL = "ElementOrdinal";
    public static final String LB_ACCESSORY = "ElementAccessory";
    /**
     * Private key column name; it becomes the TEXT primary key of the table below, while LB_ID is
     * a plain TEXT column that may repeat across rows.
     */
    private static final String LB_ID_UNIC = "_id";
    //endregion

    //region Table Info
    public static final String TABLE_NAME = "Element";
    /**
     * SQL for the Element table: every column is TEXT except ordinal and accessory, which are
     * INTEGER, and the row key is _id rather than the element id.
     */
    public static final String ELEMENT_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY, "
            + LB_ID + " TEXT, "
            + LB_PROFILE_ID + " TEXT, "
            + LB_CONTACT_ID + " TEXT, "
            + LB_TYPE + " TEXT, "
            + LB_GROUP + " TEXT, "
            + LB_TEXT + " TEXT, "
            + LB_VALUE + " TEXT, "
            + LB_PICTURE_URL + " TEXT, "
            + LB_ORDINAL + " INTEGER, "
            + LB_ACCESSORY + " INTEGER);";

    public static final Integer NEW_ELEMENT_ORDINAL = 10_000;
    /**
     * Rebuilds elements through the protected Parcel constructor, which must read fields in the
     * same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Element> CREATOR = new Parcelable.Creator<Element>() {
        @Override
        public Element createFromParcel(Parcel in) {
            return new Element(in);
        }

        @Override
        public Element[] newArray(int size) {
            return new Element[size];
        }
    };
    //endregion

    //region Fields
    @SerializedName("id") private String mId;
    @SerializedName("type") private String mType;
    @SerializedName("group") private String mGroup;
    @SerializedName("text") private String mText;
    @SerializedName("value") private String mValue;
    @SerializedName("pictureURL") private String mPictureURL;
    @SerializedName("ordinal") private Integer mOrdinal;
    //region Fields for DB
    private String mContactId;
    /**
     * These ids carry no JSON key; they are filled through the setters or the full constructor,
     * and of them only the public profile id and unique id go into the parcel.
     */
    private String mPublicProfileId;
    private String mUnicId;
    private Integer mAccessoryElement;

    //endregion

    @SuppressWarnings("unused")
    public Element() {
    }

    @SuppressWarnings("unused")
    public Element(String fieldName, String fieldValue) {
        this.mType = fieldName;
        this.mValue = fieldValue;
    }

    //region Constructor

    @SuppressWarnings("unused")
    public Element(String fieldId, int fieldOrdinal) {
        // Parsing and re-formatting normalises the id, so "007" becomes "7", while " 7" or "abc"
        // throw NumberFormatException.
        mId = String.valueOf(Integer.parseInt(fieldId));
        mOrdinal = fieldOrdinal;
    }


    /**
     * Searches for and returns an {@link Element} object within a {@link List<Element>} collection
     *
     * @param elements {@link List<Element>} collection to search
     * @param id       {@link #LB_ID} of the item to locate
     * @return {@link Element} object if found; otherwise null
     */
    public static Element getElementById(List<Element> elements, String id) {
        // getId() never returns null, so a null id matches nothing and the result stays null; the
        // first match wins, and the list itself must not be null.
        Element result = null;
        for (Element e : elements) {
            if (e.getId().equals(id)) {
                result = e;
                break;
            }
        }
        return result;
    }

    /**
     * Matches by equals, so it returns the index of the first element with the same id, text and
     * value, not necessarily the same object; -1 when nothing matches, as with an empty list.
     */
    public static int getElementPosition(List<Element> elements, Element element) {
        int result = -1;
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).equals(element)) {
                result = i;
                break;
            }
        }
        return result;
    }

    public Element(String fieldId, String fieldPublicProfileId, String fieldType, String fieldGroup, String fieldText, String fieldValue, String fieldPictureURL, int fieldOrdinal, int fieldAccessory) {
        // Composite key from id and type, e.g. id "12" and type "Phone" give "12Phone"; a null
        // part is concatenated as "null". The contact id is left unset here and comes from
        // setContactId.
        mUnicId = fieldId + fieldType;
        mId = fieldId;
        mPublicProfileId = fieldPublicProfileId;
        mType = fieldType;
        mGroup = fieldGroup;
        mText = fieldText;
        mValue = fieldValue;
        mPictureURL = fieldPictureURL;
        mOrdinal = fieldOrdinal;
        mAccessoryElement = fieldAccessory;
    }

    //endregion

    //region Parcelable

    protected Element(Parcel in) {
        // Reads the eight strings in writeToParcel's order; ordinal, contact id and accessory are
        // not in the parcel, so they stay null and their getters return the default order
        // resource, "" and 0.
        mId = in.readString();
        mType = in.readString();
        mGroup = in.readString();
        mText = in.readString();
        mValue = in.readString();
        mPictureURL = in.readString();
        mPublicProfileId = in.readString();
        mUnicId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mType);
        dest.writeString(mGroup);
        dest.writeString(mText);
        dest.writeString(mValue);
        dest.writeString(mPictureURL);
        dest.writeString(mPublicProfileId);
        dest.writeString(mUnicId);
    }

    //endregion


    //region To Strings
    @Override
    public String toString() {
        // Built through the getters, so absent values print as "", 0 or the default ordinal rather
        // than null, each field on its own line after its column name.
        return LB_ID + " " + getId() + " |\n " +
                LB_PROFILE_ID + " " + getPublicProfileId() + " |\n " +
                LB_CONTACT_ID + " " + getContactId() + " |\n " +
                LB_TYPE + " " + getType() + " |\n " +
                LB_GROUP + " " + getGroup() + " |\n " +
                LB_TEXT + " " + getText() + " |\n " +
                LB_VALUE + " " + getValue() + " |\n " +
                LB_PICTURE_URL + " " + getPictureURL() + " |\n " +
                LB_ORDINAL + " " + getOrdinal() + " |\n " +
                LB_ACCESSORY + " " + getAccessoryElement();
    }
    //endregion


    //region Getters & Setters
    public static List<Element> getElementsByTypeString(String type, List<Element> elements) {
        // Exact, case-sensitive match on type; an element whose type is null or empty only matches
        // an empty type string, since getType returns "" for it, and a null type matches nothing.
        List<Element> result = new ArrayList<>();
        for (Element element : elements) {
            if (element.getType().equals(type)) {
                result.add(element);
            }
        }
        return result;
    }

    public String getContactId() {
        return RawTextUtils.isEmpty(mContactId) ? "" : mContactId;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public void setUnicId(String unicId) {
        mUnicId = unicId;
    }

    public String getPublicProfileId() {
        return TextUtils.isEmpty(mPublicProfileId) ? "" : mPublicProfileId;
    }

    public void setPublicProfileId(String publicProfileId) {
        mPublicProfileId = publicProfileId;
    }

    public Integer getAccessoryElement() {
        return mAccessoryElement == null ? 0 : mAccessoryElement;
    }

    public void setAccessoryElement(Integer accessoryElement) {
        mAccessoryElement = accessoryElement;
    }

    public String getId() {
        return TextUtils.isEmpty(mId) ? "" : mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getType() {
        return TextUtils.isEmpty(mType) ? "" : mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getGroup() {
        return TextUtils.isEmpty(mGroup) ? "" : mGroup;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public String getText() {
        return TextUtils.isEmpty(mText) ? "" : mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getValue() {
        return TextUtils.isEmpty(mValue) ? "" : mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

    public String getPictureURL() {
        return TextUtils.isEmpty(mPictureURL) ? "" : mPictureURL;
    }

    public void setPictureURL(String pictureURL) {
        mPictureURL = pictureURL;
    }

    public Integer getOrdinal() {
        // Falls back to the default_order integer resource read through the application-wide
        // context when no ordinal was set, so all unset elements sort at that same position.
        return mOrdinal == null ? SingletonContext.Companion.getInteger(R.integer.default_order) : mOrdinal;
    }

    public void setOrdinal(Integer ordinal) {
        mOrdinal = ordinal;
    }
    //endregion

    //region EqualsFields
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Built from id, text and value, the same fields equals() compares; the empty-string
        // fallbacks keep null fields from throwing.
        int result = getId().hashCode() + 31;
        result = 31 * result + getText().hashCode();
        result = 31 * result + getValue().hashCode();
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (getClass() != obj.getClass()))
            return false;
        Element other = (Element) obj;

        // Type, group, picture URL and ordinal are ignored, and null compares equal to empty
        // because both read back as "", e.g. an element with null text equals one with text ""
        // when id and value match.
        return getId().equals(other.getId())
                && getText().equals(other.getText())
                && getValue().equals(other.getValue());
    }

    //endregion

    public static class ByOrdinalComparator implements Comparator<Element> {

        @Override
        public int compare(Element lhs, Element rhs) {
            // Ascending by ordinal: a negative result puts lhs first, e.g. ordinals 2 and 5 give
            // -3.
            return lhs.getOrdinal() - rhs.getOrdinal();
        }
    }

    /**
     * A null array yields an empty array; elements whose value is null or empty are dropped and
     * the rest keep their order.
     */
    public static Element[] removeValueEmpty(Element[] elements) {
        List<Element> result = new ArrayList<>();

        if (elements != null) {
            for (Element element : elements) {
                if (!RawTextUtils.isEmpty(element.getValue()))
                    result.add(element);
            }
        }
        return result.toArray(new Element[result.size()]);
    }

    public static boolean arrayCheckEquals(Element[] array1, Element[] array2) {
        //проверяет массивы элементов на равенство, вернет false - если различаются значения в элементах массивов
        List<Element> list1 = Arrays.asList(array1);
        List<Element> list2 = Arrays.asList(array2);

        // Different lengths are unequal at once; with equal lengths each element of array2 must be
        // contained in array1 under equals, so order does not matter and how often an element
        // repeats is not compared.
        if (list1.size() == list2.size()) {
            for (Element element2 : list2)
                if (!list1.contains(element2)) {
                    Timber.e("ELEMENT EQUALS SAVE");
                    return false;
                }
        } else {
            Timber.e("ELEMENT EQUALS SAVE");
            return false;
        }

        return true;
    }

    public Element cloneParsel() {
        // Copies through a parcel: after writing, the position is reset to 0 so the creator reads
        // from the start, and the parcel goes back to the pool once read. Only parcelled fields
        // come across, so the copy has no ordinal, contact id or accessory of its own.
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Element result = CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    /**
     * Type names used in the type field and as switch labels below; SOURCE retention means the
     * annotation is dropped after compiling and only marks String parameters for lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementName {
        String ELEMENT_EMPTY_NAME = "";
        String ELEMENT_PHONE_NAME = "Phone";
        String ELEMENT_EMAIL_NAME = "Email";
        String ELEMENT_URL = "URL";
        String ELEMENT_FACEBOOK_NAME = "Facebook";
        String ELEMENT_LINKEDIN_NAME = "LinkedIn";
        String ELEMENT_TWITTER_NAME = "Twitter";
        String ELEMENT_INSTAGRAM_NAME = "Instagram";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementNameLowercase {
        String ELEMENT_EMPTY_NAME_LOWERCASE = "";
        String ELEMENT_PHONE_NAME_LOWERCASE = "phone";
        String ELEMENT_EMAIL_NAME_LOWERCASE = "email";
        String ELEMENT_URL_LOWERCASE = "url";
        String ELEMENT_FACEBOOK_NAME_LOWERCASE = "facebook";
        String ELEMENT_LINKEDIN_NAME_LOWERCASE = "linkedin";
        String ELEMENT_TWITTER_NAME_LOWERCASE = "twitter";
        String ELEMENT_INSTAGRAM_NAME_LOWERCASE = "instagram";
    }

    /**
     * Integer codes for the same kinds, from 0 for empty to 7 for Instagram.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ElementType {
        int ELEMENT_EMPTY = 0;
        int ELEMENT_PHONE = 1;
        int ELEMENT_EMAIL = 2;
        int ELEMENT_WEB_SITE = 3;
        int ELEMENT_FACEBOOK = 4;
        int ELEMENT_LINKEDIN = 5;
        int ELEMENT_TWITTER = 6;
        int ELEMENT_INSTAGRAM = 7;
    }

    public static Element searchElementWithType(EastusContact contact, @Element.ElementName String type) {
        // Returns null when the contact has no basic info or the type is not one of the seven
        // non-empty names; otherwise a new element whose type is the name and whose value comes
        // from the matching basic-info field, with no id or ordinal. A null type makes the switch
        // throw NullPointerException.
        if (contact.getBasicInfo() != null) {
            switch (type) {
                case Element.ElementName.ELEMENT_PHONE_NAME:
                    return new Element(Element.ElementName.ELEMENT_PHONE_NAME, contact.getBasicInfo().getPhone());
                case Element.ElementName.ELEMENT_EMAIL_NAME:
                    return new Element(Element.ElementName.ELEMENT_EMAIL_NAME, contact.getBasicInfo().getEmail());
                case Element.ElementName.ELEMENT_URL:
                    return new Element(Element.ElementName.ELEMENT_URL, contact.getBasicInfo().getWebsite());
                case Element.ElementName.ELEMENT_FACEBOOK_NAME:
                    return new Element(Element.ElementName.ELEMENT_FACEBOOK_NAME, contact.getBasicInfo().getFacebook());
                case Element.ElementName.ELEMENT_LINKEDIN_NAME:
                    return new Element(Element.ElementName.ELEMENT_LINKEDIN_NAME, contact.getBasicInfo().getLinkedIn());
                case Element.ElementName.ELEMENT_TWITTER_NAME:
                    return new Element(Element.ElementName.ELEMENT_TWITTER_NAME, contact.getBasicInfo().getTwitter());
                case Element.ElementName.ELEMENT_INSTAGRAM_NAME:
                    return new Element(Element.ElementName.ELEMENT_INSTAGRAM_NAME, contact.getBasicInfo().getInstagram());
            }
        }
        return null;
    }

}
