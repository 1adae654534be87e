/*
 * Turns a list of contacts into a flat row list for a sticky-header RecyclerView, putting a header
 * row before each run of contacts that share a group key. The group key is the first letter of the
 * display name for orders 0 and 1, and the first ten characters of the creation date for orders 2
 * and 3. setData builds the LineItem list and records each section's header index.
 * onBindViewHolder fills one shared CardViewHolder per row and sets GridInlineManager layout
 * params from that index and from mHeaderDisplay. Contact-row taps are pushed into the
 * PublishSubject the caller supplies.
 */
package com.prilenix.leads._base_leadsy.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Label;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.PublicProfile;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.base_app.view.custom.CustomCircleImageView;
import kom.raw.inlineheader.GridInlineManager;
import kom.raw.inlineheader.LinearLayoutManager;

public class CharInlineAdapter extends BaseLoadMoreAdapter {
    public static final String TAG = "CharInlineAdapter";

    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    /**
     * Every tap on a contact row emits its LineItem here; the adapter only calls onNext and never
     * completes or disposes the subject.
     */
    private final PublishSubject<LineItem> mClickListener;
    /**
     * Holds header and contact rows in display order; adapter positions index straight into this
     * list.
     */
    private final ArrayList<LineItem> mItems;
    private final long mTenDays;

    /**
     * Header display mode copied into each header row's layout params on bind; changed through
     * setHeaderDisplay.
     */
    private int mHeaderDisplay;
    /**
     * Grouping order from the last setData call, read by the holders to choose header text and
     * spacers.
     */
    private int mHeaderOrder;
    private final Context mContext;

    public CharInlineAdapter(PublishSubject<LineItem> clickListener, Context context) {
        mContext = context;
        mClickListener = clickListener;
        mItems = new ArrayList<>();

        mTenDays = TimeUnit.MILLISECONDS.convert(10, TimeUnit.DAYS);
    }

    /**
     * Clears the old rows first, then scans the contacts in the given order and opens a new
     * section whenever the group key differs from the previous one. A section's position is its
     * contact index plus the number of headers already added, which is the header's own index in
     * mItems. For example, Anna, Alex, Bob gives keys A, A, B: Anna gets position 0+0=0, and Bob
     * gets 2+1=3. The result is [hA, Anna, Alex, hB, Bob], with hB at index 3. Contacts are
     * expected to arrive already sorted by that key.
     */
    public void setData(List<Contact> contacts, int order) {
        clearData();
        String lastInitial = "";
        int divider = 0;
        int position = 0;


        mHeaderOrder = order;
        for (int i = 0; i < contacts.size(); i++) {
            String header = "";

            // orders 0 and 1 group by the first letter of the name, 2 and 3 by creation date
            switch (order) {
                case 0:
                case 1:
                    if (contacts.get(i).getPublicProfile() != null && !RawTextUtils.isEmpty(contacts.get(i).getPublicProfile().getPersonDisplayName())) {
                        header = contacts.get(i).getPublicProfile().getPersonDisplayName().substring(0, 1).toUpperCase();
                    } else header = "";
                    break;
                case 2:
                case 3:
                    if (!RawTextUtils.isEmpty(contacts.get(i).getCreatedOn()))
                        header = contacts.get(i).getCreatedOn().substring(0, 10);
                    else header = "";
                    break;
            }

            if (!TextUtils.equals(lastInitial, header)) {

                position = i + divider;
                divider++;

                // The header row reuses the section's first contact, so bindHeaderItem can work
                // out the header text from it.
                mItems.add(new LineItem(contacts.get(i), true, position));

                lastInitial = header;
            }
            mItems.add(new LineItem(contacts.get(i), false, position));
        }


        notifyDataSetChanged();
    }

    /**
     * Both view types use CardViewHolder; any type other than VIEW_TYPE_HEADER gets the contact
     * layout.
     */
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final int layoutResId;
        switch (viewType) {
            case VIEW_TYPE_CONTENT:
            default:
                layoutResId = R.layout.layout_listitem_contact;
                break;
            case VIEW_TYPE_HEADER:
                layoutResId = R.layout.layout_sticky_inline;
                break;
        }

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);

        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LineItem item = mItems.get(position);

        final View itemView = holder.itemView;

        // Converts the existing params so the header and section settings below can be applied
        // before they are set back on the view.
        final GridInlineManager.LayoutParams layoutParams = GridInlineManager.LayoutParams.from(itemView.getLayoutParams());

        if (item.isHeader()) {
            ((CardViewHolder) holder).bindHeaderItem(item.getContact());

            layoutParams.headerDisplay = mHeaderDisplay;

            // Inline headers, and headers that do not overlay content, span the full width;
            // overlay headers only wrap their content.
            if (layoutParams.isHeaderInline() || !layoutParams.isHeaderOverlay()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            layoutParams.headerEndMarginIsAuto = false;
            layoutParams.headerStartMarginIsAuto = false;
        } else {
            ((CardViewHolder) holder).bindContactItem(mContext, item, mHeaderOrder);
        }

        // Every row uses the linear section manager and points at its section's header index,
        // which the layout manager needs to keep the header pinned.
        layoutParams.setSlm(LinearLayoutManager.ID);
        layoutParams.setFirstPosition(item.mSectionFirstPosition);

        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Headers are the only rows whose binding reads mHeaderDisplay, so only those rows are
     * rebound.
     */
    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyHeaderChanges();
    }

    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            LineItem item = mItems.get(i);
            if (item.isHeader()) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Removes the rows one at a time from the front, then reports the whole range as removed in a
     * single notify call.
     */
    public void clearData() {
        final int size = mItems.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                mItems.remove(0);
            }
            notifyItemRangeRemoved(0, size);
        }
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    /**
     * One holder type serves both layouts; views whose ids are not in the inflated layout come
     * back null from findViewById. That is why content rows must go through bindContactItem and
     * header rows through bindHeaderItem.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {

        private final TextView mIdentity;
        private final CustomCircleImageView mAvatar;
        private final TextView mContactInitials;
        private final TextView mName;
        private final ImageView mStatus;
        private final View mSpaceName;
        private final View mSpaceData;
        private final View mClickable;

        CardViewHolder(View itemView) {
            super(itemView);
            mClickable = itemView.findViewById(R.id.v_clickable);
            mIdentity = itemView.findViewById(R.id.tv_item_identity);
            mAvatar = itemView.findViewById(R.id.cciv_avatar);
            mContactInitials = itemView.findViewById(R.id.tv_contactInitials);
            mName = itemView.findViewById(R.id.tv_name);
            mStatus = itemView.findViewById(R.id.iv_contactStatus);
            mSpaceData = itemView.findViewById(R.id.sp_data);
            mSpaceName = itemView.findViewById(R.id.sp_name);
        }

        /**
         * Holders are recycled, so visibility, images and the click listener are reset before the
         * new contact is applied. Nothing is bound when the item, contact or public profile is
         * null.
         */
        void bindContactItem(Context context, final LineItem item, int order) {

            if (item == null || item.getContact() == null || item.getContact().getPublicProfile() == null) return;

            PublicProfile pr = item.getContact().getPublicProfile();

            if (pr != null) {

                mContactInitials.setVisibility(View.GONE);

                UiUtils.cleanUp(mAvatar);
                UiUtils.cleanUp(mName);

                mClickable.setOnClickListener(null);

                mAvatar.setImageDrawable(null);

                // A real picture URL is loaded into the avatar. Without one, or when the contact
                // reports it as its default avatar, a primary-colour fill with the contact's
                // initials on top is shown.
                if (pr.getPictureURL() != null && !item.getContact().isDefaultAvatar(pr.getPictureURL())) {
                    ImageUtility.load(context, pr.getPictureURL(), mAvatar, 2);
                } else {
                    mAvatar.setImageDrawable(new ColorDrawable(SingletonContext.getColor(R.color.colorPrimaryStatic)));
                    mContactInitials.setVisibility(View.VISIBLE);
                    mContactInitials.setText(item.getContact().getInitials());
                }

                // A blank display name falls back to the contact's first Email element, or else to
                // its first element of any type.
                mName.setText(pr.getPersonDisplayName().trim().isEmpty() ?
                        getDisplayValye(pr.getElements()) : pr.getPersonDisplayName().trim());

                setSpace(order);

                initStatus(item.getContact());

                // The listener captures this item, so a tap emits the contact currently bound
                // rather than an earlier one.
                mClickable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onNext(item);
                    }
                });
            }
        }

        /**
         * Only the first label decides the status icon; no labels, or a label name with no icon,
         * clears the view.
         */
        private void initStatus(Contact contact) {
            if (contact.getLabels() == null || contact.getLabels().length <= 0) {
                UiUtils.cleanUp(mStatus);
                return;
            }

            Label label = contact.getLabels()[0];

            Drawable drawable = getImageByLableType(label);
            if (drawable != null) {
                mStatus.setImageDrawable(drawable);
            } else {
                UiUtils.cleanUp(mStatus);
            }
        }

        /**
         * Matching is on the exact label name string, so a different spelling or case returns null
         * and no icon is shown.
         */
        private Drawable getImageByLableType(Label label) {
            switch (label.getName()) {
                case "Follow Up":
                    return SingletonContext.getDrawable(R.color.status_follow_color);
                case "Won":
                    return SingletonContext.getDrawable(R.color.status_won_color);
                case "Lost":
                    return SingletonContext.getDrawable(R.color.status_lost_color);
                default:
                    return null;
            }
        }

        /**
         * Repeats the grouping rule from setData so that the header text matches its section key.
         * For date orders, a missing creation date shows the unknown-date string instead of an
         * empty key.
         */
        void bindHeaderItem(Contact contact) {
            if (contact == null) return;

            PublicProfile pr = contact.getPublicProfile();

            if (pr != null) {
                UiUtils.cleanUp(mIdentity);

                switch (mHeaderOrder) {

                    case 0:
                    case 1:
                        if (!TextUtils.isEmpty(pr.getPersonDisplayName()))
                            mIdentity.setText(TextUtils.substring(pr.getPersonDisplayName(), 0, 1).toUpperCase());
                        else mIdentity.setText("");
                        break;
                    case 2:
                    case 3:
                        if (RawTextUtils.isEmpty(contact.getCreatedOn()))
                            mIdentity.setText(SingletonContext.getString(R.string.unknown_ad));
                        else mIdentity.setText(contact.getCreatedOn().substring(0, 10));
                        break;

                }


                mIdentity.setBackgroundColor(SingletonContext.getColor(R.color.background));
            }
        }

        /**
         * Shows the name spacer for name orders and the date spacer for date orders.
         */
        public void setSpace(int order) {
            switch (order) {
                case 0:
                case 1:

                    mSpaceData.setVisibility(View.GONE);
                    mSpaceName.setVisibility(View.VISIBLE);

                    break;
                case 2:
                case 3:

                    mSpaceName.setVisibility(View.GONE);
                    mSpaceData.setVisibility(View.VISIBLE);
                    break;


            }
        }

    }

    /**
     * Returns the value of the first element whose type is "Email", otherwise the first element's
     * value, or "" when the array is null or empty.
     */
    private String getDisplayValye(Element[] elements) {

        if (elements == null || elements.length <= 0) return "";
        for (Element element : elements) {
            if (element.getType().equals("Email")) return element.getValue();
        }
        return elements[0].getValue();
    }


    public static class LineItem {
        private final Contact mContact;
        private boolean mIsHeader;
        /**
         * The adapter index of this row's section header; the outer adapter reads it directly when
         * binding.
         */
        private int mSectionFirstPosition;

        LineItem(Contact contact, boolean isHeader, int sectionFirstPosition) {
            mContact = contact;
            mIsHeader = isHeader;
            mSectionFirstPosition = sectionFirstPosition;
        }

        boolean isHeader() {
            return mIsHeader;
        }

        public Contact getContact() {
            return mContact;
        }
    }
}
