/*
 * Builds and drives the social screen's layout. The constructor inflates the layout and creates
 * the pager adapter, attachView binds the views with ButterKnife, and initView styles the
 * collapsing toolbar, attaches a one-page pager and adds a tinted plus button. Clicks reach the
 * presenter only through the subject returned by listener(). Call order matters: attachView must
 * come before initView because the bound fields are null until then, and detachView nulls them
 * again.
 */
package com.prilenix.leads.c_main.view.d_social.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.c_main.view.d_social.MainSocialPagerAdapter;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.d_social.SocialUpdateViewListener;
import com.prilenix.leads.c_main.view.d_social.list.social_content.SocialContentFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.NonSwipeableViewPager;

public class SocialView extends BaseParamsView implements BaseView, View.OnClickListener {

    protected View mView;
    @NonNull
    public View view() {
        return mView;
    }

    @BindView(R.id.appBarLayout) AppBarLayout mActionBar;
    @BindView(R.id.progress_bar) ProgressBar mProgressBar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.main_social_pager_fragment) NonSwipeableViewPager mMainSocialViewPager;
    @BindView(R.id.header_container_actions) LinearLayout mToolbarActionContainer;

    private final MainSocialPagerAdapter mSocialMainPagerAdapter;
    private Unbinder mUnbinder;
    /**
     * A PublishSubject does not replay, so clicks emitted before the presenter subscribes are
     * lost.
     */
    private final PublishSubject<Integer> mListener = PublishSubject.create();

    public SocialView(@NonNull final SocialFragment context, @NonNull final SocialModel model) {
        mSocialMainPagerAdapter = new MainSocialPagerAdapter((RxAppCompatActivity) context.requireActivity());
        // Inflated in the constructor, so view() works before attachView. With a null parent, the
        // attachToRoot flag has no effect and the root's layout_ attributes are not applied.
        mView = LayoutInflater.from(context.getContext()).inflate(R.layout.fragment_main_social_pager, null, true);
    }

    Observable<Integer> listener() {
        return mListener;
    }

    @Override
    public void attachView(@NonNull final BaseView baseView) {
        super.attachView(baseView);
        // mUnbinder stays null until this runs, so calling detachView without a prior attachView
        // throws NullPointerException.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    public void initView(@NonNull final SocialModel model,
                         @NonNull final SocialUpdateViewListener listener) {
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));
        // Runs after the collapsing layout's title colors are set; the font and toolbar title
        // follow.
        setupCollapsingToolbar(mToolbar, mActionBar);
        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitle(R.string.socials_title);
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));
        initViewPager(model);
        setContentVisibility(model);
    }

    private void initViewPager(@NonNull final BaseModel context) {
        // The length 1 matches the adapter's NUM_OF_TABS, and slots are indexed by TabType.
        Fragment [] pages = new Fragment[1];
        // A new fragment is made on each call; the adapter's instantiateItem may later replace it
        // in the array with the instance the superclass returns.
        pages[MainSocialPagerAdapter.TabType.SOCIAL_CONTENT_FRAGMENT] = SocialContentFragment.newInstance();

        mSocialMainPagerAdapter.setPages(pages);
        mMainSocialViewPager.setAdapter(mSocialMainPagerAdapter);
    }

    @Override
    public void showProgress() {
        // The null checks cover calls before attachView and after detachView, when the bound
        // fields are null.
        if(mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if(mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({})
    public void onClick(final View view) {
        // Emits the raw view id; the presenter only reacts to 1001.
        mListener.onNext(view.getId());
    }

    public void setContentVisibility(@NonNull final SocialModel model) {
        // Clearing first stops repeated calls from stacking a second plus button.
        mToolbarActionContainer.removeAllViews();
        initMenuPlusBtn(model);
    }

    private void initMenuPlusBtn(@NonNull final SocialModel model) {
        final ImageView plusBtn = getMenuImage (
                model.getActivity(),
                R.drawable.ic_bold_plus,
                R.id.create_social_btn_id
        );
        // getColorPrimary().get() supplies a color string such as "#RRGGBB" or "#AARRGGBB";
        // Color.parseColor throws IllegalArgumentException for anything it cannot parse.
        int colorActive = Color.parseColor (
                model.getColorPrimary().get()
        );
        ThemeViewUtils.setDrawableColorTint (
                plusBtn.getDrawable(),
                colorActive
        );
        mToolbarActionContainer.setVisibility (View.VISIBLE);
        mToolbarActionContainer.addView(plusBtn);
        // The listener emits the fixed code 1001, not the button's R.id.create_social_btn_id,
        // because the presenter's switch matches on 1001.
        plusBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // create-post action code handled by the presenter
                        mListener.onNext(1001);
                    }
                }
        );
    }

}
