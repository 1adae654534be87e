/*
 * Declares the contract for the nested adapter that lists a section's progress fields, plus the
 * holder that caches each row's title and progress bar.
 */
package com.prilenix.leads.c_main.view.e_dashboard.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardProgressItem;

import java.util.ArrayList;

import kom.raw.base_app.view.custom.CustomProgressBar;

@SuppressWarnings({"unused"})
public abstract class BaseDashboardListProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Takes the fill colour together with the items, so every row's bar is drawn in its section's
    // colour.
    public abstract void setData(int fillColor, ArrayList<DashboardProgressItem> items);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, final int position);

    //Inner class
    protected class DashboardListProgressViewHolder extends RecyclerView.ViewHolder {
        protected final TextView mTitle;
        protected final CustomProgressBar mValue;

        /**
         * Looks up the title and progress bar once per inflated row, for reuse on every later
         * bind.
         */
        public DashboardListProgressViewHolder(View view) {
            super(view);

            mTitle = view.findViewById(R.id.tv_title);
            mValue = view.findViewById(R.id.pb_value);
        }
    }//-:DashboardListProgressViewHolder
}
