/*
 * Builds the team screen from fragment_show_team and paints it in the team's primary colour taken
 * from TeamModel. The presenter passes the model to initView at start and to updateView after each
 * successful reload. User input leaves this class only as integer ids pushed into mItemClicks:
 * view ids from the annotated click handler, and 10001 from a swipe refresh. An app-bar offset
 * listener switches the home, edit and chat icons between dark and light tints as the header
 * collapses, using two flags so each switch is applied once.
 */
package com.prilenix.leads.d_orgs.team.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads.d_orgs.team.TeamFragment;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.translucent_statusbar.TranslucentBarManager;

/**
 * Implements OnRefreshListener so initView can register this object with the swipe layout.
 */
public class TeamView extends TeamBaseView implements BaseView, SwipeRefreshLayout.OnRefreshListener {

//*************************************************************************************************
//__EXTERNAL_________________________________________________________________EXTERNAL__
//*************************************************************************************************

    // Layouts
    @BindView(R.id.appbar) AppBarLayout mActionBar;

    @BindView(R.id.ll_edit) LinearLayout mEditBtn;
    @BindView(R.id.ll_chat) LinearLayout mChatBtn;
    @BindView(R.id.ll_baseShowContent) LinearLayout mShowConentBtn;

    // Images
    @BindView(R.id.iv_image_1) ImageView mImage_1;
    @BindView(R.id.iv_image_4) AppCompatImageView mImage_4;
    @BindView(R.id.iv_image_5) AppCompatImageView mImage_5;

    // Texts
    @BindView(R.id.tv_textBtn_4) TextView mTextBtn_4;

    @BindView(R.id.tv_textTop_1) TextView mTextTop_1;
    @BindView(R.id.tv_textTop_4) TextView mTextTop_4;

    @BindView(R.id.tv_textBottom_1) TextView mTextBottom_1;
    @BindView(R.id.tv_textBottom_4) TextView mTextBottom_4;

    @BindView(R.id.tv_textRight_4) TextView mTextRight_4;
    @BindView(R.id.tv_textRight_5) TextView mTextRight_5;

    @BindView(R.id.tv_text_5) TextView mText_5;

    @BindView(R.id.progress_bar) ProgressBar mProgressBar;

    @BindView(R.id.fab_showChat) FloatingActionButton mFab;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

//*************************************************************************************************
//__INTERNAL_________________________________________________________________INTERNAL__
//*************************************************************************************************

    private boolean isNeedTintBlack = true;
    /**
     * Both flags start true, so the first offset callback always applies one tint. After that,
     * each flag is true only while its tint is the next one to apply.
     */
    private boolean isNeedTintWhite = true;

//*************************************************************************************************
//__CREATOR___________________________________________________________________CREATOR__
//*************************************************************************************************

    public TeamView(TeamFragment fragment) {
        // With a null parent the attach flag has no effect; the inflated layout root is returned
        // and kept in mView.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_show_team, null, true);

        // Passes the fragment, mView and a transparent colour to TranslucentBarManager.
        TranslucentBarManager tintManager = new TranslucentBarManager(fragment);
        tintManager.transparent(fragment, mView, R.color.transparent);
    }

//*************************************************************************************************
//__LIFE_CYCLE________________________________________________________________LIFE_CYCLE__
//*************************************************************************************************

    public void initView(TeamModel teamModel) {
        super.initView(teamModel);

        // The team must already be in the model, since its name and image URL are read directly.
        super.setTitle(teamModel.getTeamDetails().getName());
        super.setImage(teamModel, teamModel.getTeamDetails().getImageUrl());

        mSwipeRefreshLayout.setColorSchemeColors(ThemeViewUtils.parseColor(teamModel.getColorPrimary().get()));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        ThemeViewUtils.setDrawableColorTint(mProgressBar.getIndeterminateDrawable(), teamModel.getColorPrimary().get());

        // The app bar's height is set to the screen size's x value, so the header is as tall as
        // the screen is wide. On a screen 1080 px wide it is 1080 px tall.
        mActionBar.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SingletonContext.getScreenSize().x));
        // A new listener is added on each call, and initView runs both at init and from the
        // presenter's onResume when the model asks for an update.
        mActionBar.addOnOffsetChangedListener(new OnOffsetChangeListener());

        mFab.setBackgroundTintList(ColorStateList.valueOf(ThemeViewUtils.parseColor(teamModel.getColorPrimary().get())));
        mFab.setRippleColor(ThemeViewUtils.parseColor(teamModel.getColorPrimary().get()));

        teamModel.getTeamDetails();

        mImage_4.setImageResource(R.drawable.ic_team_member_empty);
        ThemeViewUtils.tintImageView(mImage_4, ColorStateList.valueOf(ThemeViewUtils.parseColor(teamModel.getColorPrimary().get())));
        Drawable icon = SingletonContext.getDrawable(R.drawable.ic_edit_empty);
        int avatarSize = SingletonContext.getDimenPixel(R.dimen.small_avatar_size);
        int paddingSize = SingletonContext.getDimenPixel(R.dimen.padding_x2);
        // setCompoundDrawables uses the drawable's own bounds; without these the icon would have
        // empty bounds and would not show.
        icon.setBounds(0, 0, avatarSize, avatarSize);
        mTextBottom_4.setCompoundDrawables(ThemeViewUtils.setDrawableTint(icon,
                ThemeViewUtils.parseColor(teamModel.getColorPrimary().get())), null, null, null);
        mTextBottom_4.setCompoundDrawablePadding(paddingSize);

        mImage_5.setImageResource(R.drawable.ic_view_content);
        ThemeViewUtils.tintImageView(mImage_5, ColorStateList.valueOf(ThemeViewUtils.parseColor(teamModel.getColorPrimary().get())));
        mText_5.setText(SingletonContext.getString(R.string.team_page));
        mTextRight_5.setText(SingletonContext.getString(R.string.view));

        // Ends with updateView, so the first draw and later reloads share one path.
        updateView(teamModel);
    }

    /**
     * Redraws from the model's current team; called from initView and by the presenter after each
     * successful reload.
     */
    public void updateView(TeamModel teamModel) {
        Team team = teamModel.getTeamDetails();

        // The hide-then-show steps leave the chat button, content button, edit button, action text
        // and members text all visible.
        mFab.setVisibility(View.GONE);
        mShowConentBtn.setVisibility(View.GONE);

        // Because this shows mTextBtn_4 and the setTextAction call below resets its text, an
        // earlier hideBtnAskToJoin or pending label is replaced on each update.
        mTextBtn_4.setVisibility(View.VISIBLE);
        mTextBottom_4.setVisibility(View.VISIBLE);

        mEditBtn.setVisibility(View.VISIBLE);
        mFab.setVisibility(View.VISIBLE);
        mShowConentBtn.setVisibility(View.VISIBLE);

            initTexts(team);
            setTextAction(teamModel, SingletonContext.getString(R.string.invite_new_member_btn),
                    teamModel.getColorPrimary().get());

        initTexts(team);
    }

    // Init Texts ___________________________________________________________________________________
    private void initTexts(Team teamDetail) {
        // Sets fixed labels only; the team passed in is not read.
        mTextBottom_1.setText(R.string.team_leader);
        mTextTop_4.setText(SingletonContext.getString(R.string.Members));
    }

    /**
     * The background is two rounded rectangles, each with a 2-unit outline in color: one filled
     * with the primary colour and one transparent, combined by makeDrawableSelectorSelected. The
     * text also takes color. Both strings go through Color.parseColor, which throws
     * IllegalArgumentException for an unrecognised colour string.
     */
    public void setTextAction(TeamModel teamModel, String text, String color) {
        mTextBtn_4.setText(text);
        mTextBtn_4.setBackgroundDrawable(
                ThemeViewUtils.makeDrawableSelectorSelected(
                        ThemeViewUtils.getShapeGradientDrawable(new GradientDrawable(), GradientDrawable.RECTANGLE,
                                SingletonContext.getDimenPixel(R.dimen.default_corner_radius_btn),
                                Color.parseColor(teamModel.getColorPrimary().get()), 2, Color.parseColor(color)),
                        ThemeViewUtils.getShapeGradientDrawable(new GradientDrawable(), GradientDrawable.RECTANGLE,
                                SingletonContext.getDimenPixel(R.dimen.default_corner_radius_btn), Color.TRANSPARENT,
                                2, Color.parseColor(color))
                )
        );
        mTextBtn_4.setTextColor(Color.parseColor(color));
    }

//*************************************************************************************************
//__VIEW_STATES______________________________________________________________VIEW_STATES__
//*************************************************************************************************


    @Override
    public void showProgress() {
        // The null check covers a progress bar field that is not bound.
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
    public void onRefresh() {
        // The presenter maps this id to a delayed team reload; the spinner keeps running until
        // hideRefresh.
        mItemClicks.onNext(10001);
    }

    public void hideRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


//*************************************************************************************************
//__RESPOND_TO_CLICK_PRODUCER_________________________________________RESPOND_TO_CLICK_PRODUCER___
//*************************************************************************************************

    @OnClick({R.id.fab_showChat, R.id.ll_edit, R.id.ll_chat, R.id.fl_home,
                    R.id.tv_textBtn_4, R.id.tv_textRight_4, R.id.tv_textRight_5})
    @Override
    public void onClick(View view) {
        // Each listed view forwards its id unchanged; the presenter decides what it means.
        mItemClicks.onNext(view.getId());
    }


//*************************************************************************************************
//__WATCHERS___________________________________________________________________WATCHERS__
//*************************************************************************************************

    protected class OnOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            // The ratio is the collapsed fraction. With a scroll range of 400 px, an offset of
            // -360 px gives 0.9, above 0.85, so the icons turn dark; -200 px gives 0.5, so they
            // turn light. A zero scroll range gives NaN at offset 0, which takes the light branch,
            // and infinity at any other offset, which takes the dark branch.
            if (((float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange()) > 0.85f) {
                // The flag swap makes the dark tint apply once per crossing instead of on every
                // scroll callback.
                if (isNeedTintBlack) {
                    isNeedTintBlack = false;
                    isNeedTintWhite = true;
                    ThemeViewUtils.tintImageView(mHome, R.color.statusbar_dark);
                    ThemeViewUtils.tintImageView(mEdit, R.color.statusbar_dark);
                    ThemeViewUtils.tintImageView(mChat, R.color.statusbar_dark);
                }
            } else {
                if (isNeedTintWhite) {
                    isNeedTintWhite = false;
                    isNeedTintBlack = true;
                    ThemeViewUtils.tintImageView(mHome, R.color.statusbar_light);
                    ThemeViewUtils.tintImageView(mEdit, R.color.statusbar_light);
                    ThemeViewUtils.tintImageView(mChat, R.color.statusbar_light);
                }
            }
        }
    }

    /**
     * Hides the action button; a later updateView shows it again.
     */
    public void hideBtnAskToJoin() {
        mTextBtn_4.setVisibility(View.GONE);
    }
}
