/*
 * Holds the dashboard layout and its widgets. The constructor inflates the layout and creates the
 * list adapter; attachView binds the widgets and detachView unbinds them. initView needs the
 * widgets bound; it styles the toolbar, the spinner and the swipe-refresh colors and wires up the
 * list. A pull to refresh is pushed as an integer through a subject that the presenter listens to,
 * and each loaded page goes straight to the adapter.
 */
package com.prilenix.leads.c_main.view.e_dashboard.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.dashboard.DashboardPageModel;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.e_dashboard.DashboardListFragment;
import com.prilenix.leads.c_main.view.e_dashboard.list.DashboardListAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class DashboardListView extends BaseParamsView implements BaseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These fields are null until attachView binds them and again after detachView unbinds them,
     * which is why the show, hide and scroll methods check for null.
     */
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.appBarLayout) AppBarLayout mActionBar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * A PublishSubject delivers each value only to current subscribers, so a refresh fired before
     * the presenter subscribes is lost.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    private final LinearLayoutManager mLinearLayoutManager;
    public final DashboardListAdapter mDashboardListAdapter;

    protected View mView;
    private Unbinder mUnbinder;

    public View view() {
        return mView;
    }


    public DashboardListView(final DashboardListFragment fragment, final DashboardListModel model) {
        mDashboardListAdapter = new DashboardListAdapter(model);
        mLinearLayoutManager = new LinearLayoutManager(fragment.getContext());
        // Inflated with no parent, so the attach flag has no effect; this one instance serves as
        // the fragment's root for the whole life of the view.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_dashboard, null, true);
    }

    Observable<Integer> listener() {
        return mListener;
    }

    void scrollOnResume() {
        // The view may already be unbound when the delayed scroll fires, and then nothing happens;
        // otherwise the app bar expands and the list scrolls to its first item.
        if (mActionBar != null && mRecyclerView != null){
            mActionBar.setExpanded(true, true);
            mRecyclerView.smoothScrollToPosition(0);
        }

    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mUnbinder = ButterKnife.bind(DashboardListView.this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // attachView must have run first, or mUnbinder is still null here.
        mUnbinder.unbind();
    }


    public void initView (DashboardListModel model) {

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
        setupCollapsingToolbar(mToolbar, mActionBar);

        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);

        // The model's primary color string must be a form Color.parseColor accepts, such as
        // #3098de, or IllegalArgumentException is thrown.
        int colorPrimary = Color.parseColor(model.getColorPrimary().get());

        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), colorPrimary);
        mToolbar.setTitle(SingletonContext.getString(R.string.dashboard_tab));
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself when items change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mDashboardListAdapter);
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @OnClick
    @Override
    public void onClick(final View view) {

    }

    @Override
    public void onRefresh() {
        // picked up by the presenter as the refresh action
        mListener.onNext(10001);
    }

    public void hideRefresh() {
        if (mSwipeRefreshLayout != null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setDashboard(DashboardPageModel fromJson) {
        // The page can be null, as when the presenter receives a response with no body; it is
        // passed to the adapter unchanged.
        mDashboardListAdapter.setData(fromJson);
    }
}
