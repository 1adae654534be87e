/*
 * Ties a ContactEnhanceTutorialFragment's fields to views under a given root and sends taps on two
 * of them, the center action button and the close image, to the fragment's one onClick method.
 * Every lookup is required, so the first id missing from the layout throws and binding stops
 * there, leaving later fields unset. The two clickable views are kept in fields so unbind can
 * remove their listeners. unbind then clears every field and may run only once.
 */
package com.prilenix.leads._tutorial.contact.contact_enhance_tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prilenix.leads.R;

public final class ContactEnhanceTutorialFragment_ViewBinding implements Unbinder {
  private ContactEnhanceTutorialFragment target;

  /**
   * Holds the center action button so unbind can remove its listener.
   */
  private View view7f0a00f8;

  /**
   * Holds the close image so unbind can remove its listener.
   */
  private View view7f0a0565;

  /**
   * This is the only constructor, so the caller must supply the root view that contains all the
   * ids looked up below.
   */
  public ContactEnhanceTutorialFragment_ViewBinding(final ContactEnhanceTutorialFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup checks both that the view exists and that it has the stated class, so an id
    // bound to a different widget type throws instead of assigning a wrongly typed view.
    target.mContainerFirst = Utils.findRequiredViewAsType(source, R.id.ll_firstContainer, "field 'mContainerFirst'", LinearLayoutCompat.class);
    target.mContainerSecond = Utils.findRequiredViewAsType(source, R.id.ll_secondContainer, "field 'mContainerSecond'", LinearLayoutCompat.class);
    target.mContainerThird = Utils.findRequiredViewAsType(source, R.id.ll_thirdContainer, "field 'mContainerThird'", LinearLayoutCompat.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mHeader'", TextView.class);
    target.mHeaderDescriptionFirst = Utils.findRequiredViewAsType(source, R.id.tv_headerDescriptionFirst, "field 'mHeaderDescriptionFirst'", TextView.class);
    target.mHeaderDescriptionSecond = Utils.findRequiredViewAsType(source, R.id.tv_headerDescriptionSecond, "field 'mHeaderDescriptionSecond'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
    target.mDescriptionBold = Utils.findRequiredViewAsType(source, R.id.tv_descriptionBold, "field 'mDescriptionBold'", TextView.class);
    // One lookup serves both the field and the click handler: the view is found once, cast to
    // MaterialButton for the field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_centerAction, "field 'mActionButton' and method 'onClick'");
    target.mActionButton = Utils.castView(view, R.id.btn_centerAction, "field 'mActionButton'", MaterialButton.class);
    view7f0a00f8 = view;
    // Both listeners call the same onClick, so the fragment has to tell the two taps apart by the
    // view it is passed, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderSecond = Utils.findRequiredViewAsType(source, R.id.tv_headerSecond, "field 'mHeaderSecond'", TextView.class);
    target.mEnhancingProgress = Utils.findRequiredViewAsType(source, R.id.pb_enhancingProgress, "field 'mEnhancingProgress'", LinearProgressIndicator.class);
    target.mHeaderThird = Utils.findRequiredViewAsType(source, R.id.tv_headerThird, "field 'mHeaderThird'", TextView.class);
    target.mHeaderDescriptionThird = Utils.findRequiredViewAsType(source, R.id.tv_headerDescriptionThird, "field 'mHeaderDescriptionThird'", TextView.class);
    target.mDescriptionThird = Utils.findRequiredViewAsType(source, R.id.tv_descriptionThird, "field 'mDescriptionThird'", TextView.class);
    // Follows the same pattern as the action button, with the view cast to AppCompatImageView for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_closeTutorial, "field 'mCloseTutorial' and method 'onClick'");
    target.mCloseTutorial = Utils.castView(view, R.id.iv_closeTutorial, "field 'mCloseTutorial'", AppCompatImageView.class);
    view7f0a0565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four image views are looked up last, so if any earlier id is missing they are never
    // assigned.
    target.mImageBackground = Utils.findRequiredViewAsType(source, R.id.search_tutorial_background, "field 'mImageBackground'", AppCompatImageView.class);
    target.mImageError = Utils.findRequiredViewAsType(source, R.id.search_tutorial_image_error, "field 'mImageError'", AppCompatImageView.class);
    target.mImageSearch = Utils.findRequiredViewAsType(source, R.id.search_tutorial_image_search, "field 'mImageSearch'", AppCompatImageView.class);
    target.mImageAnalysis = Utils.findRequiredViewAsType(source, R.id.search_tutorial_image_analysis, "field 'mImageAnalysis'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ContactEnhanceTutorialFragment target = this.target;
    // target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so after unbind the fragment holds no references
    // to its views and reading them gives null.
    target.mContainerFirst = null;
    target.mContainerSecond = null;
    target.mContainerThird = null;
    target.mHeader = null;
    target.mHeaderDescriptionFirst = null;
    target.mHeaderDescriptionSecond = null;
    target.mDescription = null;
    target.mDescriptionBold = null;
    target.mActionButton = null;
    target.mHeaderSecond = null;
    target.mEnhancingProgress = null;
    target.mHeaderThird = null;
    target.mHeaderDescriptionThird = null;
    target.mDescriptionThird = null;
    target.mCloseTutorial = null;
    target.mImageBackground = null;
    target.mImageError = null;
    target.mImageSearch = null;
    target.mImageAnalysis = null;

    // Listeners are removed too, because each one captures the fragment and would keep it
    // reachable from the views.
    view7f0a00f8.setOnClickListener(null);
    view7f0a00f8 = null;
    view7f0a0565.setOnClickListener(null);
    view7f0a0565 = null;
  }
}
