/*
 * Connects the annotated fields of a TeamBaseView to views found by id under a source view, and
 * clears them again on unbind.
 */
package com.prilenix.leads.d_orgs.team.core;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

public class TeamBaseView_ViewBinding implements Unbinder {
  private TeamBaseView target;

  @UiThread
  public TeamBaseView_ViewBinding(TeamBaseView target, View source) {
    // Each lookup throws if the id is missing under source or the view is not of the declared
    // type. A layout that lacks any of these eight ids therefore fails at bind time, not on first
    // use.
    this.target = target;

    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contactAvatar, "field 'mContactAvatar'", AppCompatImageView.class);
    target.mContactAvatarTint = Utils.findRequiredViewAsType(source, R.id.iv_contactAvatarTint, "field 'mContactAvatarTint'", ImageView.class);
    target.mContactAvatarTintExistingImage = Utils.findRequiredViewAsType(source, R.id.iv_contactAvatarTintExistImage, "field 'mContactAvatarTintExistingImage'", LinearLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.anim_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mEdit'", AppCompatImageView.class);
    target.mChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'mChat'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBaseView target = this.target;
    // target also records whether the fields are bound. It is cleared before the fields, so a
    // second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views of the bound layout.
    target.mContactAvatar = null;
    target.mContactAvatarTint = null;
    target.mContactAvatarTintExistingImage = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mHome = null;
    target.mEdit = null;
    target.mChat = null;
  }
}
