/*
 * Connects the ConfirmOrCancelDialogFragment layout to the fragment through ButterKnife. It fills
 * the fragment's title, description, card and yes/no fields from the source view, and sends both
 * buttons' clicks to one onClick. unbind must run at most once. It clears every field it set and
 * removes the two listeners, so the view tree no longer keeps the fragment reachable through them.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class ConfirmOrCancelDialogFragment_ViewBinding implements Unbinder {
  private ConfirmOrCancelDialogFragment target;

  private View yesView;

  private View noView;

  public ConfirmOrCancelDialogFragment_ViewBinding(final ConfirmOrCancelDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view untyped so that it can be kept as yesView; castView then
    // checks it is a TextView before it is stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mYes' and method 'onClick'");
    target.mYes = Utils.castView(view, R.id.tv_yes, "field 'mYes'", TextView.class);
    yesView = view;
    // The anonymous listener captures the final target parameter, not this.target, so a click
    // still reaches the fragment even after unbind has nulled the field, unless the listener was
    // removed first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mNo' and method 'onClick'");
    target.mNo = Utils.castView(view, R.id.tv_no, "field 'mNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The plain fields are bound after the clickable ones. The order only decides which missing id
    // is reported first, since any missing view throws.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cv_dialogBase, "field 'mCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrCancelDialogFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail with a NullPointerException on
    // yesView further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYes = null;
    target.mNo = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCardView = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
