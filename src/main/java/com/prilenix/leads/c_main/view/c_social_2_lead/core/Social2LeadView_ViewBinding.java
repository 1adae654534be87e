/*
 * Connects the widgets of a layout to fields on a Social2LeadView and sends six clickable views to
 * its single onClick(View) method. The constructor looks up each required view in the source
 * hierarchy, casts it to the field's type and assigns it. The six click targets also get a
 * DebouncingOnClickListener and are kept in fields of this class. unbind clears every field the
 * constructor set and detaches every listener, and it may run only once.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class Social2LeadView_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  private Social2LeadView target;

  /**
   * This field and the five like it below hold the clickable views only so that unbind can remove
   * their listeners.
   */
  private View view7f0a0a07;

  private View view7f0a0989;

  private View view7f0a0ac0;

  private View view7f0a0690;

  private View view7f0a05c9;

  private View view7f0a05e7;

  public Social2LeadView_ViewBinding(final Social2LeadView target, View source) {
    this.target = target;

    // Reused for each click target. It holds the looked-up view long enough to cast it, store it
    // and attach its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mGifLoaderBackground = Utils.findRequiredViewAsType(source, R.id.aciv_loader_background, "field 'mGifLoaderBackground'", AppCompatImageView.class);
    target.mGifLoader = Utils.findRequiredViewAsType(source, R.id.aciv_loader, "field 'mGifLoader'", AppCompatImageView.class);
    target.mLoaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_load_header, "field 'mLoaderContainer'", ConstraintLayout.class);
    // For views that are both fields and click targets, the lookup and the cast are separate
    // steps. This way the same raw View can be stored for unbind and given a listener. The
    // description names the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.tv_generate, "field 'mLoaderButton' and method 'onClick'");
    target.mLoaderButton = Utils.castView(view, R.id.tv_generate, "field 'mLoaderButton'", CheckedTextView.class);
    view7f0a0a07 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. It calls doClick only for clicks
    // it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six handlers call the same method with the clicked view. Telling the widgets apart,
        // for example by id, is left to onClick.
        target.onClick(v);
      }
    });
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_error_container, "field 'mErrorContainer'", ConstraintLayout.class);
    target.mProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_profile_container, "field 'mProfileContainer'", ConstraintLayout.class);
    // This follows the same pattern as the generate button: the view becomes a field, is
    // remembered for unbind and gets a click listener.
    view = Utils.findRequiredView(source, R.id.tv_bp_name, "field 'tvSelectedBusinesProfile' and method 'onClick'");
    target.tvSelectedBusinesProfile = Utils.castView(view, R.id.tv_bp_name, "field 'tvSelectedBusinesProfile'", TextView.class);
    view7f0a0989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBarGallery = Utils.findRequiredViewAsType(source, R.id.progress_bar_gallery, "field 'mProgressBarGallery'", ProgressBar.class);
    target.mRecyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.rv_imageGallery, "field 'mRecyclerViewGallery'", RecyclerView.class);
    target.mSalfieAIContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAI, "field 'mSalfieAIContainer'", ConstraintLayout.class);
    target.mImageDescription = Utils.findRequiredViewAsType(source, R.id.tv_image_description, "field 'mImageDescription'", TextView.class);
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_previewImage, "field 'mSelectedImage'", AppCompatImageView.class);
    target.mGalleryContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAIGallery, "field 'mGalleryContainer'", LinearLayoutCompat.class);
    target.mSelectedImageContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAISelectedImage, "field 'mSelectedImageContainer'", ConstraintLayout.class);
    target.mShadowLoader = Utils.findRequiredViewAsType(source, R.id.cl_shadowState, "field 'mShadowLoader'", ConstraintLayout.class);
    // The settings view likewise becomes a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_settingsPermissions, "field 'mOpenSettings' and method 'onClick'");
    target.mOpenSettings = Utils.castView(view, R.id.tv_settingsPermissions, "field 'mOpenSettings'", TextView.class);
    view7f0a0ac0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The target has no field for ll_home. It is looked up only to receive a click listener, so
    // the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like ll_home, this view is used only as a click target, with no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_nav_bp_action, "method 'onClick'");
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the six click targets. It too exists only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_removeImage, "method 'onClick'");
    view7f0a05e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Social2LeadView target = this.target;
    // Calling unbind twice, or on a binding already cleared, throws here instead of touching a
    // target that is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails the check above even if
    // the steps below throw.
    this.target = null;

    // Dropping the widget references lets the target outlive its view hierarchy without keeping
    // the widgets reachable.
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mGifLoaderBackground = null;
    target.mGifLoader = null;
    target.mLoaderContainer = null;
    target.mLoaderButton = null;
    target.mErrorContainer = null;
    target.mProfileContainer = null;
    target.tvSelectedBusinesProfile = null;
    target.mProgressBarGallery = null;
    target.mRecyclerViewGallery = null;
    target.mSalfieAIContainer = null;
    target.mImageDescription = null;
    target.mSelectedImage = null;
    target.mGalleryContainer = null;
    target.mSelectedImageContainer = null;
    target.mShadowLoader = null;
    target.mOpenSettings = null;

    // Each listener is removed before its stored view is nulled, because the stored view is the
    // only handle to it here. The anonymous listeners refer to target, so leaving them in place
    // would keep the target reachable from the views.
    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
    view7f0a0989.setOnClickListener(null);
    view7f0a0989 = null;
    view7f0a0ac0.setOnClickListener(null);
    view7f0a0ac0 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
    view7f0a05e7.setOnClickListener(null);
    view7f0a05e7 = null;
  }
}
