/*
 * Connects nine widgets in an inflated layout to fields of an ImprovementsView and later detaches
 * them. The constructor looks up each widget by resource id in the given root view and casts it to
 * the expected type, so every id must exist in that layout. unbind reverses this and works only
 * once per binding.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ImprovementsView_ViewBinding implements Unbinder {
  private ImprovementsView target;

  /**
   * A lookup fails with an exception naming the field if its id is missing or holds a widget of
   * another type, so a layout change that drops any of these ids breaks construction.
   */
  public ImprovementsView_ViewBinding(ImprovementsView target, View source) {
    this.target = target;

    target.mColor5 = Utils.findRequiredViewAsType(source, R.id.tv_color5, "field 'mColor5'", TextView.class);
    target.mColor4 = Utils.findRequiredViewAsType(source, R.id.tv_color4, "field 'mColor4'", TextView.class);
    target.mColor3 = Utils.findRequiredViewAsType(source, R.id.tv_color3, "field 'mColor3'", TextView.class);
    target.mColor2 = Utils.findRequiredViewAsType(source, R.id.tv_color2, "field 'mColor2'", TextView.class);
    target.mColor1 = Utils.findRequiredViewAsType(source, R.id.tv_color1, "field 'mColor1'", TextView.class);
    target.mImprovementTitle = Utils.findRequiredViewAsType(source, R.id.tv_explanationTitle, "field 'mImprovementTitle'", TextView.class);
    target.mRiskStatus = Utils.findRequiredViewAsType(source, R.id.tv_postRiskStatus, "field 'mRiskStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mExplanationDescription = Utils.findRequiredViewAsType(source, R.id.tv_explanationDescription, "field 'mExplanationDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ImprovementsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw,
    // rather than quietly nulling the fields again.
    this.target = null;

    target.mColor5 = null;
    target.mColor4 = null;
    target.mColor3 = null;
    target.mColor2 = null;
    target.mColor1 = null;
    target.mImprovementTitle = null;
    target.mRiskStatus = null;
    target.mRecyclerView = null;
    target.mExplanationDescription = null;
  }
}
