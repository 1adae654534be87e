/*
 * Connects a PreviewContactView to the widgets of an inflated view tree and later disconnects it,
 * following ButterKnife's Unbinder contract. The constructor looks up each widget by resource id
 * under the given source view, casts it to the declared type and writes it straight into the
 * target's fields. It also attaches a debouncing click listener to thirteen views, and every one
 * of them forwards the tap to the target's single onClick(View). References to those clicked views
 * are kept here so that unbind can remove their listeners again. Construction comes first, and
 * unbind may run only once, because a second call throws.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;

/**
 * The target's fields are written directly from this class, so they must not be private and must
 * keep the exact types passed to the lookups below, or this class stops compiling.
 */
public final class PreviewContactView_ViewBinding implements Unbinder {
  /**
   * Holds the bound object. It is set in the constructor and cleared first thing in unbind, so a
   * null value means the binding has already been released.
   */
  private PreviewContactView target;

  /**
   * This field and the twelve after it each hold one view that gets a click listener, because
   * unbind needs them to call setOnClickListener(null). The three nav views near the end are kept
   * only here, since the target has no field for them.
   */
  private View homeView;

  private View viewExampleButtonView;

  private View enhanceContactView;

  private View analyzeContactView;

  private View enhancedActionView;

  private View additionalActionView;

  private View analysisActionView;

  private View tacticsActionView;

  private View salesActionView;

  private View salesPlanActionView;

  private View navBpActionView;

  private View navActivationView;

  private View navActionView;

  /**
   * source is the root whose subtree must contain every id looked up below, and every lookup is
   * required. If an id is absent from the layout, or the widget there has a different class,
   * ButterKnife throws an IllegalStateException naming the quoted field description. Any fields
   * and listeners set before that point stay set.
   */
  public PreviewContactView_ViewBinding(PreviewContactView target, View source) {
    // Stored before any lookup so that unbind can reach the target. The listeners below do not
    // read this field; they capture the constructor parameter of the same name.
    this.target = target;

    // findRequiredViewAsType does the required lookup and the cast in one call and is used for
    // fields that get no click handling. The string argument is used only in the error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.cl_base, "field 'mScreenContainer'", CoordinatorLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'mContactName'", TextView.class);
    // A clickable view takes two steps instead of one: a plain required lookup into the shared
    // local view, then a cast for the field. That way the uncast View can also be stored and given
    // a listener. The description names both the field and onClick, so a missing id is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    // Saved so that unbind can detach the listener from this exact view.
    homeView = view;
    // DebouncingOnClickListener drops a tap that arrives before the click-enabling task it posts
    // has run on the main thread. ButterKnife shares that gate among all such listeners, so rapid
    // taps on two of these controls reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen clickable views call this same target.onClick and pass themselves as p0, so
        // the target can tell the sources apart only from the view it receives, for example its
        // id.
        target.onClick(p0);
      }
    });
    // Lookups do not depend on each other. The order only decides which missing id is reported
    // first and how much was bound before the throw.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mNestedScrollViewContact = Utils.findRequiredViewAsType(source, R.id.nsw_contact_layout, "field 'mNestedScrollViewContact'", NestedScrollView.class);
    target.mLlActionMenuContainer = Utils.findRequiredViewAsType(source, R.id.action_contact_container, "field 'mLlActionMenuContainer'", LinearLayout.class);
    target.mContactAvatarContainer = Utils.findRequiredViewAsType(source, R.id.cl_avatarImageContainer, "field 'mContactAvatarContainer'", CardView.class);
    target.mContactAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contactAvatar, "field 'mContactAvatar'", AppCompatImageView.class);
    target.mContactTextContainer = Utils.findRequiredViewAsType(source, R.id.cl_avatarTextContainer, "field 'mContactTextContainer'", ConstraintLayout.class);
    target.mContactInitials = Utils.findRequiredViewAsType(source, R.id.tv_contactInitials, "field 'mContactInitials'", TextView.class);
    target.mDateAdded = Utils.findRequiredViewAsType(source, R.id.tv_dateAdded, "field 'mDateAdded'", TextView.class);
    target.mElementContainer = Utils.findRequiredViewAsType(source, R.id.cl_elementsContainer, "field 'mElementContainer'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mExpandableContactList = Utils.findRequiredViewAsType(source, R.id.lv_expandable_list, "field 'mExpandableContactList'", ExpandableListView.class);
    target.mExpandableContactNote = Utils.findRequiredViewAsType(source, R.id.lv_expandable_note, "field 'mExpandableContactNote'", ExpandableListView.class);
    // The local view variable is reused from here on, so after this line the home view is
    // reachable only through homeView and target.mHome.
    view = Utils.findRequiredView(source, R.id.tv_clickableViewExample, "field 'mViewExampleButton' and method 'onClick'");
    target.mViewExampleButton = Utils.castView(view, R.id.tv_clickableViewExample, "field 'mViewExampleButton'", TextView.class);
    viewExampleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPreviewContainerEnhancement = Utils.findRequiredViewAsType(source, R.id.cv_view_example, "field 'mPreviewContainerEnhancement'", CardView.class);
    target.mContainerEnhancement = Utils.findRequiredViewAsType(source, R.id.cl_container_enhancement, "field 'mContainerEnhancement'", ConstraintLayout.class);
    // The enhance and analyze toggles are cast to CheckedTextView, so the cast throws an
    // IllegalStateException if the layout gives these ids a plain TextView. Both forward to the
    // same onClick as every other control.
    view = Utils.findRequiredView(source, R.id.tv_enhanceContact, "field 'mTvEnhanceContact' and method 'onClick'");
    target.mTvEnhanceContact = Utils.castView(view, R.id.tv_enhanceContact, "field 'mTvEnhanceContact'", CheckedTextView.class);
    enhanceContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analyzeContact, "field 'mTvAnalyzeContact' and method 'onClick'");
    target.mTvAnalyzeContact = Utils.castView(view, R.id.tv_analyzeContact, "field 'mTvAnalyzeContact'", CheckedTextView.class);
    analyzeContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance labels and the two description containers are display-only, so they get fields
    // but no listener.
    target.mBalanceEnhancements = Utils.findRequiredViewAsType(source, R.id.tv_balanceEnhancements, "field 'mBalanceEnhancements'", TextView.class);
    target.mBalanceAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_balanceAnalysis, "field 'mBalanceAnalysis'", TextView.class);
    target.mLLCDescriptionEnhancement = Utils.findRequiredViewAsType(source, R.id.llc_descriptionEnhancement, "field 'mLLCDescriptionEnhancement'", LinearLayoutCompat.class);
    target.mLLCDescriptionAnalysis = Utils.findRequiredViewAsType(source, R.id.llc_descriptionAnalysis, "field 'mLLCDescriptionAnalysis'", LinearLayoutCompat.class);
    // The enhanced, additional, analysis and tactics sections share one pattern: a progress bar, a
    // base container, an icon, a text and an action image. Only the action image is clickable.
    target.mEnhancedContentProgressBar = Utils.findRequiredViewAsType(source, R.id.clp_contentEnhancedProgressBar, "field 'mEnhancedContentProgressBar'", ProgressBar.class);
    target.mBaseEnhanced = Utils.findRequiredViewAsType(source, R.id.cl_baseEnhanced, "field 'mBaseEnhanced'", ConstraintLayout.class);
    target.mEnhancedIcon = Utils.findRequiredViewAsType(source, R.id.iv_enhanced_icon, "field 'mEnhancedIcon'", AppCompatImageView.class);
    target.mEnhancedText = Utils.findRequiredViewAsType(source, R.id.iv_enhanced_text, "field 'mEnhancedText'", TextView.class);
    // This action image is cast to AppCompatImageView, as are the other section action images, so
    // a plain ImageView at this id fails the cast.
    view = Utils.findRequiredView(source, R.id.iv_enhanced_action, "field 'mEnhancedAction' and method 'onClick'");
    target.mEnhancedAction = Utils.castView(view, R.id.iv_enhanced_action, "field 'mEnhancedAction'", AppCompatImageView.class);
    enhancedActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the enhancement and analysis sections bind an identity image; the additional and
    // tactics sections have none.
    target.mIvEnhancementIdentity = Utils.findRequiredViewAsType(source, R.id.iv_enhancement_identity, "field 'mIvEnhancementIdentity'", AppCompatImageView.class);
    target.mAdditionalContentProgressBar = Utils.findRequiredViewAsType(source, R.id.clp_contentAdditionalProgressBar, "field 'mAdditionalContentProgressBar'", ProgressBar.class);
    target.mBaseAdditional = Utils.findRequiredViewAsType(source, R.id.cl_baseAdditional, "field 'mBaseAdditional'", ConstraintLayout.class);
    target.mAdditionalIcon = Utils.findRequiredViewAsType(source, R.id.iv_additional_icon, "field 'mAdditionalIcon'", AppCompatImageView.class);
    target.mAdditionalText = Utils.findRequiredViewAsType(source, R.id.iv_additional_text, "field 'mAdditionalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_additional_action, "field 'mAdditionalAction' and method 'onClick'");
    target.mAdditionalAction = Utils.castView(view, R.id.iv_additional_action, "field 'mAdditionalAction'", AppCompatImageView.class);
    additionalActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAnalysisIdentity = Utils.findRequiredViewAsType(source, R.id.iv_analysis_identity, "field 'mIvAnalysisIdentity'", AppCompatImageView.class);
    target.mAnalysisContentProgressBar = Utils.findRequiredViewAsType(source, R.id.clp_contentAnalysisProgressBar, "field 'mAnalysisContentProgressBar'", ProgressBar.class);
    target.mBaseAnalysis = Utils.findRequiredViewAsType(source, R.id.cl_baseAnalysis, "field 'mBaseAnalysis'", ConstraintLayout.class);
    target.mAnalysisIcon = Utils.findRequiredViewAsType(source, R.id.iv_analysis_icon, "field 'mAnalysisIcon'", AppCompatImageView.class);
    target.mAnalysisText = Utils.findRequiredViewAsType(source, R.id.iv_analysis_text, "field 'mAnalysisText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_analysis_action, "field 'mAnalysisAction' and method 'onClick'");
    target.mAnalysisAction = Utils.castView(view, R.id.iv_analysis_action, "field 'mAnalysisAction'", AppCompatImageView.class);
    analysisActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tactics section binds no identity image and starts directly with its progress bar.
    target.mTacticsContentProgressBar = Utils.findRequiredViewAsType(source, R.id.clp_contentTacticsProgressBar, "field 'mTacticsContentProgressBar'", ProgressBar.class);
    target.mBaseTactics = Utils.findRequiredViewAsType(source, R.id.cl_baseTactics, "field 'mBaseTactics'", ConstraintLayout.class);
    target.mTacticsIcon = Utils.findRequiredViewAsType(source, R.id.iv_tactics_icon, "field 'mTacticsIcon'", AppCompatImageView.class);
    target.mTacticsText = Utils.findRequiredViewAsType(source, R.id.iv_tactics_text, "field 'mTacticsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tactics_action, "field 'mTacticsAction' and method 'onClick'");
    target.mTacticsAction = Utils.castView(view, R.id.iv_tactics_action, "field 'mTacticsAction'", AppCompatImageView.class);
    tacticsActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vHeader, vEnhancement, vContactList, vContactNotes and vBasicData are fetched as plain View
    // with no cast, so any widget class at those ids is accepted.
    target.vHeader = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader'");
    target.vEnhancement = Utils.findRequiredView(source, R.id.v_enhancement, "field 'vEnhancement'");
    target.vContactList = Utils.findRequiredView(source, R.id.v_contact_list, "field 'vContactList'");
    target.vContactNotes = Utils.findRequiredView(source, R.id.v_contact_notes, "field 'vContactNotes'");
    target.tvSharedClicksContainer = Utils.findRequiredViewAsType(source, R.id.cl_clickSharedContainer, "field 'tvSharedClicksContainer'", ConstraintLayout.class);
    target.tvSharedClicks = Utils.findRequiredViewAsType(source, R.id.tv_clicksShared, "field 'tvSharedClicks'", TextView.class);
    target.vBasicData = Utils.findRequiredView(source, R.id.v_contact_basicdata, "field 'vBasicData'");
    // The highlight, address, company, birthday and contact-source rows each bind four views in
    // the same order: a container, an avatar typed as plain ImageView, a header and a description.
    // None of them is clickable.
    target.clHighlight = Utils.findRequiredViewAsType(source, R.id.cl_highlight, "field 'clHighlight'", ConstraintLayout.class);
    target.ivHighlightAvatar = Utils.findRequiredViewAsType(source, R.id.iv_highlightAvatar, "field 'ivHighlightAvatar'", ImageView.class);
    target.tvHighlightHeader = Utils.findRequiredViewAsType(source, R.id.tv_highlightHeader, "field 'tvHighlightHeader'", TextView.class);
    target.tvHighlightDescription = Utils.findRequiredViewAsType(source, R.id.tv_highlightDescription, "field 'tvHighlightDescription'", TextView.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", ConstraintLayout.class);
    target.ivAddressAvatar = Utils.findRequiredViewAsType(source, R.id.iv_addressAvatar, "field 'ivAddressAvatar'", ImageView.class);
    target.tvAddressHeader = Utils.findRequiredViewAsType(source, R.id.tv_addressHeader, "field 'tvAddressHeader'", TextView.class);
    target.tvAddressDescription = Utils.findRequiredViewAsType(source, R.id.tv_addressDescription, "field 'tvAddressDescription'", TextView.class);
    target.clCompany = Utils.findRequiredViewAsType(source, R.id.cl_company, "field 'clCompany'", ConstraintLayout.class);
    target.ivCompanyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_companyAvatar, "field 'ivCompanyAvatar'", ImageView.class);
    target.tvCompanyHeader = Utils.findRequiredViewAsType(source, R.id.tv_companyHeader, "field 'tvCompanyHeader'", TextView.class);
    target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_companyDescription, "field 'tvCompanyDescription'", TextView.class);
    target.clBirthday = Utils.findRequiredViewAsType(source, R.id.cl_contactBirthday, "field 'clBirthday'", ConstraintLayout.class);
    target.ivBirthdayAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contactBirthdayAvatar, "field 'ivBirthdayAvatar'", ImageView.class);
    target.tvBirthdayHeader = Utils.findRequiredViewAsType(source, R.id.tv_contactBirthdayHeader, "field 'tvBirthdayHeader'", TextView.class);
    target.tvBirthdayDescription = Utils.findRequiredViewAsType(source, R.id.tv_contactBirthdayDescription, "field 'tvBirthdayDescription'", TextView.class);
    target.clContactSourceSource = Utils.findRequiredViewAsType(source, R.id.cl_contactSource, "field 'clContactSourceSource'", ConstraintLayout.class);
    target.ivContactSourceAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contactSourceAvatar, "field 'ivContactSourceAvatar'", ImageView.class);
    target.tvContactSourceHeader = Utils.findRequiredViewAsType(source, R.id.tv_contactSourceHeader, "field 'tvContactSourceHeader'", TextView.class);
    target.tvContactSourceDescription = Utils.findRequiredViewAsType(source, R.id.tv_contactSourceDescription, "field 'tvContactSourceDescription'", TextView.class);
    target.clWriteMessageContainer = Utils.findRequiredViewAsType(source, R.id.cl_writeMessage, "field 'clWriteMessageContainer'", ConstraintLayout.class);
    // mSalesAction is looked up under btn_salesFlow and cast to TextView, so any TextView subclass
    // at that id passes the cast.
    view = Utils.findRequiredView(source, R.id.btn_salesFlow, "field 'mSalesAction' and method 'onClick'");
    target.mSalesAction = Utils.castView(view, R.id.btn_salesFlow, "field 'mSalesAction'", TextView.class);
    salesActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nav area binds fields for its container, icon, switch, profile label and activity
    // counter. The switch gets no listener here; the clickable view bound for activation is
    // v_nav_activation further down.
    target.clNavContainer = Utils.findRequiredViewAsType(source, R.id.v_nav_container, "field 'clNavContainer'", ConstraintLayout.class);
    target.ivNavIcon = Utils.findRequiredViewAsType(source, R.id.iv_nav_icon, "field 'ivNavIcon'", AppCompatImageView.class);
    target.swNavActivation = Utils.findRequiredViewAsType(source, R.id.sw_nav_activation, "field 'swNavActivation'", SwitchCompat.class);
    target.tvSelectedBusinesProfile = Utils.findRequiredViewAsType(source, R.id.tv_bp_name, "field 'tvSelectedBusinesProfile'", TextView.class);
    target.mNavActionContainer = Utils.findRequiredViewAsType(source, R.id.cl_fabNavActionButton, "field 'mNavActionContainer'", ConstraintLayout.class);
    target.mNavActivitiesCount = Utils.findRequiredViewAsType(source, R.id.tv_navActivitiesCount, "field 'mNavActivitiesCount'", TextView.class);
    target.mNavActivitiesContainer = Utils.findRequiredViewAsType(source, R.id.cl_ericContainer, "field 'mNavActivitiesContainer'", ConstraintLayout.class);
    // The sales plan block follows the section pattern above but has no progress bar or identity
    // image. Its text comes before its icon, and only the action image is clickable.
    target.clSalesPlan = Utils.findRequiredViewAsType(source, R.id.cl_baseSalesPlan, "field 'clSalesPlan'", ConstraintLayout.class);
    target.clSalesPlanText = Utils.findRequiredViewAsType(source, R.id.iv_sales_plan_text, "field 'clSalesPlanText'", TextView.class);
    target.clSalesPlanIcon = Utils.findRequiredViewAsType(source, R.id.iv_sales_plan_icon, "field 'clSalesPlanIcon'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sales_plan_action, "field 'clSalesPlanAction' and method 'onClick'");
    target.clSalesPlanAction = Utils.castView(view, R.id.iv_sales_plan_action, "field 'clSalesPlanAction'", AppCompatImageView.class);
    salesPlanActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is a listener-only binding: the description names just the method, the view is not cast
    // and the target gets no field. navBpActionView is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_nav_bp_action, "method 'onClick'");
    navBpActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same listener-only binding as above, with navActivationView as the sole reference to the
    // view.
    view = Utils.findRequiredView(source, R.id.v_nav_activation, "method 'onClick'");
    navActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener-only binding. Its taps join the other twelve in target.onClick and are held
    // back by the same shared debounce.
    view = Utils.findRequiredView(source, R.id.iv_nav_action, "method 'onClick'");
    navActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this returns, every field listed below on the target is null, so target code that
   * touches them afterwards throws a NullPointerException.
   */
  @Override
  public void unbind() {
    // This local copy shadows the field, so the writes below still reach the target after
    // this.target is cleared.
    PreviewContactView target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later line threw, a repeated unbind would
    // still be rejected.
    this.target = null;

    // Nulls every target field the constructor assigned, in the same order, so a field added to
    // the constructor needs a matching line here. The three listener-only nav views have no target
    // field and appear only in the listener cleanup below.
    target.mToolbar = null;
    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mScreenContainer = null;
    target.mSwipeRefreshLayout = null;
    target.mContactName = null;
    target.mHome = null;
    target.mToolbarTitle = null;
    target.mProgressBar = null;
    target.mNestedScrollViewContact = null;
    target.mLlActionMenuContainer = null;
    target.mContactAvatarContainer = null;
    target.mContactAvatar = null;
    target.mContactTextContainer = null;
    target.mContactInitials = null;
    target.mDateAdded = null;
    target.mElementContainer = null;
    target.mRecyclerView = null;
    target.mExpandableContactList = null;
    target.mExpandableContactNote = null;
    target.mViewExampleButton = null;
    target.mPreviewContainerEnhancement = null;
    target.mContainerEnhancement = null;
    target.mTvEnhanceContact = null;
    target.mTvAnalyzeContact = null;
    target.mBalanceEnhancements = null;
    target.mBalanceAnalysis = null;
    target.mLLCDescriptionEnhancement = null;
    target.mLLCDescriptionAnalysis = null;
    target.mEnhancedContentProgressBar = null;
    target.mBaseEnhanced = null;
    target.mEnhancedIcon = null;
    target.mEnhancedText = null;
    target.mEnhancedAction = null;
    target.mIvEnhancementIdentity = null;
    target.mAdditionalContentProgressBar = null;
    target.mBaseAdditional = null;
    target.mAdditionalIcon = null;
    target.mAdditionalText = null;
    target.mAdditionalAction = null;
    target.mIvAnalysisIdentity = null;
    target.mAnalysisContentProgressBar = null;
    target.mBaseAnalysis = null;
    target.mAnalysisIcon = null;
    target.mAnalysisText = null;
    target.mAnalysisAction = null;
    target.mTacticsContentProgressBar = null;
    target.mBaseTactics = null;
    target.mTacticsIcon = null;
    target.mTacticsText = null;
    target.mTacticsAction = null;
    target.vHeader = null;
    target.vEnhancement = null;
    target.vContactList = null;
    target.vContactNotes = null;
    target.tvSharedClicksContainer = null;
    target.tvSharedClicks = null;
    target.vBasicData = null;
    target.clHighlight = null;
    target.ivHighlightAvatar = null;
    target.tvHighlightHeader = null;
    target.tvHighlightDescription = null;
    target.clAddress = null;
    target.ivAddressAvatar = null;
    target.tvAddressHeader = null;
    target.tvAddressDescription = null;
    target.clCompany = null;
    target.ivCompanyAvatar = null;
    target.tvCompanyHeader = null;
    target.tvCompanyDescription = null;
    target.clBirthday = null;
    target.ivBirthdayAvatar = null;
    target.tvBirthdayHeader = null;
    target.tvBirthdayDescription = null;
    target.clContactSourceSource = null;
    target.ivContactSourceAvatar = null;
    target.tvContactSourceHeader = null;
    target.tvContactSourceDescription = null;
    target.clWriteMessageContainer = null;
    target.mSalesAction = null;
    target.clNavContainer = null;
    target.ivNavIcon = null;
    target.swNavActivation = null;
    target.tvSelectedBusinesProfile = null;
    target.mNavActionContainer = null;
    target.mNavActivitiesCount = null;
    target.mNavActivitiesContainer = null;
    target.clSalesPlan = null;
    target.clSalesPlanText = null;
    target.clSalesPlanIcon = null;
    target.clSalesPlanAction = null;

    // Listeners are removed because each one captured the constructor's target parameter. Clearing
    // this.target alone would let these views keep calling target.onClick and keep the target
    // reachable from the view tree. Each saved view is non-null here, since a failed lookup would
    // have stopped the constructor before the object existed.
    homeView.setOnClickListener(null);
    homeView = null;
    viewExampleButtonView.setOnClickListener(null);
    viewExampleButtonView = null;
    enhanceContactView.setOnClickListener(null);
    enhanceContactView = null;
    analyzeContactView.setOnClickListener(null);
    analyzeContactView = null;
    enhancedActionView.setOnClickListener(null);
    enhancedActionView = null;
    additionalActionView.setOnClickListener(null);
    additionalActionView = null;
    analysisActionView.setOnClickListener(null);
    analysisActionView = null;
    tacticsActionView.setOnClickListener(null);
    tacticsActionView = null;
    salesActionView.setOnClickListener(null);
    salesActionView = null;
    salesPlanActionView.setOnClickListener(null);
    salesPlanActionView = null;
    navBpActionView.setOnClickListener(null);
    navBpActionView = null;
    navActivationView.setOnClickListener(null);
    navActivationView = null;
    navActionView.setOnClickListener(null);
    // Once this returns, the binding holds no references. It cannot be bound again, because
    // this.target stays null and a new binding needs a new constructor call.
    navActionView = null;
  }
}
