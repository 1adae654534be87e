/*
 * Connects the library screen's widgets to SalesLibraryView in one pass over the layout. A view
 * that carries a click is first looked up as a plain View and stored in a field of this class. It
 * is then cast to the target's field type where the target has such a field. unbind uses the
 * stored reference to detach the listener, because the next and previous frames and the back
 * button have no target field. All seven listeners call the one target.onClick, so that method
 * must tell the sources apart by the view it receives.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

/**
 * Binds SalesLibraryView's fields to the views of its layout and routes the clicks of the 7
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class SalesLibraryView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats a null here as a sign that the bindings were already
   * cleared.
   */
  private SalesLibraryView target;

  private View viewMessageEmpty;

  private View viewAction;

  private View viewAllFavourites;

  private View viewIsFavourites;

  private View viewNextMessage;

  private View viewPrevMessage;

  private View viewBack;

  public SalesLibraryView_ViewBinding(final SalesLibraryView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from source or the view has another type; the
    // quoted string only names the field in that failure message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_salesLibraryLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollMessage = Utils.findRequiredViewAsType(source, R.id.sv_message, "field 'mScrollMessage'", ScrollView.class);
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mTextMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_messageEmpty, "field 'mEmptyMessage' and method 'onClick'");
    target.mEmptyMessage = Utils.castView(view, R.id.tv_messageEmpty, "field 'mEmptyMessage'", TextView.class);
    viewMessageEmpty = view;
    // The debouncing listener drops taps that come in quick succession after a handled one, so a
    // fast double tap on this label reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mActionBtn' and method 'onClick'");
    target.mActionBtn = Utils.castView(view, R.id.btn_action, "field 'mActionBtn'", MaterialButton.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_allFavourites, "field 'allFavourites' and method 'onClick'");
    target.allFavourites = Utils.castView(view, R.id.cb_allFavourites, "field 'allFavourites'", AppCompatCheckBox.class);
    viewAllFavourites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image itself gets no listener; the favourite click is bound on fl_isFavourites just
    // below.
    target.isFavouritesImage = Utils.findRequiredViewAsType(source, R.id.iv_isFavourites, "field 'isFavouritesImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_isFavourites, "field 'isFavourites' and method 'onClick'");
    target.isFavourites = Utils.castView(view, R.id.fl_isFavourites, "field 'isFavourites'", FrameLayout.class);
    viewIsFavourites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The previous and next text views are bound for display only; their clicks come from the
    // fl_prevMessage and fl_nextMessage frames, which have no target field.
    target.prevMessage = Utils.findRequiredViewAsType(source, R.id.ctv_prevMessage, "field 'prevMessage'", CheckedTextView.class);
    target.nextMessage = Utils.findRequiredViewAsType(source, R.id.ctv_nextMessage, "field 'nextMessage'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_nextMessage, "method 'onClick'");
    viewNextMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_prevMessage, "method 'onClick'");
    viewPrevMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click and is not exposed to the target.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesLibraryView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // All ten bound fields are nulled, so after unbind the target no longer holds the layout's
    // widgets.
    target.mTabLayout = null;
    target.mScrollMessage = null;
    target.mTextMessage = null;
    target.mEmptyMessage = null;
    target.mActionBtn = null;
    target.allFavourites = null;
    target.isFavouritesImage = null;
    target.isFavourites = null;
    target.prevMessage = null;
    target.nextMessage = null;

    // Detaching each listener breaks the link from the widget back to target through the anonymous
    // listener, which captured target when it was created.
    viewMessageEmpty.setOnClickListener(null);
    viewMessageEmpty = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewAllFavourites.setOnClickListener(null);
    viewAllFavourites = null;
    viewIsFavourites.setOnClickListener(null);
    viewIsFavourites = null;
    viewNextMessage.setOnClickListener(null);
    viewNextMessage = null;
    viewPrevMessage.setOnClickListener(null);
    viewPrevMessage = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
