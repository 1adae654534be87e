/*
 * Binds a PersonalAnalysisView to its layout with ButterKnife. The constructor looks up the home
 * icon, toolbar title and list, and sends clicks on the home row to target.onClick through a
 * debouncing listener. unbind undoes this once by clearing the fields and removing the listener,
 * and a second call throws IllegalStateException.
 */
package com.prilenix.leads.d_contact_editor.view.analysis.personal.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class PersonalAnalysisView_ViewBinding implements Unbinder {
  private PersonalAnalysisView target;

  /**
   * Holds the home row only so that unbind can remove its click listener, because the row is not
   * stored on the target.
   */
  private View view7f0a0690;

  public PersonalAnalysisView_ViewBinding(final PersonalAnalysisView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalAnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;

    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
