/*
 * Shows sales content items as square thumbnails and sends the tapped item to a subject that the
 * caller passes in. setData hands over the list, onCreateViewHolder inflates and sizes each cell,
 * and onBindViewHolder loads the thumbnail and wires up the click. Each change method edits mItems
 * in place and then raises the matching RecyclerView notification. For the view to stay in step
 * with the list, changes have to go through these methods.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.utilits.ClickGuard;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.UiUtils;

import timber.log.Timber;

public class MyImageAdapter extends BaseMyImageAdapter {

    private final int mSectionItemSize;
    private final PublishSubject<SalesContentItem> mItemClicks;
    /**
     * Holds the very list passed to setData, not a copy, so edits made here and by the caller are
     * seen by both.
     */
    private ArrayList mItems;
    /**
     * This field is set from the parent in onCreateViewHolder, so it is null until the first
     * holder is created; binding relies on that order.
     */
    private Context mContext;

    public MyImageAdapter(PublishSubject<SalesContentItem> itemClicks, int sectionItemSize) {
        this.mSectionItemSize = sectionItemSize;
        this.mItems = new ArrayList<>();
        this.mItemClicks = itemClicks;
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Clearing through a sublist empties the same list object in place, then the
                // removal of all size positions is reported. A null or empty list sends no
                // notification.
                mItems.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @Override
    public void setData(ArrayList data) {
        mItems = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseMyImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        mContext = parent.getContext();
        return new BaseMyImageViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_listitem_sales_attachments_image, parent, false),
                mSectionItemSize);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BaseMyImageViewHolder) {
            BaseMyImageViewHolder baseMyImageViewHolder = (BaseMyImageViewHolder) holder;
            // Holders are reused, so the old image and click listener are removed first. Without
            // this, an item with no thumbnail URL would still show the earlier item's picture and
            // act on its click.
            UiUtils.cleanUp(baseMyImageViewHolder.mImage);
            baseMyImageViewHolder.mClickable.setOnClickListener(null);
            Object item = mItems.get(i);
            if (item instanceof SalesContentItem) {
                SalesContentItem thisItem = (SalesContentItem) item;
                // Only items that have params and a thumbnail URL get an image and a click
                // handler; other cells stay blank and do nothing when tapped.
                if (thisItem.getParams() != null) {
                    if (thisItem.getParams().getThumbnailUrl() != null) {

                        UiUtils.cleanUp(baseMyImageViewHolder.mImage);
                        ImageUtility.loadWithParamsCenterCrop(
                                mContext,
                                thisItem.getParams().getThumbnailUrl(),
                                baseMyImageViewHolder.mImage,
                                getImageParams(mSectionItemSize));

                        baseMyImageViewHolder.mClickable.setOnClickListener(view -> {
                            // Each tap publishes the item captured at bind time to the shared
                            // subject.
                            mItemClicks.onNext(thisItem);
                            Timber.e("ClickGuard.guard: mItemClicks");
                        });

                        ClickGuard.Companion.guard(baseMyImageViewHolder.mClickable);
                    }
                }
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public ArrayList getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void deleteItem(Object o) {
        // remove returns true only when the list changed, and only then is the whole list redrawn;
        // an absent item causes no refresh.
        if (mItems.remove(o))
            notifyDataSetChanged();
    }

    @Override
    public void addItem(Object o) {
        if (mItems.add(o))
            notifyDataSetChanged();
    }

    @Override
    public void addLast(Object o) {
        // Inserting at the current size appends. For example, with 3 items the new one goes to
        // index 3 and position 3 is announced.
        int itemCount = getItemCount();
        mItems.add(itemCount, o);
        notifyItemInserted(itemCount);
    }

    @Override
    public void addFirst(Object o) {
        mItems.add(0, o);
        notifyItemInserted(0);
    }

    @Override
    public void addItem(Object o, int position) {
        // Valid positions run from 0 to the current size. Outside that range List.add throws, and
        // the item is neither added nor announced.
        try {
            mItems.add(position, o);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
