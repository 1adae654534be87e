/*
 * Builds and drives the screen's event list: it inflates the layout once, binds its child views on
 * attach and clears them on detach, then styles the toolbar, progress bar and refresh colours from
 * the model's primary colour. User gestures go out through three PublishSubjects that the
 * presenter side subscribes to. Refresh and load-more each push a distinct integer code into one
 * stream, and the adapter pushes item actions and badge resets into the other two. Data comes back
 * in through setEvents, updateEventsByID and removeEvent, which also switch between the list and
 * the empty placeholder.
 */
package com.prilenix.leads.c_main.view.f_nowwhat.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventMenuAction;
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.f_nowwhat.NowWhatFragment;
import com.prilenix.leads.c_main.view.f_nowwhat.list.NewNowWhatAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class NowWhatView extends BaseParamsView implements BaseView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.appBarLayout)
    AppBarLayout mActionBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llc_empty_view)
    LinearLayoutCompat mEmptyView;
    private final NewNowWhatAdapter mNowWhatAdapter;
    private final LinearLayoutManager mLinearLayoutManager;
    /**
     * Carries request codes from onRefresh (10001) and onLoadMore (101) on the same stream, so
     * subscribers tell the two apart by value.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    /**
     * This subject and the next one are handed to the adapter in the constructor, so the adapter
     * emits item actions and badge resets straight into them.
     */
    private final PublishSubject<EventMenuAction> mActionItemListener = PublishSubject.create();
    private final PublishSubject<Boolean> mActionResetBadgesListener = PublishSubject.create();

    protected View mView;

    public View view() {
        return mView;
    }

    private Unbinder mUnbinder;

    public NowWhatView(NowWhatFragment context, NowWhatModel nowWhatModel) {
        this.mNowWhatAdapter = new NewNowWhatAdapter(nowWhatModel, mActionItemListener, mActionResetBadgesListener);
        this.mLinearLayoutManager = new LinearLayoutManager(context.getContext());
        this.mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_now_what, null, true);
    }

    Observable<Integer> listener() {
        return mListener;
    }

    Observable<EventMenuAction> respondItemListener() {
        return mActionItemListener;
    }

    Observable<Boolean> resetBadgesListener() {
        return mActionResetBadgesListener;
    }

    /**
     * Binding must happen before initView or any data method, since those dereference the bound
     * fields without a null check.
     */
    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        mUnbinder = ButterKnife.bind(this, this.mView);
    }

    /**
     * The fields are set to null by the unbinder, so a second detach without a new attach throws
     * IllegalStateException.
     */
    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    /**
     * The null check lets this run after detach without crashing; when unbound it does nothing.
     */
    void scrollOnResume() {
        if (mActionBar != null && mRecyclerView != null) {
            mActionBar.setExpanded(true, true);
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Requires attachView first, because every bound field is used without a null check.
     * Color.parseColor throws IllegalArgumentException if the model's colour string cannot be
     * parsed. The adapter receives the scroll listener, recycler and layout manager before the
     * layout manager and adapter are set on the recycler.
     */
    public void initView(NowWhatModel nowWhatModel) {
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
        setupCollapsingToolbar(this.mToolbar, this.mActionBar);
        RawTextUtils.setFont(nowWhatModel.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitle(SingletonContext.getString(R.string.events_tab));
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));
        int colorPrimary = Color.parseColor(nowWhatModel.getColorPrimary().get());
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), colorPrimary);
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mNowWhatAdapter.setResetAndLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mNowWhatAdapter);
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Fired by the swipe layout; the spinner stays visible until hideRefresh is called.
     */
    @Override
    public void onRefresh() {
        mListener.onNext(10001);
    }

    public void hideRefresh() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        mListener.onNext(101);
    }

    /**
     * Forwards the loaded flag to the adapter.
     */
    public void setIsLoaded(boolean et) {
        mNowWhatAdapter.setIsLoaded(et);
    }

    /**
     * An empty list hides the recycler and shows the placeholder, but it is still passed to the
     * adapter so old rows are replaced.
     */
    public void setEvents(List<EventsItem> data) {
        if (data.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
        mNowWhatAdapter.setData(data);
    }

    /**
     * Each event is updated in place or appended by the adapter one at a time; visibility of the
     * empty view is not changed here.
     */
    public void updateEventsByID(ArrayList<EventsItem> events) {
        for (EventsItem event : events) {
            mNowWhatAdapter.updateOrAddItem(event);
        }
    }

    /**
     * Visibility is decided after the delete, so removing the last item switches to the empty
     * placeholder.
     */
    public void removeEvent(EventsItem eventToRemove) {
        mNowWhatAdapter.deleteItem(eventToRemove);
        if (mNowWhatAdapter.isEmptyList()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }
}
