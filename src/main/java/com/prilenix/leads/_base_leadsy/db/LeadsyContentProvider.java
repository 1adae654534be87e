/*
 * Exposes the app's SQLite tables through content Uris. A static UriMatcher maps each Uri path to
 * an int code, and query, insert, bulkInsert, delete and update switch on that code to pick a
 * table or, for contact and full-profile reads, a prebuilt raw SQL string from ProviderConst. The
 * one writable database handle is opened in onCreate and shared by all later calls, so onCreate
 * must run first. Each write notifies observers of the exact Uri used, and query registers its
 * cursor on that same Uri, which is how loaders get refreshed.
 */
package com.prilenix.leads._base_leadsy.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.prilenix.leads._base_leadsy.constants.ProviderConst;
import com.prilenix.leads._base_leadsy.retrofit.model.account.Picture;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Comment;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Footer;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Label;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile;

import java.io.File;

/**
 * Content provider responsible for: getting data on request with limit parameter; getting data
 * from JOIN queries
 */
@Deprecated
public final class LeadsyContentProvider extends ContentProvider {

    private SQLiteDatabase mDatabase;

    public static final String AUTHORITY = ".database.provider";
    public static final String URI_AUTHORITY = "upline.com.upline.leads" + AUTHORITY;
    public static final Uri URI_ELEMENTS = Uri.parse("content://" + URI_AUTHORITY
            + File.separator + Element.TABLE_NAME);
    public static final Uri URI_PUBLIC_PROFILE = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + PublicProfile.TABLE_NAME);
    /**
     * The Contact table name with ALLCONTACTS appended and no separator, so it is one path segment
     * distinct from URI_CONTACTS while still reading and writing the same table.
     */
    public static final Uri URI_ALL_CONTACTS = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Contact.TABLE_NAME + "ALLCONTACTS");
    public static final Uri URI_CONTACTS = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Contact.TABLE_NAME);
    public static final Uri URI_CONTACT = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Contact.TABLE_NAME + "SEARCH_CONTACT");
    public static final Uri URI_PICTURE = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Picture.TABLE_NAME);
    public static final Uri URI_LABELS = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Label.TABLE_NAME);
    public static final Uri URI_COMMENTS = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Comment.TABLE_NAME);
    public static final Uri URI_FOOTER = Uri.parse("content://" + URI_AUTHORITY +
            File.separator + Footer.TABLE_NAME);

    /**
     * Match codes returned by URI_MATCHER; the switches only compare them for equality, so the
     * values need only differ from each other and from -1.
     */
    private static final int ELEMENTS = 0;
    private static final int PUBLIC_PROFILE = 1;
    private static final int CONTACTS = 2;
    private static final int PICTURE = 6;
    private static final int LABEL = 8;
    private static final int COMMENT = 9;
    private static final int FOOTER = 10;
    private static final int CONTACT = 11;
    private static final int ALL_CONTACTS = 13;
    private static final int SEARCH_CONTACT = 20;
    private static final int FULL_PUBLIC_PROFILE = 21;
    /**
     * Schema version read from the open database in onCreate; it stays 0 until an instance of this
     * provider has been created in the process.
     */
    private static int sVersion;

    private static final UriMatcher URI_MATCHER;
    static {
        // NO_MATCH makes match return -1 for any unregistered path, and every switch sends that to
        // its default branch, which throws IllegalArgumentException.
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

        // Patterns are exact segments with no # or * wildcard, so a Uri with an id appended, like
        // the one insert returns, matches nothing and is rejected by query, update and delete.
        URI_MATCHER.addURI(URI_AUTHORITY, Element.TABLE_NAME, ELEMENTS);
        URI_MATCHER.addURI(URI_AUTHORITY, PublicProfile.TABLE_NAME, PUBLIC_PROFILE);
        URI_MATCHER.addURI(URI_AUTHORITY, Contact.TABLE_NAME + "ALLCONTACTS", ALL_CONTACTS);
        URI_MATCHER.addURI(URI_AUTHORITY, Contact.TABLE_NAME, CONTACTS);
        // The path ending in SEARCH_CONTACT maps to code CONTACT, not SEARCH_CONTACT; URI_CONTACT
        // points at this path.
        URI_MATCHER.addURI(URI_AUTHORITY, Contact.TABLE_NAME + "SEARCH_CONTACT", CONTACT);
        URI_MATCHER.addURI(URI_AUTHORITY, Picture.TABLE_NAME, PICTURE);
        URI_MATCHER.addURI(URI_AUTHORITY, Label.TABLE_NAME, LABEL);
        URI_MATCHER.addURI(URI_AUTHORITY, Comment.TABLE_NAME, COMMENT);
        URI_MATCHER.addURI(URI_AUTHORITY, Footer.TABLE_NAME, FOOTER);
        // The path suffixed SEARCH maps to SEARCH_CONTACT and the one suffixed PROFILE to
        // FULL_PUBLIC_PROFILE; neither has a public Uri constant, and only query accepts them,
        // because the write switches throw for both codes.
        URI_MATCHER.addURI(URI_AUTHORITY, Contact.TABLE_NAME + "SEARCH", SEARCH_CONTACT);
        URI_MATCHER.addURI(URI_AUTHORITY, PublicProfile.TABLE_NAME + "PROFILE", FULL_PUBLIC_PROFILE);
    }

    @Override
    public boolean onCreate() {
        // getWritableDatabase creates the file and runs DbOpenHelper.onCreate or onUpgrade as
        // needed, so table setup happens here, when the provider starts.
        DbOpenHelper dbOpenHelper = new DbOpenHelper(getContext());
        mDatabase = dbOpenHelper.getWritableDatabase();
        sVersion = mDatabase.getVersion();
        return mDatabase != null;
    }

    /**
     * Returns the value cached by onCreate rather than asking the database; callers get 0 if no
     * provider instance has started.
     */
    public static int getDBVersion() {
        return sVersion;
    }

    /**
     * Plain table routes call SQLiteDatabase.query with a null column list, so the projection
     * argument is ignored and all columns come back; contact and full-profile routes go through
     * getCursor, where selection is ignored as well.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        final Cursor c;
        switch (URI_MATCHER.match(uri)) {
            case ELEMENTS:
                c = mDatabase.query(Element.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case PUBLIC_PROFILE:
                c = mDatabase.query(PublicProfile.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTACTS:
                c = getCursor(CONTACTS, mDatabase, selection, selectionArgs, sortOrder);
                break;
            case ALL_CONTACTS:
                c = getCursor(ALL_CONTACTS, mDatabase, selection, selectionArgs, sortOrder);
                break;
            case CONTACT:
                c = getCursor(CONTACT, mDatabase, selection, selectionArgs, sortOrder);
                break;
            case PICTURE:
                c = mDatabase.query(Picture.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case LABEL:
                c = mDatabase.query(Label.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case COMMENT:
                c = mDatabase.query(Comment.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case FOOTER:
                c = mDatabase.query(Footer.TABLE_NAME, null, selection, selectionArgs, null, null, sortOrder);
                break;
            case SEARCH_CONTACT:
                c = getCursor(SEARCH_CONTACT, mDatabase, selection, selectionArgs, sortOrder);
                break;
            case FULL_PUBLIC_PROFILE:
                c = getCursor(FULL_PUBLIC_PROFILE, mDatabase, selection, selectionArgs, sortOrder);
                break;
        default:
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        // Registering the cursor on the request Uri lets a later notifyChange on that Uri
        // re-trigger loaders. A change made through a sibling Uri of the same table, such as
        // URI_CONTACTS versus URI_ALL_CONTACTS, does not reach it, because their paths are
        // different segments.
        if (getContext() != null){
            c.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return c;
    }

    // Raw queries for the matches that need JOINs or limits; other matches yield null
    private Cursor getCursor(int uri, SQLiteDatabase database, String selection,
                             String[] selectionArgs, String sortOrder){
        // The SQL text comes whole from ProviderConst, and selectionArgs bind to its ?
        // placeholders in order, so their count has to equal the placeholders in that string.
        Cursor cursor;
        switch (uri){
            case CONTACTS:
                // For CONTACTS and ALL_CONTACTS the sortOrder string is concatenated straight onto
                // the constant SQL rather than bound as an argument, so whatever the caller passes
                // becomes part of the statement.
                cursor = database.rawQuery(ProviderConst.CONTACT_LIMIT_LOAD + sortOrder, selectionArgs);
                break;
            case ALL_CONTACTS:
                cursor = database.rawQuery(ProviderConst.CONTACT_END_ELEMS + sortOrder, selectionArgs);
                break;
            case CONTACT:
                // The single-contact, search and full-profile queries take no sortOrder; any value
                // passed is dropped.
                cursor = database.rawQuery(ProviderConst.ONE_CONTACT, selectionArgs);
                break;
            case SEARCH_CONTACT:
                cursor = database.rawQuery(ProviderConst.CONTACT_SEARCH_QUARE, selectionArgs);
                break;
            case FULL_PUBLIC_PROFILE:
                cursor = database.rawQuery(ProviderConst.PROFILE_FULL, selectionArgs);
                break;

            // Reached only if a code other than the five above is passed, which query never does.
            default :
                cursor = null;
        }
        return cursor;
    }

    /**
     * No MIME type is reported for any Uri.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * CONFLICT_REPLACE means a row that collides with an existing unique or primary key value
     * replaces the old row, so saving fetched data again overwrites it instead of failing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri finalUri;
        final long rowId;
        switch (URI_MATCHER.match(uri)) {
            case ELEMENTS:
                rowId = mDatabase.insertWithOnConflict(Element.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                // The returned Uri is the route's base Uri plus the new rowid, so rowid 7 on
                // ELEMENTS gives URI_ELEMENTS followed by /7; when SQLite reports failure as -1
                // the Uri ends in /-1.
                finalUri = ContentUris.withAppendedId(URI_ELEMENTS, rowId);
                break;
            case PUBLIC_PROFILE:
                rowId = mDatabase.insertWithOnConflict(PublicProfile.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri = ContentUris.withAppendedId(URI_PUBLIC_PROFILE, rowId);
                break;
            case CONTACTS:
                rowId = mDatabase.insertWithOnConflict(Contact.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri  = ContentUris.withAppendedId(URI_CONTACTS, rowId);
                break;
            // ALL_CONTACTS and CONTACT write to the same Contact table as CONTACTS; they differ
            // only in the Uri that is returned and notified.
            case ALL_CONTACTS:
                rowId = mDatabase.insertWithOnConflict(Contact.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri  = ContentUris.withAppendedId(URI_ALL_CONTACTS, rowId);
                break;
            case CONTACT:
                rowId = mDatabase.insertWithOnConflict(Contact.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri  = ContentUris.withAppendedId(URI_CONTACT, rowId);
                break;
            case PICTURE:
                rowId = mDatabase.insertWithOnConflict(Picture.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri = ContentUris.withAppendedId(URI_PICTURE, rowId);
                break;
            case LABEL:
                rowId = mDatabase.insertWithOnConflict(Label.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri = ContentUris.withAppendedId(URI_LABELS, rowId);
                break;
            case COMMENT:
                rowId = mDatabase.insertWithOnConflict(Comment.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri = ContentUris.withAppendedId(URI_COMMENTS, rowId);
                break;
            case FOOTER:
                rowId = mDatabase.insertWithOnConflict(Footer.TABLE_NAME, null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
                finalUri  = ContentUris.withAppendedId(URI_FOOTER, rowId);
                break;
            default:
            throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        // The notification goes to the request Uri, not to the id-appended result, and it is sent
        // even when rowId is -1.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return finalUri;
    }

    /**
     * Resolves the target table with the same mapping as insert, then writes every row inside one
     * transaction, so the batch commits as a unit instead of once per row.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final String nameUri;
        switch (URI_MATCHER.match(uri)) {
            case ELEMENTS:
                nameUri = Element.TABLE_NAME;
                break;
            case PUBLIC_PROFILE:
                nameUri = PublicProfile.TABLE_NAME;
                break;
            case CONTACTS:
                nameUri = Contact.TABLE_NAME;
                break;
            case ALL_CONTACTS:
                nameUri = Contact.TABLE_NAME;
                break;
            case CONTACT:
                nameUri = Contact.TABLE_NAME;
                break;
            case PICTURE:
                nameUri = Picture.TABLE_NAME;
                break;
            case LABEL:
                nameUri = Label.TABLE_NAME;
                break;
            case COMMENT:
                nameUri = Comment.TABLE_NAME;
                break;
            case FOOTER:
                nameUri = Footer.TABLE_NAME;
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }
        // An exception from any row skips setTransactionSuccessful, so endTransaction rolls back
        // the rows already written in this batch.
        mDatabase.beginTransaction();
        try {
            for (ContentValues value : values){
                mDatabase.insertWithOnConflict(nameUri, null, value,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }

        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        // Counts the array passed in, not the rows SQLite reported as written; an empty array
        // still opens a transaction, notifies observers and returns 0.
        return values.length;
    }

    /**
     * Deletes the rows matching selection from the matched table and returns how many went; a null
     * selection makes SQLiteDatabase.delete clear the whole table, and the search and full-profile
     * codes throw.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int count;
        switch (URI_MATCHER.match(uri)) {
            case ELEMENTS:
                count = mDatabase.delete(Element.TABLE_NAME, selection, selectionArgs);
                break;
            case PUBLIC_PROFILE:
                count = mDatabase.delete(PublicProfile.TABLE_NAME, selection, selectionArgs);
                break;
            case CONTACTS:
                count = mDatabase.delete(Contact.TABLE_NAME, selection, selectionArgs);
                break;
            case ALL_CONTACTS:
                count = mDatabase.delete(Contact.TABLE_NAME, selection, selectionArgs);
                break;
            case CONTACT:
                count = mDatabase.delete(Contact.TABLE_NAME, selection, selectionArgs);
                break;
            case PICTURE:
                count = mDatabase.delete(Picture.TABLE_NAME, selection, selectionArgs);
                break;
            case LABEL:
                count = mDatabase.delete(Label.TABLE_NAME, selection, selectionArgs);
                break;
            case COMMENT:
                count = mDatabase.delete(Comment.TABLE_NAME, selection, selectionArgs);
                break;
            case FOOTER:
                count = mDatabase.delete(Footer.TABLE_NAME, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        // Observers are notified even when count is 0.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    /**
     * Applies values to the rows matching selection in the chosen table and returns how many
     * changed. Unlike insert, no row is created when none match, and the search and full-profile
     * codes throw here too.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int count;
        switch (URI_MATCHER.match(uri)) {
            case ELEMENTS:
                count = mDatabase.update(Element.TABLE_NAME, values, selection, selectionArgs);
                break;
            case PUBLIC_PROFILE:
                count = mDatabase.update(PublicProfile.TABLE_NAME, values, selection, selectionArgs);
                break;
            case CONTACTS:
                count = mDatabase.update(Contact.TABLE_NAME, values, selection, selectionArgs);
                break;
            case ALL_CONTACTS:
                count = mDatabase.update(Contact.TABLE_NAME, values, selection, selectionArgs);
                break;
            case CONTACT:
                count = mDatabase.update(Contact.TABLE_NAME, values, selection, selectionArgs);
                break;
            case PICTURE:
                count = mDatabase.update(Picture.TABLE_NAME, values, selection, selectionArgs);
                break;
            case LABEL:
                count = mDatabase.update(Label.TABLE_NAME, values, selection, selectionArgs);
                break;
            case COMMENT:
                count = mDatabase.update(Comment.TABLE_NAME, values, selection, selectionArgs);
                break;
            case FOOTER:
                count = mDatabase.update(Footer.TABLE_NAME, values, selection, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Wrong URI: " + uri);
        }

        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }
}
