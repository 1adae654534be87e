/*
 * Connects a ReferFragmentView to the views of its layout, and later releases them. The
 * constructor looks up each view by id in source, casts it to the field's type and assigns it. It
 * also gives five views a click listener that forwards to target.onClick: the home icon, plus the
 * copy, email, SMS and share containers of the first sales block. The second block's matching
 * views are bound as fields only. unbind reverses all of this once; a second call throws because
 * target is already null.
 */
package com.prilenix.leads.c_main.view.e_refer.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

public final class ReferFragmentView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were cleared.
   */
  private ReferFragmentView target;

  /**
   * These five references exist only so unbind can remove the click listeners; each points at a
   * view that is also stored in a target field.
   */
  private View view7f0900a4;

  private View view7f0900c6;

  private View view7f0900cf;

  private View view7f0900d3;

  private View view7f0900d5;

  public ReferFragmentView_ViewBinding(ReferFragmentView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or holds a view of another type; the
    // quoted string only names the field in that error.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast for the
    // field, and the same reference is kept for unbind, so the listener and the field share one
    // object.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0900a4 = view;
    // The debouncing listener drops rapid repeat clicks. All five listeners call the same onClick,
    // so onClick must branch on the View passed in, for example iv_home versus
    // ll_container_shareSales.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_refer_image_preview, "field 'mDescription'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTopReferTitle = Utils.findRequiredViewAsType(source, R.id.tv_salesTitle, "field 'mTopReferTitle'", TextView.class);
    // The copy, email, SMS and share containers of the first block each get the same
    // field-plus-listener treatment as mHome.
    view = Utils.findRequiredView(source, R.id.ll_container_copy_url_sales, "field 'mContainerCopyURLSALES' and method 'onClick'");
    target.mContainerCopyURLSALES = Utils.castView(view, R.id.ll_container_copy_url_sales, "field 'mContainerCopyURLSALES'", ConstraintLayout.class);
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCopyURLTextViewSALES = Utils.findRequiredViewAsType(source, R.id.tv_copySales, "field 'mCopyURLTextViewSALES'", TextView.class);
    target.mCopyURLImageViewSALES = Utils.findRequiredViewAsType(source, R.id.iv_copySales, "field 'mCopyURLImageViewSALES'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_container_emailSales, "field 'mContainerEMAILSALES' and method 'onClick'");
    target.mContainerEMAILSALES = Utils.castView(view, R.id.ll_container_emailSales, "field 'mContainerEMAILSALES'", ConstraintLayout.class);
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_smsSales, "field 'mContainerSMSSALES' and method 'onClick'");
    target.mContainerSMSSALES = Utils.castView(view, R.id.ll_container_smsSales, "field 'mContainerSMSSALES'", ConstraintLayout.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_shareSales, "field 'mContainerShareSALES' and method 'onClick'");
    target.mContainerShareSALES = Utils.castView(view, R.id.ll_container_shareSales, "field 'mContainerShareSALES'", ConstraintLayout.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound as fields only. The second block's copy, email, SMS and share
    // containers get no listener in this binding, so their taps do not reach onClick through it.
    target.mSecondContainer = Utils.findRequiredViewAsType(source, R.id.cl_secondContainer, "field 'mSecondContainer'", ConstraintLayout.class);
    target.mSecondTopReferTitle = Utils.findRequiredViewAsType(source, R.id.tv_secondSalesTitle, "field 'mSecondTopReferTitle'", TextView.class);
    target.mSecondContainerCopyURLSALES = Utils.findRequiredViewAsType(source, R.id.ll_second_container_copy_url_sales, "field 'mSecondContainerCopyURLSALES'", ConstraintLayout.class);
    target.mSecondCopyURLTextViewSALES = Utils.findRequiredViewAsType(source, R.id.tv_secondCopySales, "field 'mSecondCopyURLTextViewSALES'", TextView.class);
    target.mSecondCopyURLImageViewSALES = Utils.findRequiredViewAsType(source, R.id.iv_secondCopySales, "field 'mSecondCopyURLImageViewSALES'", AppCompatImageView.class);
    target.mSecondContainerEMAILSALES = Utils.findRequiredViewAsType(source, R.id.ll_second_container_emailSales, "field 'mSecondContainerEMAILSALES'", ConstraintLayout.class);
    target.mSecondContainerSMSSALES = Utils.findRequiredViewAsType(source, R.id.ll_second_container_smsSales, "field 'mSecondContainerSMSSALES'", ConstraintLayout.class);
    target.mSecondContainerShareSALES = Utils.findRequiredViewAsType(source, R.id.ll_second_container_shareSales, "field 'mSecondContainerShareSALES'", ConstraintLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_referScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.cl_player_container, "field 'mPlayerContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ReferFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind fails at the guard instead of nulling the
    // fields twice.
    this.target = null;

    // Nulling the fields drops the view object's references to the layout's views.
    target.mActionBar = null;
    target.mHome = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mProgressBar = null;
    target.mTopReferTitle = null;
    target.mContainerCopyURLSALES = null;
    target.mCopyURLTextViewSALES = null;
    target.mCopyURLImageViewSALES = null;
    target.mContainerEMAILSALES = null;
    target.mContainerSMSSALES = null;
    target.mContainerShareSALES = null;
    target.mSecondContainer = null;
    target.mSecondTopReferTitle = null;
    target.mSecondContainerCopyURLSALES = null;
    target.mSecondCopyURLTextViewSALES = null;
    target.mSecondCopyURLImageViewSALES = null;
    target.mSecondContainerEMAILSALES = null;
    target.mSecondContainerSMSSALES = null;
    target.mSecondContainerShareSALES = null;
    target.mNestedScrollView = null;
    target.mPlayerContainer = null;

    // Each listener captured the constructor's target, not this.target, so only removing the
    // listener stops a click from reaching onClick after unbind; all five views must be detached.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
