/*
 * Supplies shared view holders and image layout parameters for social content lists, built on
 * BaseLoadMoreAdapter, and declares the list operations a concrete adapter must provide for its
 * item type. Each holder class looks up its child views by id once, when it is created, so that
 * binding code can reuse them. The two layout-parameter methods size an image from the current
 * screen width, and a subclass calls them while binding a card.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_combined;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseSocialContentAdapter<ITEM> extends BaseLoadMoreAdapter {

    /**
     * Holder for one content card; some lookups may find no view if the inflated layout lacks that
     * id, so binding code must match the layout it inflates.
     */
    protected class SocialContentViewHolder extends RecyclerView.ViewHolder {
        protected final ImageView mImage;
        protected final ImageView mPosted;
        protected final TextView mPostedDescription;
        protected final TextView mPostedDate;
        protected final View mClickable;
        protected final View mSpace;

        protected final TextView mTitle;
        protected final TextView mDescription;
        protected final TextView mClicks;
        protected final TextView mLeads;

        public SocialContentViewHolder(View view) {
            super(view);

            mClickable = view.findViewById(R.id.v_clickable);
            mSpace = view.findViewById(R.id.bottom_space);

            mPosted = view.findViewById(R.id.iv_socialPostIdentity);
            mImage = view.findViewById(R.id.iv_avatar);

            mTitle = view.findViewById(R.id.bottom_text_title);
            mDescription = view.findViewById(R.id.bottom_text_description);
            mPostedDescription = view.findViewById(R.id.tv_posted);
            mPostedDate = view.findViewById(R.id.tv_posted_date);
            mClicks = view.findViewById(R.id.tv_viewCount);
            mLeads = view.findViewById(R.id.tv_leadCount);
        }
    }

    /**
     * Holder for the header row; only the pin image is looked up, so a tint can be applied to its
     * drawable.
     */
    protected class SocialContentViewHeader extends RecyclerView.ViewHolder {
        protected final ImageView mHeaderImage;

        public SocialContentViewHeader(View view) {
            super(view);
            mHeaderImage = view.findViewById(R.id.iv_pinImage);
        }
    }

    /**
     * Holder for the empty-state row; it keeps the title and the click-to-start text so binding
     * can reword or hide them.
     */
    protected class SocialViewEmpty extends RecyclerView.ViewHolder {
        protected final TextView mTitle;
        protected final TextView mClickToStart;


        public SocialViewEmpty(View view) {
            super(view);
            mTitle = view.findViewById(R.id.tv_title);
            mClickToStart = view.findViewById(R.id.tv_clickToStart);
        }
    }

    /**
     * The local named screenWidth is half the screen width; for a 1080 px screen that gives 540 x
     * 282 (540 / 1.91 = 282.7, truncated), pinned to the start, end and top of cv_base with
     * margin_x3 on both sides.
     */
    ConstraintLayout.LayoutParams getAvatarLayoutParams() {
        int screenWidth = SingletonContext.getScreenSize().x / 2;
        int marginX3 = SingletonContext.getDimenPixel(R.dimen.margin_x3);

        // Half the screen width at a 1.91:1 aspect ratio
        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(screenWidth, (int) (screenWidth / 1.91));

        imageLayoutParams.setMargins(marginX3, 0, marginX3, 0);

        imageLayoutParams.endToEnd = R.id.cv_base;
        imageLayoutParams.startToStart = R.id.cv_base;
        imageLayoutParams.topToTop = R.id.cv_base;

        return imageLayoutParams;
    }

    /**
     * Same 1.91:1 half-screen size as getAvatarLayoutParams, but with margin_x2 on the start, top
     * and end and no constraints set, so it only carries size and margins.
     */
    ConstraintLayout.LayoutParams getAvatarImageParams() {
        int screenWidth = SingletonContext.getScreenSize().x / 2;

        ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(screenWidth, (int) (screenWidth / 1.91));

        int marginX2 = SingletonContext.getDimenPixel(R.dimen.margin_x2);

        imageLayoutParams.setMargins(marginX2, marginX2, marginX2, 0);

        return imageLayoutParams;
    }

    /**
     * The two flags are passed alongside the list; what they do depends entirely on the subclass.
     */
    public abstract void setData(List<ITEM> products, boolean isConnected, boolean isFinal);

    public abstract void clearData();

    /**
     * Redeclared abstract so every subclass must bind all of its own view types.
     */
    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position);

    public abstract Object getItem(int position);

    public abstract List<ITEM> getItems();

    public abstract void addItem(ITEM listModel);

    public abstract void addFirst(ITEM listModel);

    public abstract void addLast(ITEM listModel);

    public abstract void addItem(ITEM listModel, int position);

    public abstract void deleteItem(ITEM userListModel);
}
