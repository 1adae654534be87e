/*
 * Binds ContactNoteView's widget fields to views in a source hierarchy and sends clicks on the
 * delete icon and the home container to target.onClick. The constructor looks up each view by
 * resource id, and Butter Knife's Utils throws if a required view is missing or has the wrong
 * type. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind may run only once.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ContactNoteView_ViewBinding implements Unbinder {
  private ContactNoteView target;

  private View view7f0a0533;

  private View view7f0a0690;

  public ContactNoteView_ViewBinding(final ContactNoteView target, View source) {
    this.target = target;

    View view;
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_actionDelete, "field 'mNoteDelete' and method 'onClick'");
    target.mNoteDelete = Utils.castView(view, R.id.iv_actionDelete, "field 'mNoteDelete'", AppCompatImageView.class);
    view7f0a0533 = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoteContainer = Utils.findRequiredViewAsType(source, R.id.et_noteContainer, "field 'mNoteContainer'", EditText.class);
    // The home container is bound only for its click and is not stored on the target. Its view is
    // kept in this binding purely so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    view7f0a0690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactNoteView target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of running
    // against views that are already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome = null;
    target.mTitle = null;
    target.mNoteDelete = null;
    target.mProgressBar = null;
    target.mNoteContainer = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    view7f0a0533.setOnClickListener(null);
    view7f0a0533 = null;
    view7f0a0690.setOnClickListener(null);
    view7f0a0690 = null;
  }
}
