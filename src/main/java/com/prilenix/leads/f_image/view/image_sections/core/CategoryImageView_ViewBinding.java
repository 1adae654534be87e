/*
 * Connects a CategoryImageView to the views under a layout root and later detaches them. The
 * constructor looks up each view by resource id under source, casts it to the field's type and
 * stores it in the target. Utils.findRequiredView* throw an exception naming the field when an id
 * is missing or has the wrong type. Only the home icon gets a click listener, which forwards to
 * target.onClick. unbind clears every field and that listener, and it may run only once.
 */
package com.prilenix.leads.f_image.view.image_sections.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class CategoryImageView_ViewBinding implements Unbinder {
  private CategoryImageView target;

  /**
   * Kept so unbind can remove the home icon's click listener after the target's field has been
   * cleared.
   */
  private View view7f0a059e;

  public CategoryImageView_ViewBinding(final CategoryImageView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Found as a plain View first so the same reference can be cast for the field, remembered for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBaseMenuL = Utils.findRequiredViewAsType(source, R.id.cv_sectionContainerLeft, "field 'mBaseMenuL'", CardView.class);
    target.mImageL = Utils.findRequiredViewAsType(source, R.id.iv_imageLeft, "field 'mImageL'", AppCompatImageView.class);
    target.mNameL = Utils.findRequiredViewAsType(source, R.id.tv_nameLeft, "field 'mNameL'", TextView.class);
    // The clickable spaces are stored as plain Views with no cast, so any view type at these ids
    // is accepted.
    target.mClickableSpaceL = Utils.findRequiredView(source, R.id.clickable_spaceLeft, "field 'mClickableSpaceL'");
    target.mBaseMenuR = Utils.findRequiredViewAsType(source, R.id.cv_sectionContainerRight, "field 'mBaseMenuR'", CardView.class);
    target.mImageR = Utils.findRequiredViewAsType(source, R.id.iv_imageRight, "field 'mImageR'", AppCompatImageView.class);
    target.mNameR = Utils.findRequiredViewAsType(source, R.id.tv_nameRight, "field 'mNameR'", TextView.class);
    target.mClickableSpaceR = Utils.findRequiredView(source, R.id.clickable_spaceRight, "field 'mClickableSpaceR'");
  }

  @Override
  public void unbind() {
    CategoryImageView target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mProgressBar = null;
    target.mHome = null;
    target.mRecyclerView = null;
    target.mNestedScrollView = null;
    target.mBaseMenuL = null;
    target.mImageL = null;
    target.mNameL = null;
    target.mClickableSpaceL = null;
    target.mBaseMenuR = null;
    target.mImageR = null;
    target.mNameR = null;
    target.mClickableSpaceR = null;

    // Removes the listener so the detached icon no longer holds a reference to the target.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
  }
}
