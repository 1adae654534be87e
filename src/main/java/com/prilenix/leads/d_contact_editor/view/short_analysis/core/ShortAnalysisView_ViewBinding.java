/*
 * Connects a ShortAnalysisView to its layout. The constructor looks up six views by id and stores
 * them in the target's fields, then wires three clickable views so that each click calls
 * target.onClick with the clicked view. unbind reverses this by clearing the fields and the
 * listeners, and it may run only once per binding.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ShortAnalysisView_ViewBinding implements Unbinder {
  private ShortAnalysisView target;

  /**
   * The three clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f0a0690;

  private View view7f0a0101;

  private View view7f0a0107;

  public ShortAnalysisView_ViewBinding(ShortAnalysisView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout mismatch fails here at bind time rather than on first use.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mThreeWords = Utils.findRequiredViewAsType(source, R.id.tv_threeWords, "field 'mThreeWords'", TextView.class);
    target.mBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'mBrief'", TextView.class);
    target.mBehaviourTitle = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_title, "field 'mBehaviourTitle'", TextView.class);
    target.mBehaviourDescription = Utils.findRequiredViewAsType(source, R.id.tv_behaviour_description, "field 'mBehaviourDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    // All three listeners call the same onClick, which must tell the views apart by the view it is
    // passed; the debouncing listener drops clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onClick'");
    view7f0a0107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortAnalysisView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mName = null;
    target.mThreeWords = null;
    target.mBrief = null;
    target.mBehaviourTitle = null;
    target.mBehaviourDescription = null;

    // Listeners are removed as well as references dropped, because each anonymous listener holds
    // the target and would otherwise keep it reachable from the views.
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0107.setOnClickListener(null);
    view7f0a0107 = null;
  }
}
