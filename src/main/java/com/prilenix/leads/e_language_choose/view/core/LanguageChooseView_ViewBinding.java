/*
 * Binds LanguageChooseView's widget fields to views found under a root view using Butter Knife,
 * and routes clicks on the home icon to target.onClick. The constructor performs all lookups.
 * unbind reverses them and may run only once per binding.
 */
package com.prilenix.leads.e_language_choose.view.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class LanguageChooseView_ViewBinding implements Unbinder {
  private LanguageChooseView target;

  private View homeView;

  public LanguageChooseView_ViewBinding(final LanguageChooseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all four ids.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageChooseView target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    // Detaches the listener so the home view no longer holds a reference back to target.
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
