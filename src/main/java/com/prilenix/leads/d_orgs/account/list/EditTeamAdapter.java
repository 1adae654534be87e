/*
 * Binds a list of Team rows into a RecyclerView. Each row shows the team's image and name, plus a
 * right-hand button whose shape and text color come from the model's primary color. The caller
 * supplies the rows through updateData, which replaces the adapter's copy and redraws every row;
 * until that first call getItemCount reports zero. Tapping a row's base layout pushes that row's
 * Team into the item-click subject given to the constructor, so its subscribers decide what
 * happens next.
 */
package com.prilenix.leads.d_orgs.account.list;

import androidx.appcompat.widget.AppCompatImageView;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads.d_orgs.account.core.AccountModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

public class EditTeamAdapter extends RecyclerView.Adapter<EditTeamAdapter.ViewHolder> {

    private final PublishSubject<Team> mOrgActionClicks;
    private final PublishSubject<Team> mOrgItemClicks;
    private final AccountModel mModel;

    /**
     * Null until the first updateData call. getItemCount treats null as empty, while getItems
     * returns null at that point.
     */
    private ArrayList<Team> mItems;

    public EditTeamAdapter(PublishSubject<Team> orgActionClicks,
                           PublishSubject<Team> orgItemClicks,
                           AccountModel model) {
        this.mOrgActionClicks = orgActionClicks;
        this.mOrgItemClicks = orgItemClicks;
        mModel = model;
    }

    /**
     * Copies the incoming list, so later edits to the caller's list are not seen without another
     * call; a null argument throws from the ArrayList constructor. notifyDataSetChanged redraws
     * every row because no per-item difference is computed.
     */
    public void updateData(List<Team> items) {
        mItems = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public EditTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView itself adds the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_org, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Holders are recycled, so the avatar, name and button are reset before the new row's data
        // is written.
        UiUtils.clear(holder.labelAvatar);
        UiUtils.clear(holder.labelName);
        UiUtils.clear(holder.labelModify);

        final Team item = mItems.get(position);

        ImageUtility.load(
                mModel.getContext(),
                item.getImageUrl(),
                holder.labelAvatar,
                2
        );

        holder.labelName.setText(item.getName());

        // The primary color is the fill and stroke of the default shape and the stroke of the
        // transparent shape. Color.parseColor throws IllegalArgumentException if the string is not
        // a color format it accepts.
        final String defaultColor = mModel.getColorPrimary().get();

        GradientDrawable drawableDefault = ThemeViewUtils.getShapeGradientDrawable(
                new GradientDrawable(),
                0,
                SingletonContext.getDimenPixel(R.dimen.default_corner_radius_btn),
                Color.parseColor(mModel.getColorPrimary().get()),
                2,
                Color.parseColor(defaultColor));

        GradientDrawable drawableOther = ThemeViewUtils.getShapeGradientDrawable(
                new GradientDrawable(),
                0,
                SingletonContext.getDimenPixel(R.dimen.default_corner_radius_btn),
                Color.TRANSPARENT,
                2,
                Color.parseColor(defaultColor));

        // The selector takes the filled shape first and the outlined transparent shape second, so
        // the button's look follows its selected state; the text color matches the stroke.
        holder.labelModify.setBackgroundDrawable(ThemeViewUtils.makeDrawableSelectorSelected(
                drawableDefault, drawableOther));

        holder.labelModify.setTextColor(Color.parseColor(defaultColor));

        // The listener is replaced on every bind because a recycled holder may have shown another
        // Team before. The anonymous listener captures the item bound this time.
        holder.labelBase.setOnClickListener(null);
        holder.labelBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrgItemClicks.onNext(item);
            }
        });
    }

    private void initAction(final ViewHolder holder, final Team item) {
        holder.labelModify.setOnClickListener(null);
        holder.labelModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrgActionClicks.onNext(item);
            }
        });
    }

    private void initViews(final ViewHolder holder, final Team team, final Integer role) {

        if (role == null) {
            holder.labelModify.setVisibility(View.GONE);
            return;
        }

        switch (role) {
            case 0: {
                holder.labelModify.setText(SingletonContext.getString(R.string.Edit));
                initAction(holder, team);
                break;
            }
            case 1:
            case 2: {
                holder.labelModify.setText(SingletonContext.getString(R.string.Leave));
                initAction(holder, team);
                break;
            }
            default: {
                holder.labelModify.setText(SingletonContext.getString(R.string.remove));
                initAction(holder, team);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the adapter
     * without a refresh call.
     */
    public List<Team> getItems() {
        return mItems;
    }

    /**
     * Looks up the four views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout labelBase;
        AppCompatImageView labelAvatar;
        TextView labelName;
        TextView labelModify;

        public ViewHolder(View itemView) {
            super(itemView);
            labelBase = itemView.findViewById(R.id.rl_base);
            labelAvatar = itemView.findViewById(R.id.cciv_avatar);
            labelName = itemView.findViewById(R.id.title);
            labelModify = itemView.findViewById(R.id.btn_right);
        }
    }
}
