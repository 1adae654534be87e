/*
 * ButterKnife calls the constructor with the fragment and its root view. Each required view is
 * looked up by id and checked against the field's type. The no and yes views are kept in viewNo
 * and viewYes so that unbind can remove their listeners. unbind works once; a second call throws.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

/**
 * Binds OpenPermissionsDialogFragment's fields to the views of its layout and routes the clicks
 * of the 2 views listed in its @OnClick to target.onClick. unbind clears the fields and the
 * listeners.
 */
public final class OpenPermissionsDialogFragment_ViewBinding implements Unbinder {
  private OpenPermissionsDialogFragment target;

  private View viewNo;

  private View viewYes;

  /**
   * A missing id, or a view of the wrong class, throws IllegalStateException with the field
   * description passed to that lookup.
   */
  public OpenPermissionsDialogFragment_ViewBinding(final OpenPermissionsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mCameraContainer = Utils.findRequiredViewAsType(source, R.id.llc_cameraContainer, "field 'mCameraContainer'", LinearLayoutCompat.class);
    target.mGalleryContainer = Utils.findRequiredViewAsType(source, R.id.llc_galleryContainer, "field 'mGalleryContainer'", LinearLayoutCompat.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNo' and method 'onClick'");
    target.mNo = Utils.castView(view, R.id.tv_no, "field 'mNo'", TextView.class);
    viewNo = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap on no or yes reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenPermissionsDialogFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraContainer = null;
    target.mGalleryContainer = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mNo = null;
    target.mYes = null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // classes, which capture target.
    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
