/*
 * Creates and versions the app's local SQLite file. The first time a database handle is requested,
 * onCreate runs the eight table-creation statements that the model classes hold. When VERSION is
 * raised above the version stored in the file, onUpgrade drops those same tables and rebuilds them
 * empty.
 */
package com.prilenix.leads._base_leadsy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilenix.leads._base_leadsy.retrofit.model.account.Picture;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.CardStats;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Comment;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Footer;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Label;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile;

/**
 * Class to help open and interact with the application database
 *
 */
public final class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Schema version stored in the file; raising it makes SQLiteOpenHelper call onUpgrade on the
     * next open, which discards every cached row.
     */
    private static final int VERSION = 1;
    private static final String DB_APPS = "LeadsyAccount.db";

    public DbOpenHelper(Context context) {
        super(context, DB_APPS, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the file has no stored version yet, inside the transaction
        // SQLiteOpenHelper opens for it; the SQL text of each statement lives on the model class.
        db.execSQL(Element.ELEMENT_TABLE_CREATOR);
        db.execSQL(PublicProfile.PUBLICK_PROFILE_TABLE_CREATOR);
        db.execSQL(Contact.CONTACT_TABLE_CREATOR);
        db.execSQL(Picture.PICTURE_TABLE_CREATOR);
        db.execSQL(Label.LABEL_TABLE_CREATOR);
        db.execSQL(Comment.COMMENT_TABLE_CREATOR);
        db.execSQL(Footer.FOOTER_TABLE_CREATOR);
        db.execSQL(CardStats.CARD_STATS_TABLE_CREATOR);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration happens: every table is dropped whatever oldVersion and newVersion are, and
        // onCreate then recreates them, so all stored data is lost on any version bump.
        db.execSQL("DROP TABLE IF EXISTS " + Element.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PublicProfile.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Contact.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Picture.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Label.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Comment.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Footer.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CardStats.TABLE_NAME);
        onCreate(db);
    }
}
