/*
 * Looks up the views of the social content screen inside a source view and stores them in fields
 * of a SocialContentView, and sends clicks on the source view itself to its onClick. The
 * constructor does every lookup at once and fails if any required id is absent or of the wrong
 * type. Unbind reverses the work by nulling each field and the click listener, and may run only
 * once per binding.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.prilenix.leads.R;

public final class SocialContentView_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private SocialContentView target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewSource;

  public SocialContentView_ViewBinding(final SocialContentView target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // cannot be cast to the requested class.
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'mBase'", CoordinatorLayout.class);
    target.mRecyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'mRecyclerViewPost'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'mRecyclerViewContent'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_socialScrollContainer, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_pinImage, "field 'mHeaderImage'", AppCompatImageView.class);
    target.mSocialCardHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_staticIcon, "field 'mSocialCardHeaderIcon'", AppCompatImageView.class);
    target.mSocialCardHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mSocialCardHeaderName'", TextView.class);
    target.mSocialCardHeader = Utils.findRequiredViewAsType(source, R.id.cl_headerStaticLanding, "field 'mSocialCardHeader'", ConstraintLayout.class);
    viewSource = source;
    // The listener goes on the root source view, so taps that no child consumes reach
    // target.onClick, with rapid repeat clicks filtered by the debouncing base class.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a second unbind throw instead
    // of clearing again.
    SocialContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkeleton = null;
    target.mBase = null;
    target.mRecyclerViewPost = null;
    target.mRecyclerViewContent = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mNestedScrollView = null;
    target.mHeaderImage = null;
    target.mSocialCardHeaderIcon = null;
    target.mSocialCardHeaderName = null;
    target.mSocialCardHeader = null;

    // Removing the listener drops the anonymous class's hold on target, so the source view no
    // longer keeps the SocialContentView reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
