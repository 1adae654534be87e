/*
 * Binds the views of the image chooser layout to an ImagesView and clears them again. The
 * constructor looks up each required view by id under source, casts it and stores it in a field of
 * the target. A missing view, or one of the wrong type, throws at this point. unbind undoes this,
 * and only once.
 */
package com.prilenix.leads.f_image.view.image_chooser.core;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class ImagesView_ViewBinding implements Unbinder {
  private ImagesView target;

  private View view7f0a059e;

  public ImagesView_ViewBinding(final ImagesView target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // The home button is looked up once as a plain View, so the same object can be cast for the
    // field, kept in view7f0a059e and given the click listener.
    View view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // The debouncing listener ignores a click that follows another too closely, then passes the
    // clicked view on to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImagesView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mProgressBar = null;
    target.mHome = null;
    target.mRecyclerView = null;

    // The anonymous listener holds target, so removing it stops the home view from keeping the
    // ImagesView reachable.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
  }
}
