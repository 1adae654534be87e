/*
 * Backs a RecyclerView list of active team members. setData replaces the whole list, addData
 * appends a page and records whether it was the final one, updateItem swaps one entry in place and
 * clearData empties the list; each is followed by the matching RecyclerView notification. Binding
 * fills each row with rank, avatar, nickname, display name and monthly points, and gives the first
 * row a crown drawable as its placeholder. The last-page flag controls a bottom spacer on the
 * final row. Ids and view types are both the row position.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;
import com.prilenix.leads.d_orgs.team.team_members.view.active.core.ActiveTabModel;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.base_app.view.custom.RoundedImageWithTextView;

public class ActiveMembersAdapter extends BaseLoadMoreAdapter {

    private final ItemClickListener mClickListener;
    /**
     * Supplies the Rx schedulers used when loading avatar images during binding.
     */
    private final ActiveTabModel mModel;
    private Context mContext;
    private ArrayList<SectionTeamMembersItemModel> mItems;
    /**
     * Set by addData; once true, binding shows the bottom spacer on the final row and hides it on
     * every other row.
     */
    private boolean mIsLast;

    public ActiveMembersAdapter(ItemClickListener listener,
                                Context mContext, ActiveTabModel model) {
        // The overridden setHasStableIds below forces true whatever is passed, so ids come from
        // getItemId, which returns the position.
        setHasStableIds(true);
        this.mModel = model;
        this.mItems = new ArrayList<>();
        this.mContext = mContext;
        this.mClickListener = listener;
    }


    /**
     * Replaces the list with a copy of the given one, so later changes to the caller's list don't
     * reach the adapter; data must not be null, as the copy constructor needs a collection.
     */
    public void setData(List<SectionTeamMembersItemModel> data) {
        if (mItems != null) {
            mItems.clear();
        }
        this.mItems = new ArrayList<>(data);
        notifyDataSetChanged();
    }


    /**
     * Appends after the current items and notifies only the new range; with 20 items and 10 added,
     * posStart is 20, posEnd is 30 and rows 20 to 29 are inserted. mIsLast is set before notifying
     * so rebinding sees the new flag.
     */
    public void addData(List<SectionTeamMembersItemModel> data, boolean isLast) {
        int posStart = mItems.size();
        mItems.addAll(data);
        int posEnd = mItems.size();
        mIsLast = isLast;
        notifyItemRangeInserted(posStart, posEnd - posStart);
    }

    /**
     * Finds the entry by the model's equals; if none matches, nothing changes and no notification
     * is sent.
     */
    public void updateItem(SectionTeamMembersItemModel item) {
        int position = mItems.indexOf(item);
        if (position != -1) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Removes all items from the front one at a time, then sends a single range removal covering
     * the old count; an empty or null list sends nothing.
     */
    public void clearData() {
        if (mItems != null) {
            int count = mItems.size();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    mItems.remove(0);
                }
                notifyItemRangeRemoved(0, count);
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position inflates the same layout even though
        // getItemViewType returns the position.
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_org_active_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CardViewHolder) {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            final SectionTeamMembersItemModel item = mItems.get(position);
            if (item != null) {

                viewHolder.position.setText(String.valueOf(item.getTeamRank()));
                // Avatar work happens only when the item has a picture URL; otherwise the icon
                // view is not touched here.
                if (!RawTextUtils.isEmpty(item.getPictureURL())) {
                    // Clears the recycled icon view before it is set up again for this item.
                    UiUtils.cleanUp(viewHolder.iconKing);
                    viewHolder.iconKing.setVisibility(View.VISIBLE);

                    // Row 0 gets the crown drawable as its placeholder and every other row gets
                    // the empty-image placeholder, both with the same shadow colours.
                    if (position == 0) {
                        viewHolder.iconKing.initView(SingletonContext.getDrawable(R.drawable.ic_corona),
                                SingletonContext.getColor(R.color.shadow),
                                SingletonContext.getColor(R.color.shadowColorStart),
                                SingletonContext.getColor(R.color.shadowColorEnd));
                    } else {
                        viewHolder.iconKing.initView(SingletonContext.getDrawable(R.mipmap.ic_empty_image),
                                SingletonContext.getColor(R.color.shadow),
                                SingletonContext.getColor(R.color.shadowColorStart),
                                SingletonContext.getColor(R.color.shadowColorEnd));
                    }

                    // Loads the picture into the icon on the model's schedulers, replacing the
                    // placeholder set above.
                    ImageUtility.rxLoadRoundedImageViewWithText(
                            mModel.getRxSchedulers(),
                            mContext,
                            viewHolder.iconKing,
                            item.getPictureURL(),
                            null);
                }

                // String.valueOf turns a null value into the text "null" rather than failing.
                viewHolder.itemTextViewTop.setText(String.valueOf(item.getNickname()));
                viewHolder.itemTextViewBot.setText(String.valueOf(item.getDisplayName()));
                viewHolder.itemTextViewRig.setText(String.valueOf(item.getMonthlyPoints()));


                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                if (viewHolder.itemRemoveMember != null) {
                    viewHolder.itemRemoveMember.setVisibility(View.GONE);
                }

                // The spacer is changed only once the last page is loaded; with 30 items, only
                // position 29 shows it and every other row hides it.
                if (mIsLast) {
                    if (getItemCount() == (position + 1)) {
                        viewHolder.bottomPadding.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.bottomPadding.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the position is outside the list, since any Throwable
     * from get is caught.
     */
    public Object getItem(int position) {
        Object object = null;
        try {
            object = mItems.get(position);
        } catch (Throwable e) {
        }
        return object;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the RecyclerView only reuses a holder for the
        // same position.
        return position;
    }

    /**
     * Holds the row's views, looked up once per inflated row.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder {

        private View bottomPadding;

        private TextView position;
        private RoundedImageWithTextView iconKing;
        private TextView itemTextViewTop;
        private TextView itemTextViewBot;
        private TextView itemTextViewRig;
        private ImageView itemRemoveMember;


        CardViewHolder(View itemView) {
            super(itemView);

            bottomPadding = itemView.findViewById(R.id.v_bottomPadding);
            this.position =  itemView.findViewById(R.id.position);
            this.iconKing = itemView.findViewById(R.id.iconKing);
            this.itemTextViewTop = itemView.findViewById(R.id.item_text_top);
            this.itemTextViewBot = itemView.findViewById(R.id.item_text_bottom);
            this.itemTextViewRig = itemView.findViewById(R.id.item_text_right);
        }
    }
}
