/*
 * Backs a RecyclerView of landing pages, with each LandingCard's own item type choosing its layout
 * and binding: 0 is a header, 1 a landing card, and any other value the empty-state layout.
 * setData copies the caller's list, and when that list is empty it adds one placeholder card whose
 * type selects which empty message is shown. Clicks are not handled here; they are pushed as
 * LandingActionModel events into the PublishSubject given to the constructor. The add, delete and
 * update methods change mItems in place and send matching notifications, so setData must have run
 * first or mItems is still null.
 */
package com.prilenix.leads.c_main.view.c_landing.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.Statistic;
import com.prilenix.leads.c_main.view.c_landing.core.LandingsFragmentModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

public class LandingsAdapter extends BaseLandingsAdapter{
    //the list of items to be iterated
    private List<LandingCard> mItems;
    //represent the items clicks reception of the adapter
    private final PublishSubject<LandingActionModel> mItemClicks;
    //store app instance & context
    private final LandingsFragmentModel mModel;

    /**
     * Both collaborators come from the caller: the subject receives click events and the model
     * supplies the activity used for image loading.
     */
    public LandingsAdapter(PublishSubject<LandingActionModel> itemClicks, LandingsFragmentModel model) {
        this.mItemClicks = itemClicks;
        this.mModel = model;
    }

    /**pass the items to the adapter*/
    @Override
    public void setData(List<LandingCard> data, boolean noLandingPages) {
        // Copying means later changes to the caller's list don't reach the adapter without another
        // setData call.
        mItems = new ArrayList<>(data);
        if (mItems.size() == 0) {
            LandingCard empty = new LandingCard();
            // The flag matters only when the list is empty: true gives type 3, which
            // onBindViewHolder's default branch binds as the set-up prompt, and false gives type
            // 2, the no-results message.
            empty.setItemType(noLandingPages ? 3 : 2);
            mItems.add(empty);//placeholder card for an empty list
        }
        notifyDataSetChanged();
    }

    /**remove all items*/
    @Override
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                // Removing index 0 size times empties the list; one range notification then covers
                // every removed row.
                for (int i = 0; i < size; i++) mItems.remove(0);
                this.notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**when a new holder it's there*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1: {
                View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_landing_card, parent, false);
                return new LandingViewHolder(holder);
            }
            case 0: {
                View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_landing_card, parent, false);
                return new LandingViewHeader(header);
            }
            // Catches types 2, 3 and 4 alike; onBindViewHolder then picks the text for each type.
            default: {//empty cards
                View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_landing_card, parent, false);
                return new LandingViewEmpty(holder);
            }
        }
    }
    /**bind the data to the holder according to its view type*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                initHeader();
                break;
            case 1:
                initCard((LandingViewHolder) holder, position);
                break;
            case 2:
                initEmptySearchCard((LandingViewEmpty) holder);
                break;
            case 4:
                initNoPremCard((LandingViewEmpty) holder);
                break;
            // Type 3, and any type not listed above other than 0 and 1, lands here.
            default:
                initEmptyCard((LandingViewEmpty) holder);
                break;

        }
    }
    private void initHeader() {
        //do nothing, everything comes from the CV
    }
    private void initEmptySearchCard(LandingViewEmpty holder) {
        holder.mTitle.setText(R.string.no_landings_found);
        holder.mClickToStart.setVisibility(View.GONE);
        holder.mClickToStart.setOnClickListener(null);
    }
    private void initEmptyCard(LandingViewEmpty holder) {
        holder.mTitle.setText(R.string.you_have_no_landing_pages_set_up);
        holder.mClickToStart.setVisibility(View.VISIBLE);
        holder.mClickToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 is sent with no card, because an empty row has none to report.
                mItemClicks.onNext(new LandingActionModel(null, 1));
            }
        });
    }
    private void initNoPremCard(LandingViewEmpty holder) {
        holder.mTitle.setText(R.string.you_do_not_have_access_adapter_item);
        holder.mClickToStart.setVisibility(View.VISIBLE);
        holder.mClickToStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 is sent with a null card, which tells subscribers this came from the
                // type-4 row.
                mItemClicks.onNext(new LandingActionModel(null, 2));
            }
        });
    }
    /**
     * Every field is overwritten on each bind because holders are recycled: leftover text, image,
     * badge or listener from an earlier card would otherwise show.
     */
    private void initCard(LandingViewHolder holder, int position) {
        LandingCard card = mItems.get(position);
        if (card != null) {
            UiUtils.cleanUp(holder.mImpressions);
            UiUtils.cleanUp(holder.mClicks);
            UiUtils.cleanUp(holder.mText1);

            ThemeViewUtils.setTintedCompoundDrawable(holder.mImpressions, SingletonContext.getColor(R.color.icon_views));
            ThemeViewUtils.setTintedCompoundDrawable(holder.mClicks, SingletonContext.getColor(R.color.icon_clicks));

            holder.mText1.setText(card.getPageName());

            setStatistic(card.getStatistics(), holder);

            //load hero image of the landing
            ConstraintLayout.LayoutParams params = getAvatarLayoutParams();
            //reset avatar for recycle purposes
            holder.mAvatar.setLayoutParams(params);
            holder.mAvatar.setBackgroundResource(R.color.empty_item_background);
            // Clearing the drawable first keeps an earlier card's image from showing while a new
            // one loads or when this card has no URL.
            holder.mAvatar.setImageDrawable(null);
            if (!RawTextUtils.isEmpty(card.getHeroImageURL())) {
                ImageUtility.load(mModel.getActivity(), card.getHeroImageURL(), holder.mAvatar, getAvatarImageParams(), 0);
            }

            if (card.isAIEnabled()) holder.mAI.setVisibility(View.VISIBLE);
            else holder.mAI.setVisibility(View.GONE);

            // Action 0 carries the bound card, captured here, so subscribers know which landing
            // was tapped.
            holder.mClickable.setOnClickListener(null);
            holder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClicks.onNext(new LandingActionModel(card, 0));
                }
            });
        }
        // Only the final row shows the bottom spacer; this runs even when the card is null.
        if (position == getItemCount()-1) holder.mSpace.setVisibility(View.VISIBLE);
        else holder.mSpace.setVisibility(View.GONE);

    }
    private void setStatistic(Statistic statistic, LandingViewHolder holder) {
        // Visits fill the impressions view; the numbers are shown as plain decimal strings.
        String visits = String.valueOf(statistic.getVisits());
        String clicks = String.valueOf(statistic.getClicks());
        holder.mImpressions.setText(visits);
        holder.mClicks.setText(clicks);
    }
    //get the int associated to the card type
    @Override public int getItemViewType(int position) {
        // The view type is read from the card itself, so a card's type, including a placeholder's
        // 2 or 3, decides its layout.
        return mItems.get(position).getItemType();
    }
    //get the item
    @Override
    public Object getItem(int position) {
        LandingCard item = null;
        try {
            // An index outside the list returns null instead of throwing.
            item = mItems.get(position);
        } catch (IndexOutOfBoundsException ignored) {}
        return item;
    }
    //get the list
    @Override public List<LandingCard> getItems() {return mItems;}
    //poll size of the dataset
    @Override
    public int getItemCount() {
        // Reports 0 before setData, so RecyclerView asks for no view types or binds until data
        // exists.
        return mItems == null ? 0 : mItems.size();
    }
    //add at the end the item received
    @Override public void addItem(LandingCard item) {
        // Appends, then redraws the whole list instead of sending an insert notification.
        if (mItems.add(item)) notifyDataSetChanged();
    }
    @Override public void addFirst(LandingCard item) {
        mItems.add(0, item);
        notifyItemInserted(0);
    }
    @Override public void addLast(LandingCard item) {
        int position = getItemCount();
        mItems.add(position, item);
        notifyItemInserted(position);
    }
    //insert in the position
    @Override
    public void addItem(LandingCard item, int position) {
        // An index below 0 or above the size is ignored silently, leaving the list and the view
        // unchanged.
        try {
            mItems.add(position, item);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException ignored) {}
    }
    //remove the item from the list
    @Override
    public void deleteItem(LandingCard item) {
        // The index is taken before removal, because it can't be found once the card is gone. When
        // the card is absent, remove returns false and nothing is notified.
        int position = mItems.indexOf(item);
        if (mItems.remove(item)) notifyItemRemoved(position);
    }
    public void updateItem(LandingCard item) {
        // Matches the first element equal to item under LandingCard's equals and replaces it; an
        // unmatched card is ignored.
        int position = mItems.indexOf(item);
        if (position != -1) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }
}
