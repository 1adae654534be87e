/*
 * Carries one row tap from SalesMyFilesLinksAdapter to subscribers of its subject: the tapped
 * item, an integer action code and the adapter position captured when the row was bound. Only
 * mPosition is not final.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list;

import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

public class SalesContentActionModel {

    private final SalesContentItem mValue;
    private final int mAction;

    int mPosition;

    public SalesContentActionModel(SalesContentItem value, int action, int position) {
        this.mValue = value;
        this.mAction = action;
        this.mPosition = position;
    }

    public SalesContentItem getValue() {
        return mValue;
    }

    public int getAction() {
        return mAction;
    }

    public int getPosition() {
        return mPosition;
    }
}
