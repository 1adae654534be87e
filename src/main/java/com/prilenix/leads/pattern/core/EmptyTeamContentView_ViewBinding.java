/*
 * Binds three widgets found under a source view to an EmptyTeamContentView's image, title and
 * description fields, and clears them again on unbind. The constructor fails at once if any id is
 * missing or has the wrong widget type. unbind may run only once per binding.
 */
package com.prilenix.leads.pattern.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class EmptyTeamContentView_ViewBinding implements Unbinder {
  private EmptyTeamContentView target;

  public EmptyTeamContentView_ViewBinding(EmptyTeamContentView target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_imageIdentity, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleIdentity, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_descriptionIdentity, "field 'mDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyTeamContentView target = this.target;
    // A second unbind call lands here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mDescription = null;
  }
}
