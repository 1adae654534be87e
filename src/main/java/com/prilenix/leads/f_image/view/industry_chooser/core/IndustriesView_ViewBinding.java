/*
 * Connects an IndustriesView to the widgets of an already inflated layout and later releases them.
 * The constructor looks up eight widgets by id in source, stores them in the target's fields, and
 * routes clicks on the home and language icons to the target's single onClick. unbind must run
 * after the constructor and only once: it clears the fields and the click listeners so the widgets
 * are no longer reachable from here.
 */
package com.prilenix.leads.f_image.view.industry_chooser.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class IndustriesView_ViewBinding implements Unbinder {
  private IndustriesView target;

  private View view;

  private View view2;

  public IndustriesView_ViewBinding(final IndustriesView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the widget has the wrong type; the
    // quoted text only names the field in that error message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // The debouncing listener drops clicks that follow too closely on an earlier one. Both icons
    // share onClick, so the target must tell them apart from the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.iv_language, "field 'mLanguage' and method 'onClick'");
    target.mLanguage = Utils.castView(view2, R.id.iv_language, "field 'mLanguage'", AppCompatImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_emptyList, "field 'mEmptyList'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustriesView target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.mCollapsingToolbarLayout = null;
    target.mProgressBar = null;
    target.mHome = null;
    target.mLanguage = null;
    target.mRecyclerView = null;
    target.mEmptyList = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
