/*
 * Defines the operations an adapter over a list of SalesContentItem must offer (reading,
 * replacing, clearing, inserting and deleting) and a view holder that looks up the row views once
 * by id. Binding code then reuses those views on every recycled row through the holder's getters.
 * SalesTeamFilesLinksAdapter implements this contract.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesContentItem;

import java.util.List;

public abstract class BaseSalesFilesLinksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position);


    /**
     * Returns Object rather than SalesContentItem, so callers must cast the result.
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
     * findViewById returns null for any id the inflated layout lacks, so a row layout needs base,
     * tv_title, tv_extension and cl_clickable for these getters to return usable views.
     */
    public static class CardContentViewHolder extends RecyclerView.ViewHolder {

        final ConstraintLayout mBase;

        final ConstraintLayout mClickable;

        final TextView mTitle;
        final TextView mExtension;

        public TextView getTitle() {
            return mTitle;
        }

        public TextView getExtension() {
            return mExtension;
        }

        public CardContentViewHolder(View itemView) {
            super(itemView);
            mBase = itemView.findViewById(R.id.base);

            mTitle = itemView.findViewById(R.id.tv_title);
            mExtension = itemView.findViewById(R.id.tv_extension);

            mClickable = itemView.findViewById(R.id.cl_clickable);
        }

        public ConstraintLayout getClickable() {
            return mClickable;
        }
    }
}
