/*
 * Describes one picture parsed from JSON and stores pictures in a local table reached through the
 * app's content provider. The insert methods turn each picture into a ContentValues row keyed by
 * the picture id (or the url hash) combined with the accessory type, so a picture used for several
 * accessory types gets several rows. getPicturesFromCursor reads those rows back.
 * createFullPictures stamps the profile id, contact id and accessory type onto pictures, and the
 * two-argument bulkInsertPictures then writes them without extra arguments. getPictures filters a
 * list down to the group that belongs to an accessory type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.db.LeadsyContentProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;

public class Picture implements Parcelable {

    public static final String TABLE_NAME = "Picture";
    private static final String TAG = Picture.class.getSimpleName();

    public static final String LB_ID = "PictureId";
    /**
     * This primary key holds the combined picture id and accessory type built by the insert
     * methods, not the plain picture id kept under LB_ID.
     */
    public static final String LB_ID_UNIC = BaseColumns._ID;
    public static final String LB_PROFILE_ID = "PublicProfileId";
    public static final String LB_CONTACT_ID = "ContactId";
    private static final String LB_URL = "PictureUrlPicture";
    private static final String LB_DESCRIPTION = "PictureDescription";
    public static final String LB_GROUP = "PictureGroup";
    private static final String LB_IS_PUBLIC = "PictureIsPublic";
    public static final String LB_ACCESSORY = "PictureAccessory";
    private static final String LB_ORDINAL = "PictureOrdinal";

    /**
     * The table has no column for the Base64 image, so that field travels only through JSON and
     * parcels. PictureIsPublic is declared TEXT, but getPicturesFromCursor reads it with getInt
     * and compares it to 1.
     */
    public static final String PICTURE_TABLE_CREATOR =
            "CREATE TABLE " + TABLE_NAME + " (" +
                    LB_ID_UNIC + " TEXT PRIMARY KEY, " +
                    LB_ID + " TEXT, " +
                    LB_PROFILE_ID + " TEXT, " +
                    LB_CONTACT_ID + " TEXT, " +
                    LB_URL + " TEXT, " +
                    LB_DESCRIPTION + " TEXT, " +
                    LB_GROUP + " TEXT, " +
                    LB_IS_PUBLIC + " TEXT, " +
                    LB_ACCESSORY + " INTEGER, " +
                    LB_ORDINAL + " INTEGER);";

    /**
     * Where a picture is used
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageAccessoryType {
        /**
         * These values are stored in the PictureAccessory column, become part of the row key, and
         * choose the group in getPictures.
         */
        int AUTOMOTIVE_BACKGROUND = 0;
        int BEACH_BACKGROUND = 1;
        int COFFEE_BACKGROUND = 2;
        int AVATAR_CARD = 3;
        int FINANCIAL_BACKGROUND = 4;
        int INSURANCE_BACKGROUND = 5;
        int MUSIC_BACKGROUND = 6;
        int OFFICE_BACKGROUND = 7;
        int REAL_ESTATE_BACKGROUND = 8;
        int CARD_BACKGROUND = 9;
        int SOLAR_BACKGROUND = 10;
        int GENERAL_BACKGROUND = 11;
        int PARTNER_BACKGROUND = 12;
        int CONTACT_BACKGROUND = 13;
        int AVATAR_CONTACT = 14;
        int AVATAR_DEFAULT = 15;
    }

    /**
     * Kind of image
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
        int IMAGE_BACKGROUND = 0;
        int IMAGE_AVATAR = 1;
        int IMAGE_LOGO = 2;
    }

    /**
     * Picture id
     */
    @SerializedName("id")
    private String mId = null;

    /**
     * Public picture URL
     */
    @SerializedName("url")
    private String mUrl = null;

    /**
     * Picture as a Base64 string
     */
    @SerializedName("imageString64")
    private String mImageString64 = null;

    /**
     * Picture description
     */
    @SerializedName("description")
    private String mDescription = null;

    /**
     * Picture group
     */
    @SerializedName("group")
    private String mGroup = null;

    /**
     * Is picture public
     */
    @SerializedName("isPublic")
    private Boolean mIsPublic;


    /**
     * Just image number
     */
    @SerializedName("ordinal")
    private Integer mOrdinal; // may be null

    /**
     * Defines where and how to use the picture
     */
    private Integer mAccessoryPicture;

    /**
     * идентификатор профиля
     */
    private String mPublicProfileId;

    /**
     * Идентификатор контакта
     */
    private String mContactId;

    /**
     * Used by getPicturesFromCursor, which fills every field through setters.
     */
    private Picture() {
    }


    /**
     * @param pictureId         String , picture id
     * @param pictureUrl        String, picture url
     * @param pictureBase64     String, picture as Base64
     * @param description       String, picture description
     * @param pictureGroup      String, group picture
     * @param isPictureIsPublic boolean, picture is public or private
     * @param ordinal           int, ordinal
     */
    public Picture(String pictureId, String pictureUrl,
                   String pictureBase64, String description,
                   String pictureGroup, boolean isPictureIsPublic,
                   int ordinal) {
        // The accessory type, profile id and contact id stay unset here. The accessory type reads
        // as -1 until it is set.
        mId = pictureId;
        mUrl = pictureUrl;
        mDescription = description;
        mGroup = pictureGroup;
        mIsPublic = isPictureIsPublic;
        mOrdinal = ordinal;
        mImageString64 = pictureBase64;
    }

    /**
     * Simple insert one picture to table
     */
    public static void insertPicture(Context context, Picture picture, String id, int accessoryPicture) {
        // With a null context the method writes nothing.
        if (context == null) return;
        ContentValues cv = new ContentValues();
        // Without a picture id the url hash is used as id; no contact id is written here.
        if (!picture.getId().equals("")) {
            // The id is a String, so this is concatenation: id "p7" with accessory 3 gives the key
            // "p73".
            cv.put(LB_ID_UNIC, picture.getId() + accessoryPicture);
            cv.put(LB_ID, picture.getId());
        } else {
            // hashCode() and the accessory type are both ints, so this adds them: a hash of 1000
            // with accessory 3 gives 1003, not a concatenated string.
            cv.put(LB_ID_UNIC, picture.getUrl().hashCode() + accessoryPicture);
            cv.put(LB_ID, picture.getUrl().hashCode());
        }

        // The id parameter goes to the profile column. The contact column stays empty for rows
        // written by this method.
        cv.put(LB_PROFILE_ID, id);
        cv.put(LB_URL, picture.getUrl());
        cv.put(LB_DESCRIPTION, picture.getDescription());
        cv.put(LB_GROUP, picture.getGroup());
        cv.put(LB_IS_PUBLIC, picture.isPublic());
        cv.put(LB_ACCESSORY, accessoryPicture);
        cv.put(LB_ORDINAL, picture.getOrdinal());

        ContentResolver resolver = context.getContentResolver();
        if (resolver != null) {
            resolver.insert(LeadsyContentProvider.URI_PICTURE, cv);
        }
    }

    /**
     * Reads pictures from a cursor and closes it
     *
     * @param cu Cursor for Selection pictures table
     * @return Pictures collection
     */
    public static ArrayList<Picture> getPicturesFromCursor(Cursor cu) {
        ArrayList<Picture> listPicture = new ArrayList<>();
        // A closed cursor yields an empty list, and so does a cursor with no rows.
        if (!cu.isClosed()) {
            if (cu.moveToFirst()) {
                while (!cu.isAfterLast()) {
                    Picture picture = new Picture();
                    // Each column read below must be in the cursor's projection, or getColumnIndex
                    // returns -1.
                    picture.setId(cu.getString(cu.getColumnIndex(LB_ID))); //nullable
                    picture.setUrl(cu.getString(cu.getColumnIndex(LB_URL)));
                    picture.setDescription(cu.getString(cu.getColumnIndex(LB_DESCRIPTION)));
                    picture.setGroup(cu.getString(cu.getColumnIndex(LB_GROUP)));
                    // Only a stored value of 1 counts as public.
                    picture.setPublic(cu.getInt(cu.getColumnIndex(LB_IS_PUBLIC)) == 1);
                    // The accessory type is read back into the picture, so the returned pictures
                    // keep the type they were stored under.
                    picture.setAccessoryPicture(cu.getInt(cu.getColumnIndex(LB_ACCESSORY)));
                    picture.setOrdinal(cu.getInt(cu.getColumnIndex(LB_ORDINAL)));
                    listPicture.add(picture);
                    cu.moveToNext();
                }
            }
        }
        // The cursor is closed in every case, so the caller must not use it afterward.
        UiUtils.closeCursorSilently(cu);
        return listPicture;
    }

    /**
     * Sets profile id, contact id and accessory on every {@link Picture} of list and adds them to fullList
     */
    public static List<Picture> createFullPictures(List<Picture> fullList, List<Picture> list,
                                                   String parentId, String contactId, int accesory) {
        // The pictures in list are changed in place, and fullList receives those same objects. The
        // same fullList is returned so that calls can be chained.
        for (Picture picture : list) {
            picture.setPublicProfileId(parentId);
            picture.setContactId(contactId);
            picture.setAccessoryPicture(accesory);
            fullList.add(picture);
        }
        return fullList;
    }

    /**
     * Массовая запись пикч для контактов, компаний
     *
     * @param context    контекст
     * @param list       список пикч
     * @param parentId   идентификатор профиля
     * @param contactId  идентификатор контакта
     * @param accessType тип аксессуара
     */
    public static void bulkInsertPictures(Context context, List<Picture> list,
                                          String parentId, String contactId, int accessType) {
        if (context == null) return;

        ArrayList<ContentValues> contentValuesList = new ArrayList<ContentValues>();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues;
        // One row is built per picture, so the array below, sized to list, holds exactly these
        // rows.
        for (Picture picture : list) {
            contentValues = new ContentValues();
            // Without a picture id the url hash is used as id, as in insertPicture.
            if (!picture.getId().equals("")) {
                // This is the same key rule as insertPicture: id "p7" with accessType 2 gives
                // "p72".
                contentValues.put(LB_ID_UNIC, picture.getId() + accessType);
                contentValues.put(LB_ID, picture.getId());
            } else {
                contentValues.put(LB_ID_UNIC, picture.getUrl().hashCode() + accessType);
                contentValues.put(LB_ID, picture.getUrl().hashCode());
            }
            contentValues.put(LB_PROFILE_ID, parentId);
            // Unlike insertPicture, this method also writes the contact id.
            contentValues.put(LB_CONTACT_ID, contactId);
            contentValues.put(LB_URL, picture.getUrl());
            contentValues.put(LB_DESCRIPTION, picture.getDescription());
            contentValues.put(LB_GROUP, picture.getGroup());
            contentValues.put(LB_IS_PUBLIC, picture.isPublic());
            // Every row in one call gets the same accessory type.
            contentValues.put(LB_ACCESSORY, accessType);
            contentValues.put(LB_ORDINAL, picture.getOrdinal());

            contentValuesList.add(contentValues);
        }

        if (contentResolver != null) {
            contentResolver.bulkInsert(
                    LeadsyContentProvider.URI_PICTURE,
                    contentValuesList.toArray(new ContentValues[list.size()]));
        }
    }

    /**
     * Массовая запись пикч, данные профиля, контакта и аксессуара берутся из самих пикч
     *
     * @param context контекст
     * @param list    список пикч
     */
    public static void bulkInsertPictures(Context context, List<Picture> list) {
        // With a null context the method writes nothing.
        if (context == null) return;

        ArrayList<ContentValues> contentValuesList = new ArrayList<ContentValues>();
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues contentValues;
        for (Picture picture : list) {
            contentValues = new ContentValues();
            // An unset accessory type reads as -1. Example: "p7" + -1 = "p7-1".
            // Without a picture id the url hash is used as id, as in insertPicture.
            if (!picture.getId().equals("")) {
                contentValues.put(LB_ID_UNIC, picture.getId() + picture.getAccessoryPicture());
                contentValues.put(LB_ID, picture.getId());
            } else {
                // An unset accessory type adds -1 to the hash: 1000 + -1 gives 999.
                contentValues.put(LB_ID_UNIC, picture.getUrl().hashCode() + picture.getAccessoryPicture());
                contentValues.put(LB_ID, picture.getUrl().hashCode());
            }
            // These values come from createFullPictures. Unset ones are written as empty strings.
            contentValues.put(LB_PROFILE_ID, picture.getPublicProfileId());
            contentValues.put(LB_CONTACT_ID, picture.getContactId());
            contentValues.put(LB_URL, picture.getUrl());
            contentValues.put(LB_DESCRIPTION, picture.getDescription());
            contentValues.put(LB_GROUP, picture.getGroup());
            contentValues.put(LB_IS_PUBLIC, picture.isPublic());
            // An unset accessory type is stored as -1.
            contentValues.put(LB_ACCESSORY, picture.getAccessoryPicture());
            contentValues.put(LB_ORDINAL, picture.getOrdinal());

            contentValuesList.add(contentValues);
        }

        if (contentResolver != null) {
            contentResolver.bulkInsert(
                    LeadsyContentProvider.URI_PICTURE,
                    contentValuesList.toArray(new ContentValues[list.size()]));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. The profile and
        // contact ids are not part of the parcel.
        dest.writeString(this.mId);
        dest.writeString(this.mUrl);
        dest.writeString(this.mImageString64);
        dest.writeString(this.mDescription);
        dest.writeString(this.mGroup);
        // writeValue records a type tag, so a null Boolean or Integer survives the round trip.
        // writeInt could not carry a null.
        dest.writeValue(this.mIsPublic);
        dest.writeValue(this.mOrdinal);
        dest.writeValue(this.mAccessoryPicture);
    }

    protected Picture(Parcel in) {
        this.mId = in.readString();
        this.mUrl = in.readString();
        this.mImageString64 = in.readString();
        this.mDescription = in.readString();
        this.mGroup = in.readString();
        // readValue returns an Object, so each value is cast back to the type written for this
        // slot.
        this.mIsPublic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mOrdinal = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mAccessoryPicture = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public String getPublicProfileId() {
        return RawTextUtils.isEmpty(mPublicProfileId) ? "" : mPublicProfileId;
    }

    public void setPublicProfileId(String publicProfileId) {
        mPublicProfileId = publicProfileId;
    }

    public String getContactId() {
        return RawTextUtils.isEmpty(mContactId) ? "" : mContactId;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }

    public Integer getAccessoryPicture() {
        // -1 lies outside the ImageAccessoryType range, so it marks an unset accessory type.
        return mAccessoryPicture == null ? -1 :  mAccessoryPicture;
    }

    public void setAccessoryPicture(Integer accessoryPicture) {
        mAccessoryPicture = accessoryPicture;
    }

    public String getId() {
        // TextUtils.isEmpty treats null as empty, so this getter and the ones below never return
        // null.
        return TextUtils.isEmpty(mId) ? "" : mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getUrl() {
        return TextUtils.isEmpty(mUrl) ? "" : mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getDescription() {
        return TextUtils.isEmpty(mDescription) ? "" : mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public String getGroup() {
        return TextUtils.isEmpty(mGroup) ? "" : mGroup;
    }

    public void setGroup(String group) {
        this.mGroup = group;
    }

    public Boolean isPublic() {
        // An unset flag reads as not public.
        return mIsPublic == null ? false : mIsPublic;
    }

    public void setPublic(Boolean publicBol) {
        this.mIsPublic = publicBol;
    }

    /**
     * @return ordinal, or the default order if not set
     */
    public Integer getOrdinal() {
        // An unset ordinal falls back to the integer resource default_order instead of null.
        return mOrdinal == null ? SingletonContext.getInteger(R.integer.default_order) : mOrdinal;
    }

    public void setOrdinal(Integer ordinal) {
        mOrdinal = ordinal;
    }

    /**
     * Filters pictures by the group that belongs to the given accessory type.
     * Contact and default avatars use the contact avatar group, all other types the empty group.
     *
     * @param typeDirection accessory type
     * @param pictures      pictures to filter
     * @return pictures of the matching group
     */
    public static List<Picture> getPictures(int typeDirection, List<Picture> pictures) {
        // Any type other than the two avatar types keeps "" as the group to match. Because
        // getGroup maps null to "", those types select pictures whose group is null or empty.
        String nameDirection = "";
        switch (typeDirection) {
            // Both avatar types share the contact avatar group string from resources.
            case Picture.ImageAccessoryType.AVATAR_CONTACT:
            case Picture.ImageAccessoryType.AVATAR_DEFAULT:
                nameDirection = SingletonContext.getString(R.string.avatarContact);
                break;
        }
        List<Picture> listComplete = new ArrayList<>();
        for (Picture picture : pictures) {
            // Pictures keep their input order, and the input list is left unchanged.
            if (picture.getGroup().equals(nameDirection)) listComplete.add(picture);
        }
        return listComplete;
    }


}
