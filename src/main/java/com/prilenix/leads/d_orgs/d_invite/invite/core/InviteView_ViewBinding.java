/*
 * Binds InviteView to its inflated views. The constructor finds the home icon and toolbar in the
 * source view and sends clicks on the source itself to InviteView.onClick, and unbind clears all
 * of these.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class InviteView_ViewBinding implements Unbinder {
  private InviteView target;

  private View viewSource;

  public InviteView_ViewBinding(final InviteView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so the
    // layout must contain both widgets.
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field \'mHome\'", AppCompatImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

    view = source;
    viewSource = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteView target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mToolbar = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
