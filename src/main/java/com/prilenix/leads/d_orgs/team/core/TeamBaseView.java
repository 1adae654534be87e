/*
 * Base view for the team screen: it binds the collapsing-toolbar header and its action icons,
 * styles them, and shows a square header image or a default tint. attachView binds the fields to
 * the root view held in mView. initView then styles the toolbar and builds the shared image layout
 * params, and setImage depends on those params, so the calls must come in the order attach, init,
 * setImage. detachView unbinds, which clears every bound field. Clicks are exposed through
 * itemClicks.
 */
package com.prilenix.leads.d_orgs.team.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads._base_leadsy.view.BaseParamsView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kom.raw.base_app.rxlifecycle.BaseView;
import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;

@SuppressWarnings ({"WeakerAccess", "unused"})

public class TeamBaseView extends BaseParamsView {

    @BindView(R.id.iv_contactAvatar)            AppCompatImageView mContactAvatar;
    @BindView(R.id.iv_contactAvatarTint)        ImageView mContactAvatarTint;
    @BindView(R.id.iv_contactAvatarTintExistImage) LinearLayout mContactAvatarTintExistingImage;
    @BindView(R.id.collapsing_toolbar)          CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.anim_toolbar)                Toolbar mToolbar;
    @BindView(R.id.iv_home)                     public AppCompatImageView mHome;
    @BindView(R.id.iv_edit)                     public AppCompatImageView mEdit;
    @BindView(R.id.iv_chat)                     public AppCompatImageView mChat;

    // Exposed only as an Observable through itemClicks, so outside code can subscribe but cannot
    // emit.
    protected final PublishSubject<Integer> mItemClicks = PublishSubject.create();

    protected static final float SCREEN_NEED_EXPAND = 0.85f;

    private CollapsingToolbarLayout.LayoutParams mImageLayoutParams;
    protected View mView;

    private Unbinder mUnbinder;


    public Observable<Integer> itemClicks() {
        return mItemClicks;
    }

    public View view() {
        return mView;
    }

    @CallSuper
    @Override public void attachView(BaseView baseView) {
        super.attachView(baseView);
        // Binding needs mView to already hold the inflated root, and every bound field stays null
        // until this runs.
        mUnbinder = ButterKnife.bind(this, mView);
    }

    @CallSuper
    @Override public void detachView() {
        super.detachView();
        // Unbinding sets each bound field back to null. A second detachView without a new attach
        // makes the unbinder throw.
        mUnbinder.unbind();
    }

    @CallSuper
    public void initView(BaseModel model) {
        // On API 23 and later the scrim is a top-to-bottom gradient from layout_background to
        // background; older versions get a flat layout_background colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            GradientDrawable shapeDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {SingletonContext.getColor(R.color.layout_background),
                            SingletonContext.getColor(R.color.background)
                    });
            shapeDrawable.setCornerRadius(0f);
            mCollapsingToolbarLayout.setContentScrim(shapeDrawable);
        } else {
            int backgroundColor = SingletonContext.getColor(R.color.layout_background);
            mCollapsingToolbarLayout.setContentScrimColor(backgroundColor);
        }

        // All three header layers share one params object, so the image, its tint and the overlay
        // cover the same square.
        mImageLayoutParams = getImageLayoutParams();

        mContactAvatar.setLayoutParams(mImageLayoutParams);
        mContactAvatarTint.setLayoutParams(mImageLayoutParams);
        mContactAvatarTintExistingImage.setLayoutParams(mImageLayoutParams);

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText));
        mCollapsingToolbarLayout.setExpandedTitleTextColor(ColorStateList.valueOf(SingletonContext.getColor(R.color.textWhite)));
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.layout_background));
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.layout_background));
        RawTextUtils.setFont(model.getActivity(), mCollapsingToolbarLayout, R.font.font_poppins_semi_bold);

        toolbarRightImageActionParams(mHome);
        ThemeViewUtils.tintImageView(mHome, ColorStateList.valueOf(SingletonContext.getColor(R.color.statusbar_light)));

        toolbarLeftImageActionParams(mEdit, SingletonContext.getDimenPixel(R.dimen.editor_element_icon));
        ThemeViewUtils.tintImageView(mEdit, ColorStateList.valueOf(SingletonContext.getColor(R.color.statusbar_light)));

        toolbarLeftImageActionParams(mChat, SingletonContext.getDimenPixel(R.dimen.editor_element_icon));
        ThemeViewUtils.tintImageView(mChat, ColorStateList.valueOf(SingletonContext.getColor(R.color.statusbar_light)));
    }

    // Uses the screen width for both sides, so a screen 1080 pixels wide gives a 1080 by 1080
    // header image.
    private CollapsingToolbarLayout.LayoutParams getImageLayoutParams() {
        int screenExpandWidth = SingletonContext.getScreenSize().x;
        int height = SingletonContext.getScreenSize().x;
        return new CollapsingToolbarLayout.LayoutParams(screenExpandWidth, height);
    }



    // mImageLayoutParams is set in initView, so initView must run first or the loader gets null
    // params. A non-empty URL loads the image, shows the overlay layer and clears the tint. An
    // empty one hides the overlay and paints the default tint instead.
    protected void setImage(BaseModel model, String imgURL) {
        if (! RawTextUtils.isEmpty(imgURL)) {
            ImageUtility.INSTANCE.loadWithParams(model.getActivity(), imgURL, mContactAvatar, mImageLayoutParams);
            mContactAvatarTintExistingImage.setVisibility(View.VISIBLE);
            mContactAvatarTint.setBackgroundColor(Color.TRANSPARENT);
        } else {
            int bgColor = SingletonContext.getColor(R.color.imageDefaultTint);
            mContactAvatarTint.setBackgroundColor(bgColor);
            mContactAvatarTintExistingImage.setVisibility(View.GONE);
        }
    }


    protected void setTitle(String name) {
        mCollapsingToolbarLayout.setTitle(name);
    }

}
