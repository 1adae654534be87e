/*
 * Shows SalesContentItem values as rows whose look depends on the tab ID. Tab 0 shows the value
 * and a short file type derived from its extension. Tab 1 shows the value with a copy icon. Taps
 * on the title, delete and copy controls are pushed into a shared PublishSubject as
 * SalesContentActionModel objects carrying action code 2, 0 or 1 and the row position, so whoever
 * subscribes handles them. Every method that changes the list also sends a RecyclerView change
 * notification, so the shown rows follow the list.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list.SalesContentActionModel;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.RawTextUtils;

public class SalesMyFilesLinksAllAdapter extends BaseSalesMyFilesLinksAllAdapter {
    /**
     * Selects the binding branch. Any value other than 0 or 1 matches neither switch, so the
     * title, extension and copy icon keep whatever the recycled holder last showed.
     */
    private final int mTabID;
    private static final int LOAD_VIEW = 1;
    private List<SalesContentItem> mItems = new ArrayList<>();
    /**
     * Supplied by the caller, who subscribes to it. This adapter only emits into it.
     */
    private final PublishSubject<SalesContentActionModel> mItemClicks;

    public SalesMyFilesLinksAllAdapter(int tabID, PublishSubject<SalesContentActionModel> itemClicks) {
        this.mItemClicks = itemClicks;
        this.mTabID = tabID;
    }

    @Override
    public void setData(List<SalesContentItem> items) {
        // Keeps the caller's list itself, so later add, delete and clear calls change that same
        // list. After a null here, getItemCount reports 0 and only addData makes a fresh list.
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public void addData(List<SalesContentItem> items) {
        if (this.mItems == null) {
            this.mItems = new ArrayList<>();
        }
        // Uses the old size as the start of the inserted range. For example, 5 existing items plus
        // 3 new ones gives notifyItemRangeInserted(5, 3).
        int lastIndex = this.mItems.size();
        this.mItems.addAll(items);
        notifyItemRangeInserted(lastIndex, items.size());
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = this.mItems.size();
            if (size > 0) {
                // Empties the list in place, including a list passed to setData. The notification
                // uses the size read before clearing.
                mItems.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public CardContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent with attach set to false so the row gets the parent's layout params
        // while RecyclerView does the attaching.
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_sales_my_content, parent, false);
        return new CardContentViewHolder(viewItem);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound, and a null item leaves its row unbound too.
        if (holder instanceof CardContentViewHolder) {
            CardContentViewHolder viewHolder = (CardContentViewHolder) holder;
            final SalesContentItem salesContentItem = mItems.get(position);
            if (salesContentItem != null) {
                switch (mTabID) {
                    case 0: {
                        viewHolder.getTitle().setText(salesContentItem.getValue());
                        viewHolder.getExtension().setText(getDocumentType(salesContentItem.getValue()));
                        viewHolder.getExtension().setVisibility(View.VISIBLE);
                        break;
                    }
                    case 1: {
                        viewHolder.getTitle().setText(salesContentItem.getValue());
                        viewHolder.getExtension().setVisibility(View.GONE);
                        break;
                    }
                }
                // Holders are recycled, so each bind replaces the listeners left by the previous
                // item. The position emitted is the one captured at this bind.
                viewHolder.getTitle().setOnClickListener(null);
                viewHolder.getTitle().setOnClickListener(view -> mItemClicks.onNext(new SalesContentActionModel(salesContentItem, 2, position)));
                viewHolder.getDelete().setOnClickListener(null);
                viewHolder.getDelete().setOnClickListener(view -> mItemClicks.onNext(new SalesContentActionModel(salesContentItem, 0, position)));
                // Cleared for every row so a tab-0 row never keeps a copy listener; only tab 1
                // sets a new one.
                viewHolder.getCopy().setOnClickListener(null);
                switch (mTabID) {
                    case 0: {
                        viewHolder.getCopy().setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        viewHolder.getCopy().setVisibility(View.VISIBLE);

                        viewHolder.getCopy().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClicks.onNext(new SalesContentActionModel(salesContentItem, 1, position));
                            }
                        });
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns a short type label for a value treated as a file path. A path that is an existing
     * directory gets the directory type. No dot gives application/octet-stream. Otherwise the text
     * after the last dot goes to MimeTypeMap: an unknown extension gives application/octet-stream,
     * and a known one gives the subtype after the slash. For example, "report.pdf" maps to
     * "application/pdf" and returns "pdf". The full type is returned only if the subtype is empty.
     */
    public String getDocumentType(String mFilePath) {
        File file = new File(mFilePath);
        final String MS_DOCUMENT = "vnd.android.document/directory";
        if (file.isDirectory()) {
            return MS_DOCUMENT;
        }
        String type = "application/octet-stream";
        int dotIndex = file.getName().lastIndexOf('.');
        if (dotIndex >= 0) {
            type = file.getName().substring(dotIndex + 1);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
            if (type == null) {
                return "application/octet-stream";
            }
            // dotIndex is reused here to hold the position of the slash.
            dotIndex = type.lastIndexOf('/');
            if (dotIndex >= 0) {
                String type_mine = type.substring(dotIndex + 1);
                if (RawTextUtils.isEmpty(type_mine)) {
                    return type;
                } else {
                    return type_mine;
                }
            } else {
                return type;
            }
        } else {
            return type;
        }
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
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

    public int getItemCount() {
        // Treats a null list as empty so RecyclerView can query the count after setData(null).
        return mItems == null ? 0 : mItems.size();
    }


    @Override
    public void addItem(SalesContentItem item) {
        // Appends, then refreshes the whole list rather than one row.
        if (mItems.add(item)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void addLast(SalesContentItem item) {
        // Same result as addItem(item), but only the new last row is announced.
        final int position = getItemCount();
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public void addFirst(SalesContentItem item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public void addItem(SalesContentItem item, int index) {
        // An index outside 0..size is dropped silently, with no insert and no notification.
        try {
            mItems.add(index, item);
            notifyItemInserted(index);
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    @Override
    public void deleteItem(SalesContentItem item) {
        // Removes the first element equal to item and refreshes everything. If no element is
        // equal, nothing changes.
        if (mItems.remove(item)) {
            notifyDataSetChanged();
        }
    }


}
