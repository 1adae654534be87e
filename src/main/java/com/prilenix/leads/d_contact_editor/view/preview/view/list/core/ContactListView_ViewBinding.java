/*
 * Connects a ContactListView to its layout: the constructor looks up four widgets by id, stores
 * them on the target, and routes clicks on the ll_home container to target.onClick. unbind
 * reverses this, clearing the fields and the listener so the view no longer holds the layout's
 * widgets.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ContactListView_ViewBinding implements Unbinder {
  private ContactListView target;

  private View llHomeView;

  public ContactListView_ViewBinding(final ContactListView target, View source) {
    this.target = target;

    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookups fail with an exception naming the field or method when the id is absent
    // from source, so layout changes must keep these ids.
    View view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    // Kept only so unbind can detach the click listener later.
    llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactListView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;

    llHomeView.setOnClickListener(null);
    llHomeView = null;
  }
}
