package com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AccountActivityModel;

import kom.raw.base_app.utilits.RawTextUtils;

/**
 * Holder of one card of a contact's lists; getText gives the line a card shows for an entry.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The entry's line, or an empty string when it has none.
     */
    public String getText(AccountActivityModel item, String line) {
        return RawTextUtils.isEmpty(line) ? "" : line;
    }
}
