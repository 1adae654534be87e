/*
 * Binds an OriginalView to the widgets under a root view with ButterKnife. The constructor looks
 * up eight text widgets and two clickable actions, and sends both clicks to the target's onClick.
 * unbind undoes this and can succeed only once per binding.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class OriginalView_ViewBinding implements Unbinder {
  private OriginalView target;

  private View view7f0a0a8d;

  private View view7f0a0b37;

  public OriginalView_ViewBinding(final OriginalView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the widget has a different type. The
    // quoted string names the field in that error.
    target.mColor5 = Utils.findRequiredViewAsType(source, R.id.tv_color5, "field 'mColor5'", TextView.class);
    target.mColor4 = Utils.findRequiredViewAsType(source, R.id.tv_color4, "field 'mColor4'", TextView.class);
    target.mColor3 = Utils.findRequiredViewAsType(source, R.id.tv_color3, "field 'mColor3'", TextView.class);
    target.mColor2 = Utils.findRequiredViewAsType(source, R.id.tv_color2, "field 'mColor2'", TextView.class);
    target.mColor1 = Utils.findRequiredViewAsType(source, R.id.tv_color1, "field 'mColor1'", TextView.class);
    target.mImprovementTitle = Utils.findRequiredViewAsType(source, R.id.tv_explanationTitle, "field 'mImprovementTitle'", TextView.class);
    target.mRiskStatus = Utils.findRequiredViewAsType(source, R.id.tv_postRiskStatus, "field 'mRiskStatus'", TextView.class);
    target.mOriginalText = Utils.findRequiredViewAsType(source, R.id.et_originalPostText, "field 'mOriginalText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reanalyzePostAction, "method 'onClick'");
    // The action view is kept so that unbind can later remove its listener.
    view7f0a0a8d = view;
    // The debouncing listener ignores repeat clicks that arrive before clicking is re-enabled on
    // the main thread. Both actions call the same onClick and pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useOriginalPostAction, "method 'onClick'");
    view7f0a0b37 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OriginalView target = this.target;
    // A second call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mColor5 = null;
    target.mColor4 = null;
    target.mColor3 = null;
    target.mColor2 = null;
    target.mColor1 = null;
    target.mImprovementTitle = null;
    target.mRiskStatus = null;
    target.mOriginalText = null;

    // Removing the listeners drops the reference each anonymous listener holds to target, so the
    // widgets no longer keep it reachable.
    view7f0a0a8d.setOnClickListener(null);
    view7f0a0a8d = null;
    view7f0a0b37.setOnClickListener(null);
    view7f0a0b37 = null;
  }
}
