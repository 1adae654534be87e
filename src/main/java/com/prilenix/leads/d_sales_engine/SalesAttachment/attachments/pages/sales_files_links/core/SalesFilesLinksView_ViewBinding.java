/*
 * Binds the widgets of the sales files-and-links layout onto a SalesFilesLinksView and wires two
 * clickable views to its onClick method. The constructor looks up each id under the given root
 * view and stores the results in the target's fields. unbind reverses this by nulling those fields
 * and detaching both listeners, after which the binding cannot be used again.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_files_links.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class SalesFilesLinksView_ViewBinding implements Unbinder {
  private SalesFilesLinksView target;

  private View myImagesShowMoreView;

  private View containerView;

  /**
   * Every lookup is required. If an id is missing under source, or the view found is not of the
   * stated class, ButterKnife throws, and the quoted field text appears in that error message.
   */
  public SalesFilesLinksView_ViewBinding(final SalesFilesLinksView target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.tv_emptyLayout, "field 'mEmptyLayout'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMyImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_sales_my_images, "field 'mMyImagesTitle'", TextView.class);
    target.mRecyclerViewMyImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_my_images, "field 'mRecyclerViewMyImages'", RecyclerView.class);
    // The view is first looked up untyped so that one reference can be cast into mMyImagesShowMore
    // and also kept in myImagesShowMoreView, which unbind uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_section_action_my_images, "field 'mMyImagesShowMore' and method 'onClick'");
    target.mMyImagesShowMore = Utils.castView(view, R.id.tv_section_action_my_images, "field 'mMyImagesShowMore'", TextView.class);
    myImagesShowMoreView = view;
    // Both listeners forward to the same target.onClick, so onClick has to tell the two apart by
    // the clicked view. The debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamImagesTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title_shared, "field 'mTeamImagesTitle'", TextView.class);
    target.mRecyclerViewTeamImages = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_team_images, "field 'mRecyclerViewTeamImages'", RecyclerView.class);
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.cl_team_images_container, "field 'mHeaderContainer'", ConstraintLayout.class);
    target.mTeamSpinner = Utils.findRequiredViewAsType(source, R.id.tab_team_label, "field 'mTeamSpinner'", AppCompatSpinner.class);
    target.mTeamSpinnerIcon = Utils.findRequiredViewAsType(source, R.id.tab_team_icon, "field 'mTeamSpinnerIcon'", AppCompatImageView.class);
    // cl_container gets a click handler but no field on the target. It is kept only in
    // containerView so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.cl_container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesFilesLinksView target = this.target;
    // A second call to unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyLayout = null;
    target.mProgressBar = null;
    target.mMyImagesTitle = null;
    target.mRecyclerViewMyImages = null;
    target.mMyImagesShowMore = null;
    target.mTeamImagesTitle = null;
    target.mRecyclerViewTeamImages = null;
    target.mHeaderContainer = null;
    target.mTeamSpinner = null;
    target.mTeamSpinnerIcon = null;

    myImagesShowMoreView.setOnClickListener(null);
    myImagesShowMoreView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
