/*
 * Builds and drives the account screen. The constructor inflates the layout and makes the status
 * bar transparent. initView then sets up the controls once, either for an account item or for
 * another member, and updateView fills the title, image, teams, points, streak and connect card
 * from an AccountModel. Taps leave through streams: team row and team action taps come back from
 * EditTeamAdapter through the two PublishSubjects, and button taps go by view id into the
 * inherited mItemClicks. BindView fields are null until the binding class fills them and again
 * after unbind, so initView must run after binding, and several methods null-check first.
 */
package com.prilenix.leads.d_orgs.account.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTargetActionModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads.d_orgs.account.AccountFragment;
import com.prilenix.leads.d_orgs.account.list.EditTeamAdapter;
import com.prilenix.leads.d_orgs.account.list.SalesTargetAdapter;
import com.prilenix.leads.d_orgs.team.core.TeamBaseView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ListUtils;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.UiUtils;
import kom.raw.translucent_statusbar.TranslucentBarManager;

import timber.log.Timber;

public class AccountView extends TeamBaseView implements BaseView {
    /**
     * Receives the Team whose row was tapped; handed to EditTeamAdapter and exposed by teamClicks.
     */
    private final PublishSubject<Team> mOrgItemClicks = PublishSubject.create();
    /**
     * Receives the Team whose action control was tapped; handed to EditTeamAdapter and exposed by
     * teamActionClicks.
     */
    private final PublishSubject<Team> mOrgActionClicks = PublishSubject.create();
    /**
     * Exposed by salesTargetActionClicks for sales target actions.
     */
    private final PublishSubject<SalesTargetActionModel> mSalesTargetActionClicks = PublishSubject.create();
    @BindView(R.id.nsv_teamAccountNestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.appbar)
    AppBarLayout mActionBar;
    @BindView(R.id.recycler_view_teams)
    RecyclerView mRecyclerViewTeams;
    @BindView(R.id.cv_stats)
    CardView mAccountStats;
    @BindView(R.id.ll_edit)
    LinearLayout mEditBtn;
    @BindView(R.id.ll_chat)
    LinearLayout mChatBtn;
    @BindView(R.id.fl_clickContainer)
    FrameLayout mClickContainer;
    @BindView(R.id.ll_containerSections)
    LinearLayout mBlocksDescendants;
    @BindView(R.id.show_analytic_items)
    CheckedTextView mShowAnalytics;
    @BindView(R.id.cv_elementsContainer)
    CardView mElementsContainer;
    @BindView(R.id.tv_acRanking)
    TextView mAccRanking;
    @BindView(R.id.tv_acRankingThisMonth)
    TextView mAccRankingThisMonth;
    @BindView(R.id.tv_acRankingLastMonth)
    TextView mAccRankingLastMonth;
    @BindView(R.id.tv_upline_streak_days)
    TextView mStreakDays;
    @BindView(R.id.cv_uplineStreakContainer)
    CardView mStreakDaysContainer;
    @BindView(R.id.cv_connectBase)
    CardView mConnectionBase;
    @BindView(R.id.tv_connectionDescription)
    TextView mConnectionDescription;
    @BindView(R.id.et_connectionEmail)
    EditText mConnectionEmail;
    @BindView(R.id.tv_connectBtn)
    TextView mConnectionBtn;
    @BindView(R.id.v_emptyView)
    View mEmptyViewBottom;

    private final LinearLayoutManager mLinearLayoutManagerSalesTarget;
    private SalesTargetAdapter mSalesTargetAdapter;

    /**
     * Attached to the teams RecyclerView in initView, only in the account-item branch.
     */
    private final LinearLayoutManager mLinearLayoutManagerTeams;
    /**
     * Created only when initView takes the account-item branch; updateOrganization dereferences it
     * without a check, so it may only be called after that branch ran.
     */
    private EditTeamAdapter mEditTeamAdapter;

    /**
     * With a null root, inflate ignores the attach flag and returns the layout's own root view,
     * which is kept as mView. No bound field is set here; that happens later through the binding
     * class.
     */
    public AccountView(AccountFragment activity) {
        super();
        mLinearLayoutManagerSalesTarget = new LinearLayoutManager(activity.getContext());
        mLinearLayoutManagerTeams = new LinearLayoutManager(activity.getContext());
        this.mView = LayoutInflater.from(activity.getContext()).inflate(R.layout.fragment_account, null, true);
        TranslucentBarManager translucentBarManager = new TranslucentBarManager(activity);
        translucentBarManager.transparent(activity, mView, R.color.transparent);
    }

    /**
     * These are hot PublishSubjects, so a subscriber sees only taps made after it subscribes.
     */
    Observable<Team> teamClicks() {
        return mOrgItemClicks;
    }

    Observable<Team> teamActionClicks() {
        return mOrgActionClicks;
    }

    Observable<SalesTargetActionModel> salesTargetActionClicks() {
        return mSalesTargetActionClicks;
    }

    /**
     * An account item shows the edit button and team list and wires a new EditTeamAdapter to both
     * click subjects. For any other member, chat is visible only when the member is connected, and
     * editing and the team list are hidden. The model's primary colour then tints the progress
     * bar, the toggle text and the connect button.
     */
    public void initView(AccountModel model) {
        super.initView(model);
        if (model.isAccountItem()) {
            mChatBtn.setVisibility(View.GONE);
            mEditBtn.setVisibility(View.VISIBLE);
            mElementsContainer.setVisibility(View.VISIBLE);
            mEditTeamAdapter = new EditTeamAdapter(mOrgActionClicks, mOrgItemClicks, model);
            mRecyclerViewTeams.setAdapter(mEditTeamAdapter);
            mRecyclerViewTeams.setLayoutManager(mLinearLayoutManagerTeams);
            mRecyclerViewTeams.setHasFixedSize(true);
            mRecyclerViewTeams.setNestedScrollingEnabled(false);
        } else {
            if (!model.getAccountMember().getIsConnected()) {
                mChatBtn.setVisibility(View.GONE);
            } else {
                mChatBtn.setVisibility(View.VISIBLE);
            }
            mEditBtn.setVisibility(View.GONE);
            mElementsContainer.setVisibility(View.GONE);
        }

        ThemeViewUtils.setDrawableColorTint(
                mProgressBar.getIndeterminateDrawable(),
                model.getColorPrimary().get());
        // -1 is MATCH_PARENT for the width, and the height equals the screen width, giving a
        // square header; e.g. a 1080 px wide screen gets a 1080 px tall app bar.
        mActionBar.setLayoutParams(new CoordinatorLayout.LayoutParams(-1, SingletonContext.getScreenSize().x));
        mShowAnalytics.setTextColor(ThemeViewUtils.parseColor(model.getColorPrimary().get()));
        // Selector that uses the primary colour when the button is enabled and the subText colour
        // when it is disabled.
        mConnectionBtn.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(
                ThemeViewUtils.parseColor(model.getColorPrimary().get()),
                SingletonContext.getColor(R.color.subText)));
        mNestedScrollView.setNestedScrollingEnabled(true);
        // Each call of initView adds one more offset listener to the app bar.
        initViews();
        updateView(model);
    }


    /**
     * Refreshes the content from the model, with the title and image taken from the account
     * member. The connect card is only filled when the member is not connected; this method never
     * hides it.
     */
    public void updateView(AccountModel model) {
        PreviewAccountMemberItemModel accountMember = model.getAccountMember();
        super.setTitle(accountMember.getNickname());
        super.setImage(model, accountMember.getPictureURL());
        // Teams are rendered only for an account item with a non-empty organization list, because
        // that is the only case in which mEditTeamAdapter exists. Mode 0 shows the short form.
        if (model.isAccountItem() &&
                model.getOrganizationDetailsList() != null &&
                model.getOrganizationDetailsList().size() > 0) {
            updateOrganization(0,
                    model.getOrganizationDetailsList());
        }
        updatePoints(accountMember);
        updateStreak(accountMember);
        if (!model.getAccountMember().getIsConnected()) {
            updateConnection(accountMember);
        }
    }

    /**
     * Inserts the nickname into the enter_to_connect format string and shows the connect card. It
     * then sets the bottom spacer to screen height / 2.2 minus margin_x16, truncated to int; e.g.
     * a 2200 px tall screen gives 1000 px minus that margin.
     */
    private void updateConnection(PreviewAccountMemberItemModel accountMember) {
        mConnectionDescription.setText(String.format(Locale.getDefault(),
                SingletonContext.getString(R.string.enter_to_connect), accountMember.getNickname()));
        mConnectionBase.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(-1,
                        (int) (((float) SingletonContext.getScreenSize().y) / 2.2f -
                                SingletonContext.getDimenPixel(R.dimen.margin_x16)));
        mEmptyViewBottom.setLayoutParams(params);
    }

    /**
     * Waits for the next layout pass so the app bar and scroll view have their sizes. It then
     * expands the app bar with animation and smooth-scrolls the content to the top.
     */
    public void scrollOnResume() {
        mActionBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each scrollOnResume call acts on one
                // layout pass only. The null checks cover bindings cleared before that pass
                // arrives.
                UiUtils.removeOnGlobalLayoutListener(mActionBar, this);
                if (mActionBar != null) {
                    mActionBar.setExpanded(true, true);
                }
                if (mNestedScrollView != null) {
                    mNestedScrollView.fling(0);
                    mNestedScrollView.smoothScrollTo(0, 0);
                }
            }
        });
        Timber.d("SetExpanded _______________________AccountView______________________");
    }

    /**
     * Collapses the app bar with animation and jumps the content to its bottom edge. It does
     * nothing once the bindings are cleared.
     */
    public void scrollToBottom() {
        if (mNestedScrollView != null) {
            mActionBar.setExpanded(false, true);
            mNestedScrollView.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * A null streak hides the card; any non-null value, including 0, is shown as plain decimal
     * text.
     */
    private void updateStreak(PreviewAccountMemberItemModel accountMember){
        if(accountMember.getUplineStreak() != null){
            mStreakDaysContainer.setVisibility(View.VISIBLE);
            mStreakDays.setText(String.valueOf(accountMember.getUplineStreak()));
        } else {
            mStreakDaysContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The stats card needs all three point values, and a single null hides the whole card. The
     * check must come before initToolBarDigits, whose int parameters unbox the Integers and would
     * throw on null.
     */
    public void updatePoints(PreviewAccountMemberItemModel accountMember) {
        Integer totalPoints = accountMember.getTotalPoints();
        Integer thisMonthPoints = accountMember.getThisMonthPoints();
        Integer lastMonthPoints = accountMember.getLastMonthPoints();
        if (totalPoints == null || thisMonthPoints == null || lastMonthPoints == null) {
            mAccountStats.setVisibility(View.GONE);
        } else {
            mAccountStats.setVisibility(View.VISIBLE);
            initToolBarDigits(totalPoints, thisMonthPoints, lastMonthPoints);
        }
    }

    /**
     * Each count is formatted by RawTextUtils.getStringDigit and written to its own TextView.
     */
    private void initToolBarDigits(int total, int thisMonth, int prevMonth) {
        mAccRanking.setText(RawTextUtils.getStringDigit(total).toString());
        mAccRankingThisMonth.setText(RawTextUtils.getStringDigit(thisMonth).toString());
        mAccRankingLastMonth.setText(RawTextUtils.getStringDigit(prevMonth).toString());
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

    /**
     * Every listed view sends its resource id to the inherited mItemClicks, so subscribers tell
     * the sources apart by id. The email field is in the list, so tapping it emits too.
     */
    @Override
    @OnClick({
            R.id.fl_home,
            R.id.ll_edit,
            R.id.show_analytic_items,
            R.id.ll_chat,
            R.id.cv_uplineStreakContainer,
            R.id.et_connectionEmail,
            R.id.tv_connectBtn
    })
    public void onClick(View view) {
        mItemClicks.onNext(view.getId());
    }

    /**
     * Tints the home, edit and chat icons by app bar position only when the band changes, which
     * state records: 1 fully expanded (log only, no tint), 2 fully collapsed (dark tint), 3 open
     * by more than 50 px before collapse (light tint). Example: with range 400, offset 370 leaves
     * 30 px, so nothing changes and the previous tint stays; offset 300 leaves 100 px and switches
     * to light.
     */
    private void initViews() {
        if (mActionBar != null) {
            mActionBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                private int state;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The callback is skipped while any of the three icon views is null.
                    if (mHome == null || mEdit == null || mChat == null) {
                        return;
                    }
                    // verticalOffset is 0 when the bar is fully expanded and grows more negative
                    // as it collapses, so its absolute value is compared with the total scroll
                    // range.
                    int offsetValue = Math.abs(verticalOffset);
                    int scrollRange = appBarLayout.getTotalScrollRange();
                    Timber.d("verticalOffset: Math.abs(verticalOffset) = " + offsetValue + " totalScrollRange = " + scrollRange);
                    if (verticalOffset == 0) {
                        if (state != 1) {
                            Timber.d("Expanded");
                        }
                        state = 1;
                    } else if (offsetValue >= scrollRange) {
                        if (state != 2) {
                            Timber.d("Collapsed");
                            ThemeViewUtils.tintImageView(mHome, R.color.statusbar_dark);
                            ThemeViewUtils.tintImageView(mEdit, R.color.statusbar_dark);
                            ThemeViewUtils.tintImageView(mChat, R.color.statusbar_dark);
                        }
                        state = 2;
                    } else if (offsetValue <= scrollRange) {
                        if (scrollRange - offsetValue > 50) {
                            if (state != 3) {
                                Timber.d("Idle");
                                ThemeViewUtils.tintImageView(mHome, R.color.statusbar_light);
                                ThemeViewUtils.tintImageView(mEdit, R.color.statusbar_light);
                                ThemeViewUtils.tintImageView(mChat, R.color.statusbar_light);
                            }
                            state = 3;
                        }
                    }
                }
            });
        }
    }

    /**
     * Mode 0 shows at most three teams, mode 1 toggles between all teams and the short list.
     */
    public void updateOrganization(int mode, List<Team> teamList) {
        // The card is made visible first; mode 0 may hide it again when the list is null or empty.
        if (mElementsContainer.getVisibility() != View.VISIBLE) {
            mElementsContainer.setVisibility(View.VISIBLE);
        }
        switch (mode) {
            case 0:
                if (teamList != null && teamList.size() > 0) {
                    List<Team> sharedList = new ArrayList<>();
                    // The teams are copied into a new list by ListUtils.addUniqueToList. If more
                    // than three remain, the adapter gets a subList view of the first three and a
                    // see_more toggle; otherwise it gets teamList itself and the toggle is hidden.
                    // E.g. 5 teams show 3 plus the toggle; 2 teams show both with no toggle.
                    sharedList = (List<Team>) ListUtils.addUniqueToList(sharedList, teamList);
                    mElementsContainer.setVisibility(View.VISIBLE);
                    mClickContainer.setVisibility(View.VISIBLE);
                    if (sharedList.size() > 3) {
                        mEditTeamAdapter.updateData(sharedList.subList(0, 3));
                        mShowAnalytics.setVisibility(View.VISIBLE);
                        mShowAnalytics.setText(R.string.see_more);
                    } else {
                        mEditTeamAdapter.updateData(teamList);
                        mShowAnalytics.setVisibility(View.GONE);
                    }
                } else {
                    mElementsContainer.setVisibility(View.GONE);
                    mClickContainer.setVisibility(View.GONE);
                    mShowAnalytics.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The toggle flips before it is tested, so the state after the flip decides.
                // Checked with a non-empty list shows the full copy with see_less. Unchecked, or a
                // null or empty list, falls back to mode 0, which restores the short list or hides
                // the card.
                mShowAnalytics.setChecked(!mShowAnalytics.isChecked());
                if (teamList != null && teamList.size() > 0 && mShowAnalytics.isChecked()) {
                    List<Team> sharedList = new ArrayList<>();
                    sharedList = (List<Team>) ListUtils.addUniqueToList(sharedList, teamList);
                    mShowAnalytics.setText(R.string.see_less);
                    mEditTeamAdapter.updateData(sharedList);
                } else {
                    updateOrganization(0, teamList);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Writes the current month to the model as yyyyMM, e.g. 202401, in ASCII digits, and
     * returns the current time.
     */
    private Calendar initCalendar(AccountModel accountModel) {
        Calendar calendar = Calendar.getInstance();
        accountModel.setPeriodCode(new SimpleDateFormat("yyyyMM", Locale.US).format(calendar.getTime()));
        return calendar;
    }

}
