/*
 * Shows SalesContentItem rows in a RecyclerView, using each item's own title and extension text. A
 * tap pushes the tapped item itself into a caller-supplied PublishSubject. Unlike
 * SalesMyFilesLinksAdapter, these events carry no action code or position, and rows have no copy
 * or delete icons. The add, delete and clear methods edit the backing list in place, each followed
 * by a RecyclerView notification.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SalesTeamFilesLinksAdapter extends BaseSalesFilesLinksAdapter {

    private List<SalesContentItem> mItems;

    private final PublishSubject<SalesContentItem> mItemClicks;


    public SalesTeamFilesLinksAdapter(PublishSubject<SalesContentItem> itemClicks) {
        mItems = new ArrayList<>();
        mItemClicks = itemClicks;
    }

    @Override
    public void setData(List<SalesContentItem> data) {
        // Stores the caller's list object itself, so later add, delete or clear calls here also
        // change that list. A null list gives a count of zero.
        mItems = data;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Empties the list in place and reports every position as removed, for example 0
                // to 2 for three items.
                mItems.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public CardContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_sales_team_content, parent, false);

        return new CardContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardContentViewHolder) {
            BaseSalesFilesLinksAdapter.CardContentViewHolder cardHolder = (CardContentViewHolder) holder;
            SalesContentItem item = mItems.get(position);

            if (item != null) {
                String title = item.getTitle();
                String extension = item.getExtension();

                cardHolder.getTitle().setText(title);
                cardHolder.getExtension().setText(extension);

                cardHolder.getClickable().setOnClickListener(null);
                // Replaces any listener left from the row this holder showed before; the lambda
                // captures this row's item.
                cardHolder.getClickable().setOnClickListener(view -> mItemClicks.onNext(item));
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public List<SalesContentItem> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void addItem(SalesContentItem item) {
        if (mItems.add(item))
            notifyDataSetChanged();
    }

    @Override
    public void addLast(SalesContentItem item) {
        int pos = getItemCount();

        mItems.add(pos, item);
        notifyItemInserted(pos);
    }

    @Override
    public void addFirst(SalesContentItem item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public void addItem(SalesContentItem item, int position) {
        try {
            // With 3 items, position 3 appends and position 4 throws. The exception is swallowed,
            // so nothing is added or notified.
            mItems.add(position, item);
            notifyItemInserted(position);

        } catch (IndexOutOfBoundsException e) {
        }
    }

    @Override
    public void deleteItem(SalesContentItem item) {
        if (mItems.remove(item))
            notifyDataSetChanged();
    }

}
