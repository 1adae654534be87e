/*
 * Connects a SocialPreviewView to its inflated layout. The constructor finds every required view
 * under source and casts it into the target's field. For five clickable views it also keeps the
 * view and installs a debounced listener that calls target.onClick. unbind may run once: it clears
 * the target's fields first and then detaches the listeners through the kept references. A missing
 * or mistyped view throws from the constructor after the earlier fields are already set.
 */
package com.prilenix.leads.d_social_editor.social_preview.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.CounterView;

/**
 * Binds SocialPreviewView's fields to the views of its layout and routes the clicks of the 5
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class SocialPreviewView_ViewBinding implements Unbinder {
  /**
   * The bound view; unbind reads it to reject a second call and then sets it to null.
   */
  private SocialPreviewView target;

  /**
   * Holds the iv_home view for unbind; viewActions, viewLeft, viewRight and viewLandingDescription
   * do the same for their clickable views.
   */
  private View view7f0a059e;

  private View viewActions;

  private View viewLeft;

  private View viewRight;

  private View viewLandingDescription;

  public SocialPreviewView_ViewBinding(final SocialPreviewView target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if the id is missing under source
    // or the view has another type, so the layout must contain every id bound here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageError = Utils.findRequiredViewAsType(source, R.id.tv_imageError, "field 'mImageError'", TextView.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    // Fetched untyped first so the one View can be cast into mHome and also given the listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.ccv_description, "field 'mDescription'", CounterView.class);
    // The listener goes on the ll_actions LinearLayout itself.
    view = Utils.findRequiredView(source, R.id.ll_actions, "field 'mBaseActions' and method 'onClick'");
    target.mBaseActions = Utils.castView(view, R.id.ll_actions, "field 'mBaseActions'", LinearLayout.class);
    viewActions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_left and tv_right each get their own listener but share target.onClick, which receives
    // the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mLeftAction' and method 'onClick'");
    target.mLeftAction = Utils.castView(view, R.id.tv_left, "field 'mLeftAction'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightAction' and method 'onClick'");
    target.mRightAction = Utils.castView(view, R.id.tv_right, "field 'mRightAction'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to tv_landingPageError are display-only; this class attaches no listener
    // to them.
    target.mPostedOn = Utils.findRequiredViewAsType(source, R.id.tv_postData, "field 'mPostedOn'", TextView.class);
    target.mPostedOnTitle = Utils.findRequiredViewAsType(source, R.id.tv_postTitle, "field 'mPostedOnTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    target.mSkeletonView = Utils.findRequiredViewAsType(source, R.id.sk_container, "field 'mSkeletonView'", ConstraintLayout.class);
    target.mLLBaseLandingDescription = Utils.findRequiredViewAsType(source, R.id.ll_landingDescription, "field 'mLLBaseLandingDescription'", LinearLayout.class);
    target.mLandingPageError = Utils.findRequiredViewAsType(source, R.id.tv_landingPageError, "field 'mLandingPageError'", TextView.class);
    // Only tv_landingDescription among the landing-description views is clickable;
    // ll_landingDescription and fl_landingDescription are plain fields.
    view = Utils.findRequiredView(source, R.id.tv_landingDescription, "field 'mUseLandingDescription' and method 'onClick'");
    target.mUseLandingDescription = Utils.castView(view, R.id.tv_landingDescription, "field 'mUseLandingDescription'", TextView.class);
    viewLandingDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields, down to the NestedScrollView, are bound without listeners.
    target.mFLBaseLandingDescription = Utils.findRequiredViewAsType(source, R.id.fl_landingDescription, "field 'mFLBaseLandingDescription'", FrameLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_socialImage, "field 'mImage'", AppCompatImageView.class);
    target.mLlMenuSocialActions = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mLlMenuSocialActions'", LinearLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SocialPreviewView target = this.target;
    // A second call sees the null target and throws IllegalStateException rather than
    // dereferencing view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImageError = null;
    target.mCollapsingToolbarLayout = null;
    target.mSpinner = null;
    target.mHome = null;
    target.mSwipeRefreshLayout = null;
    target.mDescription = null;
    target.mBaseActions = null;
    target.mLeftAction = null;
    target.mRightAction = null;
    target.mPostedOn = null;
    target.mPostedOnTitle = null;
    target.mProgressBar = null;
    target.mSkeleton = null;
    target.mSkeletonView = null;
    target.mLLBaseLandingDescription = null;
    target.mLandingPageError = null;
    target.mUseLandingDescription = null;
    target.mFLBaseLandingDescription = null;
    target.mImage = null;
    target.mLlMenuSocialActions = null;
    target.mActionBar = null;
    target.mNestedScrollView = null;

    // Listeners are removed through the kept views because the matching target fields, such as
    // mHome, were set to null just above.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewActions.setOnClickListener(null);
    viewActions = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    // Last of the five; after this the binding holds no view or target reference.
    viewLandingDescription.setOnClickListener(null);
    viewLandingDescription = null;
  }
}
