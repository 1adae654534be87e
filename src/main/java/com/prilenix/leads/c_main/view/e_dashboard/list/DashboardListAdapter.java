/*
 * Binds the dashboard page model to one RecyclerView whose first row is a header and whose
 * remaining rows are section cards. getItemViewType chooses the layout from state: with no model,
 * the single row is a placeholder card. Otherwise row 0 is the header, and each later row shows
 * the section at its position minus one. The header shows a tinted avatar, a total, and a signed
 * weekly change with an up or down percent, plus a point graph labelled by weekday. Each card
 * fills up to two value columns and builds a fresh nested DashboardListProgressAdapter for its
 * progress fields.
 */
package com.prilenix.leads.c_main.view.e_dashboard.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardPageModel;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardProgressItem;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardSection;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.serverResponse.Dashboard;
import com.prilenix.leads.c_main.view.e_dashboard.core.DashboardListModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawDigitUtil;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.graphview.Graph;

public class DashboardListAdapter extends BaseDashboardListAdapter {

    private static final int HEADER_HOLDER = 1;
    /**
     * Extra row added to the section count in getItemCount: it is the header when a model is set
     * and the placeholder when none is. Example: 4 sections give 5 rows, and rows 1 to 4 show
     * sections 0 to 3.
     */
    private static final int EMPTY_HOLDER = 1;
    /**
     * Null until setData is called; getItemViewType and getItemCount both branch on this null.
     */
    private DashboardPageModel mItems;
    /**
     * Supplies the activity used to load avatar images and to build the nested layout managers,
     * and is handed on to every nested progress adapter.
     */
    private final DashboardListModel mModel;

    public DashboardListAdapter(DashboardListModel model) {
        mModel = model;
    }

    @Override
    public void setData(DashboardPageModel items) {
        // notifyDataSetChanged rebinds every row, because the row count and even the view type of
        // row 0 change when the model goes from null to set.
        this.mItems = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types follow getItemViewType: 0 is the header and 1 a section card. Any other
        // value, in practice 2, falls through to the placeholder card.
        switch (viewType) {
            case 0:
                return new DashboardListViewHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header_dashboard_card, parent, false));
            case 1:
                return new DashboardListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_dashboard_card, parent, false));
        }

        return new DashboardListViewEmpty(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty_dashboard_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts rely on onCreateViewHolder having built the holder for the same view type,
        // which is read again here from the position.
        switch (getItemViewType(position)) {
            case 0:
                initHeader((DashboardListViewHeader) holder);
                break;
            case 1:
                initCard((DashboardListViewHolder) holder, position);
                break;
            default:
                initEmptyCard((DashboardListViewEmpty) holder);
        }
    }

    private void initHeader(DashboardListViewHeader vh) {
        initHeaderSection(vh);

        initGraph(vh);
    }

    private void initHeaderSection(DashboardListViewHeader vh) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed section colour stops the bind.
        int sectionColor = Color.parseColor(mItems.getSectionColor());
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(sectionColor);
        shape.setShape(GradientDrawable.OVAL);

        // setBackground exists only from API 16 (JELLY_BEAN); older versions use the deprecated
        // setBackgroundDrawable for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            vh.mHeaderAvatarBackground.setBackground(shape);
        else
            vh.mHeaderAvatarBackground.setBackgroundDrawable(shape);

        // Clears the avatar first, so a recycled holder does not keep the previous image when this
        // model has no image or the load has not finished.
        vh.mHeaderAvatar.setImageDrawable(null);

        if (!RawTextUtils.isEmpty(mItems.getSectionImage()))
            ImageUtility.load(mModel.getActivity(), mItems.getSectionImage(), vh.mHeaderAvatar);


        vh.mHeaderTitle.setText(mItems.getTitle());

        // The total is number-formatted. The right column shows this period's value with a sign,
        // and its arrow compares that value with the period before.
        vh.mHeaderLeftValue.setText(RawDigitUtil.numberFormat(mItems.getPeriodsTotalValue()));
        vh.mHeaderLeftDescription.setText(SingletonContext.getString(R.string.total));


        initWeekPoints(vh.mHeaderRightValue, Integer.valueOf(mItems.getLastPeriodValue()), sectionColor);
        initWeekProgress(vh.mWeekPointsIdentity, vh.mWeekPointsValue, Integer.valueOf(mItems.getPreLastPeriodValue()), Integer.valueOf(mItems.getLastPeriodValue()));

        vh.mHeaderRightDescription.setText(SingletonContext.getString(R.string.this_week));
        vh.mHeaderRightDescription.setTextColor(sectionColor);
    }

    private void initGraph(DashboardListViewHeader vh) {
        List<Graph.Data> pointsList = new ArrayList<>();
        // Each float point is truncated toward zero by the int cast, so 3.9 plots as 3.
        for (float value : mItems.getPointsGraph().getPoints())
            pointsList.add(new Graph.Data((int) value));
        // Spacing between points is the screen width in pixels divided by the point count,
        // converted to dp. Example: a 1080 px width with 7 points at densityDpi 480 gives 1080 / 7
        // = 154 px, then 154 / 3 = 51.3, cast to 51. The points list must hold at least one value,
        // or the integer division throws ArithmeticException.
        int tableSize = (int) px2dp(SingletonContext.getApplicationContext(), SingletonContext.getScreenSize().x / mItems.getPointsGraph().getPoints().size());
        vh.mGraph.setRulerX(getCurrentWeek());
        vh.mGraph.setLineColor("#3098DE");
        vh.mGraph.setGredColor("#CFE4F4");
        vh.mGraph.isFirstDashLine(false);
        vh.mGraph.setRulerYDashSize(10);
        vh.mGraph.setDashLineSize(4);
        vh.mGraph.setDashLine(true);
        vh.mGraph.setTableLines(3);
        vh.mGraph.setStepSpace(tableSize);
        vh.mGraph.setShowTable(true);
        vh.mGraph.setBezierLine(true);
        // Y ruler spacing is half the maximum point value, using integer division, so a maximum of
        // 9 gives 4.
        vh.mGraph.setRulerYSpace(Integer.valueOf(mItems.getPointsGraph().getMaxFromPoints()) / 2);
        vh.mGraph.setData(pointsList);
        vh.mContainerGraph.setVisibility(View.VISIBLE);
    }

    /**
     * Builds seven weekday initials, starting with tomorrow and ending with today.
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, while index 0 of the list is
     * Sunday, so index currentDay is the day after today. Example: on Wednesday (4) the indices
     * are 4, 5, 6, 0, 1, 2, 3, giving T F S S M T W.
     */
    private ArrayList<String> getCurrentWeek() {
        ArrayList<String> week = new ArrayList<>();
        week.add("S");
        week.add("M");
        week.add("T");
        week.add("W");
        week.add("T");
        week.add("F");
        week.add("S");

        ArrayList<String> currentWeek = new ArrayList<>();
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        for (int i = 0; i < 7; i++)
            currentWeek.add(week.get((currentDay + i) % 7));

        return currentWeek;
    }


    /**
     * Divides by densityDpi / 160, so at 160 dpi the value is unchanged and at 320 dpi 100 px
     * becomes 50.
     */
    public float px2dp(Context context, int px) {
        return px / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    private void initCard(DashboardListViewHolder vh, int position) {
        // Row 0 is the header, so row n shows section n - 1. getItem returns null past the end of
        // the list, and the card then keeps whatever it showed before.
        DashboardSection item = (DashboardSection) getItem(position - 1);
        if (item != null) {
            int sectionColor = Color.parseColor(item.getSectionColor());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(sectionColor);
            shape.setShape(GradientDrawable.OVAL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                vh.mHeaderAvatarBackground.setBackground(shape);
            else
                vh.mHeaderAvatarBackground.setBackgroundDrawable(shape);

            vh.mHeaderAvatar.setImageDrawable(null);

            if (!RawTextUtils.isEmpty(item.getSectionImage()))
                ImageUtility.load(mModel.getActivity(), item.getSectionImage(), vh.mHeaderAvatar);


            vh.mHeaderTitle.setText(item.getTitle());

            //setup visibility
            setVisibility(View.VISIBLE, vh.mLeftTotalValue, vh.mLeftTotalDescription, vh.mLeftWeekValue, vh.mLeftWeekDescription, vh.mRightTotalValue, vh.mRightTotalDescription, vh.mRightWeekValue, vh.mRightWeekDescription);
            vh.mValueContainer.setVisibility(View.VISIBLE);

            // With both totals, the first fills the left column and the second the right. With
            // only the second, it moves into the left column and the right one is hidden. With
            // neither, the whole value container is hidden.
            if (!RawTextUtils.isEmpty(item.getFirstPeriodsTotalValue())) {
                vh.mLeftTotalValue.setText(item.getFirstPeriodsTotalValue());
                vh.mLeftTotalDescription.setText(item.getFirstPointsDescription());

                initWeekPoints(vh.mLeftWeekValue, Integer.valueOf(item.getFirstLastPeriodValue()), sectionColor);
                initWeekProgress(vh.mLeftWeekPointsIdentity, vh.mLeftWeekPointsValue, Integer.valueOf(item.getFirstPreLastPeriodValue()), Integer.valueOf(item.getFirstLastPeriodValue()));
                vh.mLeftWeekDescription.setText(SingletonContext.getString(R.string.this_week));
                vh.mLeftWeekDescription.setTextColor(sectionColor);

                if (!RawTextUtils.isEmpty(item.getSecondPeriodsTotalValue())) {
                    vh.mRightTotalValue.setText(item.getSecondPeriodsTotalValue());
                    vh.mRightTotalDescription.setText(item.getSecondPointsDescription());

                    initWeekPoints(vh.mRightWeekValue, Integer.valueOf(item.getSecondLastPeriodValue()), sectionColor);
                    initWeekProgress(vh.mRightWeekPointsIdentity, vh.mRightWeekPointsValue, Integer.valueOf(item.getSecondPreLastPeriodValue()), Integer.valueOf(item.getSecondLastPeriodValue()));
                    vh.mRightWeekDescription.setText(SingletonContext.getString(R.string.this_week));
                    vh.mRightWeekDescription.setTextColor(sectionColor);

                } else {
                    setVisibility(View.GONE, vh.mRightTotalValue, vh.mRightTotalDescription, vh.mRightWeekValue, vh.mRightWeekDescription);
                }

            } else if (!RawTextUtils.isEmpty(item.getSecondPeriodsTotalValue())) {
                vh.mLeftTotalValue.setText(item.getSecondPeriodsTotalValue());
                vh.mLeftTotalDescription.setText(item.getSecondPointsDescription());

                initWeekPoints(vh.mLeftWeekValue, Integer.valueOf(item.getSecondLastPeriodValue()), sectionColor);
                initWeekProgress(vh.mLeftWeekPointsIdentity, vh.mLeftWeekPointsValue, Integer.valueOf(item.getSecondPreLastPeriodValue()), Integer.valueOf(item.getSecondLastPeriodValue()));
                vh.mLeftWeekDescription.setText(SingletonContext.getString(R.string.this_week));
                vh.mLeftWeekDescription.setTextColor(sectionColor);

                setVisibility(View.GONE, vh.mRightTotalValue, vh.mRightTotalDescription, vh.mRightWeekValue, vh.mRightWeekDescription);

            } else {
                vh.mValueContainer.setVisibility(View.GONE);
                setVisibility(View.GONE, vh.mLeftTotalValue, vh.mLeftTotalDescription, vh.mLeftWeekValue, vh.mLeftWeekDescription, vh.mRightTotalValue, vh.mRightTotalDescription, vh.mRightWeekValue, vh.mRightWeekDescription);
            }

            ArrayList<DashboardProgressItem> progressItems = item.getProgressFields();
            // A non-empty progress list takes precedence over the description; when both are
            // absent, the bottom area shows neither view.
            if (progressItems != null && progressItems.size() > 0) {
                //Add list
                vh.mEmptyListContainer.setVisibility(View.GONE);
                vh.mRecyclerView.setVisibility(View.VISIBLE);

                // A new nested adapter and layout manager are made on every bind, so a recycled
                // card never shows the previous section's rows.
                DashboardListProgressAdapter mAdapter = new DashboardListProgressAdapter(mModel);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mModel.getActivity());
                vh.mRecyclerView.setLayoutManager(layoutManager);
                vh.mRecyclerView.setHasFixedSize(true);
                vh.mRecyclerView.setAdapter(mAdapter);
                mAdapter.setData(sectionColor, item.getProgressFields());

            } else if (!RawTextUtils.isEmpty(item.getProgressDescription())) {
                //Add description
                vh.mEmptyListContainer.setVisibility(View.VISIBLE);
                vh.mRecyclerView.setVisibility(View.GONE);

                vh.mEmptyListValue.setText(item.getProgressDescription());

            } else {
                vh.mEmptyListContainer.setVisibility(View.GONE);
                vh.mRecyclerView.setVisibility(View.GONE);

            }
        }
    }

    private void initEmptyCard(DashboardListViewEmpty viewEmpty) {
        //nothing to bind
    }

    /**
     * When the previous-period value is zero, the arrow and percent are made INVISIBLE rather than
     * GONE, so they keep their space. Otherwise the percent comes from
     * Dashboard.getWeekPaintsPercent and both views are shown.
     */
    private void initWeekProgress(ImageView mWeekProgressImage, TextView mWeekProgressValue, int valuePreLastPeriod, int valueLastPeriod) {
        if (valuePreLastPeriod != 0) {
            int pp = Dashboard.getWeekPaintsPercent(valuePreLastPeriod, valueLastPeriod);
            initWeekPointsProgress(mWeekProgressImage, mWeekProgressValue, pp);

            mWeekProgressImage.setVisibility(View.VISIBLE);
            mWeekProgressValue.setVisibility(View.VISIBLE);
        } else {
            mWeekProgressImage.setVisibility(View.INVISIBLE);
            mWeekProgressValue.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Zero counts as the up case. The text shows only the magnitude with a percent sign, and the
     * arrow and colour carry the direction: -12 shows a down arrow and "12%".
     */
    private void initWeekPointsProgress(ImageView view, TextView value, int weekPoints) {
        if (weekPoints < 0) {
            //down case
            view.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_down_arrow));
            ThemeViewUtils.setDrawableColorTint(view.getDrawable(), SingletonContext.getColor(R.color.pointsDOWN));
            value.setTextColor(SingletonContext.getColor(R.color.pointsDOWN));

        } else {
            //up case
            view.setImageDrawable(SingletonContext.getDrawable(R.drawable.ic_up_arrow));
            ThemeViewUtils.setDrawableColorTint(view.getDrawable(), SingletonContext.getColor(R.color.pointsUP));
            value.setTextColor(SingletonContext.getColor(R.color.pointsUP));
        }

        value.setText(String.format("%s%%", weekPoints < 0 ? -weekPoints : weekPoints));
    }

    private void initWeekPoints(TextView pointsView, int pointsValue, int sectionColor) {
        // The sign is written explicitly, so -5 shows as "-5", 0 as "0" and 7 as "+7", all in the
        // section colour.
        String prefix = pointsValue < 0 ? "-" : pointsValue == 0 ? "" : "+";
        pointsView.setText(String.format("%s%s", prefix, pointsValue < 0 ? -pointsValue : pointsValue));
        pointsView.setTextColor(sectionColor);
    }

    /**
     * Applies one visibility mode to any number of views, in the order given.
     */
    private void setVisibility(int mode, View... views) {
        for (View view : views)
            view.setVisibility(mode);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 whenever no model is set, which with getItemCount gives a single placeholder
        // row. Otherwise row 0 is the header (0) and every other row a section card (1).
        return mItems == null ? 2 : position == 0 ? 0 : 1;
    }

    @Override
    public Object getItem(int position) {
        DashboardSection section = null;
        // Only IndexOutOfBoundsException is caught: an index past the end yields null instead of
        // throwing.
        try {
            section = mItems.getDashboardSections().get(position);
        } catch (IndexOutOfBoundsException ignored) {
        }
        return section;
    }

    @Override
    public DashboardPageModel getDashboardModel() {
        return mItems;
    }

    public List<DashboardSection> getItems() {
        // Requires setData to have been called with a non-null model.
        return mItems.getDashboardSections();
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.getDashboardSections().size() + EMPTY_HOLDER : EMPTY_HOLDER;
    }
}
