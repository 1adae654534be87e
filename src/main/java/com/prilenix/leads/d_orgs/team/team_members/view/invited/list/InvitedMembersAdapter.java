/*
 * Binds a list of team member items into RecyclerView cards, each with an avatar, the nickname, a
 * shortened display name and two tinted action icons whose taps reach the supplied listener as
 * MemberActionModel objects with codes 1 and 0. setData replaces the rows, addData appends a page
 * and records the isLast flag, updateItem patches one row and clearData empties them, and each
 * step sends the matching notify call. The icon tint is read from the InvitedTabModel primary
 * color at every bind. The isLast flag decides whether the final card shows its bottom padding
 * view.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.list;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;
import com.prilenix.leads.d_orgs.team.team_members.list.ItemActionClickListener;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.core.InvitedTabModel;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

public class InvitedMembersAdapter extends BaseLoadMoreAdapter {

    /**
     * Only ever assigned a new ArrayList made here, so the list a caller passes to setData is not
     * the object that addData and clearData later change.
     */
    private List<SectionTeamMembersItemModel> mItems;
    /**
     * Set only by addData; while it is false, onBindViewHolder leaves bottomPadding visibility as
     * the layout or the last bind left it.
     */
    private boolean mIsLast;

    private Context mContext;
    private final InvitedTabModel mModel;
    private final ItemActionClickListener mClickListener;

    public InvitedMembersAdapter(ItemActionClickListener clickListener, Context context, InvitedTabModel model) {
        // The override below ignores its argument and always passes true, and getItemId supplies
        // the ids.
        setHasStableIds(true);
        mModel = model;
        mItems = new ArrayList<>();
        mContext = context;
        mClickListener = clickListener;
    }

    /**
     * list must be non-null, since the ArrayList copy constructor throws on null; mIsLast is left
     * as it was.
     */
    public void setData(List<SectionTeamMembersItemModel> list) {
        if (mItems != null) {
            mItems.clear();
        }
        mItems = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Example: with 10 rows and 5 new ones, start is 10 and count is 15, so rows 10 to 14 are
     * announced as inserted. mIsLast is stored before the notification so the new rows bind with
     * it.
     */
    public void addData(List<SectionTeamMembersItemModel> list, boolean isLast) {
        int start = mItems.size();
        mItems.addAll(list);
        int count = mItems.size();
        mIsLast = isLast;
        notifyItemRangeInserted(start, count - start);
    }

    public void updateItem(SectionTeamMembersItemModel item) {
        // Matching uses the model's equals; when nothing matches, indexOf returns -1, which is
        // RecyclerView.NO_POSITION, and nothing changes.
        int position = mItems.indexOf(item);
        if (position != RecyclerView.NO_POSITION) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void clearData() {
        if (mItems != null) {
            int itemCount = mItems.size();

            if (itemCount > 0) {

                // Removing index 0 itemCount times empties the list, and one range notification
                // then covers rows 0 to itemCount-1.
                for (int i = 0; i < itemCount; i++) {
                    mItems.remove(0);
                }

                notifyItemRangeRemoved(0, itemCount);
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every view type.
        return new CardViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_holder_invited_member_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof CardViewHolder) {
            CardViewHolder viewHolder = (CardViewHolder) holder;
            final SectionTeamMembersItemModel item = mItems.get(pos);

            // Reused views go through UiUtils.cleanUp before being filled with this row's content.
            UiUtils.cleanUp(viewHolder.icon);
            UiUtils.cleanUp(viewHolder.iconLeft);
            UiUtils.cleanUp(viewHolder.iconRight);
            UiUtils.cleanUp(viewHolder.itemTextViewTop);
            UiUtils.cleanUp(viewHolder.itemTextViewBot);

            ImageUtility.load(mContext, item.getPictureURL(), viewHolder.icon, 2);
            viewHolder.iconLeft.setImageResource(R.drawable.ic_plane_send);
            viewHolder.iconRight.setImageResource(R.drawable.ic_preview_delete);
            // String.valueOf turns a null nickname into the text "null" instead of throwing.
            viewHolder.itemTextViewTop.setText(String.valueOf(item.getNickname()));
            viewHolder.itemTextViewBot.setText(String.valueOf(getNameStringBuilder(item)));

            // The tint comes after setImageResource so that it applies to the drawables just set.
            ThemeViewUtils.setDrawableColorTint(viewHolder.iconLeft.getDrawable(), mModel.getColorPrimary().get());
            ThemeViewUtils.setDrawableColorTint(viewHolder.iconRight.getDrawable(), mModel.getColorPrimary().get());

            viewHolder.iconLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // item is captured as final, so the click reports the item bound at this time
                    // even if the rows change later.
                    mClickListener.onClick(new MemberActionModel(item, 1));
                }
            });

            viewHolder.iconRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClickListener.onClick(new MemberActionModel(item, 0));
                }
            });

            // Example: with 15 rows and the last page in, position 14 shows bottomPadding and
            // positions 0 to 13 hide it.
            if (mIsLast) {
                if (getItemCount() == pos + 1) {
                    viewHolder.bottomPadding.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bottomPadding.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * An out-of-range index, or anything else thrown, yields null instead of an exception.
     */
    public Object getItem(int index) {
        Object object = null;
        try {
            object = mItems.get(index);
        } catch (Throwable ignore) {
        }

        return object;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        // Ignores the argument, so stable ids stay enabled.
        super.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type; onCreateViewHolder ignores it and builds the same
        // holder.
        return position;
    }

    /**
     * Keeps the first word and the first letter of the second word; for example "Anna Maria Smith"
     * splits into three parts and gives "Anna M", and words after the second are dropped. A null
     * display name becomes the text "null" through String.valueOf.
     */
    private StringBuilder getNameStringBuilder(SectionTeamMembersItemModel item) {
        String[] parts = String.valueOf(item.getDisplayName()).split(" ");

        String firstPart;
        String secondPart;

        StringBuilder fullName = new StringBuilder();

        try {
            if (parts.length > 0 && !RawTextUtils.isEmpty(firstPart = parts[0])) {
                fullName.append(firstPart);

                if (parts.length > 1 && !RawTextUtils.isEmpty(secondPart = parts[1])) {
                    fullName
                            .append(" ")
                            .append(secondPart.substring(0, 1))
                    ;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return fullName;
    }

    /**
     * Looks up the six child views once per inflated card so binding does no findViewById calls.
     */
    private class CardViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView icon;
        private ImageView iconLeft;
        private ImageView iconRight;
        private TextView itemTextViewTop;
        private TextView itemTextViewBot;
        private View bottomPadding;

        CardViewHolder(View view) {
            super(view);

            bottomPadding = view.findViewById(R.id.v_bottomPadding);
            icon = view.findViewById(R.id.icon);
            iconLeft = view.findViewById(R.id.iv_leftImage);
            iconRight = view.findViewById(R.id.iv_rightImage);
            itemTextViewTop = view.findViewById(R.id.item_text_top);
            itemTextViewBot = view.findViewById(R.id.item_text_bottom);
        }

    }
}
