/*
 * Sets the same list-editing contract for a second kind of row. Its holder carries copy and delete
 * icons in addition to a title, an extension label and a tappable area. SalesMyFilesLinksAdapter
 * implements it: it shows or hides those icons per row and sends each tap out through a subject.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

import java.util.List;

public abstract class BaseSalesMyFilesLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Implementations return the row's SalesContentItem typed as Object, so callers cast it.
     */
    public abstract Object getItem(int position);
    public abstract List<SalesContentItem> getItems();

    public abstract void setData(List<SalesContentItem> data);
    public abstract void clearData();

    public abstract void addItem(SalesContentItem item);
    public abstract void addLast(SalesContentItem item);
    public abstract void addFirst(SalesContentItem item);
    public abstract void addItem(SalesContentItem item, int position);
    public abstract void deleteItem(SalesContentItem item);

    /**
     * Differs from the holder in BaseSalesFilesLinksAdapter by also resolving iv_copy and
     * iv_delete. All six views are looked up once here, so binding only sets text, visibility and
     * listeners.
     */
    public static class CardContentViewHolder extends RecyclerView.ViewHolder {

        final ConstraintLayout mBase;
        final AppCompatImageView mCopy;
        final AppCompatImageView mDelete;

        final ConstraintLayout mClickable;

        final TextView mTitle;
        final TextView mExtension;

        public CardContentViewHolder(View itemView) {
            super(itemView);
            mBase = itemView.findViewById(R.id.base);
            mCopy = itemView.findViewById(R.id.iv_copy);
            mDelete = itemView.findViewById(R.id.iv_delete);

            mTitle = itemView.findViewById(R.id.tv_title);
            mExtension = itemView.findViewById(R.id.tv_extension);

            mClickable = itemView.findViewById(R.id.cl_clickable);
        }

        /**
         * The adapter shows or hides both icons per row, so a recycled holder carries its last
         * state into the next binding until it is set again.
         */
        public AppCompatImageView getCopy() { return mCopy; }

        public AppCompatImageView getDelete() { return mDelete; }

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
