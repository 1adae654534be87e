/*
 * Connects ModifyTeamView's annotated fields and its onClick handler to the widgets of an inflated
 * layout, and undoes the connection in unbind. The constructor finds each widget in the source
 * view, casts it to the field's type and stores it on the target. The eight clickable widgets also
 * get a debouncing listener that forwards to target.onClick, and each is kept in one of the
 * view2131… fields so its listener can be removed later. unbind clears the target reference, every
 * bound field and every stored listener, and can succeed only once.
 */
package com.prilenix.leads.d_orgs.team_modify.core;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;
import kom.raw.base_app.view.custom.rounded_image_view_with_child.RoundedImageViewWithChild;

public class ModifyTeamView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ModifyTeamView target;

  /**
   * Each of these eight fields keeps one clicked widget only so unbind can detach its listener;
   * they are written once in the constructor.
   */
  private View view2131363507;

  private View view2131362783;

  private View view2131363209;

  private View view2131363211;

  private View view2131363210;

  private View view2131363208;

  private View view2131362387;

  private View view2131363063;

  public ModifyTeamView_ViewBinding(final ModifyTeamView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing from the layout or has another type, so
    // a layout without any of these widgets fails here rather than later. The quoted text names
    // the field in that error.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleForName, "field 'mNameTitle'", TextView.class);
    target.mNameDescription = Utils.findRequiredViewAsType(source, R.id.tv_accountDescription, "field 'mNameDescription'", TextView.class);
    target.mTilTeamName = Utils.findRequiredViewAsType(source, R.id.til_newName, "field 'mTilTeamName'", RoundedBorderedTextInputLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_newName, "field 'mName'", EditText.class);
    // For widgets that are both a field and a click target, the view is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTeamSave' and method 'onClick'");
    target.mTeamSave = Utils.castView(view, R.id.tv_save, "field 'mTeamSave'", TextView.class);
    view2131363507 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeamAvatar = Utils.findRequiredViewAsType(source, R.id.ic_avatar, "field 'mTeamAvatar'", RoundedImageViewWithChild.class);
    view = Utils.findRequiredView(source, R.id.ll_deleteTeam, "field 'mTeamDelete' and method 'onClick'");
    target.mTeamDelete = Utils.castView(view, R.id.ll_deleteTeam, "field 'mTeamDelete'", LinearLayout.class);
    view2131362783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDisplaySalesGoalsBase = Utils.findRequiredViewAsType(source, R.id.cv_displaySalesGoalsBase, "field 'mDisplaySalesGoalsBase'", CardView.class);
    target.mDisplaySettingsBase = Utils.findRequiredViewAsType(source, R.id.cv_displaySettingsBase, "field 'mDisplaySettingsBase'", CardView.class);
    target.mDisplayApprovalBase = Utils.findRequiredViewAsType(source, R.id.cv_displayApprovalBase, "field 'mDisplayApprovalBase'", CardView.class);
    view = Utils.findRequiredView(source, R.id.switch_showPoints, "field 'mSwitchShowPoints' and method 'onClick'");
    target.mSwitchShowPoints = Utils.castView(view, R.id.switch_showPoints, "field 'mSwitchShowPoints'", SwitchCompat.class);
    view2131363209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_showStreak, "field 'mSwitchShowStreak' and method 'onClick'");
    target.mSwitchShowStreak = Utils.castView(view, R.id.switch_showStreak, "field 'mSwitchShowStreak'", SwitchCompat.class);
    view2131363211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_showSalesGoals, "field 'mSwitchShowSalesGoals' and method 'onClick'");
    target.mSwitchShowSalesGoals = Utils.castView(view, R.id.switch_showSalesGoals, "field 'mSwitchShowSalesGoals'", SwitchCompat.class);
    view2131363210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_showJoinApproval, "field 'mSwitchShowApproval' and method 'onClick'");
    target.mSwitchShowApproval = Utils.castView(view, R.id.switch_showJoinApproval, "field 'mSwitchShowApproval'", SwitchCompat.class);
    view2131363208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewSalesGoals = Utils.findRequiredViewAsType(source, R.id.recycler_view_sales_goals, "field 'mRecyclerViewSalesGoals'", RecyclerView.class);
    // The close button and header have no field on the target; only their listener is set, and the
    // view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'onClick'");
    view2131363063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTeamView target = this.target;
    // Clearing the target reference before anything else makes a repeated unbind fail at this
    // check instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the widget tree, so ModifyTeamView
    // methods that use widgets fail after this point.
    target.mCollapsingToolbarLayout = null;
    target.mNameTitle = null;
    target.mNameDescription = null;
    target.mTilTeamName = null;
    target.mName = null;
    target.mTeamSave = null;
    target.mTeamAvatar = null;
    target.mTeamDelete = null;
    target.mDisplaySalesGoalsBase = null;
    target.mDisplaySettingsBase = null;
    target.mDisplayApprovalBase = null;
    target.mSwitchShowPoints = null;
    target.mSwitchShowStreak = null;
    target.mSwitchShowSalesGoals = null;
    target.mSwitchShowApproval = null;
    target.mRecyclerViewSalesGoals = null;

    // Removing each listener breaks the link from the widgets back to the target, since every
    // listener captured it.
    view2131363507.setOnClickListener(null);
    view2131363507 = null;
    view2131362783.setOnClickListener(null);
    view2131362783 = null;
    view2131363209.setOnClickListener(null);
    view2131363209 = null;
    view2131363211.setOnClickListener(null);
    view2131363211 = null;
    view2131363210.setOnClickListener(null);
    view2131363210 = null;
    view2131363208.setOnClickListener(null);
    view2131363208 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131363063.setOnClickListener(null);
    view2131363063 = null;
  }
}
