/*
 * Connects SocialContentView's annotated fields to the widgets in its inflated layout, and undoes
 * that on unbind. The constructor looks up each id in the source view, and findRequiredViewAsType
 * fails with a message naming the field if a view is missing or of another type. It also routes
 * clicks on the source view itself to the target's onClick.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class SocialContentView_ViewBinding implements Unbinder {
  private SocialContentView target;

  private View viewSource;

  public SocialContentView_ViewBinding(final SocialContentView target, View source) {
    this.target = target;

    View view;
    target.mBase = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'mBase'", CoordinatorLayout.class);
    target.mRecyclerViewPost = Utils.findRequiredViewAsType(source, R.id.recycler_view_post, "field 'mRecyclerViewPost'", RecyclerView.class);
    target.mRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'mRecyclerViewContent'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_socialScrollContainer, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mHeaderImage = Utils.findRequiredViewAsType(source, R.id.iv_pinImage, "field 'mHeaderImage'", ImageView.class);
    target.mSocialCardHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_staticIcon, "field 'mSocialCardHeaderIcon'", ImageView.class);
    target.mSocialCardHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mSocialCardHeaderName'", TextView.class);
    target.mSocialCardHeader = Utils.findRequiredViewAsType(source, R.id.cl_headerStaticLanding, "field 'mSocialCardHeader'", ConstraintLayout.class);
    view = source;
    viewSource = view;
    // The debouncing listener drops rapid repeat clicks, so a burst reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SocialContentView target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the widgets, which is why the view's own methods null-check them
    // after detach.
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

    // Removing the listener stops clicks on the root view from reaching a detached target.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
