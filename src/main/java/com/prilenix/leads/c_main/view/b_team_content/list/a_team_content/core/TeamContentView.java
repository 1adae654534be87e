/*
 * Builds and drives the team-content screen: it inflates a layout holding a team list, a
 * shared-content list, an empty-state card and a progress bar, and sends user actions out through
 * three PublishSubjects. The constructor only inflates the layout and creates the adapters. The
 * bound view fields stay null until attachView binds them, so attachView must run before initView
 * or any update method. initView applies the model's primary colour and wires both lists to one
 * SwipeRefreshLayout. The update methods then switch between list and empty-card visibility, and
 * after detachView the null-checked methods do nothing.
 */
package com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.core;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SharedContentModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list.SharedContentAdapter;
import com.prilenix.leads.c_main.view.b_team_content.list.a_team_content.list.TeamContentAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;

public class TeamContentView extends BaseParamsView implements BaseView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.nsv_teamAccountNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    //region [ RecyclerView ]
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //region [ Teams ]
    @BindView(R.id.tv_section_title_team)
    TextView mTitleTeamTitle;
    @BindView(R.id.recycler_view_own)
    RecyclerView mRecyclerView;
    /**
     * Handed to TeamContentAdapter, which emits the tapped Team; callers read it through
     * onItemClicks.
     */
    private final PublishSubject<Team> mItemClicks = PublishSubject.create();
    private TeamContentAdapter mTeamsAdapter;
    private final LinearLayoutManager mLinearLayoutManager;
    //endregion [ Teams ]
    //endregion [ RecyclerView ]
    //region [ Empty Views ]
    //region [ Empty Create Views ]
    @BindView(R.id.base_create)
    CardView mBaseEmptyCreate;
    @BindView(R.id.tv_description_create)
    TextView mEmptyViewDescription;
    @BindView(R.id.tv_btn_create)
    TextView mEmptyBtnTextCreate;
    //endregion [ Empty Create Views ]
    //endregion [ Empty Views ]
    //region [ Shared Content ]
    @BindView(R.id.tv_section_title_shared)
    TextView mSharedContentTitle;
    @BindView(R.id.recycler_shared_content)
    RecyclerView mRecyclerViewSharedContent;
    private final PublishSubject<SharedContentModel> mSharedItemClicks = PublishSubject.create();
    private SharedContentAdapter mSharedAdapter;
    private final LinearLayoutManager mSharedLinearLayoutManager;
    //endregion [ Shared Content ]
    private final PublishSubject<Integer> mClicks = PublishSubject.create();
    private Unbinder        mUnbinder;
    private View            mView;

    /**
     * Returns the subject itself typed as Observable, so callers can subscribe but cannot emit.
     */
    Observable<Team> onItemClicks() {
        return mItemClicks;
    }

    Observable<SharedContentModel> onSharedItemClicks() {
        return mSharedItemClicks;
    }

    Observable<Integer> onClicks() {
        return mClicks;
    }

    public TeamContentView(TeamContentFragment classContext) {
        // Inflated without a parent; this root is what view() returns and what attachView binds
        // against.
        mView = LayoutInflater.from(classContext.getContext()).inflate(R.layout.fragment_card_content, null, true);
        //region [ Teams ]
        mTeamsAdapter = new TeamContentAdapter(mItemClicks);
        mLinearLayoutManager = new LinearLayoutManager(classContext.getContext());
        //endregion [ Teams ]
        //region [ Shared Content ]
        mSharedAdapter = new SharedContentAdapter(mSharedItemClicks);
        mSharedLinearLayoutManager = new LinearLayoutManager(classContext.getContext());
        //endregion [ Shared Content ]
    }

    public View view() {
        return mView;
    }

    public void initView(TeamContentModel teamContentModel) {
        // getColorPrimary().get() is read as a colour string here and again below;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a bad
        // value fails before any list is wired.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), teamContentModel.getColorPrimary().get());

        // Swipe refresh layout
        final int colorPrimary = Color.parseColor(teamContentModel.getColorPrimary().get());
        mSwipeRefreshLayout.setColorSchemeColors(colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //region [ Teams ]
        mRecyclerView.setAdapter(mTeamsAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Both lists share one SwipeRefreshLayout, and each adds its own scroll listener that
        // enables or disables it, so whichever list changed scroll state last decides.
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerView, mLinearLayoutManager);
        //endregion [ Teams ]
        //region [ Shared Content ]
        mRecyclerViewSharedContent.setAdapter(mSharedAdapter);
        mRecyclerViewSharedContent.setLayoutManager(mSharedLinearLayoutManager);
        mRecyclerViewSharedContent.setHasFixedSize(true);
        initRecyclerView(this, mSwipeRefreshLayout, mRecyclerViewSharedContent, mSharedLinearLayoutManager);
        //endregion [ Shared Content ]

        initEmptyViewParams(teamContentModel);
    }
    //region [ Initialize RecyclerView ]
    private void initRecyclerView(TeamContentView view, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        refreshLayout.setOnRefreshListener(view);
        // Runs on each scroll-state change (drag start, settling, idle), not on every scrolled
        // pixel.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Gives RecyclerView.NO_POSITION (-1) when no item is fully visible, which falls
                // to the else branch and enables refreshing; a value of 3 means the top rows are
                // scrolled away, so refreshing is disabled and a downward drag scrolls the list
                // instead.
                int topRowVerticalPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (topRowVerticalPosition > 0) {
                    // Close RefreshLayout
                    refreshLayout.setEnabled(false);
                } else {
                    // Open RefreshLayout
                    refreshLayout.setEnabled(true);
                    //region [ Stop scrolling list if RefreshLayout are refreshing ]
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && refreshLayout.isRefreshing()) {
                        // This code stop scroll list if RefreshLayout refreshing
                        recyclerView.stopScroll();
                    }
                    //endregion [ Stop scrolling list if RefreshLayout are refreshing ]
                }
            }
        });
    }
    /**
     * Scrolls the outer NestedScrollView back to the top 100 ms after the call, giving pending
     * layout time to finish first.
     */
    public void scrollOnResume() {
        long delay = 100;
        mNestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // detachView can null this field during the delay; the check keeps the posted
                // Runnable from touching an unbound view.
                if (mNestedScrollView != null) {
                    mNestedScrollView.scrollTo(0, 0);
                }
            }
        }, delay);
    }
    //endregion [ Initialize RecyclerView ]
    //region [ Initialize EmptyViewParams ]
    private void initEmptyViewParams(TeamContentModel model) {
        //region [ ColorPrimary ]
        String colorPrimary = model.getColorPrimary().get();

        // SetText Color
        mEmptyBtnTextCreate.setTextColor(ThemeViewUtils.parseColor(colorPrimary));
        //endregion [ ColorPrimary ]

    }
    //endregion [ Initialize EmptyViewParams ]
    //region :: BASE VIEW
    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Fills every @BindView field from the inflated root and routes tv_btn_create to onClick;
        // the Unbinder is kept so detachView can reverse it.
        mUnbinder = ButterKnife.bind(this, mView);
    }
    @Override
    public void detachView() {
        super.detachView();
        // Nulls the bound fields; without a prior attachView mUnbinder is still null and this
        // throws NullPointerException, and a second detach throws IllegalStateException from the
        // binding.
        mUnbinder.unbind();
    }
    @Override
    public void showProgress() {
        // Null after detachView, so late progress calls are ignored.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
    //endregion :: BASE VIEW
    @OnClick(R.id.tv_btn_create)
    @Override
    public void onClick(View view) {
        // Forwards the clicked view's id, here only tv_btn_create, onto mClicks.
        mClicks.onNext(view.getId());
    }
    /**
     * A non-empty list shows the recycler and hides the empty card, with the team title shown only
     * when isOwnerTeams is true. A null or empty list clears the adapter and shows the empty card,
     * whose variant comes from model.getIsOwnerTeams() rather than the isOwnerTeams argument.
     */
    public void updateByDefaultTeams(TeamContentModel model, ArrayList<Team> teams, boolean isOwnerTeams) {
        if (teams != null && teams.size() > 0) {
            if (isOwnerTeams) {
                // Visible
                UiUtils.setVisibility(View.VISIBLE, mRecyclerView, mTitleTeamTitle);
                // Hide
                UiUtils.setVisibility(View.GONE, mBaseEmptyCreate);
            } else {
                // Visible
                UiUtils.setVisibility(View.VISIBLE, mRecyclerView);
                // Hide
                UiUtils.setVisibility(View.GONE, mBaseEmptyCreate, mTitleTeamTitle);
            }
            // Init info
            mTeamsAdapter.setData(teams);
        } else {
            // Init empty list
            mTeamsAdapter.setData(new ArrayList<>());
            // Init empty view
            setEmptyViewParams(model);
        }
    }

    /**
     * Owner mode shows the card with its create button and the "not created" text; otherwise the
     * button is hidden and the "not joined" text is shown, leaving nothing to tap. The team
     * title's visibility is left as it was.
     */
    private void setEmptyViewParams(TeamContentModel model) {
        if (model.getIsOwnerTeams()) {
            // Description Create
            mEmptyViewDescription.setText(SingletonContext.getString(R.string.you_have_not_create));
            // Visible
            UiUtils.setVisibility(View.VISIBLE, mBaseEmptyCreate, mEmptyBtnTextCreate);
            // Hide
            UiUtils.setVisibility(View.GONE, mRecyclerView);
        } else {
            // Description Joined
            mEmptyViewDescription.setText(SingletonContext.getString(R.string.you_have_not_joined));
            // Visible
            UiUtils.setVisibility(View.VISIBLE, mBaseEmptyCreate);
            // Hide
            UiUtils.setVisibility(View.GONE, mRecyclerView, mEmptyBtnTextCreate);
        }
    }
    /**
     * On null or empty input only the views are hidden; the adapter keeps its previous items, so
     * getSharedContentItem can still return an earlier first item.
     */
    public void updateSharedContent(ArrayList<SharedContentModel> sharedContent) {
        if (sharedContent != null && sharedContent.size() > 0) {
            // Visible
            UiUtils.setVisibility(View.VISIBLE, mRecyclerViewSharedContent, mSharedContentTitle);
            // Update Item
            mSharedAdapter.setData(sharedContent);
        } else {
            // Hide
            UiUtils.setVisibility(View.GONE, mRecyclerViewSharedContent, mSharedContentTitle);
        }
    }
    /**
     * Called by SwipeRefreshLayout on a pull gesture; it emits 10001 onto mClicks, sharing the
     * stream with button clicks, and the spinner keeps running until hideRefresh is called.
     */
    @Override
    public void onRefresh() {
        // Swipe refresh event code
        mClicks.onNext(10001);
    }

    /**
     * Stops the refresh spinner; skipped after detachView, when the field is null.
     */
    public void hideRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * Returns the adapter's first item when there is at least one and it is a SharedContentModel,
     * else null; it reads adapter data, not what is currently shown.
     */
    public SharedContentModel getSharedContentItem() {
        if (mSharedAdapter != null && mSharedAdapter.getItemCount() > 0) {
            if (mSharedAdapter.getItem(0) instanceof SharedContentModel) {
                return (SharedContentModel) mSharedAdapter.getItem(0);
            }
        }
        return null;
    }
}
