/*
 * Models a contact record that arrives as JSON through Gson's @SerializedName keys, moves between
 * Android components as a Parcelable, and is stored by id alone in a one-column local table.
 * Parsing the display name into first name, last name and initials, looking up the profile's typed
 * elements, and checking enrichment and personality-analysis status are all worked out on each
 * call from the profile and the server fields. writeToParcel and the Parcel constructor must keep
 * the same field order, and cloneParsel depends on that round trip to make copies. equals and
 * hashCode use only the id, and a missing id is read as an empty string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

import kom.raw.base_app.utilits.RawTextUtils;

import timber.log.Timber;

public class Contact implements Parcelable {
    /**
     * Copies the contact by writing it to a fresh Parcel and reading it back through CREATOR, so
     * the copy gets new objects for every field the parcel code covers; mEastusContact is not
     * written, so it is null in the copy.
     */
    public Contact cloneParsel(){
        Parcel parcel = Parcel.obtain();
        writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written byte; without it the
        // read would start at the end of the data.
        parcel.setDataPosition(0);
        Contact contactCopy = CREATOR.createFromParcel(parcel);
        // Returns the parcel to the system pool, which is safe here because the copy has already
        // been built from it.
        parcel.recycle();
        return contactCopy;
    }

    /**
     * Only the no-argument constructor sets this, and the parcel code does not carry it, so
     * contacts from the other constructors, from parcels or from cloneParsel hold null here.
     */
    public EastusContact mEastusContact;

    public static final String TAG = Contact.class.getSimpleName();
    /**
     * Source value that marks a contact found by lead search; isDateEnhanceAvailable and
     * isLeadSearch compare mContactSource with it exactly, case included.
     */
    private final static String LEAD_SEARCH = "LeadSearch";

    /**
     * Table of the local contacts store (LeadsyContentProvider); the queries in ProviderConst
     * join it on _id.
     */
    public static final String TABLE_NAME = "Contact";
    public static final String LB_ID_UNIC = "_id";
    /**
     * Creates a table whose only column is the text primary key _id, so each stored id is unique
     * and no other contact data lives in it.
     */
    public static final String CONTACT_TABLE_CREATOR = "CREATE TABLE " + TABLE_NAME + " ("
            + LB_ID_UNIC + " TEXT PRIMARY KEY);";

    /**
     * Annotated fields are filled from the named JSON keys; the getters below turn null strings
     * and lists into empty values instead of exposing null.
     */
    @SerializedName("contactID")
    private String mId;

    @SerializedName("publicProfile")
    private PublicProfile mPublicProfile;

    @SerializedName("createdOn")
    private String mCreatedOn;

    @SerializedName("notes")
    private ArrayList<ContactNote> mNotes;

    @SerializedName("lists")
    private ArrayList<ContactListItem> mLists;

    @SerializedName("customFields")
    private ArrayList<ContactCustomField> mCustomFields;

    @SerializedName("comments")
    private Comment[] mComments;

    /** The contact's labels; the first one decides the status icon in the contact list. */
    @SerializedName("labels")
    private Label[] mLabels;

    @SerializedName("contactPersonalityAssessment")
    private ContactPersonalityAssessment mContactPersonalityAssessment;

    @SerializedName("isEnriched")
    private Boolean mIsEnriched;

    @SerializedName("lastEnrichedOn")
    private String mLastEnrichedOn;

    @SerializedName("contactSource")
    private String mContactSource;

    /**
     * These three have no JSON key; within this class they are set only from a parcel, and an
     * unset mTimeOrder reads as 0 through getTimeOrder.
     */
    private Boolean mIsFull;
    private Long mTimeOrder;
    private String mNameOrder;

    /**
     * Hashes only the id, matching equals; getId maps null to "", so a contact without an id
     * hashes to 31 * 1 + 0 = 31 instead of throwing.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + getId().hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing classes instead of using instanceof makes a subclass instance unequal to a
        // plain Contact even when the ids match.
        if (getClass() != obj.getClass())
            return false;

        Contact contact = (Contact) obj;

        // Both ids pass through getId, so two contacts without an id count as equal.
        return TextUtils.equals(getId(), contact.getId());
    }

    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        res.append(getId()).append(" , ");
        res.append(getCreatedOn()).append(" , ");
        res.append(getNotes()).append(" , ");
        res.append(getTimeOrder()).append(" , ");
        res.append(getPublicProfile()).append(" , ");

        return res.toString();
    }


    /**
     * Starts with an empty profile and EastusContact so callers can fill them without null checks;
     * id, dates, lists and flags stay null.
     */
    public Contact() {
        this.mPublicProfile = new PublicProfile();
        this.mEastusContact = new EastusContact();
    }

    public Contact(String displayName, String firstName, String lastName, String email,
                   String primaryPhone, String primaryEmployer, String primaryTitle, String additionalNotes) {

        this.mPublicProfile =
                new PublicProfile(displayName, firstName, lastName,
                        email, primaryPhone, primaryEmployer, primaryTitle);

        // The notes become a single Comment only when they are non-empty; otherwise mComments
        // stays null, and this constructor leaves id and mEastusContact null as well.
        if (!TextUtils.isEmpty(additionalNotes))
            mComments = new Comment[] {new Comment(additionalNotes)};
    }

    /**
     * Builds a minimal contact from an id, a creation time and a three-value profile; lists,
     * labels, flags and mEastusContact stay null.
     */
    public Contact(String contactID, String firstName, String lastName, String comment, String createdOn) {
        this.mId = contactID;
        this.mCreatedOn = createdOn;
        this.mPublicProfile = new PublicProfile(firstName, lastName, comment);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side only shifts every later read and corrupts the result.
     */
    protected Contact(Parcel in) {
        mId = in.readString();
        mPublicProfile = in.readParcelable(PublicProfile.class.getClassLoader());
        mCreatedOn = in.readString();
        mCustomFields = in.createTypedArrayList(ContactCustomField.CREATOR);

        mLists = in.createTypedArrayList(ContactListItem.CREATOR);
        mNotes = in.createTypedArrayList(ContactNote.CREATOR);
        mComments = in.createTypedArray(Comment.CREATOR);
        mLabels = in.createTypedArray(Label.CREATOR);
        mContactPersonalityAssessment = in.readParcelable(ContactPersonalityAssessment.class.getClassLoader());
        byte tmpMIsEnriched = in.readByte();
        // Booleans are stored as a tri-state byte, 0 null, 1 true and 2 false, so a missing flag
        // comes back as null rather than false.
        mIsEnriched = tmpMIsEnriched == 0 ? null : tmpMIsEnriched == 1;
        byte tmpMIsFull = in.readByte();
        mIsFull = tmpMIsFull == 0 ? null : tmpMIsFull == 1;
        // A flag byte says whether a long follows, so a null mTimeOrder comes back as null instead
        // of 0.
        if (in.readByte() == 0) {
            mTimeOrder = null;
        } else {
            mTimeOrder = in.readLong();
        }
        mNameOrder = in.readString();
        mContactSource = in.readString();
        mLastEnrichedOn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeParcelable(mPublicProfile, flags);
        dest.writeString(mCreatedOn);
        dest.writeTypedList(mCustomFields);
        dest.writeTypedList(mLists);
        dest.writeTypedList(mNotes);
        dest.writeTypedArray(mComments, flags);
        dest.writeTypedArray(mLabels, flags);
        dest.writeParcelable(mContactPersonalityAssessment, flags);
        // Encodes null as 0, true as 1 and false as 2, the reverse of the mapping in the Parcel
        // constructor.
        dest.writeByte((byte) (mIsEnriched == null ? 0 : mIsEnriched ? 1 : 2));
        dest.writeByte((byte) (mIsFull == null ? 0 : mIsFull ? 1 : 2));
        if (mTimeOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mTimeOrder);
        }
        dest.writeString(mNameOrder);
        dest.writeString(mContactSource);
        dest.writeString(mLastEnrichedOn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Looks only at the given string and ignores the contact's fields: true for empty input or for
     * any value containing "account-circle".
     */
    public boolean isDefaultAvatar(String userImage){
        return RawTextUtils.isEmpty(userImage) || userImage.contains("account-circle");
    }

    /**
     * Returns the first space-separated token of the display name, since all three length branches
     * pick nameArray[0]: "Ann Marie Smith" gives "Ann". With no profile or display name, or on any
     * thrown error, it returns "". A leading space produces an empty first token, so " Ann" gives
     * "".
     */
    public String getFirstName() {
        try {
            String firstName = "";
            if (mPublicProfile != null && !RawTextUtils.isEmpty(mPublicProfile.getPersonDisplayName())) {
                String[] nameArray = mPublicProfile.getPersonDisplayName().split(" ");
                if (nameArray.length > 2) {
                    firstName = nameArray[0];
                } else if (nameArray.length == 2) {
                    firstName = nameArray[0];
                }else if (nameArray.length == 1){
                    firstName = nameArray[0];
                }
            }
            return firstName;
        }catch (Throwable e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns every token after the first, joined with single spaces: "Ann Marie Smith" gives
     * "Marie Smith" and a one-word name gives "". Double spaces leave empty tokens that are still
     * joined, so "Ann  Smith" splits to ["Ann", "", "Smith"] and gives " Smith".
     */
    public String getLastName() {
        try {
            String lastName = "";
            if (mPublicProfile != null && !RawTextUtils.isEmpty(mPublicProfile.getPersonDisplayName())) {
                String[] nameArray = mPublicProfile.getPersonDisplayName().split(" ");
                if (nameArray.length > 1) {
                    StringBuilder res = new StringBuilder();
                    ArrayList<String> arraySeparatedNames = new ArrayList<>(Arrays.asList(nameArray));
                    arraySeparatedNames.remove(0);
                    for (int i = 0; i < arraySeparatedNames.size(); i++) {
                        res.append(arraySeparatedNames.get(i));
                        if (i < arraySeparatedNames.size() - 1)
                            res.append(" ");
                    }
                    lastName = res.toString();
                }
            }
            return lastName;
        }catch (Throwable e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Always adds the separating space, so a one-word name such as "Ann" gives "Ann ".
     */
    public String getFullName() {
        return getFirstName() + " " + getLastName();
    }

    /**
     * Builds up to two initials, the first letters of the leading name tokens, separated by a
     * space; any thrown error returns "".
     */
    public String getInitials() {
        try {
            String result = "";
            if (mPublicProfile != null && !RawTextUtils.isEmpty(mPublicProfile.getPersonDisplayName())) {
                String[] nameArray = mPublicProfile.getPersonDisplayName().split(" ");
                // With three or more tokens, empty ones are skipped: i starts at 2 and drops for
                // each non-empty token, a space goes before the second letter, and the loop stops
                // when i reaches 0. " Ann Marie Smith" splits to ["", "Ann", "Marie", "Smith"] and
                // gives "A M".
                if (nameArray.length > 2) {
                    StringBuilder res = new StringBuilder();
                    int i = 2;
                    for (String s : nameArray) {
                        if (!RawTextUtils.isEmpty(s)) {
                            i--;
                            if (i >=0 && res.length() > 0)
                                res.append(" ");
                            res.append(s.charAt(0));
                            if (i == 0)
                                break;
                        }
                    }
                    result = res.toString();
                } else if (nameArray.length == 2) {
                    // Two tokens give both first letters, so "John Smith" gives "J S"; " John"
                    // splits to ["", "John"], charAt(0) on the empty token throws, and the catch
                    // returns "".
                    result = nameArray[0].charAt(0) + " " + nameArray[1].charAt(0);
                }else if (nameArray.length == 1){
                    result =String.valueOf(nameArray[0].charAt(0));
                }
            }
            return result;
        }catch (Throwable e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true as soon as any element's type exactly matches one of six names; "URL" and
     * differently cased types such as "email" do not count, unlike the isElementsContains checks,
     * which ignore case.
     */
    public boolean containsElementsForEnhancement() {
        if (mPublicProfile != null && mPublicProfile.getElements().length > 0) {
            Element[] elements = mPublicProfile.getElements();
            for (Element element : elements) {
                switch (element.getType()) {
                    case "Email":
                        return true;
                    case "Phone":
                        return true;
                    case "Facebook":
                        return true;
                    case "Twitter":
                        return true;
                    case "LinkedIn":
                        return true;
                    case "Instagram":
                        return true;
                }
            }
        }
        return false;
    }

    public boolean isDateEnhanceAvailable() {
        try {
            // Moves the calendar back one year, so the variable named today holds a cutoff one
            // year before now, and every date is compared against it.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -1);
            Date today = cal.getTime();
            Date contactEnriched = null;
            boolean isDateEnhanceAvailable = true;
            // A lead-search contact never enriched (flag null or false, and no enrichment date) is
            // judged by its creation time: one created 18 months ago is before the cutoff and
            // gives true, one created 6 months ago gives false.
            if (Objects.equals(this.mContactSource, LEAD_SEARCH)) {
                if ((this.mIsEnriched == null || !this.mIsEnriched) && this.mLastEnrichedOn == null) {
                    contactEnriched = SingletonContext.Companion.getDataFormat("yyyy-MM-dd'T'HH:mm:ss.S").parse(this.getCreatedOn());
                    isDateEnhanceAvailable = isAvailableEnhanceByDate(today, contactEnriched);

                    Timber.d("isEnhanceAvailable == LeadSearch : %s %s %s %s", today, contactEnriched, this.isEnriched(), this.getLastEnrichedOn());
                    Timber.d("isEnhanceAvailable - isAvailableEnhanceByDate: %s", isDateEnhanceAvailable);
                    return isDateEnhanceAvailable;
                }
            }

            // Other contacts that have both an enrichment flag and a date are judged the same way
            // by the last enrichment date; when neither branch applies, the result stays true.
            if (this.mIsEnriched != null && this.mLastEnrichedOn != null) {
                contactEnriched = SingletonContext.Companion.getDataFormat("yyyy-MM-dd'T'HH:mm:ss.S").parse(this.getLastEnrichedOn());
                isDateEnhanceAvailable = this.isAvailableEnhanceByDate(today, contactEnriched);

                Timber.d("isEnhanceAvailable == Local: %s %s %s %s", today, contactEnriched, this.isEnriched(), this.getLastEnrichedOn());
            }

            Timber.d("isEnhanceAvailable - isAvailableEnhanceByDate: %s", isDateEnhanceAvailable);
            return isDateEnhanceAvailable;
        } catch (ParseException p) {
            return false;
        }
    }

    /**
     * Uses a strict comparison, so a date equal to the cutoff or a null date gives false.
     */
    private boolean isAvailableEnhanceByDate(Date today, Date contactEnriched) {
        return contactEnriched != null && today.after(contactEnriched);
    }

    /**
     * The three analysis checks read the status ignoring case, and for any contact exactly one of
     * them is true: "SUCCESS" means used, "pending" means in progress, and no assessment, an empty
     * status or any other text means unused.
     */
    public boolean isAnalysisUsed() {
        ContactPersonalityAssessment assessment = getContactPersonalityAssessment();
        if (assessment != null && !RawTextUtils.isEmpty(assessment.getStatus())) {
            return assessment.getStatus().toLowerCase().equals("success");
        }else return false;
    }

    public boolean isAnalysisInProgress() {
        ContactPersonalityAssessment assessment = getContactPersonalityAssessment();
        if (assessment != null && !RawTextUtils.isEmpty(assessment.getStatus())) {
            return assessment.getStatus().toLowerCase().equals("pending");
        }else return false;
    }

    /**
     * Treats a missing assessment or an empty status as unused, not as a separate unknown state.
     */
    public boolean isAnalysisUnused() {
        ContactPersonalityAssessment assessment = getContactPersonalityAssessment();
        if (assessment != null && !RawTextUtils.isEmpty(assessment.getStatus())) {
            String status = assessment.getStatus().toLowerCase();
            Timber.d("AnalysisUnused: %s", status);
            return !status.equals("success") && !status.equals("pending");
        }else {
            Timber.d("AnalysisUnused: %s", "NULL");
            return true;
        }
    }

    /**
     * The four contains checks compare element types ignoring case and return false when there is
     * no profile; they differ only in the type name they look for.
     */
    public boolean isElementsContainsFacebook() {
        if (mPublicProfile != null){
            Element[] elements = mPublicProfile.getElements();
            for (Element element : elements)
                if (element.getType().equalsIgnoreCase("Facebook"))
                    return true;
        }
        return false;
    }

    public boolean isElementsContainsLinkedIn() {
        if (mPublicProfile != null){
            Element[] elements = mPublicProfile.getElements();
            for (Element element : elements)
                if (element.getType().equalsIgnoreCase("LinkedIn"))
                    return true;
        }
        return false;
    }

    public boolean isElementsContainsEmail() {
        if (mPublicProfile != null){
            Element[] elements = mPublicProfile.getElements();
            for (Element element : elements)
                if (element.getType().equalsIgnoreCase("Email"))
                    return true;
        }
        return false;
    }

    public boolean isElementsContainsPhone() {
        if (mPublicProfile != null){
            Element[] elements = mPublicProfile.getElements();
            for (Element element : elements)
                if (element.getType().equalsIgnoreCase("Phone"))
                    return true;
        }
        return false;
    }

    /**
     * The loop never breaks, so the value of the last element whose type exactly equals the
     * argument wins: [Email a, Email b] with "Email" gives b. No match, or a type outside the
     * seven in the switch, gives "".
     */
    public String getElementValue(String type) {
        String value = "";
        Element element;
        Element[] elements;
        if (mPublicProfile != null){
            elements = mPublicProfile.getElements();
            for (Element aux : elements) {
                if (type.equals(aux.getType())) {
                    switch (type) {
                        case "Email":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "Phone":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "Facebook":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "Twitter":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "LinkedIn":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "Instagram":
                            element = aux;
                            value = element.getValue();
                            break;
                        case "URL":
                            element = aux;
                            value = element.getValue();
                            break;
                    }
                }
            }
        }
        return value;
    }

    /**
     * Maps empty input to null and returns any other string unchanged.
     */
    public String getFieldValueOrNull(String fieldValue) {
        return RawTextUtils.isEmpty(fieldValue) ? null : fieldValue;
    }

    /**
     * Removes and returns the first element of the given type in the profile's original order,
     * then writes the shorter array back. The list is reversed and the loop keeps its last match:
     * [Email a, Phone p, Email b] reverses to [Email b, Phone p, Email a], index 2 matches last, a
     * is removed, and reversing again leaves [Phone p, Email b]. Types outside the seven cases
     * return null and change nothing.
     */
    public Element getElementValueAndDelete(String type) {
        Element value = null;
        if (mPublicProfile != null){
            Element[] elements = mPublicProfile.getElements();
            ArrayList<Element> arrElements = new ArrayList<>(Arrays.asList(elements));
            Collections.reverse(arrElements);

            int indForDelete = -1;
            for (int i = 0; i < arrElements.size(); i++) {
                Element aux = arrElements.get(i);
                if (type.equals(aux.getType())) {
                    switch (type) {
                        case "Email":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "Phone":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "Facebook":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "Twitter":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "LinkedIn":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "Instagram":
                            value = aux;
                            indForDelete = i;
                            break;
                        case "URL":
                            value = aux;
                            indForDelete = i;
                            break;
                    }
                }
            }

            // Reversing a second time restores the original order before storing, and
            // Arrays.copyOf with Element[].class turns the Object[] from toArray into a typed
            // Element array.
            if (indForDelete != -1) {
                arrElements.remove(indForDelete);
                Collections.reverse(arrElements);
                this.mPublicProfile.setElements(Arrays.copyOf(arrElements.toArray(), arrElements.size(), Element[].class));
            }
        }
        return value;
    }

    /**
     * An unset order reads as 0, so callers always get a number to sort by.
     */
    public Long getTimeOrder() {
        return mTimeOrder == null ? 0 : mTimeOrder;
    }

    public String getId() {
        return RawTextUtils.isEmpty(mId) ? "" : mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Gives "" when unset, and that empty string then fails to parse in isDateEnhanceAvailable,
     * which makes it return false.
     */
    public String getCreatedOn() {
        return RawTextUtils.isEmpty(mCreatedOn) ? "" : mCreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        mCreatedOn = createdOn;
    }

    public PublicProfile getPublicProfile() {
        return mPublicProfile;
    }

    public void setPublicProfile(PublicProfile publicProfile) {
        mPublicProfile = publicProfile;
    }

    public void setComments(Comment[] comments) {
        mComments = comments;
    }

    public Label[] getLabels() {
        return mLabels;
    }

    /**
     * A null list is replaced by a fresh empty list that is not stored, so adding to it leaves the
     * contact unchanged; use setNotes to attach notes. The same holds for getLists and
     * getCustomFields.
     */
    public ArrayList<ContactNote> getNotes() {
        return mNotes == null ? new ArrayList<ContactNote>() : mNotes;
    }

    public void setNotes(ArrayList<ContactNote> notes) {
        mNotes = notes;
    }

    public ArrayList<ContactListItem> getLists() {
        return mLists == null ? new ArrayList<ContactListItem>() : mLists;
    }

    public void setLists(ArrayList<ContactListItem> lists) {
        mLists = lists;
    }

    public ArrayList<ContactCustomField> getCustomFields() {
        return mCustomFields == null ? new ArrayList<ContactCustomField>() : mCustomFields;
    }

    public void setCustomFields(ArrayList<ContactCustomField> customFields) {
        mCustomFields = customFields;
    }

    public ContactPersonalityAssessment getContactPersonalityAssessment() {
        return mContactPersonalityAssessment;
    }

    public void setContactPersonalityAssessment(ContactPersonalityAssessment contactPersonalityAssessment) {
        this.mContactPersonalityAssessment = contactPersonalityAssessment;
    }

    public boolean isContactPersonalityAssessmentAvailable() {
        return mContactPersonalityAssessment != null;
    }

    private String getLastEnrichedOn() {
        return RawTextUtils.isEmpty(mLastEnrichedOn) ? "" : mLastEnrichedOn;
    }
    
    public void setLastEnrichedOn(String mLastEnrichedOn) {
        this.mLastEnrichedOn = mLastEnrichedOn;
    }

    /**
     * An unset flag reads as false here, although isDateEnhanceAvailable still tells null apart
     * from false through the field.
     */
    public Boolean isEnriched() {
        return this.mIsEnriched != null ? this.mIsEnriched : false;
    }

    public void setEnriched(Boolean enriched) {
        mIsEnriched = enriched;
    }

    /**
     * Exact, case-sensitive match; a null source gives false.
     */
    public Boolean isLeadSearch() {
        return Objects.equals(this.mContactSource, LEAD_SEARCH);
    }

    public void setContactSource(String contactSource) {
        this.mContactSource = contactSource;
    }
}
