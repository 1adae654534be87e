/*
 * ButterKnife runs the constructor with the fragment and its root view, filling six fields by id
 * and type. Cancel and save also get debounced click listeners. Their views are kept in
 * viewActionCancel and viewActionSave so that unbind, which may run only once, can detach them.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.TextEditor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

/**
 * Binds GDPRTextEditorViewFragment's fields to the views of its layout and routes the clicks
 * of the 2 views listed in its @OnClick to target.onClick. unbind clears the fields and the
 * listeners.
 */
public final class GDPRTextEditorViewFragment_ViewBinding implements Unbinder {
  private GDPRTextEditorViewFragment target;

  private View viewActionCancel;

  private View viewActionSave;

  public GDPRTextEditorViewFragment_ViewBinding(final GDPRTextEditorViewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when its id is missing or its view
    // has another class, so the layout must contain all six ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.tv_action_cancel, "field 'mCancel'", TextView.class);
    viewActionCancel = view;
    // Cancel and save both call the same target.onClick, which receives the clicked view; that
    // view is what tells the two apart. Repeat clicks that come before the main thread catches up
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.tv_action_save, "field 'mSave'", TextView.class);
    viewActionSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_gdpr_text_editor, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    GDPRTextEditorViewFragment target = this.target;
    // this.target is null after the first unbind, which turns a second call into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
    target.mCancel = null;
    target.mSave = null;
    target.mAppBarLayout = null;
    target.mEditText = null;

    // Clearing the listeners removes the path from these views back to the fragment through the
    // captured target.
    viewActionCancel.setOnClickListener(null);
    viewActionCancel = null;
    viewActionSave.setOnClickListener(null);
    viewActionSave = null;
  }
}
