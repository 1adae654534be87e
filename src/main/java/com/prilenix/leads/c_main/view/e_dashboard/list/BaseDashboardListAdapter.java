/*
 * Declares the adapter contract for the dashboard list and three view holder types that cache the
 * child views of their inflated layouts. A concrete subclass stores a DashboardPageModel through
 * setData, maps positions to items with getItem, and picks one holder per view type. The header
 * holder has a horizontally scrolling graph and summary values. The section card holder has two
 * value columns and a nested list, and the third holder is a placeholder card. Each holder looks
 * up its views once in its constructor, so binding code can reuse the fields every time the holder
 * is recycled.
 */
package com.prilenix.leads.c_main.view.e_dashboard.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardPageModel;

import kom.raw.graphview.Graph;

@SuppressWarnings({"unused"})
public abstract class BaseDashboardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Replaces the whole page model; the subclass in this package stores it and calls
    // notifyDataSetChanged, so the item count and view types are recomputed from it.
    public abstract void setData(DashboardPageModel mDashboardModel);

    // Returns Object rather than a section type, so callers must cast. In DashboardListAdapter the
    // index is into the section list, so adapter row 1 maps to index 0.
    public abstract Object getItem(int position);

    // Gives back the model last passed to setData, which is null until data has been set.
    public abstract DashboardPageModel getDashboardModel();

    // Redeclared abstract so each subclass binds all three holder types itself, switching on
    // getItemViewType.
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, final int position);

    //Inner class
    protected class DashboardListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of a section card: avatar and title on top, then two value columns, each with a
         * total, a weekly value and a week-over-week arrow and percent. Below them is either a
         * nested RecyclerView or an empty-list message. The class is inner and non-static, so
         * every instance also keeps a reference to its adapter.
         */
        protected final FrameLayout mHeaderAvatarBackground;
        protected final ImageView mHeaderAvatar;
        protected final TextView mHeaderTitle;
        protected final ConstraintLayout mValueContainer;
        protected final ConstraintLayout mLeftValueContainer;
        protected final TextView mLeftTotalValue;
        protected final TextView mLeftTotalDescription;
        protected final TextView mLeftWeekValue;
        protected final TextView mLeftWeekDescription;
        protected final ImageView mLeftWeekPointsIdentity;
        protected final TextView mLeftWeekPointsValue;
        protected final ConstraintLayout mRightValueContainer;
        protected final TextView mRightTotalValue;
        protected final TextView mRightTotalDescription;
        protected final TextView mRightWeekValue;
        protected final TextView mRightWeekDescription;
        protected final ImageView mRightWeekPointsIdentity;
        protected final TextView mRightWeekPointsValue;
        protected final ConstraintLayout mBottomDataContainer;
        protected final ConstraintLayout mEmptyListContainer;
        protected final TextView mEmptyListValue;
        protected final RecyclerView mRecyclerView;

        /**
         * Each lookup runs once per holder. findViewById returns null for an id absent from the
         * inflated layout, and that null only surfaces when binding code touches the field.
         */
        public DashboardListViewHolder(View view) {
            super(view);

            mHeaderAvatarBackground = view.findViewById(R.id.section_avatar_background);
            mHeaderAvatar = view.findViewById(R.id.section_avatar);
            mHeaderTitle = view.findViewById(R.id.section_title);
            mValueContainer = view.findViewById(R.id.header_section_data);
            mLeftValueContainer = view.findViewById(R.id.left_section);
            mLeftTotalValue = view.findViewById(R.id.left_section_total_value);
            mLeftTotalDescription = view.findViewById(R.id.left_section_total_description);
            mLeftWeekValue = view.findViewById(R.id.left_section_week_value);
            mLeftWeekDescription = view.findViewById(R.id.left_section_week_description);
            mLeftWeekPointsIdentity = view.findViewById(R.id.leftIdentityPointProgressImage);
            mLeftWeekPointsValue = view.findViewById(R.id.leftIdentityPointProgressValue);
            mRightValueContainer = view.findViewById(R.id.right_section);
            mRightTotalValue = view.findViewById(R.id.right_section_total_value);
            mRightTotalDescription = view.findViewById(R.id.right_section_total_description);
            mRightWeekValue = view.findViewById(R.id.right_section_week_value);
            mRightWeekDescription = view.findViewById(R.id.right_section_week_description);
            mRightWeekPointsIdentity = view.findViewById(R.id.rightIdentityPointProgressImage);
            mRightWeekPointsValue = view.findViewById(R.id.rightIdentityPointProgressValue);
            mBottomDataContainer = view.findViewById(R.id.bottom_data_container);
            mEmptyListContainer = view.findViewById(R.id.bottom_empty_list_value_container);
            mEmptyListValue = view.findViewById(R.id.bottom_empty_list_value);
            mRecyclerView = view.findViewById(R.id.recycler_view);
        }
    }//-:DashboardListViewHolder

    //Inner class
    protected class DashboardListViewHeader extends RecyclerView.ViewHolder {
        /**
         * The HorizontalScrollView wraps the Graph so a graph wider than the screen can scroll.
         * The other fields mirror one value column of a section card, with a single weekly arrow
         * and percent.
         */
        protected final HorizontalScrollView mContainerGraph;
        protected final Graph mGraph;
        protected final FrameLayout mHeaderAvatarBackground;
        protected final ImageView mHeaderAvatar;
        protected final TextView mHeaderTitle;
        protected final TextView mHeaderLeftValue;
        protected final TextView mHeaderLeftDescription;
        protected final TextView mHeaderRightValue;
        protected final TextView mHeaderRightDescription;
        protected final TextView mHeaderBottomDescription;
        protected final ImageView mWeekPointsIdentity;
        protected final TextView mWeekPointsValue;

        /**
         * Uses header_ ids for the avatar and title rather than the card's section_ ids, so
         * inflating the card layout here would leave those fields null.
         */
        public DashboardListViewHeader(View view) {
            super(view);

            mContainerGraph = view.findViewById(R.id.scroll_chart);
            mGraph = view.findViewById(R.id.view_graph);
            mHeaderAvatarBackground = view.findViewById(R.id.header_avatar_background);
            mHeaderAvatar = view.findViewById(R.id.header_avatar);
            mHeaderTitle = view.findViewById(R.id.header_title);
            mHeaderLeftValue = view.findViewById(R.id.left_value);
            mHeaderLeftDescription = view.findViewById(R.id.left_description);
            mHeaderRightValue = view.findViewById(R.id.right_value);
            mHeaderRightDescription = view.findViewById(R.id.right_description);
            mHeaderBottomDescription = view.findViewById(R.id.header_bottom_description);
            mWeekPointsIdentity = view.findViewById(R.id.identityPointProgressImage);
            mWeekPointsValue = view.findViewById(R.id.identityPointProgressValue);
        }
    }//-:DashboardListViewHeader

    //Inner class
    protected class DashboardListViewEmpty extends RecyclerView.ViewHolder {
        /**
         * Placeholder card fields; DashboardListAdapter sets nothing on them, so the texts come
         * from the layout as inflated.
         */
        protected final TextView mTitle;
        protected final TextView mClickToStart;

        public DashboardListViewEmpty(View view) {
            super(view);

            mTitle = view.findViewById(R.id.tv_title);
            mClickToStart = view.findViewById(R.id.tv_clickToStart);
        }
    }//-:DashboardListViewEmpty
}
