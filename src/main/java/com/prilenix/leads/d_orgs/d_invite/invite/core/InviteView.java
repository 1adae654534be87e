/*
 * Builds and drives the invite screen's widgets. The constructor inflates the layout, attachView
 * binds the toolbar, the home icon and a click listener on the root, and initView styles them.
 * Each click on the root is pushed as its view id into a subject that the presenter reads, and
 * detachView releases the bindings.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeScreenUtils;

public class InviteView extends BaseParamsView implements BaseView {

    @BindView(R.id.iv_home)
    AppCompatImageView mHome;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * A PublishSubject keeps no history, so click ids emitted before the presenter subscribes are
     * lost.
     */
    private final PublishSubject<Integer> mItemClicks = PublishSubject.create();

    private View mView;
    private Unbinder mUnbinder;

    public InviteView(final InviteFragment fragment) {
        // The layout is inflated into a new full-size FrameLayout with attachToRoot set to true,
        // so inflate returns that FrameLayout and mView is this wrapper, not the layout's own
        // root.
        final FrameLayout frameLayout = new FrameLayout(fragment.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.fragment_invite_new_member_by_email, frameLayout, true);
    }

    public View view() {
        return mView;
    }

    public Observable<Integer> itemClicks() {
        return mItemClicks;
    }

    /**
     * Requires attachView to have run first, since only the binding sets mToolbar and mHome; the
     * light full-screen theme is applied only on API 23 and up.
     */
    public void initView(final BaseModel model) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null);

        mToolbar.setTitle(RawTextUtils.firstCharTitleToUppercase(SingletonContext.getString(R.string.invite_new_member)));
        mToolbar.setTitleTextColor(SingletonContext.getColor(R.color.mainText));

        toolbarLeftImageActionParams(mHome);
        ImageUtility.loadImageWithTint(model.getActivity(), mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));
    }

    @Override
    public void attachView(final BaseView rxView) {
        super.attachView(rxView);
        // Binding here, not in the constructor, sets mHome, mToolbar and the root click listener;
        // the returned Unbinder is kept for detachView.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Emits the id of the clicked view, which as bound is the root view's id.
        mItemClicks.onNext(view.getId());
    }
}
