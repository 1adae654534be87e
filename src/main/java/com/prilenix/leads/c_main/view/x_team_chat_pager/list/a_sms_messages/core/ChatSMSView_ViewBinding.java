/*
 * Binds a layout's widgets to a ChatSMSView and releases them later. The constructor finds six
 * views by id in the source view, casts each one to its field type and stores it on the target. It
 * also sends clicks on the home icon to target.onClick. unbind undoes all of this and works only
 * once.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ChatSMSView_ViewBinding implements Unbinder {
  private ChatSMSView target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * cleared.
   */
  private View mHomeView;

  public ChatSMSView_ViewBinding(ChatSMSView target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    mHomeView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyState = Utils.findRequiredViewAsType(source, R.id.ll_emptyState, "field 'mEmptyState'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatSMSView target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;
    target.mEmptyState = null;
    target.mSwipeRefreshLayout = null;

    mHomeView.setOnClickListener(null);
    mHomeView = null;
  }
}
