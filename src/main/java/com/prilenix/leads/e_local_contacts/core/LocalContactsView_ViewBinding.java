/*
 * Binds the views of the local contacts layout to fields of a LocalContactsView and routes clicks
 * on three of them to its single onClick method. The constructor looks up each required view under
 * the given source view. It also keeps the clickable views in the view7f0a fields so unbind can
 * later detach their listeners. unbind clears every bound field and listener once, and a second
 * call is rejected.
 */
package com.prilenix.leads.e_local_contacts.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class LocalContactsView_ViewBinding implements Unbinder {
  private LocalContactsView target;

  /**
   * Holds the ctv_selectAll view so unbind can remove its click listener. view7f0a0705 and
   * view7f0a0690 do the same for the upload button and the ll_home container.
   */
  private View view7f0a02d6;

  private View view7f0a0705;

  private View view7f0a0690;

  public LocalContactsView_ViewBinding(final LocalContactsView target, View source) {
    this.target = target;

    View view;
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTitle'", TextView.class);
    // findRequiredView throws if source has no view with this id, and the quoted description goes
    // into the message. castView then checks that the found view is a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.ctv_selectAll, "field 'mCheckedTextView' and method 'onClick'");
    target.mCheckedTextView = Utils.castView(view, R.id.ctv_selectAll, "field 'mCheckedTextView'", CheckedTextView.class);
    view7f0a02d6 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEmptyResultMessage = Utils.findRequiredViewAsType(source, R.id.tv_searched_contact_no_result, "field 'mEmptyResultMessage'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_searched_contact, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.rv_searched_contact_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    target.mBaseBtnAction = Utils.findRequiredViewAsType(source, R.id.cl_actionBottom, "field 'mBaseBtnAction'", ConstraintLayout.class);
    target.mBaseToolBar = Utils.findRequiredViewAsType(source, R.id.ll_action_bar, "field 'mBaseToolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mb_actionUpload, "field 'mUploadButton' and method 'onClick'");
    target.mUploadButton = Utils.castView(view, R.id.mb_actionUpload, "field 'mUploadButton'", MaterialButton.class);
    view7f0a0705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_home is bound only for its click and no target field holds it, so view7f0a0690 is the
    // only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocalContactsView target = this.target;
    // Clearing target first makes a second unbind fail here, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mCheckedTextView = null;
    target.mProgressBar = null;
    target.mEmptyResultMessage = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mBaseBtnAction = null;
    target.mBaseToolBar = null;
    target.mUploadButton = null;

    view7f0a02d6.setOnClickListener(null);
    view7f0a02d6 = null;
    view7f0a0705.setOnClickListener(null);
    view7f0a0705 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
