/*
 * Shows landing pages as rows with a title and a page address, and reports taps on the copy icon
 * and on the title through a PublishSubject handed in by the caller. The cards are held in mItems.
 * setData replaces that list with the caller's own list object, while the add, delete and clear
 * methods edit it in place. After each change they tell the RecyclerView what changed, either by
 * exact position or with a full refresh. Each click carries the card, an action code and the row
 * position.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class SalesWebsitesAdapter extends BaseSalesWebsitesAdapter {
    // data
    private List<LandingCard> mItems = new ArrayList<>();

    /**
     * The caller passes this in and subscribes to it; the adapter only pushes click events into
     * it.
     */
    private final PublishSubject<SalesWebsitesActionModel> mItemClicks;

    public SalesWebsitesAdapter(
            PublishSubject<SalesWebsitesActionModel> mItemClicks
    ) {
        this.mItemClicks = mItemClicks;
    }

    @Override
    public void setData(List<LandingCard> contacts) {
        // The list is stored as given, not copied, so later edits made through either reference
        // change what the adapter shows.
        this.mItems = contacts;
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Clearing through subList empties the held list in place.
                // notifyItemRangeRemoved(0, size) then removes every row; for example, 4 items
                // gives rows 0 to 3.
                mItems.subList(0, size).clear();
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    @NonNull
    @Override
    public CardContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_sales_websites, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardContentViewHolder) {
            CardContentViewHolder cardHolder = (CardContentViewHolder) holder;
            LandingCard landingCard = mItems.get(position);
            if (landingCard != null) {
                cardHolder.getExtension().setVisibility(View.VISIBLE);
                cardHolder.getCopy().setVisibility(View.VISIBLE);

                String sLandingPageName = landingCard.getPageName();
                cardHolder.getTitle().setText(sLandingPageName);

                String sLandingPageURL = landingCard.getLandingPageURL();
                String sLandingPageURLWithoutScheme = sLandingPageURL.replace("https://", "");
                cardHolder.getExtension().setText(sLandingPageURLWithoutScheme);

                // copy icon click -> action 0
                cardHolder.getCopy().setOnClickListener(null);
                cardHolder.getCopy().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClicks.onNext(new SalesWebsitesActionModel(landingCard, 0, position));
                    }
                });

                // title click -> action 1
                cardHolder.getTitle().setOnClickListener(null);
                cardHolder.getTitle().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClicks.onNext(new SalesWebsitesActionModel(landingCard, 1, position));
                    }
                });

            }
        }

    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public List<LandingCard> getItems() {
        return mItems;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    @Override
    public int getItemCount() {
        // A null list, such as setData(null) leaves behind, counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    /*
            CONTENT MANAGEMENT
             */
    @Override
    public void addItem(LandingCard item) {
        // add on a list normally returns true, so this refreshes every row instead of only the new
        // one.
        if (mItems.add(item))
            notifyDataSetChanged();
    }

    @Override
    public void addLast(LandingCard card) {
        // Inserting at index getItemCount() appends to the end, and the same index is passed to
        // notifyItemInserted; with 3 items, the new card goes to position 3.
        int position = getItemCount();
        mItems.add(position, card);
        notifyItemInserted(position);
    }

    @Override
    public void addFirst(LandingCard card) {
        mItems.add(0, card);
        notifyItemInserted(0);
    }

    @Override
    public void addItem(LandingCard card, int position) {
        try {
            // If position is below 0 or above the size, add throws before notify is called, so
            // neither the list nor the rows change.
            mItems.add(position, card);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException e) {
            // invalid position: ignored
        }
    }

    @Override
    public void deleteItem(LandingCard item) {
        // remove matches with equals and drops only the first match; when nothing matches, no
        // refresh is sent.
        if (mItems.remove(item))
            notifyDataSetChanged();
    }

}
