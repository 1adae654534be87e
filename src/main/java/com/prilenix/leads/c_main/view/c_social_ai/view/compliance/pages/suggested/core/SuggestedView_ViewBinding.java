package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

/**
 * Binds SuggestedView's fields to the views of its layout and routes the clicks of the 1
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class SuggestedView_ViewBinding implements Unbinder {
  private SuggestedView target;

  private View viewUpdatePostAction;

  public SuggestedView_ViewBinding(final SuggestedView target, View source) {
    this.target = target;

    View view;
    target.mText = Utils.findRequiredViewAsType(source, R.id.et_updatePostText, "field 'mText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_updatePostAction, "method 'onClick'");
    viewUpdatePostAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    viewUpdatePostAction.setOnClickListener(null);
    viewUpdatePostAction = null;
  }
}
