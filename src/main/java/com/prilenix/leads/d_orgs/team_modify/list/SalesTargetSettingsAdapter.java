/*
 * Shows an editable list of sales targets, one row per target with a title, the current amount and
 * minus and plus buttons. The buttons change the amount directly on the row's SalesTarget object,
 * refresh the number shown and publish a SalesTargetActionModel to the shared subject for outside
 * subscribers. initData copies only the list, so the adapter and its caller share the same
 * SalesTarget objects, and getItems exposes the amounts as the buttons leave them.
 */
package com.prilenix.leads.d_orgs.team_modify.list;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTarget;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTargetActionModel;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamModel;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

/**
 * Binds each SalesTarget to a row and turns button clicks into amount changes plus published
 * actions.
 */
public class SalesTargetSettingsAdapter extends RecyclerView.Adapter<SalesTargetSettingsAdapter.ViewHolder>
{
    /**
     * Subject that receives one action per successful button click; the adapter only emits and
     * never subscribes.
     */
    private final PublishSubject<SalesTargetActionModel> mSalesTargetActionClicks;
    /**
     * Supplies the primary colour used to tint the plus button when each holder is created.
     */
    private final ModifyTeamModel mModel;
    /**
     * Null until initData is called; getItemCount reports 0 in that state.
     */
    private ArrayList<SalesTarget> mItems;

    public SalesTargetSettingsAdapter(PublishSubject<SalesTargetActionModel> salesTargetActionClicks, ModifyTeamModel model)
    {
        mSalesTargetActionClicks = salesTargetActionClicks;
        mModel = model;
    }

    public void initData(List<SalesTarget> salesTargets) {
        // A new list holds the same item references, so adding or removing entries in the caller's
        // list no longer affects the adapter, but amount edits are shared.
        mItems = new ArrayList<>(salesTargets);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_sales_target_progress_settings_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UiUtils.clear(holder.mSalesTargetTitle);
        UiUtils.clear(holder.mSalesTargetRemove);
        UiUtils.clear(holder.mSalesTargetAdd);

        // The listeners capture this item rather than the position, so a click always edits the
        // object that was bound to this holder.
        final SalesTarget item = mItems.get(position);
        holder.mSalesTargetTitle.setText(item.getDisplayName());
        holder.mSalesTargetNumber.setText(String.valueOf(item.getTargetAmount()));
        holder.mSalesTargetRemove.setOnClickListener(null);
        holder.mSalesTargetRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps amounts from going below zero: an amount of 3 becomes 2 and
                // emits an event, while an amount of 0 gives -1, so nothing is changed or emitted.
                int value = item.getTargetAmount() - 1;
                if(value >= 0) {
                    item.setTargetAmount(value);
                    holder.mSalesTargetNumber.setText(String.valueOf(item.getTargetAmount()));
                    // action 1: target decreased
                    mSalesTargetActionClicks.onNext(new SalesTargetActionModel(1, item));
                }
            }
        });

        holder.mSalesTargetAdd.setOnClickListener(null);
        holder.mSalesTargetAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is checked, so every click raises the amount by one, for example
                // from 5 to 6, and emits an event.
                int value = item.getTargetAmount();
                item.setTargetAmount(++value);
                holder.mSalesTargetNumber.setText(String.valueOf(item.getTargetAmount()));
                // action 0: target increased
                mSalesTargetActionClicks.onNext(new SalesTargetActionModel(0, item));
            }
        });
    }


    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so callers see the amounts as edited by
     * the buttons.
     */
    public List<SalesTarget> getItems() {
        return mItems;
    }

    /**
     * Gives -1 when the list is empty or not set; otherwise the position must be within range or
     * get throws.
     */
    public int getSalesTargetByPosition(int position) {
        return getItemCount() > 0 ? mItems.get(position).getTargetAmount() : -1;
    }

    /**
     * Non-static inner class so the constructor can read mModel for the tint colour.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView mSalesTargetTitle;
        AppCompatImageView mSalesTargetRemove;
        TextView mSalesTargetNumber;
        AppCompatImageView mSalesTargetAdd;

        public ViewHolder(View itemView)
        {
            super(itemView);
            mSalesTargetTitle = itemView.findViewById(R.id.tv_sales_target_title);
            mSalesTargetRemove = itemView.findViewById(R.id.tv_salesTargetRemove);
            mSalesTargetNumber = itemView.findViewById(R.id.tv_salesTargetNumber);
            mSalesTargetAdd = itemView.findViewById(R.id.tv_salesTargetAdd);

            // Tints are applied once per holder: remove uses the main text colour and add uses the
            // model's primary colour parsed by ThemeViewUtils.
            ModifyTeamView.tintButton(mSalesTargetRemove, ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
            ModifyTeamView.tintButton(mSalesTargetAdd, ColorStateList.valueOf(ThemeViewUtils.parseColor(mModel.getColorPrimary().get())));
        }

    }

}
