/*
 * Connects InvitationLinkCreateView's fields to widgets in an inflated layout and routes clicks
 * back to it. The constructor looks up the six widgets. For the three clickable ones, it installs
 * a debouncing listener that calls the view's onClick, and it keeps the widget so the listener can
 * be removed later. unbind clears the fields and listeners and can run only once.
 */
package com.prilenix.leads.d_orgs.d_link.link_create.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class InvitationLinkCreateView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as cleared.
   */
  private InvitationLinkCreateView target;

  private View view2131362662;

  private View view2131362751;

  private View view2131362003;

  public InvitationLinkCreateView_ViewBinding(final InvitationLinkCreateView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method from the description text
    // when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view2131362662 = view;
    // The listener passes the clicked view on, so the target's onClick sees that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_actionBottom, "field 'mBaseBtnAction' and method 'onClick'");
    target.mBaseBtnAction = Utils.castView(view, R.id.ll_actionBottom, "field 'mBaseBtnAction'", LinearLayout.class);
    view2131362751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnAction' and method 'onClick'");
    target.mBtnAction = Utils.castView(view, R.id.btn_right, "field 'mBtnAction'", TextView.class);
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTextLink = Utils.findRequiredViewAsType(source, R.id.tv_invitationLink, "field 'mTextLink'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationLinkCreateView target = this.target;
    // A second unbind call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mProgressBar = null;
    target.mToolbar = null;
    target.mBaseBtnAction = null;
    target.mBtnAction = null;
    target.mTextLink = null;

    // Listeners are removed before the stored references are dropped, so the widgets no longer
    // call into the old target.
    view2131362662.setOnClickListener(null);
    view2131362662 = null;
    view2131362751.setOnClickListener(null);
    view2131362751 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
  }
}
