/*
 * Binds the views of a MainView's layout to its fields and sends clicks on sixteen of them to the
 * one MainView.onClick method. The constructor looks each id up under the given root view. It
 * assigns the matching field, casting where the field has a narrower type, and puts a debouncing
 * click listener on every clickable view. Each clickable view is also kept in a private field of
 * this class, so unbind can later detach its listener. The expected order is to construct once
 * while the layout exists and call unbind once when it goes away. After unbind, every bound field
 * of the target is null.
 */
package com.prilenix.leads.c_main.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.prilenix.leads.R;

public final class MainView_ViewBinding implements Unbinder {
  /**
   * Holds the MainView between binding and unbind; unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private MainView target;

  /**
   * The sixteen click fields that follow hold the same View instances that got listeners in the
   * constructor; nothing else reads them except unbind.
   */
  private View closeDrawerClick;

  private View helpAndSupportClick;

  private View refreshClick;

  private View versionClick;

  private View signOutClick;

  private View organizationActionClick;

  private View firstActionClick;

  private View secondActionClick;

  private View thirdActionClick;

  private View notificationClick;

  private View navActionClick;

  private View fourthActionClick;

  private View privacyPolicyClick;

  private View changeAvatarClick;

  private View menuCloseClick;

  private View transparentClick;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw instead of returning null
   * when the id is missing from source. The quoted description only names the field or method in
   * that error message, so a layout without any one of these ids fails here before the target is
   * used.
   */
  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the listener and the click-field assignment
    // must follow its lookup before the next lookup overwrites it.
    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mHeaderActionContainer = Utils.findRequiredViewAsType(source, R.id.rl_headerLogoContainer, "field 'mHeaderActionContainer'", ConstraintLayout.class);
    target.mHeaderActionContactInitials = Utils.findRequiredViewAsType(source, R.id.cv_headerContactInitials, "field 'mHeaderActionContactInitials'", CardView.class);
    target.mHeaderActionTextContactInitials = Utils.findRequiredViewAsType(source, R.id.tv_headerContactInitials, "field 'mHeaderActionTextContactInitials'", TextView.class);
    target.mHeaderActionAccountLogo = Utils.findRequiredViewAsType(source, R.id.iv_headerAccountLogo, "field 'mHeaderActionAccountLogo'", AppCompatImageView.class);
    target.mMainTabContainer = Utils.findRequiredViewAsType(source, R.id.rv_tabLayout, "field 'mMainTabContainer'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    // mCloseDrawerView is typed as a plain View, so it is assigned without a cast, unlike the
    // other clickable fields below.
    view = Utils.findRequiredView(source, R.id.iv_closeDrawer, "field 'mCloseDrawerView' and method 'onClick'");
    target.mCloseDrawerView = view;
    closeDrawerClick = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onClick receives the view whose
        // listener fired and one handler serves all sixteen views.
        target.onClick(p0);
      }
    });
    target.mAccountLogoDomain = Utils.findRequiredViewAsType(source, R.id.iv_accountLogoDomain, "field 'mAccountLogoDomain'", AppCompatImageView.class);
    target.mAccountLogo = Utils.findRequiredViewAsType(source, R.id.iv_accountLogo, "field 'mAccountLogo'", AppCompatImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'mAccountName'", TextView.class);
    target.mAccountEmail = Utils.findRequiredViewAsType(source, R.id.tv_accountEmail, "field 'mAccountEmail'", TextView.class);
    target.mDrawerLogoContainer = Utils.findRequiredViewAsType(source, R.id.rl_logoContainer, "field 'mDrawerLogoContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_helpAndSupport, "field 'mHelpAndSupport' and method 'onClick'");
    // castView checks the found view against the field's type and throws on a mismatch; the same
    // View is then kept in helpAndSupportClick, so the field and the click field are one object.
    target.mHelpAndSupport = Utils.castView(view, R.id.tv_helpAndSupport, "field 'mHelpAndSupport'", TextView.class);
    helpAndSupportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mRefresh' and method 'onClick'");
    // The cast type comes from the field's declared type, not from the id's prefix: the view with
    // id tv_refresh has to be a LinearLayout in the layout, or castView throws.
    target.mRefresh = Utils.castView(view, R.id.tv_refresh, "field 'mRefresh'", LinearLayout.class);
    refreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshImage = Utils.findRequiredViewAsType(source, R.id.tv_refreshImage, "field 'mRefreshImage'", TextView.class);
    target.mRefreshData = Utils.findRequiredViewAsType(source, R.id.tv_refreshData, "field 'mRefreshData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mVersion' and method 'onClick'");
    // As with mRefresh, the tv_version view is cast to LinearLayout, the declared type of
    // mVersion.
    target.mVersion = Utils.castView(view, R.id.tv_version, "field 'mVersion'", LinearLayout.class);
    versionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVersionImage = Utils.findRequiredViewAsType(source, R.id.tv_versionImage, "field 'mVersionImage'", TextView.class);
    target.mVersionData = Utils.findRequiredViewAsType(source, R.id.tv_versionText, "field 'mVersionData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signOut, "field 'mSignOut' and method 'onClick'");
    target.mSignOut = Utils.castView(view, R.id.tv_signOut, "field 'mSignOut'", TextView.class);
    signOutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrganizationIdentity = Utils.findRequiredViewAsType(source, R.id.tv_organizationIdentity, "field 'mOrganizationIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_organizationAction, "field 'mOrganizationAction' and method 'onClick'");
    target.mOrganizationAction = Utils.castView(view, R.id.tv_organizationAction, "field 'mOrganizationAction'", TextView.class);
    organizationActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBaseContactInitials = Utils.findRequiredViewAsType(source, R.id.cv_contactInitials, "field 'mBaseContactInitials'", CardView.class);
    target.mTextContactInitials = Utils.findRequiredViewAsType(source, R.id.tv_contactInitials, "field 'mTextContactInitials'", TextView.class);
    target.mBase = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'mBase'", ConstraintLayout.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.cl_menuContainer, "field 'mMenuContainer'", ConstraintLayout.class);
    target.mMenuTitle = Utils.findRequiredViewAsType(source, R.id.tv_mainMenuTitle, "field 'mMenuTitle'", TextView.class);
    target.mMainFragmentHome = Utils.findRequiredViewAsType(source, R.id.fl_fragmentHome, "field 'mMainFragmentHome'", FrameLayout.class);
    target.mMainFragmentSocial = Utils.findRequiredViewAsType(source, R.id.fl_fragmentSocial, "field 'mMainFragmentSocial'", FrameLayout.class);
    target.mMainFragmentContacts = Utils.findRequiredViewAsType(source, R.id.fl_fragmentContacts, "field 'mMainFragmentContacts'", FrameLayout.class);
    target.mMainFragmentTeams = Utils.findRequiredViewAsType(source, R.id.fl_fragmentTeams, "field 'mMainFragmentTeams'", FrameLayout.class);
    // From here on the ids and fields have different names: tv_firstAction fills mContentView,
    // tv_secondAction mWebsitesView, tv_thirdAction mSMSView and tv_fourthAction mSalesAction. A
    // change to either side has to keep these pairs in step.
    view = Utils.findRequiredView(source, R.id.tv_firstAction, "field 'mContentView' and method 'onClick'");
    target.mContentView = Utils.castView(view, R.id.tv_firstAction, "field 'mContentView'", TextView.class);
    firstActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secondAction, "field 'mWebsitesView' and method 'onClick'");
    target.mWebsitesView = Utils.castView(view, R.id.tv_secondAction, "field 'mWebsitesView'", TextView.class);
    secondActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thirdAction, "field 'mSMSView' and method 'onClick'");
    target.mSMSView = Utils.castView(view, R.id.tv_thirdAction, "field 'mSMSView'", TextView.class);
    thirdActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_notification is both a field and a click target, and is cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_notification, "field 'mNotificationMenu' and method 'onClick'");
    target.mNotificationMenu = Utils.castView(view, R.id.ll_notification, "field 'mNotificationMenu'", LinearLayout.class);
    notificationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mNavActionContainer is bound as a field only and gets no listener; only iv_nav_action below
    // is wired to onClick.
    target.mNavActionContainer = Utils.findRequiredViewAsType(source, R.id.cl_fabNavActionButton, "field 'mNavActionContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_nav_action, "field 'mNavAction' and method 'onClick'");
    target.mNavAction = Utils.castView(view, R.id.iv_nav_action, "field 'mNavAction'", ImageView.class);
    navActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNavActivitiesCount = Utils.findRequiredViewAsType(source, R.id.tv_navActivitiesCount, "field 'mNavActivitiesCount'", TextView.class);
    target.mNavActivitiesContainer = Utils.findRequiredViewAsType(source, R.id.cl_ericContainer, "field 'mNavActivitiesContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fourthAction, "field 'mSalesAction' and method 'onClick'");
    target.mSalesAction = Utils.castView(view, R.id.tv_fourthAction, "field 'mSalesAction'", TextView.class);
    fourthActionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four views bind only a click handler: no MainView field receives them, so the
    // description names just the method, and they are reachable afterwards only through their
    // click fields here.
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onClick'");
    privacyPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_changeAvatar, "method 'onClick'");
    changeAvatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menuClose, "method 'onClick'");
    menuCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_transparent is still a required view, so its listener is set even though no field refers
    // to it.
    view = Utils.findRequiredView(source, R.id.v_transparent, "method 'onClick'");
    transparentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor. It must run at most once per binding, because a second call finds
   * target already null and throws.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any work, so a repeated call
    // stops at the null check even if a later step throws.
    MainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The forty-one fields bound in the constructor are all set to null, including the ones that
    // also received listeners, so the MainView holds no reference into the old layout.
    target.mToolbar = null;
    target.mHeaderActionContainer = null;
    target.mHeaderActionContactInitials = null;
    target.mHeaderActionTextContactInitials = null;
    target.mHeaderActionAccountLogo = null;
    target.mMainTabContainer = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.mCloseDrawerView = null;
    target.mAccountLogoDomain = null;
    target.mAccountLogo = null;
    target.mAccountName = null;
    target.mAccountEmail = null;
    target.mDrawerLogoContainer = null;
    target.mHelpAndSupport = null;
    target.mRefresh = null;
    target.mRefreshImage = null;
    target.mRefreshData = null;
    target.mVersion = null;
    target.mVersionImage = null;
    target.mVersionData = null;
    target.mSignOut = null;
    target.mOrganizationIdentity = null;
    target.mOrganizationAction = null;
    target.mBaseContactInitials = null;
    target.mTextContactInitials = null;
    target.mBase = null;
    target.mMenuContainer = null;
    target.mMenuTitle = null;
    target.mMainFragmentHome = null;
    target.mMainFragmentSocial = null;
    target.mMainFragmentContacts = null;
    target.mMainFragmentTeams = null;
    target.mContentView = null;
    target.mWebsitesView = null;
    target.mSMSView = null;
    target.mNotificationMenu = null;
    target.mNavActionContainer = null;
    target.mNavAction = null;
    target.mNavActivitiesCount = null;
    target.mNavActivitiesContainer = null;
    target.mSalesAction = null;

    // Each anonymous listener captures the target, so its listener is replaced with null before
    // the view reference is dropped; otherwise a view that outlives the binding could still call
    // onClick on the old MainView. This relies on the constructor having completed, since every
    // click field is dereferenced without a null check.
    closeDrawerClick.setOnClickListener(null);
    closeDrawerClick = null;
    helpAndSupportClick.setOnClickListener(null);
    helpAndSupportClick = null;
    refreshClick.setOnClickListener(null);
    refreshClick = null;
    versionClick.setOnClickListener(null);
    versionClick = null;
    signOutClick.setOnClickListener(null);
    signOutClick = null;
    organizationActionClick.setOnClickListener(null);
    organizationActionClick = null;
    firstActionClick.setOnClickListener(null);
    firstActionClick = null;
    secondActionClick.setOnClickListener(null);
    secondActionClick = null;
    thirdActionClick.setOnClickListener(null);
    thirdActionClick = null;
    notificationClick.setOnClickListener(null);
    notificationClick = null;
    navActionClick.setOnClickListener(null);
    navActionClick = null;
    fourthActionClick.setOnClickListener(null);
    fourthActionClick = null;
    // The four field-less views are detached the same way as the others, because their only
    // reference is the click field.
    privacyPolicyClick.setOnClickListener(null);
    privacyPolicyClick = null;
    changeAvatarClick.setOnClickListener(null);
    changeAvatarClick = null;
    menuCloseClick.setOnClickListener(null);
    menuCloseClick = null;
    transparentClick.setOnClickListener(null);
    transparentClick = null;
  }
}
