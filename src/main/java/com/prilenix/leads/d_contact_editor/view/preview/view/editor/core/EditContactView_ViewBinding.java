/*
 * Connects the views in an inflated layout to the fields of an EditContactView by resource ID, and
 * routes three clickable views to its onClick. The constructor does every lookup at once. A
 * missing ID or a view of the wrong class throws an exception that names the field, so layout and
 * fields must stay in step. unbind undoes this once: it nulls every field and detaches the three
 * listeners, and a second call throws.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.core;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.CustomCircleImageView;
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;

public final class EditContactView_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and doubles as the already-cleared flag. The click listeners keep
   * their own captured reference, so nulling this field alone does not release the view.
   */
  private EditContactView target;

  /**
   * These three fields keep the raw clicked views so that unbind can remove their listeners after
   * the typed fields on the target have been nulled.
   */
  private View homeClickView;

  private View saveClickView;

  private View avatarEditClickView;

  public EditContactView_ViewBinding(EditContactView target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CustomCircleImageView.class);
    target.mInitials = Utils.findRequiredViewAsType(source, R.id.tv_contactInitials, "field 'mInitials'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_editorScroll, "field 'mScrollView'", NestedScrollView.class);
    target.mCardGroup = Utils.findRequiredViewAsType(source, R.id.rv_profileElementsGroup, "field 'mCardGroup'", RecyclerView.class);
    target.mCardSocialGroup = Utils.findRequiredViewAsType(source, R.id.rv_cardSocialGroup, "field 'mCardSocialGroup'", RecyclerView.class);
    target.mTilContactFirstName = Utils.findRequiredViewAsType(source, R.id.til_contactFirstName, "field 'mTilContactFirstName'", RoundedBorderedTextInputLayout.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.et_contactFirstName, "field 'mFirstName'", EditText.class);
    target.mTilContactLastName = Utils.findRequiredViewAsType(source, R.id.til_contactLastName, "field 'mTilContactLastName'", RoundedBorderedTextInputLayout.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_contactLastName, "field 'mLastName'", EditText.class);
    // findRequiredView is used instead of findRequiredViewAsType because the untyped View is also
    // needed to attach the listener. castView on the next line does the type check.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    homeClickView = view;
    // The debouncing listener drops a click that arrives too soon after another debounced click,
    // so a quick double tap on home, save or avatar edit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same target.onClick with the clicked view, so that method must
        // tell home, save and avatar edit apart by p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_second, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.tv_action_second, "field 'mSave'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avatarEdit, "field 'mAvatarEdit' and method 'onClick'");
    target.mAvatarEdit = Utils.castView(view, R.id.tv_avatarEdit, "field 'mAvatarEdit'", TextView.class);
    avatarEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTilContactHighlights = Utils.findRequiredViewAsType(source, R.id.til_contactHighlights, "field 'mTilContactHighlights'", RoundedBorderedTextInputLayout.class);
    target.mHighlights = Utils.findRequiredViewAsType(source, R.id.et_contactHighlights, "field 'mHighlights'", EditText.class);
    target.mTilContactAddress = Utils.findRequiredViewAsType(source, R.id.til_contactAddress, "field 'mTilContactAddress'", RoundedBorderedTextInputLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.et_contactAddress, "field 'mAddress'", EditText.class);
    target.mTilContactCompany = Utils.findRequiredViewAsType(source, R.id.til_contactCompany, "field 'mTilContactCompany'", RoundedBorderedTextInputLayout.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.et_contactCompany, "field 'mCompany'", EditText.class);
  }

  @Override
  public void unbind() {
    EditContactView target = this.target;
    // The check runs before anything is cleared, so a repeated unbind throws and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.avatar = null;
    target.mInitials = null;
    target.mScrollView = null;
    target.mCardGroup = null;
    target.mCardSocialGroup = null;
    target.mTilContactFirstName = null;
    target.mFirstName = null;
    target.mTilContactLastName = null;
    target.mLastName = null;
    target.mHome = null;
    target.mSave = null;
    target.mAvatarEdit = null;
    target.mTilContactHighlights = null;
    target.mHighlights = null;
    target.mTilContactAddress = null;
    target.mAddress = null;
    target.mTilContactCompany = null;
    target.mCompany = null;

    // Each anonymous listener captured the target, so removing it here is what stops the views
    // from keeping the EditContactView alive.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    avatarEditClickView.setOnClickListener(null);
    avatarEditClickView = null;
  }
}
