/*
 * Binds views from the collage screen's layout to fields of AICollageImagesView and routes taps on
 * the home icon to its onClick. The constructor looks up every view under the given root and
 * throws if an id is missing. unbind later nulls those fields and detaches the listener, so it
 * must follow construction and run only once.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class AICollageImagesView_ViewBinding implements Unbinder {
  private AICollageImagesView target;

  /**
   * The home view is kept here as well as in target.mHome, so unbind can still remove the listener
   * after nulling the target's field.
   */
  private View mHomeView;

  public AICollageImagesView_ViewBinding(final AICollageImagesView target, View source) {
    this.target = target;

    View view;
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mHeaderContainer'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    mHomeView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has
    // run, so a fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AICollageImagesView target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;

    mHomeView.setOnClickListener(null);
    mHomeView = null;
  }
}
