/*
 * Declares the contract for a load-more list adapter over SalesContentItem rows: callers replace,
 * append, insert, delete, clear and read back items, and the concrete subclass owns the list and
 * the change notifications. It also supplies the row holder, which finds the title, extension
 * label, copy and delete icons once so binding code can reach them through getters instead of
 * repeated lookups.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links_all.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;
import com.prilenix.leads._base_leadsy.view.BaseLoadMoreAdapter;

import java.util.List;

public abstract class BaseSalesMyFilesLinksAllAdapter extends BaseLoadMoreAdapter {

    /**
     * Redeclared abstract so every concrete subclass must supply its own binding, even if the
     * parent adapter already implements one.
     */
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void setData(List<SalesContentItem> items);


    public abstract void addItem(SalesContentItem item);

    public abstract void addItem(SalesContentItem item, int index);

    public abstract void addFirst(SalesContentItem item);

    public abstract void addLast(SalesContentItem item);

    public abstract void addData(List<SalesContentItem> items);


    public abstract void deleteItem(SalesContentItem item);

    public abstract void clearData();

    public abstract Object getItem(int position);

    public abstract List<SalesContentItem> getItems();


    public static class CardContentViewHolder extends RecyclerView.ViewHolder {

        final TextView mTitle;
        final TextView mExtension;

        final ConstraintLayout mBase;
        final AppCompatImageView mCopy;
        final AppCompatImageView mDelete;

        /**
         * The inflated row must contain all five IDs; findViewById returns null for any that is
         * missing, and the getters would then hand out null.
         */
        public CardContentViewHolder(View itemView) {
            super(itemView);
            mBase = itemView.findViewById(R.id.base);

            mCopy = itemView.findViewById(R.id.iv_copy);
            mDelete = itemView.findViewById(R.id.iv_delete);

            mTitle = itemView.findViewById(R.id.tv_title);
            mExtension = itemView.findViewById(R.id.tv_extension);

        }

        public AppCompatImageView getCopy() {
            return mCopy;
        }

        public AppCompatImageView getDelete() {
            return mDelete;
        }

        public TextView getTitle() {
            return mTitle;
        }

        public TextView getExtension() {
            return mExtension;
        }
    }


}
