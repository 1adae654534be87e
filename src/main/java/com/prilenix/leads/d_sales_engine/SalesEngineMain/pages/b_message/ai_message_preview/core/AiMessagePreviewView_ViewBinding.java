/*
 * Wires AiMessagePreviewView to an inflated layout: the constructor looks up each required view by
 * id and stores it, and unbind undoes that exactly once. The three stored click views are kept
 * only so that unbind can detach their listeners.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

/**
 * Binds AiMessagePreviewView's fields to the views of its layout and routes the clicks of the 3
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class AiMessagePreviewView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AiMessagePreviewView target;

  private View view7f0a059e;

  private View viewAdd;

  private View viewNext;

  /**
   * Each findRequired lookup throws if the id is absent from source or the view has the wrong
   * type, and names the field or method from its description string.
   */
  public AiMessagePreviewView_ViewBinding(final AiMessagePreviewView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // iv_home both fills mHome and gets a click listener, so it is looked up untyped first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessage'", TextView.class);
    // menu_add and btn_next fill no field; only their listener and the local reference used by
    // unbind are kept.
    view = Utils.findRequiredView(source, R.id.menu_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiMessagePreviewView target = this.target;
    // Clearing target before the fields means a repeated call fails here with
    // IllegalStateException instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mProgressBar = null;
    target.mMessage = null;

    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
