/*
 * Wires one SocialAIFragmentView to the views found under a source view. The constructor looks up
 * each id, stores the result in the target's fields and, for the clickable ones, attaches a
 * debounced listener that calls target.onClick with the clicked view. The binding keeps its own
 * handle on every view that got a listener, so unbind can still detach them after the target's
 * fields are cleared. Calls must go constructor first, then unbind once; a second unbind throws.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

/**
 * Binds SocialAIFragmentView's fields to the views of its layout and routes the clicks of the 16
 * views listed in its @OnClick to target.onClick. unbind clears the fields and the listeners.
 */
public final class SocialAIFragmentView_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a later unbind call detects that it already
   * ran.
   */
  private SocialAIFragmentView target;

  /**
   * These are the binding's own handles on the 16 clickable views. They are kept apart from
   * target's fields because seven of those views have no field there, and unbind must still reach
   * each one to drop its listener.
   */
  private View viewTitle;

  /**
   * Holds the same iv_home view that is cast into target.mHome, and is used exactly like the other
   * handles.
   */
  private View view7f0a059e;

  private View viewSettingsPermissions;

  private View viewBase;

  private View viewProgressBar;

  private View viewSocialNestedScrollView;

  private View viewPostSettingsPreview;

  private View viewEmptySelectedPostTypePreview;

  private View viewBusinessProfileContainer;

  private View viewGenerate;

  private View viewSurprise;

  private View viewObjectiveContainer;

  private View viewLanguageContainer;

  private View viewVideoDescriptionClear;

  private View viewAboutDescriptionClear;

  private View viewRemoveImage;

  /**
   * Lookups run in order on source. If a required id is missing or a view has another type, the
   * call throws and the later fields stay unset, so the layout ids and types here must change
   * together with the layout.
   */
  public SocialAIFragmentView_ViewBinding(final SocialAIFragmentView target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs a listener, whether or not it also
    // fills a field.
    View view;
    // The quoted text only feeds the error message raised when the id is missing or the view has
    // the wrong type.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The view is found untyped and cast separately. The same object can then be cast into mTitle
    // and also kept as a plain View for its listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle' and method 'onClick'");
    target.mTitle = Utils.castView(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    viewTitle = view;
    // The anonymous listener captures target, so the view keeps the target reachable until unbind
    // removes it. Being debounced, a fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settingsPermissions, "field 'mOpenSettings' and method 'onClick'");
    target.mOpenSettings = Utils.castView(view, R.id.tv_settingsPermissions, "field 'mOpenSettings'", MaterialButton.class);
    viewSettingsPermissions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The CoordinatorLayout base is itself clickable, so a tap reaches target.onClick unless a
    // clickable child takes the touch first.
    view = Utils.findRequiredView(source, R.id.cl_base, "field 'mBase' and method 'onClick'");
    target.mBase = Utils.castView(view, R.id.cl_base, "field 'mBase'", CoordinatorLayout.class);
    viewBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar also gets a listener, while mProgressBarGallery just below is bound as a
    // field with none.
    view = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar' and method 'onClick'");
    target.mProgressBar = Utils.castView(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    viewProgressBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBarGallery = Utils.findRequiredViewAsType(source, R.id.progress_bar_gallery, "field 'mProgressBarGallery'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.nsv_socialNestedScrollView, "field 'mNestedScrollView' and method 'onClick'");
    target.mNestedScrollView = Utils.castView(view, R.id.nsv_socialNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    viewSocialNestedScrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_postSettingsPreview, "field 'mSettingsContainer' and method 'onClick'");
    target.mSettingsContainer = Utils.castView(view, R.id.cl_postSettingsPreview, "field 'mSettingsContainer'", ConstraintLayout.class);
    viewPostSettingsPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and leaves nothing for unbind to detach.
    target.mContainerTabLayout = Utils.findRequiredViewAsType(source, R.id.cl_tabLayoutContainer, "field 'mContainerTabLayout'", ConstraintLayout.class);
    target.mPresetsTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_presetTabLayout, "field 'mPresetsTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_emptySelectedPostTypePreview, "field 'mEmptySelectedPostTypePreview' and method 'onClick'");
    target.mEmptySelectedPostTypePreview = Utils.castView(view, R.id.cl_emptySelectedPostTypePreview, "field 'mEmptySelectedPostTypePreview'", ConstraintLayout.class);
    viewEmptySelectedPostTypePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPostTypesContainer = Utils.findRequiredViewAsType(source, R.id.cl_postTypes, "field 'mPostTypesContainer'", ConstraintLayout.class);
    target.mPostTypesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mPostTypesRecyclerView'", RecyclerView.class);
    // mPreloadView keeps the plain View type, so no cast is needed.
    target.mPreloadView = Utils.findRequiredView(source, R.id.v_preloadView, "field 'mPreloadView'");
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_previewImage, "field 'mSelectedImage'", AppCompatImageView.class);
    target.mGalleryContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAIGallery, "field 'mGalleryContainer'", ConstraintLayout.class);
    target.mRecyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.rv_imageGallery, "field 'mRecyclerViewGallery'", RecyclerView.class);
    target.mSelectedImageContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAISelectedImage, "field 'mSelectedImageContainer'", ConstraintLayout.class);
    target.mSelfieHeader = Utils.findRequiredViewAsType(source, R.id.tv_selfieHeader, "field 'mSelfieHeader'", TextView.class);
    target.mSelfieDescription = Utils.findRequiredViewAsType(source, R.id.tv_selfieDescription, "field 'mSelfieDescription'", TextView.class);
    target.mSalfieAIContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAI, "field 'mSalfieAIContainer'", ConstraintLayout.class);
    target.mVideoDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cl_videoDescription, "field 'mVideoDescriptionContainer'", ConstraintLayout.class);
    target.mVideoTextView = Utils.findRequiredViewAsType(source, R.id.tv_videoDescription, "field 'mVideoTextView'", TextView.class);
    target.mVideoEditText = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'mVideoEditText'", EditText.class);
    target.mBaseAboutDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cl_aboutDescription, "field 'mBaseAboutDescriptionContainer'", ConstraintLayout.class);
    target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.tv_aboutDescription, "field 'mAboutTextView'", TextView.class);
    target.mAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'mAboutEditText'", EditText.class);
    // This container is the last view that gets both a field and a listener. Of the 36 fields, 27
    // are plain and 9 are clickable, like this one.
    view = Utils.findRequiredView(source, R.id.cl_businessProfileContainer, "field 'mBussinesProfileContainer' and method 'onClick'");
    target.mBussinesProfileContainer = Utils.castView(view, R.id.cl_businessProfileContainer, "field 'mBussinesProfileContainer'", ConstraintLayout.class);
    viewBusinessProfileContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProfileView = Utils.findRequiredViewAsType(source, R.id.tv_titleBusinessProfile, "field 'mProfileView'", TextView.class);
    target.mProfileValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionBusinessProfile, "field 'mProfileValue'", TextView.class);
    target.mObjectiveValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionObjective, "field 'mObjectiveValue'", TextView.class);
    target.mLanguageValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionLanguage, "field 'mLanguageValue'", TextView.class);
    target.mBaseContainerGallery = Utils.findRequiredViewAsType(source, R.id.cl_descriptionGalleryContainer, "field 'mBaseContainerGallery'", ConstraintLayout.class);
    // btn_generate and the six lookups after it bind a listener only, with no target field. The
    // handles here are the only references the binding keeps to them, giving 9 + 7 = 16 listeners
    // in all.
    view = Utils.findRequiredView(source, R.id.btn_generate, "method 'onClick'");
    viewGenerate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_surprise, "method 'onClick'");
    viewSurprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_objectiveContainer, "method 'onClick'");
    viewObjectiveContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_languageContainer, "method 'onClick'");
    viewLanguageContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_videoDescriptionClear, "method 'onClick'");
    viewVideoDescriptionClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aboutDescriptionClear, "method 'onClick'");
    viewAboutDescriptionClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_removeImage, "method 'onClick'");
    viewRemoveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * This tears down in two phases, first target's fields, then the listeners. After it returns,
   * the binding holds no view and no target.
   */
  @Override
  public void unbind() {
    // target is copied into a local so the field can be nulled before clearing. A repeat call then
    // sees null and throws rather than clearing twice.
    SocialAIFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these 36 assignments, any target code that reads a bound field sees null. The views
    // are then no longer held through the target.
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mTitle = null;
    target.mHome = null;
    target.mOpenSettings = null;
    target.mBase = null;
    target.mProgressBar = null;
    target.mProgressBarGallery = null;
    target.mNestedScrollView = null;
    target.mSettingsContainer = null;
    target.mContainerTabLayout = null;
    target.mPresetsTabLayout = null;
    target.mEmptySelectedPostTypePreview = null;
    target.mPostTypesContainer = null;
    target.mPostTypesRecyclerView = null;
    target.mPreloadView = null;
    target.mSelectedImage = null;
    target.mGalleryContainer = null;
    target.mRecyclerViewGallery = null;
    target.mSelectedImageContainer = null;
    target.mSelfieHeader = null;
    target.mSelfieDescription = null;
    target.mSalfieAIContainer = null;
    target.mVideoDescriptionContainer = null;
    target.mVideoTextView = null;
    target.mVideoEditText = null;
    target.mBaseAboutDescriptionContainer = null;
    target.mAboutTextView = null;
    target.mAboutEditText = null;
    target.mBussinesProfileContainer = null;
    target.mProfileView = null;
    target.mProfileValue = null;
    target.mObjectiveValue = null;
    target.mLanguageValue = null;
    target.mBaseContainerGallery = null;

    // Each listener is removed before its handle is dropped, because the listener holds target and
    // the view would otherwise keep the target reachable.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    viewSettingsPermissions.setOnClickListener(null);
    viewSettingsPermissions = null;
    viewBase.setOnClickListener(null);
    viewBase = null;
    viewProgressBar.setOnClickListener(null);
    viewProgressBar = null;
    viewSocialNestedScrollView.setOnClickListener(null);
    viewSocialNestedScrollView = null;
    viewPostSettingsPreview.setOnClickListener(null);
    viewPostSettingsPreview = null;
    viewEmptySelectedPostTypePreview.setOnClickListener(null);
    viewEmptySelectedPostTypePreview = null;
    viewBusinessProfileContainer.setOnClickListener(null);
    viewBusinessProfileContainer = null;
    // The seven listener-only views are detached the same way. Skipping them would leave
    // target.onClick reachable from views that target has no field for.
    viewGenerate.setOnClickListener(null);
    viewGenerate = null;
    viewSurprise.setOnClickListener(null);
    viewSurprise = null;
    viewObjectiveContainer.setOnClickListener(null);
    viewObjectiveContainer = null;
    viewLanguageContainer.setOnClickListener(null);
    viewLanguageContainer = null;
    viewVideoDescriptionClear.setOnClickListener(null);
    viewVideoDescriptionClear = null;
    viewAboutDescriptionClear.setOnClickListener(null);
    viewAboutDescriptionClear = null;
    viewRemoveImage.setOnClickListener(null);
    viewRemoveImage = null;
  }
}
