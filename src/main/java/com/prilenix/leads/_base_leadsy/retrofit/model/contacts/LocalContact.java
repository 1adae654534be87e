/*
 * Holds one device address-book contact and builds lists of them from ContactsContract cursors.
 * Factory methods walk a contacts cursor and either keep only id, name and photo, or also run
 * per-contact queries through getNames and readContactData. After those queries, initValidation
 * derives two validity flags, and isValidContact chooses between them by list kind. Lightweight
 * contacts (mFull false) are completed later by the update methods, which set mFull and refresh
 * validation; the list-based ones also set the checked state. Contacts travel between Android
 * components as Parcelables and compare equal by id alone.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.ContactsContract;

import com.prilenix.leads.R;
import com.prilenix.leads.e_local_contacts.core.OnContactUpdateProgressListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;

import timber.log.Timber;

/**
 * contacts - data class for saving local contact format
 */
public class LocalContact implements Parcelable {

    /**
     * Source-retention int constants used only to annotate the argument of getImageByType, so
     * tooling can flag values outside 0 to 4; they do not exist at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EmptyIconColor {
        int RED = 0, ORANGE = 1, GREEN = 2, BLUE = 3, GRAY = 4;
    }

    public String mId;
    public String mGivenName;
    public String mFamilyName;
    public String mName;
    /**
     * Photo URI string from the contacts row; null for contacts built by
     * rawLocalContactsFromCursorFromContacts.
     */
    private String mPhoto;
    /**
     * Each detail list stays null until readContactData gets a non-null cursor for that kind, so
     * callers must expect null as well as empty.
     */
    private List<String> mPhoneNumber;
    private List<String> mEmail;
    private List<String> mWeb;
    private List<String> mSocial;

    /**
     * Selection state, set from isValidContact by the factory and update methods, or cleared by
     * localContactsUpdateAllForView when checked is false.
     */
    private boolean isChecked;
    /**
     * True once names and details have been queried; the update methods skip already-full
     * contacts, except localContactUpdate, which always reloads.
     */
    private boolean mFull;

    /**
     * Both flags are written only by initValidationContact and stay false until it runs.
     */
    private boolean mIsValidForContacts;
    private boolean mIsValidForTeamOrg;

    /**
     * Creates an empty contact with null strings and lists and all flags false; the static
     * factories fill it in.
     */
    public LocalContact() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: four flag bytes, five strings,
     * then four string lists. Reordering either side corrupts every restored contact.
     */
    protected LocalContact(Parcel in) {
        isChecked = in.readByte() != 0;
        mFull = in.readByte() != 0;
        mIsValidForContacts = in.readByte() != 0;
        mIsValidForTeamOrg = in.readByte() != 0;
        mId = in.readString();
        mGivenName = in.readString();
        mFamilyName = in.readString();
        mName = in.readString();
        mPhoto = in.readString();
        mPhoneNumber = in.createStringArrayList();
        mEmail = in.createStringArrayList();
        mWeb = in.createStringArrayList();
        mSocial = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (mFull ? 1 : 0));
        dest.writeByte((byte) (mIsValidForContacts ? 1 : 0));
        dest.writeByte((byte) (mIsValidForTeamOrg ? 1 : 0));
        dest.writeString(mId);
        dest.writeString(mGivenName);
        dest.writeString(mFamilyName);
        dest.writeString(mName);
        dest.writeString(mPhoto);
        dest.writeStringList(mPhoneNumber);
        dest.writeStringList(mEmail);
        dest.writeStringList(mWeb);
        dest.writeStringList(mSocial);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalContact> CREATOR = new Creator<LocalContact>() {
        @Override
        public LocalContact createFromParcel(Parcel in) {
            return new LocalContact(in);
        }

        @Override
        public LocalContact[] newArray(int size) {
            return new LocalContact[size];
        }
    };

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setGivenName(String mGivenName) {
        this.mGivenName = mGivenName;
    }

    public void setFamilyName(String mFamilyName) {
        this.mFamilyName = mFamilyName;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public void setPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public void setPhoneNumber(List<String> mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public void setEmail(List<String> mEmail) {
        this.mEmail = mEmail;
    }

    public void setWeb(List<String> mWeb) {
        this.mWeb = mWeb;
    }

    public void setSocial(List<String> mSocial) {
        this.mSocial = mSocial;
    }

    public String getId() {
        return this.mId;
    }

    public String getName() {
        return mName;
    }

    public String getPhoto() {
        return mPhoto;
    }

    public List<String> getPhoneNumber() {
        return mPhoneNumber;
    }

    public List<String> getEmail() {
        return mEmail;
    }

    public List<String> getWeb() {
        return mWeb;
    }

    public List<String> getSocial() {
        return mSocial;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Maps a list kind to a validity flag: 0 and 3 use mIsValidForContacts, 1 and 2 use
     * mIsValidForTeamOrg, and any other value falls back to mIsValidForContacts.
     */
    public boolean isValidContact(int localList) {
        switch (localList) {
            case 0:
            case 3:
                return mIsValidForContacts;
            case 1:
            case 2:
                return mIsValidForTeamOrg;
        }
        return mIsValidForContacts;
    }

    public boolean isFull() {
        return mFull;
    }

    public void setFull(boolean full) {
        mFull = full;
    }

    /**
     * Builds fully loaded contacts from every row that has id, photo and display-name columns,
     * running five provider queries per contact. The checked flag is left false. The cursor is
     * closed afterwards even when it was empty.
     */
    public static List<LocalContact> localContactsFromCursorFromShare(Cursor cursor,
                                                                      ContentResolver cr) {
        List<LocalContact> list = new ArrayList<>();
        // moveToFirst is only called when rows exist, so the do-while never reads from an empty
        // cursor.
        if (!cursor.isClosed() && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LocalContact localContact = new LocalContact();
                int mIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                int mPhotoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
                int mNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                // Column indexes are the same for every row, so a cursor without one of these
                // columns yields an empty list rather than an error.
                if (mIdIndex >= 0 && mPhotoIndex >= 0 && mNameIndex >= 0) {
                    localContact.setId(cursor.getString(mIdIndex));
                    localContact.setPhoto(cursor.getString(mPhotoIndex));
                    localContact.setName(cursor.getString(mNameIndex));
                    localContact.setFull(true);
                    getNames(localContact, cr);
                    readContactData(localContact, cr);
                    localContact.initValidation();
                    list.add(localContact);
                }
            } while (cursor.moveToNext());
        }

        UiUtils.closeCursorSilently(cursor);
        return list;
    }

    /**
     * Like the share variant, but loads details only when full is true, and then pre-checks each
     * contact that is valid for the given list kind. With full false, contacts keep mFull false
     * and null names, details and validity until an update method fills them.
     */
    public static ArrayList<LocalContact> localContactsFromCursorFromContacts(int list,
                                                                              boolean full,
                                                                              Cursor cursor,
                                                                              ContentResolver cr) {
        ArrayList<LocalContact> localContacts = new ArrayList<>();
        if (!cursor.isClosed() && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LocalContact localContact = new LocalContact();
                int mIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                int mPhotoIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI);
                int mNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (mIdIndex >= 0 && mPhotoIndex >= 0 && mNameIndex >= 0) {
                    localContact.setId(cursor.getString(mIdIndex));
                    localContact.setPhoto(cursor.getString(mPhotoIndex));
                    localContact.setName(cursor.getString(mNameIndex));

                    if (full) {
                        localContact.setFull(full);
                        getNames(localContact, cr);
                        readContactData(localContact, cr);
                        localContact.initValidation();
                        localContact.setChecked(localContact.isValidContact(list));
                    }

                    localContacts.add(localContact);
                }
            } while (cursor.moveToNext());
        }

        UiUtils.closeCursorSilently(cursor);

        return localContacts;
    }

    /**
     * Completes unloaded contacts in place and then sets every contact's checked state: validity
     * for the list kind when checked is true, otherwise false. The same list object is returned,
     * and a null list comes back as null.
     */
    public static List<LocalContact> localContactsUpdateAllForView(int list,
                                                                   final boolean checked,
                                                                   List<LocalContact> localContacts,
                                                                   final ContentResolver cr) {
        if (localContacts != null) {
            for (int i = 0; i < localContacts.size(); i++) {
                LocalContact contact = localContacts.get(i);
                if (!contact.isFull()) {
                    getNames(contact, cr);
                    readContactData(contact, cr);
                    contact.setFull(true);
                    contact.initValidation();
                }

                if (checked)
                    contact.setChecked(contact.isValidContact(list));
                else
                    contact.setChecked(false);
            }
        }

        return localContacts;
    }

    /**
     * Completes unloaded contacts while listener.isNeedUpdate stays true, reporting each loaded
     * contact's index. Returning null signals cancellation, yet contacts loaded before the stop
     * remain modified, because the copied list shares the same objects.
     */
    public static List<LocalContact> localContactsUpdateAllForSave(int list,
                                                                   OnContactUpdateProgressListener listener,
                                                                   List<LocalContact> localContacts,
                                                                   final ContentResolver cr) {
        List<LocalContact> list_new = new ArrayList<>(localContacts);
        for (int i = 0; i < list_new.size(); i++) {
            if (listener.isNeedUpdate()) {
                LocalContact contact = list_new.get(i);
                if (!contact.isFull()) {
                    getNames(contact, cr);
                    readContactData(contact, cr);
                    contact.setFull(true);
                    contact.initValidation();
                    // Only newly loaded contacts get their checked state set here; contacts that
                    // were already full keep theirs and trigger no progress report.
                    contact.setChecked(contact.isValidContact(list));
                    listener.updateProgress(i);
                }
            } else {
                list_new = null;
                break;
            }
        }

        return list_new;
    }

    private void initValidation() {
        initValidationContact(this);
    }

    /**
     * Fast first pass that keeps only id and display name and needs no photo column; every contact
     * has mFull false, so it is meant to be completed later by one of the update methods.
     */
    public static List<LocalContact> rawLocalContactsFromCursorFromContacts(Cursor cursor) {
        List<LocalContact> list = new ArrayList<>();
        if (!cursor.isClosed() && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                LocalContact localContact = new LocalContact();
                int mIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                int mNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (mIdIndex >= 0 && mNameIndex >= 0) {
                    localContact.setId(cursor.getString(mIdIndex));
                    localContact.setName(cursor.getString(mNameIndex));
                    localContact.setFull(false);
                    list.add(localContact);
                }
            } while (cursor.moveToNext());
        }

        UiUtils.closeCursorSilently(cursor);
        return list;
    }

    /**
     * Reloads names and details unconditionally, even for a full contact, mutating and returning
     * the same instance; its checked state is not touched.
     */
    public static LocalContact localContactUpdate(LocalContact localContact, final ContentResolver cr) {
        getNames(localContact, cr);
        readContactData(localContact, cr);
        localContact.setFull(true);
        localContact.initValidation();

        return localContact;
    }

    /**
     * Scans the structured-name rows of the contact and keeps the last non-null family and given names
     * found. When none are found, both become "" rather than null.
     */
    private static void getNames(LocalContact localContact, final ContentResolver cr) {
        String where = ContactsContract.Data.CONTACT_ID + " = ? AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        Cursor noteCur = cr.query(ContactsContract.Data.CONTENT_URI, null, where,
                new String[]{localContact.getId(),
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
        // When the query returns null, the previous given and family names are kept, and
        // initValidation then works with whatever was already stored.
        if (noteCur != null) {
            String f = "", g = "";
            while (noteCur.moveToNext()) {
                int famIndex = noteCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                if (famIndex >= 0)
                    if (noteCur.getString(famIndex) != null) {
                        f = noteCur.getString(famIndex);
                    }

                int givIndex = noteCur.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                if (givIndex >= 0)
                    if (noteCur.getString(givIndex) != null) {
                        g = noteCur.getString(givIndex);
                    }
            }

            localContact.setFamilyName(f);
            localContact.setGivenName(g);

            UiUtils.closeCursorSilently(noteCur);
        }
    }

    /**
     * Runs four queries (phones, emails, website rows, and all data rows for social entries) and
     * replaces each list only when its cursor is non-null. Phone numbers are stored as read, while
     * emails, web pages and social entries skip duplicates.
     */
    private static void readContactData(LocalContact localContact, final ContentResolver cr) {
        List<String> phones = new ArrayList<>();
        List<String> emails = new ArrayList<>();
        List<String> webPages = new ArrayList<>();
        List<String> socialList = new ArrayList<>();

        //Read phone numbers
        Cursor phoCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{localContact.getId()}, null);
        if (phoCur != null) {
            while (phoCur.moveToNext()) {
                int phoneIndex = phoCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                if (phoneIndex >= 0) {
                    String phoneNo = phoCur.getString(phoneIndex);
                    phones.add(phoneNo);
                }
            }
            Timber.d("phoCur all: %s", webPages);
            localContact.setPhoneNumber(phones);
            UiUtils.closeCursorSilently(phoCur);
        }

        //Read contact emails
        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                new String[]{localContact.getId()}, null);
        if (emailCur != null) {
            while (emailCur.moveToNext()) {
                int emailIndex = emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                if (emailIndex >= 0) {
                    String email = emailCur.getString(emailIndex);
                    if (!emails.contains(email))
                        emails.add(email);
                }
            }
            Timber.d("emaCur all: %s", webPages);
            localContact.setEmail(emails);
            UiUtils.closeCursorSilently(emailCur);
        }

        //Read contact web pages
        Cursor webCur = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ? " + " AND "
                        + ContactsContract.Data.MIMETYPE + " = ?", new String[]{localContact.getId(),
                        ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE}, null);
        if (webCur != null) {
            while (webCur.moveToNext()) {
                Timber.d("webCur");
                int webIndex = webCur.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL);
                if (webIndex >= 0) {
                    String webPage = webCur.getString(webIndex);
                    if (!webPages.contains(webPage))
                        webPages.add(webPage);
                }
            }
            Timber.d("webCur all: %s", webPages);
            localContact.setWeb(webPages);
            UiUtils.closeCursorSilently(webCur);
        }

        //social Data
        Cursor socialCur = cr.query(ContactsContract.Data.CONTENT_URI, null,
                ContactsContract.Data.CONTACT_ID + " = ?",
                new String[]{localContact.getId()}, null);
        if (socialCur != null) {
            while (socialCur.moveToNext()) {
                int socialIndex = socialCur.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL);
                int serviceIndex = socialCur.getColumnIndex(ContactsContract.CommonDataKinds.SipAddress.DISPLAY_NAME_SOURCE);

                if (socialIndex >= 0 && serviceIndex >= 0) {
                    String service = getValue(socialCur, ContactsContract.Data.DATA6);
                    String username = socialCur.getString(socialIndex);

                    // Keeps a row only when both parts are non-empty and the username is not the
                    // literal text "null". A row with DATA6 "svc" and username "user1" becomes the
                    // entry "svc/user1".
                    if (service != null && username != null && !RawTextUtils.isEmpty(service) && !RawTextUtils.isEmpty(username)
                            && !username.equals("null")) {
                        Timber.d("socialCur: " + service + "/" + username);
                        String socialData = service + "/" + username;
                        if (!socialList.contains(socialData))
                            socialList.add(socialData);
                    }
                }
            }
            Timber.d("socCur all: %s", webPages);
            localContact.setSocial(socialList);
            UiUtils.closeCursorSilently(socialCur);
        }

        Timber.d("localContact: %s", localContact.toString());
    }

    /**
     * Returns the string in the named column, or null when the column is absent or reading it
     * throws; any exception is swallowed, so callers must handle null.
     */
    private static String getValue(Cursor socialCur, String dataValues) {
        String value = null;
        try {
            int serviceIndex = socialCur.getColumnIndex(dataValues);
            if (serviceIndex >= 0) {
                value = socialCur.getString(serviceIndex);
            }
        } catch (Exception ex) {
        }

        return value;
    }

    @Override
    public String toString() {
        return getId() + " , "
                + getName() + " , "
                + getFamilyName() + " , "
                + getGivenName() + " , "
                + getEmail() + " , "
                + getPhoneNumber() + " , "
                + getWeb() + " , "
                + getSocial();
    }

    /**
     * Hashes only the id (31 plus the id's hash), matching equals, so contacts with the same id
     * collide as intended in sets and maps.
     */
    @Override
    public int hashCode() {
        int hash = 31;
        hash = hash + getId().hashCode();
        return hash;
    }

    /**
     * Two contacts are equal when their classes match and their ids are equal, regardless of
     * names, details or checked state; list contains and remove therefore match by id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        LocalContact contact = (LocalContact) obj;

        //id same - equals
        return getId().equals(contact.getId());
    }

    /**
     * Works out a two-word full name and derives both validity flags from it. A display name with
     * exactly two space-separated parts also overwrites the given and family names; for example,
     * "Ann Lee" sets given "Ann" and family "Lee".
     */
    private void initValidationContact(LocalContact localContact) {
        String fullName;
        if (!RawTextUtils.isEmpty(localContact.getName()) && localContact.getName().split(" ").length == 2) {
            fullName = localContact.getName();
            String[] names = localContact.getName().split(" ");
            localContact.setGivenName(names[0]);
            localContact.setFamilyName(names[1]);
        } else {
            // Otherwise the name is rebuilt as "given family". With given "Ann" and an empty
            // family the result is "Ann ", which split treats as one token because trailing empty
            // strings are dropped, so the contact is invalid for both lists.
            String firstNames = RawTextUtils.isEmpty(localContact.getGivenName()) ? "" : localContact.getGivenName();
            String familyNames = RawTextUtils.isEmpty(localContact.getFamilyName()) ? "" : localContact.getFamilyName();
            if (RawTextUtils.isEmpty(firstNames) && RawTextUtils.isEmpty(familyNames))
                fullName = localContact.getName();
            else
                fullName = String.format("%s %s", firstNames, familyNames);

        }

        List<String> phones = localContact.getPhoneNumber();
        List<String> emails = localContact.getEmail();

        // Valid for contacts requires a two-word name, non-null phone and email lists, and at
        // least one phone or email. Valid for team or org instead requires at least one email, so
        // a phone-only contact passes only the first check.
        mIsValidForContacts = !RawTextUtils.isEmpty(fullName) && phones != null && emails != null && fullName.split(" ").length == 2
                && (phones.size() + emails.size() > 0);
        mIsValidForTeamOrg = !RawTextUtils.isEmpty(fullName) && phones != null && emails != null
                && fullName.split(" ").length == 2 && emails.size() > 0;
    }

    /**
     * Takes the first letters of up to two words of the display name, separated by a space. For
     * example, "Mary Ann Smith" gives "M A", and "John Doe" gives "J D". A name with more than two
     * split parts skips empty parts, so a double space still gives two letters. Any exception,
     * such as an empty first part, yields "".
     */
    public String getInitials() {
        try {
            if (mName != null && !RawTextUtils.isEmpty(mName)) {
                int count = 2;
                String[] split = mName.split(" ");
                if (split.length > 2) {
                    StringBuilder sb = new StringBuilder();
                    for (String s : split) {
                        if (!RawTextUtils.isEmpty(s)) {
                            count--;
                            if (sb.length() > 0) {
                                sb.append(" ");
                            }
                            sb.append(s.charAt(0));
                            if (count == 0) break;
                        }
                    }
                    return sb.toString();
                } else if (split.length == 2) {
                    return split[0].charAt(0) + " " + split[1].charAt(0);
                } else if (split.length == 1) {
                    return String.valueOf(split[0].charAt(0));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
        return "";
    }

    /**
     * Maps 0 to 3 to the red, orange, green and blue placeholder drawables; 4 and any other value
     * give the gray one.
     */
    public int getImageByType(@EmptyIconColor int type) {
        switch (type) {
            case 0:
                return R.drawable.ic_contact_empty_red;
            case 1:
                return R.drawable.ic_contact_empty_orange;
            case 2:
                return R.drawable.ic_contact_empty_green;
            case 3:
                return R.drawable.ic_contact_empty_blue;

            default:
                return R.drawable.ic_contact_empty_gray;
        }
    }
}
