/*
 * Binds views from an inflated layout into an SMSView's fields and routes clicks on the home icon,
 * the send button and the refresh icon to its single onClick method. The constructor looks up each
 * view by resource id and fails if a required one is missing. unbind clears the fields and
 * listeners, and may be called only once, after which the binding keeps no reference to the
 * target.
 */
package com.prilenix.leads.c_chat.view.sms.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilenix.leads.R;

public final class SMSView_ViewBinding implements Unbinder {
  private SMSView target;

  /**
   * These three View fields keep the clickable views so unbind can detach their listeners; the
   * refresh view has no target field, so this is the only reference to it.
   */
  private View view7f0a059e;

  private View view7f0a0401;

  private View view7f0a05e6;

  public SMSView_ViewBinding(final SMSView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // The debouncing listener lets a quick double tap reach onClick only once; the target tells
    // home, send and refresh apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.et_textMessage, "field 'mTextMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fab_recycler_action, "field 'mSendMessage' and method 'onClick'");
    target.mSendMessage = Utils.castView(view, R.id.fab_recycler_action, "field 'mSendMessage'", FloatingActionButton.class);
    view7f0a0401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSendBar = Utils.findRequiredViewAsType(source, R.id.cv_sendBase, "field 'mSendBar'", CardView.class);
    // The lookup message names only the method because SMSView has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    view7f0a05e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSView target = this.target;
    // A second unbind throws here instead of dereferencing the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.mTextMessage = null;
    target.mSendMessage = null;
    target.mSendBar = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the target.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0401.setOnClickListener(null);
    view7f0a0401 = null;
    view7f0a05e6.setOnClickListener(null);
    view7f0a05e6 = null;
  }
}
