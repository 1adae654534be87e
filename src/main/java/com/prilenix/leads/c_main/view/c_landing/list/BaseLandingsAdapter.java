/*
 * Declares the contract for a landing-card list adapter built on BaseLoadMoreAdapter: a subclass
 * must provide loading, clearing, reading and editing of a LandingCard list. It also supplies the
 * three view holders a subclass creates, one for a header, one for a landing card and one for an
 * empty-state row. Two helpers build layout params for the card's hero image, sized from the
 * current screen width.
 */
package com.prilenix.leads.c_main.view.c_landing.list;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseLandingsAdapter extends BaseLoadMoreAdapter{
    //pass the items to the adapter
    public abstract void setData(List<LandingCard> results, boolean noLandingPages);
    //remove all items
    public abstract void clearData();
    //bind the data to the holder
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
    //get the item
    public abstract Object getItem(int position);

    /**
     * Returns the live backing list so callers can read the adapter's current cards.
     */
    public abstract List<LandingCard> getItems();

    //add at the end the item received
    public abstract void addItem(LandingCard item);
    //add at the beginning
    public abstract void addFirst(LandingCard item);
    //add at the end the item received
    public abstract void addLast(LandingCard item);
    //insert in the position
    public abstract void addItem(LandingCard item, int position);
    //remove the object
    public abstract void deleteItem(LandingCard member);

    /**
     * Holds no view references, because nothing in the header row is bound per position.
     */
    protected class LandingViewHeader extends RecyclerView.ViewHolder {
        public LandingViewHeader(View itemView) {
            super(itemView);
        }
    }
    /**
     * Looks up every child view once when the holder is created, so each rebind reuses these
     * references instead of searching the layout again.
     */
    protected class LandingViewHolder extends RecyclerView.ViewHolder {
        protected final View mClickable, mSpace;
        protected final ImageView mAvatar, mAI;
        protected final TextView mText1, mImpressions, mClicks;

        public LandingViewHolder(View itemView){
            super(itemView);
            mClickable = itemView.findViewById(R.id.v_clickable);
            mSpace = itemView.findViewById(R.id.bottom_space);
            mAvatar = itemView.findViewById(R.id.iv_avatar);
            mAI = itemView.findViewById(R.id.iv_aiIdentity);
            mText1 = itemView.findViewById(R.id.tv_1);
            mImpressions = itemView.findViewById(R.id.tv_impressions);
            mClicks = itemView.findViewById(R.id.tv_clicks);
        }
    }
    /**
     * Serves every empty-state variant; binding code changes only the title text and the
     * visibility and listener of the call-to-action view.
     */
    protected class LandingViewEmpty extends RecyclerView.ViewHolder {
        protected final TextView mTitle, mClickToStart;
        public LandingViewEmpty(View itemView){
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mClickToStart = itemView.findViewById(R.id.tv_clickToStart);
        }
    }

    /**
     * Builds fresh params on each call, from the screen size at that moment: full screen width,
     * and a height of width / 2.8, so 1080 px gives (int) 385.7 = 385. It adds margin_x2 on the
     * left and right, no vertical margin, and pins start, end and top to cv_base.
     */
    ConstraintLayout.LayoutParams getAvatarLayoutParams() {
        Point size = SingletonContext.getScreenSize();
        int adaptedSize = (int) (size.x/2.8);//height proportional to the screen width
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size.x, adaptedSize);
        int margin = SingletonContext.getDimenPixel(R.dimen.margin_x2);
        params.setMargins(margin, 0, margin, 0);
        params.endToEnd = R.id.cv_base;
        params.startToStart = R.id.cv_base;
        params.topToTop = R.id.cv_base;
        return params;
    }
    /**
     * Uses the same width and height as getAvatarLayoutParams, but adds margin_x2 on the top as
     * well and sets no constraints; it is passed to the image loader rather than set on the view.
     */
    ConstraintLayout.LayoutParams getAvatarImageParams() {
        Point size = SingletonContext.getScreenSize();
        int adaptedSize = (int) (size.x/2.8);//height proportional to the screen width
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size.x, adaptedSize);
        int margin = SingletonContext.getDimenPixel(R.dimen.margin_x2);
        params.setMargins(margin, margin, margin, 0);
        return params;
    }
}
