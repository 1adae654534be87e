/*
 * Connects a PostTextView to its inflated layout. The constructor finds each required view under
 * source and casts it into the target's field. For clickable views it also keeps the view in its
 * own field and installs a debounced listener, and every listener calls the same target.onClick
 * with the clicked view. unbind may run only once: it drops the target, nulls every field it set,
 * then detaches the listeners through the kept views. A missing or mistyped view throws from the
 * constructor partway through, after the earlier fields are already assigned.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.CustomCircleImageView;

/**
 * Binds PostTextView's fields to the views of its layout and routes the clicks of the 29
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class PostTextView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to reject a second call.
   */
  private PostTextView target;

  /**
   * Keeps the tv_textBtn view so unbind can remove its listener after target.mTextTab is cleared;
   * each view-prefixed field below does the same for one clickable view.
   */
  private View view7f0a0aef;

  private View view7f0a0a74;

  private View view7f0a09f9;

  private View view7f0a0443;

  private View view7f0a0444;

  private View view7f0a017c;

  private View view7f0a017b;

  private View view7f0a059e;

  /**
   * This and the next nine fields hold the cciv_color_overlay_0 to _9 swatches in index order; the
   * ten after them hold cciv_color_text_0 to _9.
   */
  private View view7f0a0165;

  private View view7f0a0166;

  private View view7f0a0167;

  private View view7f0a0168;

  private View view7f0a0169;

  private View view7f0a016a;

  private View view7f0a016b;

  private View view7f0a016c;

  private View view7f0a016d;

  private View view7f0a016e;

  private View view7f0a016f;

  private View view7f0a0170;

  private View view7f0a0171;

  private View view7f0a0172;

  private View view7f0a0173;

  private View view7f0a0174;

  private View view7f0a0175;

  private View view7f0a0176;

  private View view7f0a0177;

  private View view7f0a0178;

  /**
   * Holds the one clickable view that has no field on the target; it is looked up by a numeric id
   * at the end of the constructor.
   */
  private View view7f0a09d5;

  /**
   * source must already hold the inflated layout, since each view is searched under it; the
   * anonymous listeners capture target, which is why the parameter is final.
   */
  public PostTextView_ViewBinding(final PostTextView target, View source) {
    this.target = target;

    // Reused for every clickable view, carrying the looked-up View through the cast, the kept
    // reference and the listener set-up.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view is not an EditText; every lookup in this class is
    // required.
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_imageText, "field 'mText'", EditText.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mImage'", AppCompatImageView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.iv_imageContainer, "field 'mImageContainer'", FrameLayout.class);
    // Clickable views are fetched untyped first so the same View can be cast into the field and
    // also given the listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_textBtn, "field 'mTextTab' and method 'onClick'");
    // castView checks the type as a separate step, so a view that exists but is not a
    // CheckedTextView fails here, at binding time, rather than when clicked.
    target.mTextTab = Utils.castView(view, R.id.tv_textBtn, "field 'mTextTab'", CheckedTextView.class);
    // Kept separately because unbind nulls target.mTextTab before it removes listeners and still
    // needs this view at that point.
    view7f0a0aef = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread after the previous one, and that flag is shared by all such listeners, so
    // near-simultaneous taps on two views give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same method with the clicked view, so onClick
        // must tell the 29 sources apart from that argument.
        target.onClick(p0);
      }
    });
    // Second tab, bound like the text tab: a CheckedTextView held both in the field and in the
    // kept view.
    view = Utils.findRequiredView(source, R.id.tv_overlayBtn, "field 'mOverlayTab' and method 'onClick'");
    target.mOverlayTab = Utils.castView(view, R.id.tv_overlayBtn, "field 'mOverlayTab'", CheckedTextView.class);
    view7f0a0a74 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both containers are plain fields with no listener, so unbind only nulls them.
    target.mTextContainer = Utils.findRequiredViewAsType(source, R.id.cl_textContainer, "field 'mTextContainer'", ConstraintLayout.class);
    target.mOverlayContainer = Utils.findRequiredViewAsType(source, R.id.cl_overlayContainer, "field 'mOverlayContainer'", ConstraintLayout.class);
    // The font action is a TextView whose listener, like every other here, only forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_fontChange, "field 'mActionChangeFont' and method 'onClick'");
    target.mActionChangeFont = Utils.castView(view, R.id.tv_fontChange, "field 'mActionChangeFont'", TextView.class);
    view7f0a09f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The align and size actions are FrameLayouts that carry listeners; the views bound further
    // down under iv_setAlign, cciv_setAlign, iv_setSize and cciv_setSize get none.
    view = Utils.findRequiredView(source, R.id.fl_setAlign, "field 'mAlignAction' and method 'onClick'");
    target.mAlignAction = Utils.castView(view, R.id.fl_setAlign, "field 'mAlignAction'", FrameLayout.class);
    view7f0a0443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Size action mirrors the align action above: FrameLayout field, kept view and listener.
    view = Utils.findRequiredView(source, R.id.fl_setSize, "field 'mSizeAction' and method 'onClick'");
    target.mSizeAction = Utils.castView(view, R.id.fl_setSize, "field 'mSizeAction'", FrameLayout.class);
    view7f0a0444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two show-colour circles use CustomCircleImageView, the same type as the twenty swatches
    // bound below, and both route to the shared onClick.
    view = Utils.findRequiredView(source, R.id.cciv_showTextColor, "field 'mActionShowTextColors' and method 'onClick'");
    target.mActionShowTextColors = Utils.castView(view, R.id.cciv_showTextColor, "field 'mActionShowTextColors'", CustomCircleImageView.class);
    view7f0a017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_showOverlayColor, "field 'mActionShowOverlayColor' and method 'onClick'");
    target.mActionShowOverlayColor = Utils.castView(view, R.id.cciv_showOverlayColor, "field 'mActionShowOverlayColor'", CustomCircleImageView.class);
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two colour rows are fields only; their swatches are looked up from source by their own
    // ids, not from these containers.
    target.mOverlayColorsContainer = Utils.findRequiredViewAsType(source, R.id.ll_colorOverlayContainer, "field 'mOverlayColorsContainer'", LinearLayout.class);
    target.mTextColorsContainer = Utils.findRequiredViewAsType(source, R.id.ll_colorTextContainer, "field 'mTextColorsContainer'", LinearLayout.class);
    // iv_home is bound the same way in SocialPreviewView_ViewBinding, where it forwards to that
    // class's onClick.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four fields get no listener; changing a field name in PostTextView, such as
    // mAlingImage, needs the same change here and in unbind.
    target.mSizeImage = Utils.findRequiredViewAsType(source, R.id.iv_setSize, "field 'mSizeImage'", AppCompatImageView.class);
    target.mSizeBackground = Utils.findRequiredViewAsType(source, R.id.cciv_setSize, "field 'mSizeBackground'", CustomCircleImageView.class);
    target.mAlingImage = Utils.findRequiredViewAsType(source, R.id.iv_setAlign, "field 'mAlingImage'", AppCompatImageView.class);
    target.mAlingBackground = Utils.findRequiredViewAsType(source, R.id.cciv_setAlign, "field 'mAlingBackground'", CustomCircleImageView.class);
    // Bound without a cast, so the field is a plain View and any view class with the
    // v_overlayResult id is accepted.
    target.mOverlayResult = Utils.findRequiredView(source, R.id.v_overlayResult, "field 'mOverlayResult'");
    // Overlay swatches 0 to 9 follow with identical steps; if, say, cciv_color_overlay_3 is
    // missing, the constructor throws after swatches 0 to 2 are already set on the target.
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_0, "field 'mColorOverlay_0' and method 'onClick'");
    target.mColorOverlay_0 = Utils.castView(view, R.id.cciv_color_overlay_0, "field 'mColorOverlay_0'", CustomCircleImageView.class);
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_1, "field 'mColorOverlay_1' and method 'onClick'");
    target.mColorOverlay_1 = Utils.castView(view, R.id.cciv_color_overlay_1, "field 'mColorOverlay_1'", CustomCircleImageView.class);
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_2, "field 'mColorOverlay_2' and method 'onClick'");
    target.mColorOverlay_2 = Utils.castView(view, R.id.cciv_color_overlay_2, "field 'mColorOverlay_2'", CustomCircleImageView.class);
    view7f0a0167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_3, "field 'mColorOverlay_3' and method 'onClick'");
    target.mColorOverlay_3 = Utils.castView(view, R.id.cciv_color_overlay_3, "field 'mColorOverlay_3'", CustomCircleImageView.class);
    view7f0a0168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_4, "field 'mColorOverlay_4' and method 'onClick'");
    target.mColorOverlay_4 = Utils.castView(view, R.id.cciv_color_overlay_4, "field 'mColorOverlay_4'", CustomCircleImageView.class);
    view7f0a0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_5, "field 'mColorOverlay_5' and method 'onClick'");
    target.mColorOverlay_5 = Utils.castView(view, R.id.cciv_color_overlay_5, "field 'mColorOverlay_5'", CustomCircleImageView.class);
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_6, "field 'mColorOverlay_6' and method 'onClick'");
    target.mColorOverlay_6 = Utils.castView(view, R.id.cciv_color_overlay_6, "field 'mColorOverlay_6'", CustomCircleImageView.class);
    view7f0a016b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_7, "field 'mColorOverlay_7' and method 'onClick'");
    target.mColorOverlay_7 = Utils.castView(view, R.id.cciv_color_overlay_7, "field 'mColorOverlay_7'", CustomCircleImageView.class);
    view7f0a016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_8, "field 'mColorOverlay_8' and method 'onClick'");
    target.mColorOverlay_8 = Utils.castView(view, R.id.cciv_color_overlay_8, "field 'mColorOverlay_8'", CustomCircleImageView.class);
    view7f0a016d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_overlay_9, "field 'mColorOverlay_9' and method 'onClick'");
    target.mColorOverlay_9 = Utils.castView(view, R.id.cciv_color_overlay_9, "field 'mColorOverlay_9'", CustomCircleImageView.class);
    view7f0a016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text swatches 0 to 9 repeat the pattern, kept in view7f0a016f through view7f0a0178 in index
    // order.
    view = Utils.findRequiredView(source, R.id.cciv_color_text_0, "field 'mColorText_0' and method 'onClick'");
    target.mColorText_0 = Utils.castView(view, R.id.cciv_color_text_0, "field 'mColorText_0'", CustomCircleImageView.class);
    view7f0a016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_1, "field 'mColorText_1' and method 'onClick'");
    target.mColorText_1 = Utils.castView(view, R.id.cciv_color_text_1, "field 'mColorText_1'", CustomCircleImageView.class);
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_2, "field 'mColorText_2' and method 'onClick'");
    target.mColorText_2 = Utils.castView(view, R.id.cciv_color_text_2, "field 'mColorText_2'", CustomCircleImageView.class);
    view7f0a0171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_3, "field 'mColorText_3' and method 'onClick'");
    target.mColorText_3 = Utils.castView(view, R.id.cciv_color_text_3, "field 'mColorText_3'", CustomCircleImageView.class);
    view7f0a0172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_4, "field 'mColorText_4' and method 'onClick'");
    target.mColorText_4 = Utils.castView(view, R.id.cciv_color_text_4, "field 'mColorText_4'", CustomCircleImageView.class);
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_5, "field 'mColorText_5' and method 'onClick'");
    target.mColorText_5 = Utils.castView(view, R.id.cciv_color_text_5, "field 'mColorText_5'", CustomCircleImageView.class);
    view7f0a0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_6, "field 'mColorText_6' and method 'onClick'");
    target.mColorText_6 = Utils.castView(view, R.id.cciv_color_text_6, "field 'mColorText_6'", CustomCircleImageView.class);
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_7, "field 'mColorText_7' and method 'onClick'");
    target.mColorText_7 = Utils.castView(view, R.id.cciv_color_text_7, "field 'mColorText_7'", CustomCircleImageView.class);
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cciv_color_text_8, "field 'mColorText_8' and method 'onClick'");
    target.mColorText_8 = Utils.castView(view, R.id.cciv_color_text_8, "field 'mColorText_8'", CustomCircleImageView.class);
    view7f0a0177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last swatch; with it, twenty of the 29 listeners belong to colour swatches.
    view = Utils.findRequiredView(source, R.id.cciv_color_text_9, "field 'mColorText_9' and method 'onClick'");
    target.mColorText_9 = Utils.castView(view, R.id.cciv_color_text_9, "field 'mColorText_9'", CustomCircleImageView.class);
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SeekBar, ProgressBar and Toolbar get no listener from this class.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_overlayProgress, "field 'mSeekBar'", SeekBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The only lookup that uses a numeric literal instead of an R.id constant and fills no target
    // field; the description names just the method, and the view is held only in view7f0a09d5.
    view = Utils.findRequiredView(source, 2131364309, "method 'onClick'");
    view7f0a09d5 = view;
    // Same debounced forwarding as above, so onClick receives this view like any other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostTextView target = this.target;
    // A second call sees null here and throws, instead of calling setOnClickListener on view
    // fields that the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above rejects every later call.
    this.target = null;

    // Nulls the 43 fields in the order the constructor bound them; no listener is touched yet.
    target.mText = null;
    target.mImage = null;
    target.mImageContainer = null;
    target.mTextTab = null;
    target.mOverlayTab = null;
    target.mTextContainer = null;
    target.mOverlayContainer = null;
    target.mActionChangeFont = null;
    target.mAlignAction = null;
    target.mSizeAction = null;
    target.mActionShowTextColors = null;
    target.mActionShowOverlayColor = null;
    target.mOverlayColorsContainer = null;
    target.mTextColorsContainer = null;
    target.mHome = null;
    target.mSizeImage = null;
    target.mSizeBackground = null;
    target.mAlingImage = null;
    target.mAlingBackground = null;
    target.mOverlayResult = null;
    target.mColorOverlay_0 = null;
    target.mColorOverlay_1 = null;
    target.mColorOverlay_2 = null;
    target.mColorOverlay_3 = null;
    target.mColorOverlay_4 = null;
    target.mColorOverlay_5 = null;
    target.mColorOverlay_6 = null;
    target.mColorOverlay_7 = null;
    target.mColorOverlay_8 = null;
    target.mColorOverlay_9 = null;
    target.mColorText_0 = null;
    target.mColorText_1 = null;
    target.mColorText_2 = null;
    target.mColorText_3 = null;
    target.mColorText_4 = null;
    target.mColorText_5 = null;
    target.mColorText_6 = null;
    target.mColorText_7 = null;
    target.mColorText_8 = null;
    target.mColorText_9 = null;
    target.mSeekBar = null;
    target.mProgressBar = null;
    target.mToolbar = null;

    // Listeners are removed through the kept views, because the target fields were nulled just
    // above and the numerically looked-up view never had one.
    view7f0a0aef.setOnClickListener(null);
    view7f0a0aef = null;
    view7f0a0a74.setOnClickListener(null);
    view7f0a0a74 = null;
    view7f0a09f9.setOnClickListener(null);
    view7f0a09f9 = null;
    view7f0a0443.setOnClickListener(null);
    view7f0a0443 = null;
    view7f0a0444.setOnClickListener(null);
    view7f0a0444 = null;
    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    // Overlay and then text swatch listeners come off in the same index order in which they were
    // attached.
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
    view7f0a0167.setOnClickListener(null);
    view7f0a0167 = null;
    view7f0a0168.setOnClickListener(null);
    view7f0a0168 = null;
    view7f0a0169.setOnClickListener(null);
    view7f0a0169 = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a016b.setOnClickListener(null);
    view7f0a016b = null;
    view7f0a016c.setOnClickListener(null);
    view7f0a016c = null;
    view7f0a016d.setOnClickListener(null);
    view7f0a016d = null;
    view7f0a016e.setOnClickListener(null);
    view7f0a016e = null;
    view7f0a016f.setOnClickListener(null);
    view7f0a016f = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a0171.setOnClickListener(null);
    view7f0a0171 = null;
    view7f0a0172.setOnClickListener(null);
    view7f0a0172 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a0177.setOnClickListener(null);
    view7f0a0177 = null;
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
    // Last of the 29; after this the binding holds neither the target nor any view.
    view7f0a09d5.setOnClickListener(null);
    view7f0a09d5 = null;
  }
}
