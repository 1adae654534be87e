/*
 * Source-only int constants naming the row positions of the content item popup menu, which the
 * click listener's switch matches against.
 */
package com.prilenix.leads.c_content.content_list.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ContentMenuOrder.ORDER_UP,
        ContentMenuOrder.ORDER_DOWN,
        ContentMenuOrder.ORDER_EDIT,
        ContentMenuOrder.ORDER_DELETE
})
public @interface ContentMenuOrder {
    int ORDER_UP = 0;
    int ORDER_DOWN = 1;
    int ORDER_EDIT = 2;
    int ORDER_DELETE = 3;
}
