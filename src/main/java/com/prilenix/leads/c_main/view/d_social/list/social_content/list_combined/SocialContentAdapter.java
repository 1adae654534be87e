/*
 * Shows a list of social cards in a RecyclerView, backed by one ArrayList that the add, delete and
 * update methods change in place, each followed by the matching adapter notification. An empty
 * list is shown as a single empty-state row, so getItemCount and getItemViewType both branch on
 * whether the list is empty. A null list counts as zero rows. Binding a card fills the image,
 * title, posted date, and click and lead counts, then wires a tap to publish the card on the
 * shared PublishSubject. Header colour and the activity used for image loading come from the
 * SocialContentModel.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_combined;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialMarketingCombined;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentModel;

import io.reactivex.subjects.PublishSubject;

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

public class SocialContentAdapter extends BaseSocialContentAdapter<SocialMarketingCombined> {

    private List<SocialMarketingCombined> mItems;

    /**
     * Subject passed in by the caller; taps are pushed here rather than handled in the adapter.
     */
    private final PublishSubject<SocialContentActionModel> mItemClicks;
    private final SocialContentModel mModel;

    public SocialContentAdapter(PublishSubject<SocialContentActionModel> itemClicks, SocialContentModel model) {
        mItemClicks = itemClicks;
        mModel = model;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter.
     */
    public void setData(List<SocialMarketingCombined> listOfCards) {
        mItems = new ArrayList<>(listOfCards);
        notifyDataSetChanged();
    }

    public void addData(ArrayList<SocialMarketingCombined> listOfCards) {
        if (mItems == null) {
            mItems = new ArrayList<>(listOfCards);
            notifyDataSetChanged();
            return;
        }

        // The count, not the list size: an empty list's one row, its empty-state card, becomes the
        // first added card.
        int currentSize = getItemCount();

        // Rebinds the old last row, because initCard shows the bottom space only on the last
        // position and that row is no longer last.
        notifyItemChanged(currentSize - 1);
        mItems.addAll(listOfCards);
        notifyItemRangeInserted(currentSize, getItemCount() - currentSize);
    }

    @Override
    public void clearData() {
        if (mItems == null) return;

        int itemsCount = mItems.size();
        if (itemsCount <= 0) return;

        // Removes from the front once per element, leaving the same list instance empty.
        for (int i = 0; i < itemsCount; i++) mItems.remove(0);
        notifyItemRangeRemoved(0, itemsCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                return new SocialContentViewHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_header_social_card, viewGroup, false));
            case 1:
                return new SocialContentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_holder_social_content_card, viewGroup, false));
            default:
                return new SocialViewEmpty(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty_social_card, viewGroup, false));

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType returns 1 whenever the list has cards and 2 otherwise, so the holder
        // cast here matches the holder made in onCreateViewHolder for that type.
        switch (getItemViewType(position)) {
            case 0:
                initHeader((SocialContentViewHeader) viewHolder);
                break;
            case 1:
                initCard((SocialContentViewHolder) viewHolder, position);
                break;
            default:
                initEmptyCard((SocialViewEmpty) viewHolder);
        }
    }

    private void initHeader(SocialContentViewHeader viewHolder) {
        // The primary colour is read as a string and parsed with Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot read.
        ThemeViewUtils.setDrawableColorTint(viewHolder.mHeaderImage.getDrawable(), Color.parseColor((String) mModel.getColorPrimary().get()));
    }

    private void initEmptyCard(SocialViewEmpty viewHolder) {
        viewHolder.mTitle.setText(R.string.you_have_no_social_pages_set_up);
        viewHolder.mClickToStart.setVisibility(View.GONE);
    }

    private void initCard(SocialContentViewHolder viewHolder, int position) {
        SocialMarketingCombined item = mItems.get(position);

        if (item != null) {
            // Holders are recycled, so the image and texts are reset before new values are set.
            UiUtils.cleanUp(viewHolder.mImage);
            UiUtils.cleanUp(viewHolder.mTitle);
            UiUtils.cleanUp(viewHolder.mDescription);

            ConstraintLayout.LayoutParams imageLayoutParams = getAvatarLayoutParams();
            viewHolder.mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.mImage.setLayoutParams(imageLayoutParams);
            viewHolder.mImage.setBackgroundResource(R.color.empty_item_background);
            viewHolder.mImage.setImageDrawable(null);

            // A blank URL leaves the grey background with no drawable.
            if (!RawTextUtils.isEmpty(item.getImageURL())) {
                ImageUtility.loadWithParrams(mModel.getActivity(), item.getImageURL(), viewHolder.mImage, getAvatarImageParams());
            }

            if (!RawTextUtils.isEmpty(item.getTitle())) {
                viewHolder.mTitle.setText(item.getTitle());
            } else {
                // With no title, Image posts get a suggestion text and any other type gets the
                // empty-title text; getType must not be null here.
                if (item.getType().equals("Image")) {
                    viewHolder.mTitle.setText(R.string.imageSuggestionDescription);
                } else {
                    viewHolder.mTitle.setText(SingletonContext.getString(R.string.post_title_is_empty));
                }
            }

            viewHolder.mDescription.setVisibility(View.GONE);

            if (!RawTextUtils.isEmpty(item.getPostedOn())) {
                try {
                    // Parses posted times such as yyyy-MM-dd'T'HH:mm:ss.S and shows them as MMM
                    // dd, yyyy in the device locale; on a parse error both posted texts are
                    // cleared.
                    Date date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", item.getPostedOn());
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                    String strDate = simpleDateFormat.format(date);
                    viewHolder.mPostedDate.setText(strDate);
                    viewHolder.mPostedDescription.setText(SingletonContext.getString(R.string.last_posted));
                } catch (ParseException e) {
                    e.printStackTrace();
                    viewHolder.mPostedDescription.setText("");
                    viewHolder.mPostedDate.setText("");
                }

                // The posted icon shows only for drafts, which are items with no posted time.
                viewHolder.mPosted.setVisibility(View.GONE);
            } else {
                viewHolder.mPostedDescription.setText(SingletonContext.getString(R.string.draft));
                viewHolder.mPostedDate.setText("");
                viewHolder.mPosted.setVisibility(View.VISIBLE);
            }
            // A value of -1 leaves the count text as it was.
            if (!(item.getClicks() == -1)) viewHolder.mClicks.setText(String.valueOf(item.getClicks()));

            // Image posts hide the lead count; other types show it, unless it is -1.
            if (item.getType().equals("Image")) {
                viewHolder.mLeads.setVisibility(View.GONE);
            } else {
                viewHolder.mLeads.setVisibility(View.VISIBLE);
                if (!(item.getLeads() == -1)) viewHolder.mLeads.setText(String.valueOf(item.getLeads()));
            }

            // The lambda captures this item, so each tap publishes the card bound at that moment,
            // with action 0.
            viewHolder.mClickable.setOnClickListener(null);
            viewHolder.mClickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClicks.onNext(new SocialContentActionModel(item, 0));
                }
            });

        }

        // Only the last row shows the bottom space; this runs even when the item is null.
        if (position == getItemCount() - 1) {
            viewHolder.mSpace.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position.
        if (mItems != null && mItems.size() > 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position yields null instead of throwing.
        SocialMarketingCombined item;
        try {
            item = mItems.get(position);
        } catch (IndexOutOfBoundsException ignored) {
            item = null;
        }
        return item;
    }


    @Override
    public List<SocialMarketingCombined> getItems() {
        return mItems;
    }

    @Override
    public int getItemCount() {
        if (mItems == null) {
            return 0;
        }
        // An empty list still has one row: the empty-state card of view type 2.
        return mItems.isEmpty() ? 1 : mItems.size();
    }

    @Override
    public void addItem(SocialMarketingCombined listModel) {
        // ArrayList.add returns true, so the whole list is redrawn on every call.
        if (mItems.add(listModel)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void addFirst(SocialMarketingCombined listModel) {
        // Inserting at 0 shifts every later card down one position.
        mItems.add(0, listModel);
        notifyItemInserted(0);
    }

    @Override
    public void addLast(SocialMarketingCombined listModel) {
        // The list size, not the count, which is 1 for an empty list's empty-state row.
        int fistPosition = mItems.size();
        mItems.add(fistPosition, listModel);
        notifyItemInserted(fistPosition);
    }

    @Override
    public void addItem(SocialMarketingCombined listModel, int position) {
        // A position outside 0..size is ignored, with no change and no notification.
        try {
            mItems.add(position, listModel);
            notifyItemInserted(position);
        } catch (IndexOutOfBoundsException ignored) {

        }
    }

    @Override
    public void deleteItem(SocialMarketingCombined userListModel) {
        // The index is taken before removal, because it is needed for the notification; indexOf
        // and remove both match by equals, so the first equal card is the one removed.
        int deletedIndex = mItems.indexOf(userListModel);
        if (mItems.remove(userListModel)) {
            notifyItemRemoved(deletedIndex);
        }
    }

    public void updateItem(SocialMarketingCombined item) {
        // The passed item replaces the first equal entry, so a changed copy of a card can refresh
        // its row; no match means no change.
        int index = mItems.indexOf(item);
        if (index != -1) {
            mItems.set(index, item);
            notifyItemChanged(index);
        }
    }

    @Override
    public void setData(List<SocialMarketingCombined> products, boolean isConnected, boolean isFinal) {
    }
}
