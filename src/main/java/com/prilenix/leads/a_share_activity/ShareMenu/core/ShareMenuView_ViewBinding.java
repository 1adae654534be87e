/*
 * Binds the share-menu layout to ShareMenuView. The constructor looks up each required child by id
 * in the source view, stores it in the matching target field, and attaches debounced click
 * listeners that forward to target.onClick. unbind reverses this by clearing the target's fields
 * and removing the listeners. The clickable views are also kept in this object's own fields, so
 * unbind can still detach their listeners after the target's references are gone. One binding
 * supports a single bind and unbind cycle.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ShareMenuView_ViewBinding implements Unbinder {
  private ShareMenuView target;

  /**
   * These seven fields hold the clickable views only so unbind can remove their listeners. Of
   * them, only the s2l container is also stored on the target.
   */
  private View viewS2L;

  private View viewClose;

  private View viewConfirm;

  private View viewMimo;

  private View viewSai;

  private View viewCmi;

  private View viewHmr;

  public ShareMenuView_ViewBinding(final ShareMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field from the description
    // string when the id is missing from source. A view of the wrong type fails the cast in the
    // same way.
    target.mErrorDialog = Utils.findRequiredViewAsType(source, R.id.fl_dialogError, "field 'mErrorDialog'", FrameLayout.class);
    target.mOptionMenu = Utils.findRequiredViewAsType(source, R.id.fl_shareOptions, "field 'mOptionMenu'", FrameLayout.class);
    target.mImageMIMO = Utils.findRequiredViewAsType(source, R.id.iv_mimo, "field 'mImageMIMO'", ImageView.class);
    target.mTextMIMO = Utils.findRequiredViewAsType(source, R.id.tv_mimo, "field 'mTextMIMO'", TextView.class);
    target.mImageSAI = Utils.findRequiredViewAsType(source, R.id.iv_sai, "field 'mImageSAI'", ImageView.class);
    target.mTextSAI = Utils.findRequiredViewAsType(source, R.id.tv_sai, "field 'mTextSAI'", TextView.class);
    target.mImageCMI = Utils.findRequiredViewAsType(source, R.id.iv_cmi, "field 'mImageCMI'", ImageView.class);
    target.mTextCMI = Utils.findRequiredViewAsType(source, R.id.tv_cmi, "field 'mTextCMI'", TextView.class);
    target.mImageHMR = Utils.findRequiredViewAsType(source, R.id.iv_hmr, "field 'mImageHMR'", ImageView.class);
    target.mTextHMR = Utils.findRequiredViewAsType(source, R.id.tv_hmr, "field 'mTextHMR'", TextView.class);
    // The s2l container is both a field and a click target. It is found once as a plain View, cast
    // for the field, and that same View then receives the listener.
    view = Utils.findRequiredView(source, R.id.llc_s2l, "field 'mContainerS2L' and method 'onClick'");
    target.mContainerS2L = Utils.castView(view, R.id.llc_s2l, "field 'mContainerS2L'", LinearLayoutCompat.class);
    viewS2L = view;
    // DebouncingOnClickListener ignores clicks on any debouncing listener until the main thread
    // has processed the re-enable posted after the previous click. A fast double tap therefore
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageS2L = Utils.findRequiredViewAsType(source, R.id.iv_s2l, "field 'mImageS2L'", ImageView.class);
    target.mTextS2L = Utils.findRequiredViewAsType(source, R.id.tv_s2l, "field 'mTextS2L'", TextView.class);
    target.mErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mErrorTitle'", TextView.class);
    target.mErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mErrorDescription'", TextView.class);
    // The close, confirm and four option containers are bound for clicks only. All of them route
    // to the same target.onClick, which receives the clicked View, so the source is known only
    // from that argument.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_mimo, "method 'onClick'");
    viewMimo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_sai, "method 'onClick'");
    viewSai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_cmi, "method 'onClick'");
    viewCmi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llc_hmr, "method 'onClick'");
    viewHmr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMenuView target = this.target;
    // A second unbind throws because the first call nulled target, which makes the binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorDialog = null;
    target.mOptionMenu = null;
    target.mImageMIMO = null;
    target.mTextMIMO = null;
    target.mImageSAI = null;
    target.mTextSAI = null;
    target.mImageCMI = null;
    target.mTextCMI = null;
    target.mImageHMR = null;
    target.mTextHMR = null;
    target.mContainerS2L = null;
    target.mImageS2L = null;
    target.mTextS2L = null;
    target.mErrorTitle = null;
    target.mErrorDescription = null;

    // Listeners are detached rather than just dropping the references, so the views stop holding
    // listeners that capture the old target.
    viewS2L.setOnClickListener(null);
    viewS2L = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewMimo.setOnClickListener(null);
    viewMimo = null;
    viewSai.setOnClickListener(null);
    viewSai = null;
    viewCmi.setOnClickListener(null);
    viewCmi = null;
    viewHmr.setOnClickListener(null);
    viewHmr = null;
  }
}
