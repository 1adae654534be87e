/*
 * Looks up the camera screen's widgets in a root view, stores them in PostCameraView's fields, and
 * sends clicks from six of them to its single onClick method. The constructor does every lookup
 * and listener hookup at once. unbind undoes this by clearing each bound field and detaching each
 * listener. It can succeed only once, because a second call finds target already null and throws.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

public final class PostCameraView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  private PostCameraView target;

  /**
   * The six view fields keep the clickable views so that unbind can still remove their listeners
   * after it has cleared the target's own fields.
   */
  private View view7f0a0613;

  private View view7f0a0614;

  private View view7f0a054e;

  private View view7f0a09b2;

  private View view7f0a0a48;

  private View view7f0a0404;

  public PostCameraView_ViewBinding(final PostCameraView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted text names the field in that error.
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_cameraBase, "field 'mBase'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mCameraContainer = Utils.findRequiredViewAsType(source, R.id.fl_cameraContainer, "field 'mCameraContainer'", FrameLayout.class);
    // For clickable views, the lookup and the cast are split so the same View object can be stored
    // in the target field and also kept in a view field for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_switchCamera, "field 'mSwitchCameraBtn' and method 'onClick'");
    target.mSwitchCameraBtn = Utils.castView(view, R.id.iv_switchCamera, "field 'mSwitchCameraBtn'", AppCompatImageView.class);
    view7f0a0613 = view;
    // DebouncingOnClickListener suppresses a click that follows another one too closely, so rapid
    // taps reach onClick once. All six buttons share onClick, which tells them apart by the
    // clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switchFlash, "field 'mSwitchFlashBtn' and method 'onClick'");
    target.mSwitchFlashBtn = Utils.castView(view, R.id.iv_switchFlash, "field 'mSwitchFlashBtn'", AppCompatImageView.class);
    view7f0a0614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aspectRatio, "field 'mSwitchRatioBtn' and method 'onClick'");
    target.mSwitchRatioBtn = Utils.castView(view, R.id.iv_aspectRatio, "field 'mSwitchRatioBtn'", AppCompatImageView.class);
    view7f0a054e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The camera tab text is bound as a field only; unlike the content and library tabs next to
    // it, it gets no click listener here.
    target.mCameraBtn = Utils.findRequiredViewAsType(source, R.id.tv_cameraBtn, "field 'mCameraBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contentBtn, "field 'mContentBtn' and method 'onClick'");
    target.mContentBtn = Utils.castView(view, R.id.tv_contentBtn, "field 'mContentBtn'", TextView.class);
    view7f0a09b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_libBtn, "field 'mLibraryBtn' and method 'onClick'");
    target.mLibraryBtn = Utils.castView(view, R.id.tv_libBtn, "field 'mLibraryBtn'", TextView.class);
    view7f0a0a48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_takePicture, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fb_takePicture, "field 'mFab'", FloatingActionButton.class);
    view7f0a0404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View with no type check or cast.
    target.mFabBackground = Utils.findRequiredView(source, R.id.v_fabBackground, "field 'mFabBackground'");
    target.mCameraMenuContainer = Utils.findRequiredViewAsType(source, R.id.cl_menuCamera, "field 'mCameraMenuContainer'", ConstraintLayout.class);
    target.mOldMenu = Utils.findRequiredViewAsType(source, R.id.ll_oldMenu, "field 'mOldMenu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostCameraView target = this.target;
    // The first unbind sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references into the view hierarchy, so the views can
    // be collected even if the target object stays alive.
    target.mBase = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mCameraContainer = null;
    target.mSwitchCameraBtn = null;
    target.mSwitchFlashBtn = null;
    target.mSwitchRatioBtn = null;
    target.mCameraBtn = null;
    target.mContentBtn = null;
    target.mLibraryBtn = null;
    target.mFab = null;
    target.mFabBackground = null;
    target.mCameraMenuContainer = null;
    target.mOldMenu = null;

    // Each anonymous listener holds the target, so the listeners are detached before the
    // references are dropped; left attached, they would keep the target reachable from the views.
    view7f0a0613.setOnClickListener(null);
    view7f0a0613 = null;
    view7f0a0614.setOnClickListener(null);
    view7f0a0614 = null;
    view7f0a054e.setOnClickListener(null);
    view7f0a054e = null;
    view7f0a09b2.setOnClickListener(null);
    view7f0a09b2 = null;
    view7f0a0a48.setOnClickListener(null);
    view7f0a0a48 = null;
    view7f0a0404.setOnClickListener(null);
    view7f0a0404 = null;
  }
}
