/*
 * Owns the share-contact layout and inflates it once in the constructor. attachView binds the
 * widgets with ButterKnife and detachView unbinds them, so the bound fields are usable only
 * between those two calls. initView styles the status bar, the collapsing toolbar, the title and
 * the home icon using the model's activity and window. User input leaves the view as Rx streams
 * backed by PublishSubjects: a home tap emits its view id on onClicks, and the switch and item
 * streams are exposed for subscribers.
 */
package com.prilenix.leads.f_share.Contact.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.share.ShareFacebookSocialFile;
import com.prilenix.leads._base_leadsy.eventbus.share.ShareLinkedInSocialFile;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.f_share.Contact.ShareContactFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeScreenUtils;

public class ShareContactView extends BaseParamsView implements BaseView {

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @Nullable
    @BindView(R.id.app_bar_layout)
    AppBarLayout mActionBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.iv_home)
    AppCompatImageView mHome;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * A PublishSubject emits only to subscribers that are already present, so clicks made before
     * the presenter subscribes in init are lost.
     */
    private final PublishSubject<Integer> mOnClicks = PublishSubject.create();
    private final PublishSubject<Integer> mOnSwitchToClick = PublishSubject.create();
    private final PublishSubject<ShareFacebookSocialFile> mItemClick = PublishSubject.create();
    private final PublishSubject<ShareLinkedInSocialFile> mLinkedInItemClick = PublishSubject.create();
    private Unbinder mUnbinder;
    private View mView;

    public ShareContactView(ShareContactFragment fragment) {
        // Inflated with a null parent, so the attachToRoot flag has no effect and the root view is
        // returned without a container's layout params.
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_share_contact, null, true);
    }

    public Observable<Integer> onClicks() {
        return mOnClicks;
    }

    public Observable<Integer> itemSwitchToClick() {
        return mOnSwitchToClick;
    }

    public Observable<ShareFacebookSocialFile> itemClicks() {
        return mItemClick;
    }

    public Observable<ShareLinkedInSocialFile> itemLinkedInClicks() {
        return mLinkedInItemClick;
    }

    public View view() {
        return mView;
    }

    public void initView(ShareContactModel model) {

        // The full-screen light theme is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.transparent, null, null);
        }
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.mainText)));


        setupCollapsingToolbar(mToolbar, mActionBar);


        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);
        mToolbar.setTitle(R.string.post_fragment_title);
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

        toolbarLeftImageActionParams(mHome);
        ImageUtility.loadImageWithTint(model.getActivity(), mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));
    }

    @Nullable
    public View getSnackbarView() {
        return mView;
    }

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        // Binding happens here and not in the constructor, so every @BindView field stays null
        // until the fragment's CREATE event calls attachView.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // A second call throws, because the binding's unbind rejects a repeat; a call made without
        // an earlier attachView fails on the null mUnbinder.
        mUnbinder.unbind();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the bar but keeps its layout space, so the surrounding views do not
        // shift.
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    @OnClick(R.id.iv_home)
    public void onClick(View v) {
        // Emits the clicked view's id, which the presenter compares with iv_home.
        mOnClicks.onNext(v.getId());
    }
}
