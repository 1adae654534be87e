/*
 * Raw SQL strings for reading contacts, public profiles, elements, comments, labels and card
 * stats, built from each model's TABLE_NAME. Several joined queries alias the key columns before
 * the trailing *, so readers can tell those ids apart from the same-named columns that the
 * wildcard also returns. Every join is a left outer join, so a row with no match still appears
 * with nulls, and several matches repeat the row once per combination.
 */
package com.prilenix.leads._base_leadsy.constants;

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.CardStats;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Comment;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Label;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile;

public interface ProviderConst {

    /**
     * These are spliced into the SQL unquoted, so they become the numeric literals 0 and 1,
     * compared against the team-card and state-tag flag columns.
     */
    String IS_CARD = "0";
    String IS_STATUS_LABEL = "1";

    /**
     * There are no placeholders, so this returns every contact, with profile columns null for a
     * contact that has no public profile.
     */
    String ALL_CONTACTS = "SELECT " + Contact.TABLE_NAME + "._id AS Contact_Id," +
            PublicProfile.TABLE_NAME + ".PublicProfileId AS PublicProfile_Id," +
            "* FROM " +
            Contact.TABLE_NAME + " LEFT JOIN " +
            PublicProfile.TABLE_NAME + " ON " +
            Contact.TABLE_NAME + "._id=" + PublicProfile.TABLE_NAME + ".ContactId";

    /**
     * Four arguments are matched in order against display name, description, title and comment
     * text, and a match on any one keeps the row. SQLite LIKE without % or _ is a case-insensitive
     * equality test, so a substring search needs wildcards in the bound values. A contact with two
     * comments and three labels yields six joined rows, and each row is tested on its own.
     */
    String CONTACT_SEARCH_QUARE = "SELECT " +
            Contact.TABLE_NAME + "._id AS Contact_Id," +
            PublicProfile.TABLE_NAME + ".PublicProfileId AS PublicProfile_Id," +
            Element.TABLE_NAME + ".ElementId AS Element_Id," +
            Comment.TABLE_NAME + "._id AS Comment_Id," +
            Label.TABLE_NAME + "._id AS Label_Id," +
            "* FROM " + Contact.TABLE_NAME + " LEFT JOIN " + PublicProfile.TABLE_NAME + " ON " +
            Contact.TABLE_NAME + "._id=" + PublicProfile.TABLE_NAME + ".ContactId LEFT JOIN " +
            Element.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Element.TABLE_NAME + ".ContactId LEFT JOIN " +
            Comment.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Comment.TABLE_NAME + ".CommentContactId LEFT JOIN " +
            Label.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Label.TABLE_NAME + ".ContactId WHERE " +
            PublicProfile.TABLE_NAME + ".ProfilePersonDisplayName LIKE ? OR " +
            PublicProfile.TABLE_NAME + ".ProfileDescription LIKE ? OR " +
            PublicProfile.TABLE_NAME + ".ProfileTitle LIKE ? OR " +
            Comment.TABLE_NAME + ".CommentText LIKE ?";

    /**
     * Returns contacts with their profiles and elements, unfiltered, one row per
     * contact-profile-element combination.
     */
    String CONTACT_END_ELEMS = "SELECT " +
            Contact.TABLE_NAME + "._id AS Contact_Id," +
            PublicProfile.TABLE_NAME + ".PublicProfileId AS PublicProfile_Id," +
            Element.TABLE_NAME + ".ElementId AS Element_Id," +
            "* FROM " + Contact.TABLE_NAME + " LEFT JOIN " + PublicProfile.TABLE_NAME + " ON " +
            Contact.TABLE_NAME + "._id=" + PublicProfile.TABLE_NAME + ".ContactId LEFT JOIN " +
            Element.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Element.TABLE_NAME + ".ContactId";

    /**
     * The text ends inside an open subquery, so it is only a prefix: a closing parenthesis and any
     * outer clauses must be appended before it runs. It sets no aliases, so its several _id
     * columns keep their duplicate names.
     */
    String CONTACT_LIMIT_LOAD = "SELECT * FROM (SELECT * FROM " +
            Contact.TABLE_NAME + " LEFT JOIN " +
            PublicProfile.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + PublicProfile.TABLE_NAME + ".ContactId" + " LEFT JOIN " +
            Comment.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Comment.TABLE_NAME + ".CommentContactId" + " LEFT JOIN " +
            Label.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Label.TABLE_NAME + ".ContactId";

    /**
     * Takes one argument, the contact id. LIKE without wildcards compares the whole text form, so
     * binding 5 selects contact 5 but not contact 15.
     */
    String ONE_CONTACT = "SELECT " +
            Contact.TABLE_NAME + "._id AS Contact_Id," +
            PublicProfile.TABLE_NAME + ".PublicProfileId AS PublicProfile_Id," +
            Element.TABLE_NAME + ".ElementId AS Element_Id," +
            Comment.TABLE_NAME + "._id AS Comment_Id," +
            Label.TABLE_NAME + "._id AS Label_Id," +
            "* FROM " + Contact.TABLE_NAME + " LEFT JOIN " + PublicProfile.TABLE_NAME + " ON " +
            Contact.TABLE_NAME + "._id=" + PublicProfile.TABLE_NAME + ".ContactId LEFT JOIN " +
            Element.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Element.TABLE_NAME + ".ContactId LEFT JOIN " +
            Comment.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Comment.TABLE_NAME + ".CommentContactId LEFT JOIN " +
            Label.TABLE_NAME + " ON " + Contact.TABLE_NAME + "._id=" + Label.TABLE_NAME + ".ContactId WHERE " +
            Contact.TABLE_NAME + "._id LIKE ?";

    /**
     * Takes one argument, the PublicProfileId, and keeps only rows whose ProfileIsTeamCard is 0.
     * Elements join on the profile's _id against Element.ContactId, while card stats join on
     * PublicProfileId.
     */
    String PROFILE_FULL = "SELECT " +
            PublicProfile.TABLE_NAME + ".PublicProfileId AS PublicProfile_Id," +
            Element.TABLE_NAME + ".ElementId AS Element_Id," +
            CardStats.TABLE_NAME + "._id AS CardStats_id," +
            "* FROM " + PublicProfile.TABLE_NAME + " LEFT JOIN " +
            Element.TABLE_NAME + " ON " + PublicProfile.TABLE_NAME + "._id=" + Element.TABLE_NAME + ".ContactId LEFT JOIN " +
            CardStats.TABLE_NAME + " ON " + PublicProfile.TABLE_NAME + ".PublicProfileId=" + CardStats.TABLE_NAME + ".CardStatsPublicProfileId WHERE " +
            PublicProfile.TABLE_NAME + ".ProfileIsTeamCard LIKE 0 AND " + PublicProfile.TABLE_NAME + ".PublicProfileId LIKE ?";

    /**
     * Takes one argument, the PublicProfileId whose elements are returned.
     */
    String PROFILE_ELEMENTS = "SELECT " +
            Element.TABLE_NAME + ".ElementId AS Element_Id," +
            "* FROM " + Element.TABLE_NAME + " WHERE " +
            Element.TABLE_NAME + ".PublicProfileId LIKE ?";

    /**
     * Takes no arguments and returns profiles with team-card flag IS_CARD and accessory value 2.
     * Each comes with its card stats or nulls, sorted by ascending CreatedOnOrder.
     */
    String PROFILE_WITH_STATS = "SELECT * FROM " + PublicProfile.TABLE_NAME + " LEFT OUTER JOIN " +
            CardStats.TABLE_NAME + " ON " +
            PublicProfile.TABLE_NAME + ".PublicProfileId=" + CardStats.TABLE_NAME + ".CardStatsPublicProfileId WHERE " +
            PublicProfile.TABLE_NAME + ".ProfileIsTeamCard LIKE " + IS_CARD + " AND " +
            PublicProfile.TABLE_NAME + ".ProfileAccessory LIKE 2 ORDER BY CreatedOnOrder ASC ";

    /**
     * Takes no arguments and returns every label whose state-tag flag equals IS_STATUS_LABEL.
     */
    String ALL_LABEL_STATUS = "SELECT * FROM " + Label.TABLE_NAME + " WHERE " +
            Label.TABLE_NAME + ".LableIsStateTag LIKE " + IS_STATUS_LABEL;

}
