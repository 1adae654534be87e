/*
 * Binds views found in a source hierarchy to fields of a SharedSocial2LeadView and sends clicks on
 * three of them to its onClick. The constructor does every lookup and sets every listener at once.
 * unbind undoes this by nulling each field and detaching the listeners, and it may run only once
 * per binding.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SharedSocial2LeadView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Null afterwards marks the binding as cleared.
   */
  private SharedSocial2LeadView target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled. The third has no target field of its own.
   */
  private View view7f0a04a6;

  private View view7f0a0a07;

  private View view7f0a05c9;

  public SharedSocial2LeadView_ViewBinding(final SharedSocial2LeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source and puts the description string in
    // the message. A layout lacking any of these ids therefore fails here at bind time rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'mClose' and method 'onClick'");
    target.mClose = Utils.castView(view, R.id.img_close, "field 'mClose'", ImageView.class);
    view7f0a04a6 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after a handled
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Besides requiring the view, findRequiredViewAsType throws if the view at that id is not of
    // the given class.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mProgressBarGallery = Utils.findRequiredViewAsType(source, R.id.progress_bar_gallery, "field 'mProgressBarGallery'", ProgressBar.class);
    target.mGifLoaderBackground = Utils.findRequiredViewAsType(source, R.id.aciv_loader_background, "field 'mGifLoaderBackground'", AppCompatImageView.class);
    target.mGifLoader = Utils.findRequiredViewAsType(source, R.id.aciv_loader, "field 'mGifLoader'", AppCompatImageView.class);
    target.mLoaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_load_header, "field 'mLoaderContainer'", ConstraintLayout.class);
    // Stored on the target and also wired for clicks. All three listeners call the same
    // target.onClick, passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_generate, "field 'mLoaderButton' and method 'onClick'");
    target.mLoaderButton = Utils.castView(view, R.id.tv_generate, "field 'mLoaderButton'", CheckedTextView.class);
    view7f0a0a07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.cl_error_container, "field 'mErrorContainer'", ConstraintLayout.class);
    target.mSalfieAIContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAI, "field 'mSalfieAIContainer'", ConstraintLayout.class);
    target.mProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_profile_container, "field 'mProfileContainer'", ConstraintLayout.class);
    target.tvSelectedBusinesProfile = Utils.findRequiredViewAsType(source, R.id.tv_bp_name, "field 'tvSelectedBusinesProfile'", TextView.class);
    target.mImageDescription = Utils.findRequiredViewAsType(source, R.id.tv_image_description, "field 'mImageDescription'", TextView.class);
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_previewImage, "field 'mSelectedImage'", AppCompatImageView.class);
    target.mGalleryContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAIGallery, "field 'mGalleryContainer'", LinearLayoutCompat.class);
    target.mSelectedImageContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAISelectedImage, "field 'mSelectedImageContainer'", ConstraintLayout.class);
    target.mShadowLoader = Utils.findRequiredViewAsType(source, R.id.cl_shadowState, "field 'mShadowLoader'", ConstraintLayout.class);
    target.mOpenSettings = Utils.findRequiredViewAsType(source, R.id.tv_settingsPermissions, "field 'mOpenSettings'", TextView.class);
    // Only wired for clicks, not stored on the target, so view7f0a05c9 is the only reference this
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_nav_bp_action, "method 'onClick'");
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SharedSocial2LeadView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the target, even though the local copy is still
    // used below.
    this.target = null;

    target.mClose = null;
    target.mProgressBar = null;
    target.mProgressBarGallery = null;
    target.mGifLoaderBackground = null;
    target.mGifLoader = null;
    target.mLoaderContainer = null;
    target.mLoaderButton = null;
    target.mErrorContainer = null;
    target.mSalfieAIContainer = null;
    target.mProfileContainer = null;
    target.tvSelectedBusinesProfile = null;
    target.mImageDescription = null;
    target.mSelectedImage = null;
    target.mGalleryContainer = null;
    target.mSelectedImageContainer = null;
    target.mShadowLoader = null;
    target.mOpenSettings = null;

    // Detaching the listeners matters because each anonymous listener captures target. Without
    // this, the views would keep it reachable.
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a0a07.setOnClickListener(null);
    view7f0a0a07 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
  }
}
