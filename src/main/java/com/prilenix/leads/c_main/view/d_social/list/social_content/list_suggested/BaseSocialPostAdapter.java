/*
 * Defines the abstract adapter contract for the suggested social post list and the three view
 * holders its subclasses bind: a header image, an empty-state panel with a title, description and
 * button, and a post card. Subclasses own the item list and implement the add, delete and clear
 * operations with their own change notifications. The shared avatar sizing helper gives every card
 * image the same proportions, derived from the screen width.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.list_suggested;

import android.graphics.Point;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

/**
 * ITEM is the element type of the list a subclass stores; getItem returns Object so callers must
 * cast it, while getItems and the add methods are typed.
 */
public abstract class BaseSocialPostAdapter<ITEM> extends BaseLoadMoreAdapter {

    public abstract void setData(List<ITEM> items, boolean isNeedUpdate, boolean isSnapping);

    public abstract void clearData();

    /**
     * @return constantItem
     */
    public abstract Object getItem(int position);

    /**
     * @return items
     */
    public abstract List<ITEM> getItems();

    /**
     * @param item constantItem which will add
     */
    public abstract void addItem(ITEM item);

    public abstract void addFirst(ITEM item);

    public abstract void addLast(ITEM item);

    /**
     * @param item     constantItem which will add
     * @param position where constantItem will add
     */
    public abstract void addItem(ITEM item, int position);

    /**
     * @param item need remove
     */
    public abstract void deleteItem(ITEM item);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Holds only the header image; the subclass binding code sets its drawable and tint.
     */
    protected class SocialViewHeader extends RecyclerView.ViewHolder {
        protected final ImageView mHeaderImage;

        public SocialViewHeader(View cardView) {
            super(cardView);
            mHeaderImage = (ImageView) cardView.findViewById(R.id.iv_pinImage);
        }
    }

    /**
     * Holds the empty-state texts and the single action button, looked up by id in the empty
     * layout the subclass inflates.
     */
    protected class SocialViewEmpty extends RecyclerView.ViewHolder {
        protected final TextView mTitle;
        protected final TextView mDescription;
        protected final Button mButton;

        public SocialViewEmpty(View cardView) {
            super(cardView);
            mTitle = (TextView) cardView.findViewById(R.id.tv_title);
            mDescription = (TextView) cardView.findViewById(R.id.tv_description);
            mButton = (Button) cardView.findViewById(R.id.btn_activate);
        }
    }

    /**
     * Looks up every view a post card binds once per holder, so rebinding a recycled card reuses
     * the lookups; a field is null if the inflated layout lacks that id.
     */
    protected class SocialViewHolder extends RecyclerView.ViewHolder {
        protected final View mClickable;
        protected final View mSpace;

        protected final ImageView mPosted;
        protected final ImageView mAvatar;

        protected final TextView mText;
        protected final TextView mPostedOn;

        protected final TextView mTitle;
        protected final TextView mDescription;
        protected final TextView mPostAction;
        protected final TextView mEditAction;
        protected final TextView mViewAction;
        protected final TextView mViewContent;

        public SocialViewHolder(View itemView) {
            super(itemView);
            mClickable = itemView.findViewById(R.id.v_clickable);
            mSpace = itemView.findViewById(R.id.bottom_space);

            mPosted = (ImageView) itemView.findViewById(R.id.iv_socialPostIdentity);
            mAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);

            mText = (TextView) itemView.findViewById(R.id.tv_text);
            mPostedOn = (TextView) itemView.findViewById(R.id.tv_data);

            mTitle = (TextView) itemView.findViewById(R.id.tv_textTitle);
            mDescription = (TextView) itemView.findViewById(R.id.tv_textDescription);

            mPostAction = (TextView) itemView.findViewById(R.id.tv_post);
            mEditAction = (TextView) itemView.findViewById(R.id.tv_edit);
            mViewAction = (TextView) itemView.findViewById(R.id.tv_view);
            mViewContent = (TextView) itemView.findViewById(R.id.tv_dataDescription);
        }
    }

    /**
     * Builds new layout params for a card image sized from the screen width: the base width is 80
     * percent of the screen, the image width is that divided by 1.05 and the height that divided
     * by 1.7, and each cast truncates. For a 1080 pixel wide screen: 1080 * 0.8 = 864, width 864 /
     * 1.05 = 822, height 864 / 1.7 = 508.
     */
    ConstraintLayout.LayoutParams getAvatarLayoutParams() {
        Point screenSize = SingletonContext.getScreenSize();
        int avatarWidth = (int) (screenSize.x * .8);
        int marginX2 = SingletonContext.getDimenPixel(R.dimen.margin_x2);

        ConstraintLayout.LayoutParams avatarLayoutParams = new ConstraintLayout.LayoutParams(
                (int) (avatarWidth / 1.05),
                (int) (avatarWidth / 1.7)
        );
        // Only horizontal margins are set; pinning all four edges to the same container centres
        // the image inside it, inset by those margins.
        avatarLayoutParams.setMargins(marginX2, 0, marginX2, 0);
        avatarLayoutParams.endToEnd = R.id.cl_baseImage;
        avatarLayoutParams.startToStart = R.id.cl_baseImage;
        avatarLayoutParams.topToTop = R.id.cl_baseImage;
        avatarLayoutParams.bottomToBottom = R.id.cl_baseImage;

        return avatarLayoutParams;
    }
}
