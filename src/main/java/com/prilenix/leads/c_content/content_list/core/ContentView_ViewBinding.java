/*
 * Binds ContentView's fields to child views found by id under a source view and routes clicks on
 * three of them to ContentView.onClick. The constructor looks up each required view and throws if
 * an id is absent or the view has the wrong type. It keeps the three clickable views so that
 * unbind can detach their listeners later. unbind clears every bound field and listener, and it
 * may run only once.
 */
package com.prilenix.leads.c_content.content_list.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ContentView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the binding as already cleared.
   */
  private ContentView target;

  /**
   * Kept only so unbind can remove the click listener set on the header avatar view.
   */
  private View view7f0a0476;

  /**
   * Kept only so unbind can remove the click listener set on the home view.
   */
  private View view7f0a059e;

  /**
   * Kept only so unbind can remove the click listener set on the action card view.
   */
  private View view7f0a0540;

  public ContentView_ViewBinding(ContentView target, View source) {
    this.target = target;

    View view;
    target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // plain View is also needed to attach the listener. The description string shows up in the
    // error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.header_avatar, "field 'mHeaderAvatar' and method 'onClick'");
    target.mHeaderAvatar = Utils.castView(view, R.id.header_avatar, "field 'mHeaderAvatar'", AppCompatImageView.class);
    view7f0a0476 = view;
    // All three listeners forward to the same onClick, which must tell them apart by the View it
    // receives. The debouncing base class drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_action_card, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.iv_action_card, "field 'mSave'", AppCompatImageView.class);
    view7f0a0540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContentView target = this.target;
    // A second unbind fails fast here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderTitle = null;
    target.mHeaderAvatar = null;
    target.mHome = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mNestedScrollView = null;
    target.mSave = null;

    // The anonymous listeners captured the ContentView. Removing them stops the views from keeping
    // that object reachable after unbind.
    view7f0a0476.setOnClickListener(null);
    view7f0a0476 = null;
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0540.setOnClickListener(null);
    view7f0a0540 = null;
  }
}
