/*
 * Declares a Dagger scope annotation for the contacts screen and uses its body as a namespace for
 * shared constants. These are page and empty-count markers, intent extra keys for a contact opened
 * from a notification, and three typed-constant annotations. ContactSortOrder and TypeHeader limit
 * Long values to the codes 1 to 4 through Android lint checks. ContactSortOrderIDs maps the same
 * four sort orders to menu item resource IDs.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger

import androidx.annotation.IntDef
import androidx.annotation.LongDef
import com.prilenix.leads.R
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class SingleContactsScope {

    companion object {
        /**
         * These are declared var, not const, so any code can reassign the shared values at
         * runtime; both start at zero.
         */
        var FIRST_CONTACT_PAGE = 0
        var CONTACTS_EMPTY = 0

        var NOTIFICATION_CONTACT_ID = "NOTIFICATION_CONTACT_ID"
        var NOTIFICATION_CONTACT_EMAIL = "NOTIFICATION_CONTACT_EMAIL"
    }

    @Retention(AnnotationRetention.SOURCE)
    @LongDef(
        ContactSortOrder.ORDER_NAME_ASC,
        ContactSortOrder.ORDER_NAME_DESC,
        ContactSortOrder.ORDER_DATA_ASC,
        ContactSortOrder.ORDER_DATA_DESC
    )
    annotation class ContactSortOrder {

        companion object {
            const val ORDER_NAME_ASC = 1L
            const val ORDER_NAME_DESC = 2L
            const val ORDER_DATA_ASC = 3L
            const val ORDER_DATA_DESC = 4L
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @LongDef(
        TypeHeader.HEADER_INLINE_NAME_ASC,
        TypeHeader.HEADER_INLINE_NAME_DSC,
        TypeHeader.HEADER_TOP_DATA_ASC,
        TypeHeader.HEADER_TOP_DATA_DSC
    )
    annotation class TypeHeader {

        companion object {
            const val HEADER_INLINE_NAME_ASC = 1L
            const val HEADER_INLINE_NAME_DSC = 2L
            const val HEADER_TOP_DATA_ASC = 3L
            const val HEADER_TOP_DATA_DSC = 4L
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        ContactSortOrderIDs.ORDER_NAME_ASC_ID,
        ContactSortOrderIDs.ORDER_NAME_DESC_ID,
        ContactSortOrderIDs.ORDER_DATA_ASC_ID,
        ContactSortOrderIDs.ORDER_DATA_DESC_ID
    )
    /**
     * Each ID pairs by name with a ContactSortOrder code: name-first goes with ORDER_NAME_ASC,
     * name-last with ORDER_NAME_DESC, newest with ORDER_DATA_ASC and oldest with ORDER_DATA_DESC.
     */
    annotation class ContactSortOrderIDs {

        companion object {
            const val ORDER_NAME_ASC_ID = R.id.contacts_by_name_first
            const val ORDER_NAME_DESC_ID = R.id.contacts_by_name_last
            const val ORDER_DATA_ASC_ID = R.id.contacts_by_newest
            const val ORDER_DATA_DESC_ID = R.id.contacts_by_oldest
        }
    }
}
