/*
 * Inflates the pending-members tab layout and fills it: a RecyclerView of pending members with
 * load-more scrolling, a progress bar, and an empty-state text that links to team settings when
 * the team is not marked private. Views are bound in attachView and released in detachView, so
 * initView and the list methods must run between the two. setMembers replaces the adapter's rows,
 * and update appends a page together with a last-page flag. Approve and reject taps from rows
 * arrive through onClick and are republished on a subject that the presenter subscribes to.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.core;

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
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SectionTeamMembersItemModel;
import com.prilenix.leads._base_leadsy.view.RecyclerViewModelListener;
import com.prilenix.leads.d_orgs.team.team_members.list.ItemPendingActionClickListener;
import com.prilenix.leads.d_orgs.team.team_members.list.MemberPendingActionModel;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.list.PendingMembersAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.PatternEditableBuilder;
import kom.raw.base_app.utilits.ThemeViewUtils;

public class PendingTabView extends RecyclerViewModelListener implements BaseView, ItemPendingActionClickListener {

    private final PublishSubject<Integer> mClicks = PublishSubject.create();
    /**
     * Hot subject: only subscribers present at the moment of a tap receive it, and nothing is
     * buffered.
     */
    private final PublishSubject<MemberPendingActionModel> mItemClicks = PublishSubject.create();
    private View mView;
    private Unbinder mUnbinder;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_recycler_empty_elems)
    TextView mEmptyTextView;
    @BindView(R.id.ll_emptyMembers)
    LinearLayout mEmptyLayout;

    /**
     * The presenter accesses this directly and toggles its loaded flag around each page.
     */
    public final PendingMembersAdapter mPendingMembersAdapter;
    private final LinearLayoutManager mLinearLayoutManager;

    public PendingTabView(PendingTabFragment context, PendingTabModel model) {
        mPendingMembersAdapter = new PendingMembersAdapter(this, context.getContext(), model);
        mLinearLayoutManager = new LinearLayoutManager(context.getContext());

        // The layout is inflated without a parent, so attachToRoot has no effect and the layout's
        // own root is returned.
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_pending_members_tab, null, true);
    }

    public View view() {
        return mView;
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binds the annotated fields, which stay null until this call.
        mUnbinder = ButterKnife.bind(this, mView);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Clears the bound fields; a second detach throws, because the binding has already been
        // cleared.
        mUnbinder.unbind();
    }


    Observable<Integer> onClicks() {
        return mClicks;
    }

    Observable<MemberPendingActionModel> onItemClicks() {
        return mItemClicks;
    }


    /**
     * With no id given, the binding sets this as the click listener of the inflated root view.
     */
    @OnClick
    @Override
    public void onClick(View view) {

    }


    @Override
    public void showProgress() {
        // The null check makes progress calls do nothing before binding or after unbinding.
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

    public void initView(PendingTabModel model, PendingTabPresenter presenter, MembersEmptyListListener listener) {
        // Requires attachView first, because it reads the bound progress bar and list; the primary
        // color is read once here, so later color changes are not applied.
        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), model.getColorPrimary().get());
        // The presenter is the load-more listener, so the adapter's scroll listener reaches
        // presenter.onLoadMore.
        mPendingMembersAdapter.setLoadMoreScrollListener(presenter
                , mRecyclerView
                , mLinearLayoutManager);
        mRecyclerView.setAdapter(mPendingMembersAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //items in list have fixed size
        mRecyclerView.setHasFixedSize(true);
        //number of offscreen item views kept for reuse
        mRecyclerView.setItemViewCacheSize(20);
        //for make scrolling smooth
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        // Requires team details in the model. When the private flag is false, the label is
        // upper-cased and inserted into the message, then turned into a clickable span that calls
        // listener.showTeamSettings.
        if (!model.getTeamDetails().isIsPrivate()) {
            final String teamSettings = SingletonContext.getString(R.string.team_settings).toUpperCase();
            final String foolContent = String.format(Locale.getDefault(), SingletonContext.getString(R.string.pending_empty_screen), teamSettings);
            mEmptyTextView.setText(foolContent);
            // The label is compiled as a regular expression, so it matches literally only while it
            // contains no regex metacharacters.
            new PatternEditableBuilder().addPattern(Pattern.compile(teamSettings), ThemeViewUtils.parseColor(model.getColorPrimary().get()),
                    new PatternEditableBuilder.SpannableClickedListener() {
                        @Override
                        public void onSpanClicked(String text) {
                            listener.showTeamSettings();
                        }
                    }).into(mEmptyTextView);
        } else {
            mEmptyTextView.setText(SingletonContext.getString(R.string.pending_empty_screen_public));
        }
    }

    /**
     * A null or empty list clears the adapter's old data and shows the empty layout.
     */
    public void setMembers(ArrayList<SectionTeamMembersItemModel> members) {
        if (members != null && members.size() > 0) {
            mPendingMembersAdapter.setData(members);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mPendingMembersAdapter.setData(new ArrayList<>());
            mEmptyLayout.setVisibility(View.VISIBLE);
        }

    }

    public void update(ArrayList<SectionTeamMembersItemModel> members, boolean isLastPage) {
        if (members != null && members.size() > 0) {
            mPendingMembersAdapter.addData(members, isLastPage);
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            // An empty page is still passed on so that the adapter receives the last-page flag,
            // and the empty layout appears only if the adapter then holds no rows at all. Example:
            // with 20 rows shown, an empty next page keeps those rows visible.
            mPendingMembersAdapter.addData(members != null ? members : new ArrayList<>(), isLastPage);
            if (mPendingMembersAdapter.getItemCount() == 0) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(MemberPendingActionModel memberPendingActionModel) {
        // Relayed to the subscription the presenter sets up in respondItemClick.
        mItemClicks.onNext(memberPendingActionModel);
    }
}
