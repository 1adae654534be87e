/*
 * Declares the list contract that note adapters fill in on top of the load-more adapter: adding,
 * deleting, replacing and reading items of type T, plus binding a row. It also holds the row
 * holder that subclasses create, so each row's icon, delete button, date and text views are looked
 * up once when the holder is built rather than on every bind.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.note.trash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseContactNotesAdapter<T> extends BaseLoadMoreAdapter {

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void addFirst(T item);

    public abstract void addItem(T item, int position);

    public abstract void addItem(T item);

    public abstract List<T> getItems();

    public abstract void addLast(T item);

    public abstract void deleteItem(T item);

    public abstract void setData(List<T> data);

    public abstract void clearData();

    public abstract Object getItem(int position);

    /**
     * Inner (non-static) class, so it can only be created from inside an adapter instance; the
     * four view ids must exist in the inflated row layout.
     */
    class ContactNoteViewHolder extends RecyclerView.ViewHolder {

        final ImageView mIcon;
        final ImageView mDelete;
        final TextView mNoteDate;
        final TextView mNoteText;

        ContactNoteViewHolder(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_contactNoteIcon);
            mDelete = itemView.findViewById(R.id.iv_contactNoteDelete);
            mNoteDate = itemView.findViewById(R.id.tv_contactNoteData);
            mNoteText = itemView.findViewById(R.id.tv_contactNoteText);
        }
    }
}
