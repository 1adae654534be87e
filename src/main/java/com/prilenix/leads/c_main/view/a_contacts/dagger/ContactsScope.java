/*
 * A scope annotation kept in class files but not at runtime, which also holds the Contacts
 * screen's shared constants. These cover notification keys, sort-order codes and their view IDs,
 * header types, status labels, and paging and search values.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.CLASS)
public @interface ContactsScope {

    String NOTIFICATION_CONTACT_ID = "NOTIFICATION_CONTACT_ID";
    String NOTIFICATION_CONTACT_EMAIL = "NOTIFICATION_CONTACT_EMAIL";

    /**
     * Source-only retention: these nested annotations only group int codes, and no annotation of
     * this type exists after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContactSortOrder {
        int ORDER_NAME_ASC = 0;
        int ORDER_NAME_DESC = 1;
        int ORDER_DATA_ASC = 2;
        int ORDER_DATA_DESC = 3;
    }

    /**
     * Small paging and count values; FIRST_CONTACT_PAGE starts at 1, not 0.
     */
    int SKIP_SEARCH_ITEMS = 1;
    int FIRST_CONTACT_PAGE = 1;
    int CONTACTS_EMPTY = 0;

    /**
     * The unit of this 500 is chosen where the value is used, not here.
     */
    long SEARCH_DEBOUNSE_DURATION = 500L;


    /**
     * Each ID matches the ContactSortOrder code with the same name stem, taken from R.id entries.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContactSortOrderIDs {
        int ORDER_NAME_ASC_ID = R.id.contacts_by_name_first;
        int ORDER_NAME_DESC_ID = R.id.contacts_by_name_last;
        int ORDER_DATA_ASC_ID = R.id.contacts_by_newest;
        int ORDER_DATA_DESC_ID = R.id.contacts_by_oldest;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TypeHeader {
        int HEADER_INLINE_NAME_ASC = 0;
        int HEADER_INLINE_NAME_DSC = 1;
        int HEADER_TOP_DATA_ASC = 2;
        int HEADER_TOP_DATA_DSC = 3;
    }

    /**
     * Fixed text values for contact statuses; EMPTY_STATUS is the literal word None, not an empty
     * string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestLabelStatusName {
        String LOST_STATUS = "Lost";
        String WON_STATUS = "Won";
        String FOLLOWUP_STATUS = "FollowUp";
        String EMPTY_STATUS = "None";
    }

}
