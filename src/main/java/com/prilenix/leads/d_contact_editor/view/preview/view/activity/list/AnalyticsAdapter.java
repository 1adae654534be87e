/*
 * Shows a list of account activity entries in a RecyclerView, one card per AccountActivityModel
 * with an avatar image, a title line and a formatted creation date. The list is supplied whole
 * through setData and emptied through clearData, and getItemCount treats a missing list as empty.
 * onCreateViewHolder records the parent's context, which onBindViewHolder later hands to the image
 * loader, so binding relies on a holder having been created first.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AccountActivityModel;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.BaseViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;

public class AnalyticsAdapter
        extends BaseLoadMoreAdapter {

    /**
     * Holds the same list object passed to setData, so clearData removes entries from the caller's
     * list as well.
     */
    private List<AccountActivityModel>  mItems;
    /**
     * Taken from the parent in onCreateViewHolder and used only for image loading in
     * onBindViewHolder.
     */
    private Context mContext;

    public void setData(List<AccountActivityModel> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the head element once per original entry, then reports the whole range as removed;
     * with three items it calls remove(0) three times and then notifyItemRangeRemoved(0, 3). A
     * null or empty list sends no notification.
     */
    public void clearData() {
        if (mItems == null) return;
        int size = mItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mItems.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new CardViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_listitem_analytics, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CardViewHolder rows are bound; any other holder type passes through unchanged.
        if (holder instanceof CardViewHolder) {
            CardViewHolder cardHolder = (CardViewHolder) holder;
            AccountActivityModel item = mItems.get(position);
            // A null entry returns before the views are touched, so the holder keeps whatever it
            // last displayed.
            if (item == null) return;

            // Holders are reused across positions, so each view goes through UiUtils.clear before
            // the new values are written.
            UiUtils.clear(cardHolder.mAvatar);
            UiUtils.clear(cardHolder.mTitle);
            UiUtils.clear(cardHolder.mDescription);

            setTopText(cardHolder, cardHolder.mTitle, item);
            setBottomDate(cardHolder.mDescription, item.getCreatedOn());

            String imageUrl = item.getPictureURL();

            ImageUtility.load(mContext, imageUrl, cardHolder.mAvatar,
                    1);
        }
    }

    /**
     * Writes the holder's text for the first description line; empty text leaves the view's
     * visibility as it was, while any Throwable from building or setting the text hides the view.
     */
    private void setTopText(CardViewHolder cardHolder, TextView itemText,
            AccountActivityModel item) {
        try {
            String text = cardHolder.getText(item, item.getDescriptionLine1());
            if (!RawTextUtils.isEmpty(text)) {
                itemText.setText(text);
                itemText.setVisibility(View.VISIBLE);
            }
        } catch (Throwable ignore) {
            itemText.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the timestamp with the pattern in serverTime and rewrites it in the device locale as
     * weekday, day/month/two-digit year and 12-hour time with an AM/PM marker; if parsing throws
     * ParseException, the raw string is shown unchanged.
     */
    private void setBottomDate(TextView itemText, String date) {
        String serverTime = "yyyy-MM-dd'T'HH:mm:ss.S";
        SimpleDateFormat resultFormat = new SimpleDateFormat("EEEE, dd/MM/yy, h:mm a",
                Locale.getDefault());
        try {
            Date parsingDate = SingletonContext.parseData(serverTime, date);
            String resultDate = resultFormat.format(parsingDate);
            itemText.setText(resultDate);
        } catch (ParseException e) {
            itemText.setText(date);
        }
    }

    /**
     * Requires a list from setData and a position below getItemCount.
     */
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    /**
     * Holds the avatar and the two text views, each looked up once from layout_listitem_analytics.
     */
    class CardViewHolder extends BaseViewHolder {

        private final AppCompatImageView mAvatar;
        private final TextView  mTitle;
        private final TextView  mDescription;

        CardViewHolder(View view) {
            super(view);

            mAvatar = view.findViewById(R.id.iv_avatar);
            mTitle = view.findViewById(R.id.item_text_top);
            mDescription = view.findViewById(R.id.item_text_bottom);
        }
    }
}
