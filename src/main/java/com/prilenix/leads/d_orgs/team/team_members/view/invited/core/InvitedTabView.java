/*
 * Owns the invited tab's layout, inflated in the constructor and bound to fields in attachView,
 * and turns member lists into adapter calls. initView uses the bound fields, so attachView must
 * have run before the presenter calls it; it tints the progress bar, attaches the adapter and
 * hooks the adapter's load-more listener to the presenter. Row action clicks from the adapter come
 * back through onClick(MemberActionModel) and are pushed into a PublishSubject the presenter
 * subscribes to. setMembers replaces the listed members, update appends a page, and both toggle
 * the empty layout.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.invited.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.RecyclerViewModelListener;
import com.prilenix.leads.d_orgs.team.team_members.list.ItemActionClickListener;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.InvitedTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.invited.list.InvitedMembersAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class InvitedTabView extends RecyclerViewModelListener implements BaseView, ItemActionClickListener {

    private View mView;

    /**
     * The bound view fields are null until attachView and again after detachView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private final LinearLayoutManager mLinearLayoutManager;

    private Unbinder mUnbinder;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_recycler_empty_elems)
    TextView mEmptyTextView;

    @BindView(R.id.ll_emptyMembers)
    LinearLayout mEmptyLayout;

    private final PublishSubject<Integer> mClicks = PublishSubject.create();

    /**
     * A PublishSubject delivers only to subscribers present at emission, so clicks before the
     * presenter subscribes are lost.
     */
    private final PublishSubject<MemberActionModel> mItemClicks = PublishSubject.create();

    public final InvitedMembersAdapter mInvitedMembersAdapter;

    @Override
    @OnClick
    public void onClick(View v) {

    }

    Observable<Integer> onClicks() {
        return mClicks;
    }

    Observable<MemberActionModel> onItemClicks() {
        return mItemClicks;
    }

    public InvitedTabView(InvitedTabFragment app, InvitedTabModel model) {
        mInvitedMembersAdapter = new InvitedMembersAdapter(this, app.getContext(), model);
        mLinearLayoutManager = new LinearLayoutManager(app.getContext());
        // With a null parent the attach flag is ignored and the inflated root gets no layout
        // params from a parent.
        mView = LayoutInflater.from(app.getContext()).inflate(R.layout.fragment_members_tab, null, true);
    }

    public View view() {
        return mView;
    }

    @Override
    public void attachView(@NonNull BaseView view) {
        super.attachView(view);
        // Looks up the bound views inside mView and keeps the unbinder for detachView.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unbinding nulls the bound fields; the null checks in showProgress and hideProgress make
        // late network callbacks after detach do nothing.
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {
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

    public void initView(InvitedTabModel model, InvitedTabPresenter presenter) {
        // The tint comes from the model's primary colour value.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), model.getColorPrimary().get());
        mInvitedMembersAdapter.setLoadMoreScrollListener(presenter, mRecyclerView, mLinearLayoutManager);
        mRecyclerView.setAdapter(mInvitedMembersAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Caches 20 item views, the same number as the page size the model requests.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
    }

    /**
     * On a null or empty list it clears the earlier adapter data and shows the empty layout.
     */
    public void setMembers(ArrayList<SectionTeamMembersItemModel> members) {
        if (members != null && members.size() > 0) {
            mInvitedMembersAdapter.setData(members);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mInvitedMembersAdapter.setData(new ArrayList<>());
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a page. An empty page shows the empty layout only when no members are listed.
     */
    public void update(ArrayList<SectionTeamMembersItemModel> details, boolean lastPage) {
        if (details != null && details.size() > 0) {
            mInvitedMembersAdapter.addData(details, lastPage);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            // A null page is passed as an empty list so the adapter still receives the lastPage
            // flag.
            mInvitedMembersAdapter.addData(details != null ? details : new ArrayList<>(), lastPage);
            if (mInvitedMembersAdapter.getItemCount() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(MemberActionModel model) {
        // Forwards the adapter's row action to the presenter's subscription.
        mItemClicks.onNext(model);
    }
}
