/*
 * Defines what a landing-card list adapter must offer: replacing or clearing the whole list,
 * adding or deleting single cards, and reading items back. Subclasses own the list and must tell
 * the RecyclerView about each change they make. The nested CardContentViewHolder looks up a row's
 * views once, when the row is created, so that each later bind can reuse them.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_websites.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseSalesWebsitesAdapter extends BaseLoadMoreAdapter {

    public abstract void setData(List<LandingCard> cards);

    public abstract void clearData();

    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Returns Object rather than LandingCard, so callers must cast the result.
     */
    public abstract Object getItem(int position);

    public abstract List<LandingCard> getItems();

    public abstract void addItem(LandingCard item);

    public abstract void addLast(LandingCard card);

    public abstract void addFirst(LandingCard card);

    /*
     * Invalid position > ignore
     */
    public abstract void addItem(LandingCard card, int position);

    public abstract void deleteItem(LandingCard card);

    /*
   View Holder
    */
    public static class CardContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * mBase is looked up but has no getter, so only code in this class or package can reach
         * it.
         */
        final ConstraintLayout mBase, mClickable;
        final TextView mTitle, mExtension;
        final AppCompatImageView mCopy;

        /**
         * The lookups use ids from the row layout, and findViewById returns null for any id the
         * inflated layout lacks. The getters then hand back that null.
         */
        public CardContentViewHolder(View itemView) {
            super(itemView);
            mBase = itemView.findViewById(R.id.base);
            mCopy = itemView.findViewById(R.id.iv_copy);
            mTitle = itemView.findViewById(R.id.tv_title);
            mExtension = itemView.findViewById(R.id.tv_extension);
            mClickable = itemView.findViewById(R.id.cl_clickable);
        }

        public AppCompatImageView getCopy() {
            return mCopy;
        }

        public TextView getTitle() {
            return mTitle;
        }

        public TextView getExtension() {
            return mExtension;
        }

        public ConstraintLayout getClickable() {
            return mClickable;
        }

    }
}
