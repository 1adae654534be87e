/*
 * Connects a NavChatView to the widgets of an inflated view tree and routes their clicks back to
 * it. The constructor looks up each required view by id, casts it to the declared widget type and
 * stores it in a target field. Eight of those views also get a DebouncingOnClickListener that
 * forwards to target.onClick, and each of the eight is kept in a private field here. unbind
 * reverses all of it: it clears the target's widget fields, detaches the eight listeners and drops
 * this binder's own references, so it may run only once per binding.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class NavChatView_ViewBinding implements Unbinder {
  /**
   * The bound NavChatView; unbind sets it to null, which is how a second unbind is detected and
   * rejected.
   */
  private NavChatView target;

  /**
   * This field and the seven like it below each hold one clickable view from the constructor so
   * that unbind can remove its listener; nothing else in this class reads them.
   */
  private View view7f0a03b8;

  private View view7f0a05fc;

  private View view7f0a02d4;

  private View view7f0a0566;

  private View view7f0a030a;

  private View view7f0a0ab1;

  private View view7f0a0b66;

  private View view7f0a0593;

  /**
   * Expects source to contain every id looked up below. A missing view, or one of the wrong type,
   * makes the Utils lookup throw with the description string naming the field or method, so the
   * layout and NavChatView must change together.
   */
  public NavChatView_ViewBinding(final NavChatView target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a click listener and, in most cases,
    // a target field.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSkeleton = Utils.findRequiredViewAsType(source, R.id.recycler_view_content_skeleton, "field 'mRecyclerViewSkeleton'", RecyclerView.class);
    // Clickable widgets are fetched as a plain View first and cast afterwards, because the same
    // uncast reference is both stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.et_textMessage, "field 'mTextMessage' and method 'onClick'");
    target.mTextMessage = Utils.castView(view, R.id.et_textMessage, "field 'mTextMessage'", EditText.class);
    view7f0a03b8 = view;
    // Every listener here calls the same target.onClick with the clicked view, so onClick has to
    // tell the eight sources apart from that argument. The debouncing base class ignores further
    // clicks until it re-enables itself on the main thread after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mChatContainer = Utils.findRequiredViewAsType(source, R.id.cl_chatContainer, "field 'mChatContainer'", ConstraintLayout.class);
    target.mSendLoader = Utils.findRequiredViewAsType(source, R.id.pb_aiLoader, "field 'mSendLoader'", ProgressBar.class);
    target.mSelectedProfile = Utils.findRequiredViewAsType(source, R.id.tv_selectedBusinessProfile, "field 'mSelectedProfile'", TextView.class);
    // Bound as a plain View with no cast, and this binder attaches no click handling to it.
    target.mOpenMessageEditor = Utils.findRequiredView(source, R.id.v_clickable, "field 'mOpenMessageEditor'");
    view = Utils.findRequiredView(source, R.id.iv_send_action, "field 'mSendAction' and method 'onClick'");
    target.mSendAction = Utils.castView(view, R.id.iv_send_action, "field 'mSendAction'", AppCompatImageView.class);
    view7f0a05fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.rv_imagePreviewContainer, "field 'mImagePreviewContainer'", RecyclerView.class);
    target.mMessageEditContainer = Utils.findRequiredViewAsType(source, R.id.cv_sendBase, "field 'mMessageEditContainer'", ConstraintLayout.class);
    target.mBusinessProfileNameContainer = Utils.findRequiredViewAsType(source, R.id.cv_selectBusinessProfile, "field 'mBusinessProfileNameContainer'", CardView.class);
    target.mBusinessProfileEmptyView = Utils.findRequiredViewAsType(source, R.id.cl_not_available, "field 'mBusinessProfileEmptyView'", ConstraintLayout.class);
    target.mNotAvailableBusinessProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_emptyBusinessProfile, "field 'mNotAvailableBusinessProfileContainer'", ConstraintLayout.class);
    target.mInitSelectBusinessProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_notSelectedBusinessProfile, "field 'mInitSelectBusinessProfileContainer'", ConstraintLayout.class);
    target.mNavProgressContainer = Utils.findRequiredViewAsType(source, R.id.nav_progressContainer, "field 'mNavProgressContainer'", ConstraintLayout.class);
    target.mNavProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.nav_recycler_view, "field 'mNavProgressRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ctv_progressDataShow, "field 'mSalesHeaderShowButton' and method 'onClick'");
    target.mSalesHeaderShowButton = Utils.castView(view, R.id.ctv_progressDataShow, "field 'mSalesHeaderShowButton'", CheckedTextView.class);
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSalesActivitiesCounterTitle = Utils.findRequiredViewAsType(source, R.id.tv_ysa, "field 'mSalesActivitiesCounterTitle'", TextView.class);
    target.mSalesActivitiesCounter = Utils.findRequiredViewAsType(source, R.id.tv_activitiesState, "field 'mSalesActivitiesCounter'", TextView.class);
    target.mSalesActivitiesDataContainer = Utils.findRequiredViewAsType(source, R.id.cl_dataContainer, "field 'mSalesActivitiesDataContainer'", ConstraintLayout.class);
    target.mSalesActivitiesBase = Utils.findRequiredViewAsType(source, R.id.nav_cardViewProgressBase, "field 'mSalesActivitiesBase'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_nav, "field 'mCloseNav' and method 'onClick'");
    target.mCloseNav = Utils.castView(view, R.id.iv_close_nav, "field 'mCloseNav'", ImageView.class);
    view7f0a0566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmptySessionContainer = Utils.findRequiredViewAsType(source, R.id.cl_not_availableEmptySession, "field 'mEmptySessionContainer'", ConstraintLayout.class);
    target.mEmptySessionTeamName = Utils.findRequiredViewAsType(source, R.id.iv_nav_postfixEmptySessionTeamName, "field 'mEmptySessionTeamName'", TextView.class);
    target.mBusinessProfilesContainer = Utils.findRequiredViewAsType(source, R.id.cv_businessProfilesContainer, "field 'mBusinessProfilesContainer'", CardView.class);
    target.mMenuBusinessProfilesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_businessProfiles, "field 'mMenuBusinessProfilesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cv_businessProfilesClickable, "field 'mBusinessProfilesClickable' and method 'onClick'");
    target.mBusinessProfilesClickable = Utils.castView(view, R.id.cv_businessProfilesClickable, "field 'mBusinessProfilesClickable'", ConstraintLayout.class);
    view7f0a030a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only. No target field receives them, so the private
    // field is their sole reference here and the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_selectBusinessProfile, "method 'onClick'");
    view7f0a0ab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_clickableAreaBusinessProfile, "method 'onClick'");
    view7f0a0b66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_to_activities, "method 'onClick'");
    view7f0a0593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NavChatView target = this.target;
    // target is null only after a previous unbind, so a repeat call fails fast instead of clearing
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the 28 widget fields releases the target's hold on the view tree; NavChatView code
    // that reads them after unbind sees null.
    target.mRecyclerView = null;
    target.mRecyclerViewSkeleton = null;
    target.mTextMessage = null;
    target.mChatContainer = null;
    target.mSendLoader = null;
    target.mSelectedProfile = null;
    target.mOpenMessageEditor = null;
    target.mSendAction = null;
    target.mImagePreviewContainer = null;
    target.mMessageEditContainer = null;
    target.mBusinessProfileNameContainer = null;
    target.mBusinessProfileEmptyView = null;
    target.mNotAvailableBusinessProfileContainer = null;
    target.mInitSelectBusinessProfileContainer = null;
    target.mNavProgressContainer = null;
    target.mNavProgressRecyclerView = null;
    target.mProgressBar = null;
    target.mSalesHeaderShowButton = null;
    target.mSalesActivitiesCounterTitle = null;
    target.mSalesActivitiesCounter = null;
    target.mSalesActivitiesDataContainer = null;
    target.mSalesActivitiesBase = null;
    target.mCloseNav = null;
    target.mEmptySessionContainer = null;
    target.mEmptySessionTeamName = null;
    target.mBusinessProfilesContainer = null;
    target.mMenuBusinessProfilesRecyclerView = null;
    target.mBusinessProfilesClickable = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep it reachable through the views.
    view7f0a03b8.setOnClickListener(null);
    view7f0a03b8 = null;
    view7f0a05fc.setOnClickListener(null);
    view7f0a05fc = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
    view7f0a0566.setOnClickListener(null);
    view7f0a0566 = null;
    view7f0a030a.setOnClickListener(null);
    view7f0a030a = null;
    view7f0a0ab1.setOnClickListener(null);
    view7f0a0ab1 = null;
    view7f0a0b66.setOnClickListener(null);
    view7f0a0b66 = null;
    view7f0a0593.setOnClickListener(null);
    view7f0a0593 = null;
  }
}
