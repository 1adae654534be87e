/*
 * Binds the views of a TrackingPreviewView to layout ids and wires up its clicks. The constructor
 * looks up each required view under source and stores it in a field of the target. For the home
 * image, the tracking action button and the view-contact text it also attaches a debounced
 * listener that sends each click to target.onClick with the clicked view. unbind undoes this once:
 * it nulls the fields and detaches the three listeners, and a second call throws.
 */
package com.prilenix.leads.d_event_editor.view.tracking.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class TrackingPreviewView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TrackingPreviewView target;

  /**
   * Kept apart from the target's mHome so unbind can still detach the listener after that field
   * has been cleared.
   */
  private View viewHome;

  private View viewTrackingAction;

  private View viewViewContact;

  public TrackingPreviewView_ViewBinding(final TrackingPreviewView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // findRequiredView throws if no view with this id exists under source; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    viewHome = view;
    // The debouncing listener ignores further clicks until a posted reset has run, so a fast
    // double tap reaches onClick once; all three listeners call the same onClick, which must tell
    // the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlMenuSocialActions = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mLlMenuSocialActions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tracking_action, "field 'mTrackingAction' and method 'onClick'");
    target.mTrackingAction = Utils.castView(view, R.id.btn_tracking_action, "field 'mTrackingAction'", MaterialButton.class);
    viewTrackingAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_viewContact, "field 'mViewContact' and method 'onClick'");
    target.mViewContact = Utils.castView(view, R.id.btn_viewContact, "field 'mViewContact'", TextView.class);
    viewViewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrackingPreviewView target = this.target;
    // The target reference is the only marker of a live binding, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mHome = null;
    target.mNestedScrollView = null;
    target.mLlMenuSocialActions = null;
    target.mTrackingAction = null;
    target.mDescription = null;
    target.mViewContact = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the target.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewTrackingAction.setOnClickListener(null);
    viewTrackingAction = null;
    viewViewContact.setOnClickListener(null);
    viewViewContact = null;
  }
}
