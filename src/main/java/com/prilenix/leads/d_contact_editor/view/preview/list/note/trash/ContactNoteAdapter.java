/*
 * Shows a list of contact notes and reports delete taps to the caller. The caller supplies a
 * subject at construction and a list through setData. Each bound row pushes its note into that
 * subject when its delete icon is tapped. The add and delete overrides have empty bodies, so the
 * list changes only through setData and clearData.
 */
package com.prilenix.leads.d_contact_editor.view.preview.list.note.trash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactNote;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class ContactNoteAdapter<T> extends BaseContactNotesAdapter {

    /**
     * Null until setData is called; getItemCount reports 0 in that state.
     */
    private List<T> mItems;
    private final PublishSubject<ContactNote> mItemClicks;

    public ContactNoteAdapter(PublishSubject<ContactNote> itemClicks) {
        mItemClicks = itemClicks;
    }

    @Override
    public void setData(List data) {
        // Keeps the caller's list object itself, so clearData below also empties the list the
        // caller handed in.
        this.mItems = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Removes index 0 once per original element, e.g. size 3 removes three heads, then
                // one range notification covers positions 0 to 2.
                for (int i = 0; i < size; i++) {
                    mItems.remove(0);
                }
                this.notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_holder_contact_note_item, parent, false);
        RecyclerView.ViewHolder holder;
        holder = new ContactNoteViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        initCard((ContactNoteViewHolder) holder, position);
    }

    private void initCard(ContactNoteViewHolder holder, int position) {
        // Items must be ContactNote instances; any other type fails this cast during binding.
        ContactNote item = (ContactNote) mItems.get(position);

        item.initViewModel(holder.mNoteDate, holder.mNoteText);
        // Holders are recycled, so the listener is replaced on each bind to emit the note now at
        // this position rather than an earlier one.
        holder.mDelete.setOnClickListener(null);
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClicks.onNext(item);
            }
        });
    }

    @Override
    public void addItem(Object object) {

    }

    @Override
    public void addItem(Object object, int position) {

    }

    /**
     * Get item from list, or null if the position is out of range
     */
    public Object getItem(int position) {
        // An index outside the list is caught and yields null instead of an exception.
        Object object = null;
        try {
            object = mItems.get(position);
        } catch (IndexOutOfBoundsException e) {
            // no-op
        }
        return object;
    }

    /**
     * Get list of items
     */
    public List<T> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void addFirst(Object object) {

    }

    @Override
    public void addLast(Object object) {

    }

    @Override
    public void deleteItem(Object object) {

    }
}
