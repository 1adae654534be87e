/*
 * Binds a SalesMessageView to widgets found under a source view. The constructor looks up an
 * EditText, a TextView and a plain View and stores them in the target's fields. It also wires
 * seven clickable views to the target's single onClick(View) through debouncing listeners, and
 * keeps each clickable view in a field so unbind can detach its listener. The constructor runs
 * first; unbind may run only once.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SalesMessageView_ViewBinding implements Unbinder {
/**
 * A null value marks the binding as cleared, which is how unbind detects a second call.
 */
private SalesMessageView target;

/**
 * This and the other view fields are held only so unbind can remove their click listeners.
 */
private View view7f0a096d;

private View view7f0a05bd;

private View view7f0a05f3;

private View view7f0a054f;

private View view7f0a05c4;

private View view7f0a032f;

private View view7f0a096c;

public SalesMessageView_ViewBinding(final SalesMessageView target, View source) {
this.target = target;

View view;
target.mEditMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEditMessage'", EditText.class);
// findRequiredView throws if the id is missing from source. The description string is used only in
// that error message, and it names both the field and the method because this view is stored and
// also handles clicks.
view = Utils.findRequiredView(source, R.id.tv_aiPersonality, "field 'mPersonality' and method 'onClick'");
// castView checks the type separately, because the raw view is still needed below to attach the
// listener.
target.mPersonality = Utils.castView(view, R.id.tv_aiPersonality, "field 'mPersonality'", TextView.class);
view7f0a096d = view;
// DebouncingOnClickListener ignores clicks that arrive before its posted reset runs on the main
// thread, so a quick double tap reaches target.onClick once.
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
// No listener is set here, so this view is not kept in a field for unbind.
target.mEnabledPersonality = Utils.findRequiredView(source, R.id.v_aiPersonalityEnabled, "field 'mEnabledPersonality'");
// This view is wired only for clicks and gets no field on the target. onClick receives every one
// of these views, so it must tell them apart by p0's id.
view = Utils.findRequiredView(source, R.id.iv_library, "method 'onClick'");
view7f0a05bd = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
view = Utils.findRequiredView(source, R.id.iv_save, "method 'onClick'");
view7f0a05f3 = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
view = Utils.findRequiredView(source, R.id.iv_attachment, "method 'onClick'");
view7f0a054f = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
view = Utils.findRequiredView(source, R.id.iv_merge_targeting, "method 'onClick'");
view7f0a05c4 = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
view = Utils.findRequiredView(source, R.id.cv_sendAction, "method 'onClick'");
view7f0a032f = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
view = Utils.findRequiredView(source, R.id.tv_aiBuilder, "method 'onClick'");
view7f0a096c = view;
view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
}

@Override
public void unbind() {
SalesMessageView target = this.target;
// Throws IllegalStateException on a second unbind instead of failing on the already-nulled view
// fields.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.mEditMessage = null;
target.mPersonality = null;
target.mEnabledPersonality = null;

// Each anonymous listener captures target, so clearing the listener lets the view stop holding the
// SalesMessageView.
view7f0a096d.setOnClickListener(null);
view7f0a096d = null;
view7f0a05bd.setOnClickListener(null);
view7f0a05bd = null;
view7f0a05f3.setOnClickListener(null);
view7f0a05f3 = null;
view7f0a054f.setOnClickListener(null);
view7f0a054f = null;
view7f0a05c4.setOnClickListener(null);
view7f0a05c4 = null;
view7f0a032f.setOnClickListener(null);
view7f0a032f = null;
view7f0a096c.setOnClickListener(null);
view7f0a096c = null;
}
}
