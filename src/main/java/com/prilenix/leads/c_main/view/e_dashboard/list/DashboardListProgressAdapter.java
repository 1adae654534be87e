/*
 * Lists a section card's progress fields in a nested RecyclerView, one row per item, each with its
 * name and a progress bar in the section colour. The parent adapter creates a new instance on
 * every card bind and then calls setData with the colour and the list.
 */
package com.prilenix.leads.c_main.view.e_dashboard.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardProgressItem;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;

import java.util.ArrayList;

public class DashboardListProgressAdapter extends BaseDashboardListProgressAdapter {

    private ArrayList<DashboardProgressItem> mItems;
    /**
     * Section colour applied to every bar; it is set together with the items.
     */
    private int mFillColor;
    private final DashboardListModel mModel;

    public DashboardListProgressAdapter(DashboardListModel model) {
        mModel = model;
    }

    @Override
    public void setData(int fillColor, ArrayList<DashboardProgressItem> items) {
        this.mItems = items;
        this.mFillColor = fillColor;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DashboardListProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_dashboard_progress_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        initCard((DashboardListProgressViewHolder) holder, position);
    }

    private void initCard(DashboardListProgressViewHolder vh, int position) {
        // Position stays below getItemCount, so get stays within the list. A null entry leaves the
        // row as it was last bound.
        DashboardProgressItem item = mItems.get(position);
        if (item != null) {
            vh.mTitle.setText(item.getNameField());

            // The colour is set before the value on every bind, because recycled rows may come
            // from another section.
            vh.mValue.setColor(mFillColor);
            vh.mValue.setValue(Integer.valueOf(item.getProgress()));
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return mItems != null ? mItems.size() : 0;
    }
}
