/*
 * Binds the widgets of the home screen layout to fields on HomeFragmentView with ButterKnife
 * helpers, and undoes that binding. The constructor looks up each widget by resource id in the
 * given root view. It throws if a widget is missing or has the wrong type. It also routes clicks
 * on two images to the target's onClick through debouncing listeners. Those two views are kept in
 * fields so that unbind can detach their listeners. unbind clears every bound field and works only
 * once per binding.
 */
package com.prilenix.leads.c_main.view.a_home.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public final class HomeFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to tell whether the binding is
   * still live.
   */
  private HomeFragmentView target;

  /**
   * Held only so that unbind can remove the click listener set on the header image bound below.
   */
  private View view7f0a0597;

  /**
   * Held only so that unbind can remove the click listener set on the refer icon.
   */
  private View view7f0a05e5;

  public HomeFragmentView_ViewBinding(final HomeFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.rl_contentContainer, "field 'mContentContainer'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mUserName'", TextView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // This image needs both a field and a click handler, so the raw View is fetched once. It is
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_headerEricW, "field 'mEricNewMessageLogo' and method 'onClick'");
    target.mEricNewMessageLogo = Utils.castView(view, R.id.iv_headerEricW, "field 'mEricNewMessageLogo'", AppCompatImageView.class);
    view7f0a0597 = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled,
    // so quick repeated taps reach onClick once. The clicked view is passed through to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEricNewMessageCountContainer = Utils.findRequiredViewAsType(source, R.id.iv_headerEricMessagesCount, "field 'mEricNewMessageCountContainer'", AppCompatImageView.class);
    target.mEricNewMessageCountText = Utils.findRequiredViewAsType(source, R.id.tv_headerEricMessagesCount, "field 'mEricNewMessageCountText'", TextView.class);
    target.mEricNewMessageContainer = Utils.findRequiredViewAsType(source, R.id.fl_ericContainer, "field 'mEricNewMessageContainer'", ConstraintLayout.class);
    // Same pattern as the header image: the view is cast for the field, kept for unbind, and its
    // clicks go to the same target.onClick.
    view = Utils.findRequiredView(source, R.id.iv_refer, "field 'mReferIcon' and method 'onClick'");
    target.mReferIcon = Utils.castView(view, R.id.iv_refer, "field 'mReferIcon'", ImageView.class);
    view7f0a05e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentView target = this.target;
    // After the first unbind, target is null, so a second call throws. Each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so the binding stops referencing it, even if a later
    // step throws.
    this.target = null;

    // Nulling every field means the target no longer references any view from this layout.
    target.mSwipeRefreshLayout = null;
    target.mContentContainer = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mProgressBar = null;
    target.mUserName = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mEricNewMessageLogo = null;
    target.mEricNewMessageCountContainer = null;
    target.mEricNewMessageCountText = null;
    target.mEricNewMessageContainer = null;
    target.mReferIcon = null;

    // The listeners are detached before the references are dropped. These two fields are the only
    // way to reach the listened views once the target's fields are nulled.
    view7f0a0597.setOnClickListener(null);
    view7f0a0597 = null;
    view7f0a05e5.setOnClickListener(null);
    view7f0a05e5 = null;
  }
}
