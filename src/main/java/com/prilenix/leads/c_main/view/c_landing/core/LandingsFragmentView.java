/*
 * Wraps the landing list layout: it inflates the layout, binds the recycler view, progress bar and
 * refresh layout, and turns refresh, load-more and card-click callbacks into Rx streams for the
 * presenter. Refresh and load more share one subject, told apart by the codes 10001 and 101 that
 * the presenter switches on. The bound views exist only between attachView and detachView, so
 * initView and the other view calls depend on that order.
 */
package com.prilenix.leads.c_main.view.c_landing.core;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.c_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.c_landing.list.LandingActionModel;
import com.prilenix.leads.c_main.view.c_landing.list.LandingsAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kom.raw.base_app.interfaces.OnLoadMoreListener;
import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class LandingsFragmentView extends BaseParamsView implements BaseView,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Emits list actions: 10001 for pull to refresh and 101 for load more.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();
    /**
     * Given to the adapter, which pushes card click actions that the presenter reads through
     * respondLandingListener.
     */
    private final PublishSubject<LandingActionModel> mActionLandingListener = PublishSubject.create();

    public final LandingsAdapter mActiveMembersAdapter;
    private final LinearLayoutManager mLinearLayoutManager;

    protected View mView;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    private Unbinder mUnbinder;

    @Override public void onClick(View v) {

    }

    public View view() {
        return mView;
    }

    public LandingsFragmentView(LandingsFragment fragment, LandingsFragmentModel model) {
        mActiveMembersAdapter = new LandingsAdapter(mActionLandingListener, model);
        mLinearLayoutManager = new LinearLayoutManager(fragment.getContext());
        // Inflated here, but the bound fields stay null until attachView runs.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_landings, null, true);
    }

    Observable<Integer> listener() {
        return mListener;
    }

    Observable<LandingActionModel> respondLandingListener() {
        return mActionLandingListener;
    }

    @Override public void attachView(BaseView parentView) {
        super.attachView(parentView);
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override public void detachView() {
        super.detachView();
        // Unbinding nulls the bound views, which is why the progress and refresh methods check for
        // null.
        mUnbinder.unbind();
    }

    public void initView(LandingsFragmentModel model) {
        // Parses the primary color string from preferences; Color.parseColor throws
        // IllegalArgumentException on a value it cannot parse. The bound views must already exist,
        // so attachView comes first.
        int color = Color.parseColor(model.getColorPrimary().get());

        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), color);

        mSwipeRefreshLayout.setColorSchemeColors(color);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter's scroll listener calls onLoadMore on this view, which feeds code 101 into
        // the list action stream.
        mActiveMembersAdapter.setLoadMoreScrollListener(this, mRecyclerView, mLinearLayoutManager);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mActiveMembersAdapter);
    }

    @Override public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override public void onRefresh() {
        mListener.onNext(10001);
    }

    public void hideRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override public void onLoadMore() {
        mListener.onNext(101);
    }

    public void setIsLoaded(boolean isLast){
        mActiveMembersAdapter.setIsLoaded(isLast);
    }

    /**
     * isRefresh goes straight to the adapter; the presenter sets it when no search is active.
     */
    public void setCards(List<LandingCard> cards, boolean isRefresh){
        mActiveMembersAdapter.setData(cards, isRefresh);
    }

}
