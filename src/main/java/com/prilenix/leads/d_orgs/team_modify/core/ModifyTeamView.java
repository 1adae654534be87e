/*
 * Builds and runs the settings screen for a profile, a team, or a new team. The constructor
 * inflates the layout and makes the status bar translucent. attachView binds the widgets, and
 * initView then sets up the sales-target list and fills the form for the mode read from the model.
 * The mode decides which cards are visible, which model object supplies the switch states and
 * name, and the title and hint text. User input leaves through three PublishSubjects: sales-target
 * actions from the adapter, switch taps, and all other clicks. Callers read state back through
 * getIsPrivate and getSalesTargetByPosition.
 */
package com.prilenix.leads.d_orgs.team_modify.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTarget;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTargetActionModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;
import com.prilenix.leads.d_orgs.team_modify.dagger.ModifyTeamScope.TeamModifyType;
import com.prilenix.leads.d_orgs.team_modify.list.SalesTargetSettingsAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;
import kom.raw.base_app.view.custom.rounded_image_view_with_child.RoundedImageViewWithChild;
import kom.raw.translucent_statusbar.TranslucentBarManager;

public class ModifyTeamView extends BaseParamsView implements BaseView {

    @BindView(R.id.ic_avatar) RoundedImageViewWithChild mTeamAvatar;
    @BindView(R.id.til_newName) RoundedBorderedTextInputLayout mTilTeamName;
    @BindView(R.id.et_newName) EditText mName;
    @BindView(R.id.tv_save) TextView mTeamSave;
    @BindView(R.id.ll_deleteTeam) LinearLayout mTeamDelete;

    @BindView(R.id.cv_displaySettingsBase) CardView mDisplaySettingsBase;
    @BindView(R.id.switch_showPoints) SwitchCompat mSwitchShowPoints;
    @BindView(R.id.switch_showStreak) SwitchCompat mSwitchShowStreak;
    @BindView(R.id.cv_displaySalesGoalsBase) CardView mDisplaySalesGoalsBase;
    @BindView(R.id.switch_showSalesGoals) SwitchCompat mSwitchShowSalesGoals;

    @BindView(R.id.switch_showJoinApproval) SwitchCompat mSwitchShowApproval;

    @BindView(R.id.cv_displayApprovalBase) CardView mDisplayApprovalBase;

    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.recycler_view_sales_goals) RecyclerView mRecyclerViewSalesGoals;

    @BindView(R.id.tv_titleForName) TextView mNameTitle;
    @BindView(R.id.tv_accountDescription) TextView mNameDescription;

    private Unbinder mUnbinder;

    private SalesTargetSettingsAdapter mSalesTargetAdapter;
    /**
     * The adapter receives this subject and pushes sales-target actions into it. As a
     * PublishSubject, it only delivers to observers already subscribed, so events fired before the
     * presenter subscribes are lost.
     */
    private final PublishSubject<SalesTargetActionModel> mSalesTargetActionClicks = PublishSubject.create();
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();
    /**
     * Carries the view id of whichever of the four switches was tapped, not just the points switch
     * that the accessor name suggests.
     */
    private final PublishSubject<Integer> mItemSwitchCompat = PublishSubject.create();
    private View mView;

    public View view() {
        return mView;
    }


    /**
     * Package-private so only classes in this package can subscribe; each accessor hands out the
     * subject itself as an Observable.
     */
    Observable<SalesTargetActionModel> salesTargetActionClicks() { return mSalesTargetActionClicks; }
    Observable<Integer> itemClicks() { return mItemClicks; }
    Observable<Integer> itemClickShowPoints() { return mItemSwitchCompat; }


    private final LinearLayoutManager mLinearLayoutManagerSalesTarget;
    public ModifyTeamView(ModifyTeamFragment fragment) {
        super();
        // Created once here and reused by setLayoutParrams; a LayoutManager can serve only one
        // RecyclerView at a time.
        mLinearLayoutManagerSalesTarget = new LinearLayoutManager(fragment.getContext());

        // With a null parent the inflater ignores the attach flag and returns the layout's own
        // root, which view() then exposes before any widget is bound.
        this.mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_create_team, null, true);
        new TranslucentBarManager(fragment).transparent(fragment, mView, R.color.transparent);

    }

    /**
     * setLayoutParrams must run first because it creates mSalesTargetAdapter, which setData uses
     * when filling sales targets in account mode. Call this only after attachView.
     */
    public void initView(ModifyTeamModel model) {
        setLayoutParrams(model);
        setData(model);
    }

    private void setLayoutParrams(ModifyTeamModel model) {
        // The adapter is rebuilt on every call, so a second initView drops any targets loaded into
        // the previous adapter.
        mSalesTargetAdapter = new SalesTargetSettingsAdapter(mSalesTargetActionClicks, model);
        mRecyclerViewSalesGoals.setAdapter(mSalesTargetAdapter);
        mRecyclerViewSalesGoals.setLayoutManager(mLinearLayoutManagerSalesTarget);
        // Tells the RecyclerView that item changes won't alter its own size, so it can skip
        // re-measuring itself on adapter updates.
        mRecyclerViewSalesGoals.setHasFixedSize(true);

        // 1: profile settings, 2: team settings, anything else: new team
        switch (model.getTeamModifyId()) {
            // Only account editing shows the sales-goal and display-settings cards; team editing
            // and team creation both hide them.
            case TeamModifyType.ACCOUNT_EDIT:
                mDisplaySalesGoalsBase.setVisibility(View.VISIBLE);
                mDisplaySettingsBase.setVisibility(View.VISIBLE);
                break;
            case TeamModifyType.TEAM_EDIT:
                mDisplaySalesGoalsBase.setVisibility(View.GONE);
                mDisplaySettingsBase.setVisibility(View.GONE);
                break;
            default:
                mDisplaySalesGoalsBase.setVisibility(View.GONE);
                mDisplaySettingsBase.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Wrapping through DrawableCompat lets the tint list apply on every API level. Because the
     * wrapped drawable is set back on the button, later state changes pick the matching colour
     * from the list.
     */
    public static void tintButton(ImageView button, ColorStateList color) {
        Drawable wrapDrawable = DrawableCompat.wrap(button.getDrawable());

        DrawableCompat.setTintList(wrapDrawable, color);
        button.setImageDrawable(wrapDrawable);
    }


    @Override
    public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Fills the @BindView fields from mView and wires the @OnClick handler; the returned
        // Unbinder is the only way to release them.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void detachView() {
        super.detachView();
        // Needs a prior attachView, since mUnbinder is only set there. Each binding can be cleared
        // once; a second unbind throws IllegalStateException.
        mUnbinder.unbind();
    }

    // Switch toggles go to their own stream, all other clicks to mItemClicks
    @Override
    @OnClick({R.id.fl_close, R.id.tv_save, R.id.rl_header, R.id.ll_deleteTeam,
              R.id.switch_showPoints, R.id.switch_showStreak,
            R.id.switch_showSalesGoals,
            R.id.switch_showJoinApproval})
    public void onClick(View v) {
        // Only user taps arrive here. The setChecked calls in the init methods don't trigger click
        // listeners, so filling the form emits nothing.
        switch (v.getId()) {
            case R.id.switch_showPoints:
                mItemSwitchCompat.onNext(R.id.switch_showPoints);
                break;
            case R.id.switch_showStreak:
                mItemSwitchCompat.onNext(R.id.switch_showStreak);
                break;
            case R.id.switch_showSalesGoals:
                mItemSwitchCompat.onNext(R.id.switch_showSalesGoals);
                break;
            case R.id.switch_showJoinApproval:
                mItemSwitchCompat.onNext(R.id.switch_showJoinApproval);
                break;
            default:
                mItemClicks.onNext(v.getId());
                break;
        }
    }

    public void setData(ModifyTeamModel model) {
        // Title colours and scrims are applied in every mode before the mode-specific fields are
        // filled.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));

        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);


        switch (model.getTeamModifyId()) {
            case TeamModifyType.ACCOUNT_EDIT:
                // Account mode reads the points, streak and goal switches and the sales targets
                // from the same account object. The name comes from the user's nickname, not from
                // that object.
                initPoints(model.getAccountModifyObject());
                initStreak(model.getAccountModifyObject());
                initSalesGoals(model.getAccountModifyObject());
                initSalesGoalsTargets(model.getAccountModifyObject());
                setTeamImage(model, model.getAccountAvatar());
                setTeamName(model.getUserNickName());
                mCollapsingToolbarLayout.setTitle(SingletonContext.getString(R.string.profile_settings));
                mNameTitle.setText(SingletonContext.getString(R.string.display_name));
                mNameDescription.setVisibility(View.VISIBLE);
                mTeamDelete.setVisibility(View.GONE);
                mDisplayApprovalBase.setVisibility(View.GONE);
                mName.setHint(SingletonContext.getString(R.string.acc_name_hint));
                break;
            case TeamModifyType.TEAM_EDIT:
                // Team mode sets only the approval switch. The points, streak and goal switches
                // keep their layout defaults, and their card is hidden anyway.
                initApproval(model.getTeamModifyObject());

                setTeamImage(model, model.getTeamModifyObject().getImageUrl());
                setTeamName(model.getTeamModifyObject().getName());
                mCollapsingToolbarLayout.setTitle(SingletonContext.getString(R.string.team_settings));
                mNameTitle.setText(SingletonContext.getString(R.string.team_name));
                mNameDescription.setVisibility(View.GONE);
                mTeamDelete.setVisibility(View.VISIBLE);
                mDisplayApprovalBase.setVisibility(View.VISIBLE);
                // The hint repeats the current team name, which setTeamName has also put into the
                // field as text.
                mName.setHint(model.getTeamModifyObject().getName());
                break;
            // Creating a team loads no avatar and sets no name text, so the field shows only the
            // hint.
            default:
                mCollapsingToolbarLayout.setTitle(SingletonContext.getString(R.string.team_create));
                mNameTitle.setText(SingletonContext.getString(R.string.team_name));
                mNameDescription.setVisibility(View.GONE);
                mTeamDelete.setVisibility(View.GONE);
                mDisplayApprovalBase.setVisibility(View.GONE);
                mName.setHint(SingletonContext.getString(R.string.error_compaign_new));
                break;
        }

    }


    private void initSalesGoalsTargets(PreviewAccountMemberItemModel model) {
        ArrayList<SalesTarget> array = model.getSalesTarget();
        // A null or empty list leaves the adapter untouched, keeping whatever the adapter was
        // built with.
        if (array != null && array.size() > 0) {
            mSalesTargetAdapter.initData(array);
        }
    }

    private void initApproval(Team model) {
        // The switch shows "approval to join", the inverse of the private flag. For example,
        // isIsPrivate true leaves the switch off, and getIsPrivate then reads true again.
        boolean isChecked = !model.isIsPrivate();

        mSwitchShowApproval.setChecked(isChecked);
    }
    public boolean getIsPrivate() {
        // Reads the live switch state, so it reflects any toggling by the user since initApproval.
        return !mSwitchShowApproval.isChecked();
    }


    private void initPoints(PreviewAccountMemberItemModel objectModifyObject) {

        boolean isChecked = objectModifyObject.getShowTotalPoint();

        mSwitchShowPoints.setChecked(isChecked);
    }

    private void initStreak(PreviewAccountMemberItemModel objectModifyObject) {

        boolean isChecked = objectModifyObject.getShowUplineStreak();

        mSwitchShowStreak.setChecked(isChecked);
    }

    private void initSalesGoals(PreviewAccountMemberItemModel objectModifyObject) {

        boolean isChecked = objectModifyObject.getShowGoals();

        mSwitchShowSalesGoals.setChecked(isChecked);
    }


    public void setTeamImage(ModifyTeamModel model, String url) {
        // Loading runs on the model's Rx schedulers, so the avatar can appear after setData has
        // returned.
        ImageUtility.rxLoadRoundedImageViewWithChild(model.getRxSchedulers(), model.getContext(), url, 0, mTeamAvatar);
    }


    private void setTeamName(String name) {
        mName.setText(name);
    }


    public void hideBtnAskToDelete() {
        mTeamDelete.setVisibility(View.GONE);
    }

    /**
     * Delegates to the adapter built in initView; calling it earlier fails because
     * mSalesTargetAdapter is still null.
     */
    public int getSalesTargetByPosition(int position) {
        return mSalesTargetAdapter.getSalesTargetByPosition(position);
    }
}
