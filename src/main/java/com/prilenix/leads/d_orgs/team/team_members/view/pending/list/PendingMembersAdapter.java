/*
 * Supplies a RecyclerView with one row per pending member request, showing the member's picture,
 * nickname, a shortened display name and a formatted request date, plus reject and approve
 * buttons. Callers fill the list with setData to replace it, addData to append a page, updateItem
 * to refresh one entry and clearData to empty it, and each call sends the matching change notice.
 * A tap on either button reports the row's item and an action code to the shared listener. The
 * flag passed with the last page decides whether the final row shows its bottom padding.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.list;

import androidx.appcompat.widget.AppCompatImageView;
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
import com.prilenix.leads.d_orgs.team.team_members.list.ItemPendingActionClickListener;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberPendingActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

/**
 * This is the adapter for the pending list of
 * members
 */
public class PendingMembersAdapter extends BaseLoadMoreAdapter {
    /**
     * Receives a MemberPendingActionModel that pairs the tapped row's item with action code 0 or
     * 1.
     */
    private final ItemPendingActionClickListener mClickListener;
    /**
     * Supplies the primary colour used for the approve button text on every bind.
     */
    private final PendingTabModel mModel;
    private Context mContext;
    private List<SectionTeamMembersItemModel> mItems;
    /**
     * Stored by addData; while true, onBindViewHolder shows the bottom padding on the final row
     * only.
     */
    private boolean mIsLast;

    /**
     * The id scheme is fixed here; the setHasStableIds override below passes true to the
     * superclass whatever argument it gets.
     */
    public PendingMembersAdapter(ItemPendingActionClickListener listener, Context context, PendingTabModel model) {
        setHasStableIds(true);
        mModel = model;
        mItems = new ArrayList<>();
        mContext = context;
        mClickListener = listener;
    }

    /**
     * Replaces the whole list with a copy of items, so later edits to the caller's list do not
     * reach the adapter; items must not be null.
     */
    public void setData(List<SectionTeamMembersItemModel> items) {
        if (mItems != null) {
            mItems.clear();
        }
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /**
     * Appends a page and notifies only the new range: with 10 rows present and 5 added, this calls
     * notifyItemRangeInserted(10, 5). Each call overwrites mIsLast.
     */
    public void addData(List<SectionTeamMembersItemModel> items, boolean isLast) {
        int itemCount = mItems.size();
        mItems.addAll(items);
        int itemCountAfter = mItems.size();
        mIsLast = isLast;
        notifyItemRangeInserted(itemCount, itemCountAfter - itemCount);
    }

    /**
     * The row is found with the model's equals; if no entry matches, nothing changes and no notice
     * is sent.
     */
    public void updateItem(SectionTeamMembersItemModel item) {
        final int position = mItems.indexOf(item);
        if (position != -1) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Removes rows from the front one at a time, then sends a single removal notice for the whole
     * range; an empty list sends no notice.
     */
    public void clearData() {
        if (mItems != null) {
            int size = mItems.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    mItems.remove(0);
                }
                notifyItemRangeRemoved(0, size);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_pending_member_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderC, int position) {
        if (holderC instanceof CardViewHolder) {
            final CardViewHolder holder = (CardViewHolder) holderC;

            final SectionTeamMembersItemModel item;
            item = mItems.get(position);


            // Holders are reused between rows, so their views are reset before the new item's data
            // is written.
            UiUtils.cleanUp(holder.icon);
            UiUtils.cleanUp(holder.itemTextViewTop);
            UiUtils.cleanUp(holder.itemTextViewBot);
            UiUtils.cleanUp(holder.itemTextViewTime);

            ImageUtility.load(mContext, item.getPictureURL(), holder.icon, 2);
            setDate(holder.itemTextViewTime, item.getRequestedOn());
            holder.itemTextViewTop.setText(String.valueOf(item.getNickname()));
            holder.itemTextViewBot.setText(String.valueOf(getNameStringBuilder(item)));
            holder.approve.setTextColor(ThemeViewUtils.parseColor(mModel.getColorPrimary().get()));
            // action 0 rejects the member, action 1 approves it
            holder.reject.setOnClickListener(v -> mClickListener.onClick(new MemberPendingActionModel(item, 0)));
            holder.approve.setOnClickListener(v -> mClickListener.onClick(new MemberPendingActionModel(item, 1)));

            // Padding is changed only after the last page has arrived: with 15 rows, position 14
            // shows it and the rest hide it. Before then each holder keeps the visibility it
            // already had.
            if (mIsLast) {
                if (getItemCount() == (position + 1)) {
                    holder.bottomPadding.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomPadding.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Parses a timestamp such as "yyyy-MM-dd'T'HH:mm:ss.S" and rewrites it as month name, day with
     * the resource suffix after it, and year, in the default locale. If parsing fails, the raw
     * string is shown unchanged.
     */
    private void setDate(TextView textView, String data) {
        try {
            final String mpattern = "yyyy-MM-dd'T'HH:mm:ss.S";
            final Date date = SingletonContext.parseData(mpattern, data);
            final String replace = String.format(Locale.getDefault(), "MMMM d%s, yyyy", SingletonContext.getString(R.string._th));
            final SimpleDateFormat formatter = new SimpleDateFormat(replace, Locale.getDefault());
            textView.setText(formatter.format(date));
        } catch (ParseException ignore) {
            textView.setText(data);
        }
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public Object getItem(int pos) {
        Object item = null;
        try {
            item = mItems.get(pos);
        } catch (Throwable ignore) {
        }
        return item;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Ids and view types both equal the row position, so every position gets its own id and its
     * own view type.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    private class CardViewHolder extends RecyclerView.ViewHolder {
        private View bottomPadding;
        private AppCompatImageView icon;
        private TextView itemTextViewTop;
        private TextView itemTextViewBot;
        private TextView itemTextViewTime;
        private TextView approve;
        private TextView reject;

        CardViewHolder(View view) {
            super(view);
            bottomPadding = view.findViewById(R.id.v_bottomPadding);
            icon = view.findViewById(R.id.icon);
            reject = view.findViewById(R.id.iv_leftBtn);
            approve = view.findViewById(R.id.iv_rightBtn);
            itemTextViewTop = view.findViewById(R.id.item_text_top);
            itemTextViewBot = view.findViewById(R.id.item_text_bottom);
            itemTextViewTime = view.findViewById(R.id.tv_itemTime);
        }
    }

    /**
     * Builds the first word of the display name plus the first letter of the second word: "Jane
     * Doe Smith" gives "Jane D". A null name becomes the text "null", a leading space makes the
     * first word empty and yields an empty result, and any exception leaves whatever was appended
     * so far.
     */
    private StringBuilder getNameStringBuilder(SectionTeamMembersItemModel portfolio)  {
        int currentItem = 0;
        String[] split = String.valueOf(portfolio.getDisplayName()).split(" ");
        StringBuilder builder = new StringBuilder();
        try {
            if (split.length > currentItem) {
                String firstItem = split[currentItem];
                if (!RawTextUtils.isEmpty(firstItem)) {
                    builder.append(firstItem);
                    if (split.length > currentItem + 1) {
                        String secondItem = split[currentItem + 1];
                        if (!RawTextUtils.isEmpty(secondItem)) {
                            builder.append(" ");
                            builder.append(secondItem.substring(0, 1));
                        }
                    }
                }
            }
        } catch (Throwable throwable)  {
        }
        return builder;
    }
}
