/*
 * Inflates the tab's layout and exposes item clicks and delete clicks as streams that the
 * presenter subscribes to. Views are bound in attachView and unbound in detachView, so the bound
 * fields are null outside that span, which is why showProgress and hideProgress check for null.
 * onClick and onClickDelete push models into PublishSubjects, which reach only the subscribers
 * present at that moment.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.active.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.RecyclerViewModelListener;
import com.prilenix.leads.d_orgs.team.team_members.view.active.ActiveTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.active.list.ActiveMembersAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class ActiveTabView extends RecyclerViewModelListener implements BaseView  {

    /**
     * PublishSubject keeps no history, so a click emitted before the presenter subscribes is lost.
     */
    private final PublishSubject<SectionTeamMembersItemModel> mItemClick = PublishSubject.create();
    private final PublishSubject<SectionTeamMembersItemModel> mItemDeleteClick = PublishSubject.create();
    /**
     * Public so the presenter can toggle its loaded flag directly.
     */
    public ActiveMembersAdapter mActiveMembersAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_recycler_empty_elems)
    TextView mEmptyTextView;
    @BindView(R.id.ll_emptyMembers)
    LinearLayout mEmptyLayout;
    private final LinearLayoutManager mLinearLayoutManager;
    private View mView;
    private Unbinder mUnbinder;

    public ActiveTabView(ActiveTabFragment context,
                         ActiveTabModel model) {
        // Created once here and attached to the RecyclerView in initView.
        mLinearLayoutManager = new LinearLayoutManager(context.getContext());
        LayoutInflater inflater = LayoutInflater.from(context.getContext());
        // With a null root the attachToRoot flag is ignored and the layout root gets no parent
        // layout params.
        mView = inflater.inflate(R.layout.fragment_members_tab, null, true);
    }

    Observable<SectionTeamMembersItemModel> onItemClick() {
        return mItemClick;
    }

    Observable<SectionTeamMembersItemModel> onItemDeleteClick() {
        return mItemDeleteClick;
    }

    public View view() {
        return mView;
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binding must happen before initView, which reads mProgressBar and mRecyclerView.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Must follow a matching attachView; unbinding twice throws IllegalStateException from the
        // binding class.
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

    @Override
    @OnClick
    public void onClick(View v) {

    }

    /**
     * Tints the progress spinner with the model's primary colour and configures the list.
     * setHasFixedSize lets adapter changes skip re-measuring the RecyclerView itself.
     */
    public void initView(ActiveTabModel model, ActiveTabPresenter presenter) {
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(),
                model.getColorPrimary().get());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
    }

    public void setMembers(ArrayList<SectionTeamMembersItemModel> result) {
    }

    public void onClick(SectionTeamMembersItemModel model) {
        mItemClick.onNext(model);
    }

    public void onClickDelete(SectionTeamMembersItemModel model) {
        mItemDeleteClick.onNext(model);
    }

    public void update(ArrayList<SectionTeamMembersItemModel> result, boolean isLast) {
    }
}
