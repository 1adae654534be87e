/*
 * Looks up every widget of the social-content preview screen in a source view hierarchy, checks
 * each against its expected type and stores it in a field of SocialContentPreviewView. Seven of
 * those widgets are also wired to the target's onClick through DebouncingOnClickListener. The
 * constructor does all lookups at once, so a layout that lacks one of these ids, or gives one a
 * different widget type, throws while binding rather than later on first use. Each clickable view
 * is also kept in a private field of this class so that unbind can detach its listener. unbind
 * undoes the constructor and can succeed only once.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.view.CounterView;

public final class SocialContentPreviewView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards is how unbind detects a second
   * call.
   */
  private SocialContentPreviewView target;

  /**
   * This and the six view fields below hold only the views that got a click listener; the
   * constructor and unbind are their only users.
   */
  private View view7f0a059e;

  private View view7f0a0961;

  private View view7f0a0a34;

  private View view7f0a0a02;

  private View view7f0a0a45;

  private View view7f0a08ad;

  private View view7f0a0a95;

  /**
   * The quoted strings passed to each lookup only name the field, and the method where there is
   * one, for the exception message when a view is missing or has the wrong type.
   */
  public SocialContentPreviewView_ViewBinding(final SocialContentPreviewView target, View source) {
    this.target = target;

    View view;
    target.mSkeletonView = Utils.findRequiredViewAsType(source, R.id.sk_container, "field 'mSkeletonView'", ConstraintLayout.class);
    target.mSkeleton = Utils.findRequiredViewAsType(source, R.id.sk_base, "field 'mSkeleton'", SkeletonLayout.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarActionContainer = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mToolbarActionContainer'", LinearLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    // Clickable views are looked up in two steps: findRequiredView returns the plain View,
    // castView type-checks it for the field, and the untyped view is kept for unbind and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // Every listener here forwards to the same target.onClick(v), so the target must tell the
    // sources apart by the id of v. ButterKnife's DebouncingOnClickListener shares one enabled
    // flag across its instances, so taps in quick succession, even on different bound views, reach
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four CounterView fields and the two RecyclerView fields are bound without listeners; any
    // interaction with them is set up by the target itself.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.ccv_title, "field 'mTitle'", CounterView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.ccv_description, "field 'mDescription'", CounterView.class);
    target.mCallAction = Utils.findRequiredViewAsType(source, R.id.ccv_formCallAction, "field 'mCallAction'", CounterView.class);
    target.mButtonText = Utils.findRequiredViewAsType(source, R.id.ccv_buttonText, "field 'mButtonText'", CounterView.class);
    target.mRequiredRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_required, "field 'mRequiredRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Same two-step lookup as mHome: the add-form-field text view becomes both a typed field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_addFormField, "field 'mAddFormField' and method 'onClick'");
    target.mAddFormField = Utils.castView(view, R.id.tv_addFormField, "field 'mAddFormField'", TextView.class);
    view7f0a0961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left and right actions share the single onClick entry point with the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mLeftAction' and method 'onClick'");
    target.mLeftAction = Utils.castView(view, R.id.tv_left, "field 'mLeftAction'", TextView.class);
    view7f0a0a45 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightAction' and method 'onClick'");
    target.mRightAction = Utils.castView(view, R.id.tv_right, "field 'mRightAction'", TextView.class);
    view7f0a0a95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBaseActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'mBaseActions'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mBaseLanding = Utils.findRequiredViewAsType(source, R.id.cl_landingBase, "field 'mBaseLanding'", ConstraintLayout.class);
    target.mLLBaseLandingDescription = Utils.findRequiredViewAsType(source, R.id.ll_landingDescription, "field 'mLLBaseLandingDescription'", LinearLayout.class);
    target.mFLBaseLandingDescription = Utils.findRequiredViewAsType(source, R.id.fl_landingDescription, "field 'mFLBaseLandingDescription'", FrameLayout.class);
    // Only this view of the landing-description group gets a click listener; the enclosing
    // LinearLayout and FrameLayout are bound just as fields.
    view = Utils.findRequiredView(source, R.id.tv_landingDescription, "field 'mUseLandingDescription' and method 'onClick'");
    target.mUseLandingDescription = Utils.castView(view, R.id.tv_landingDescription, "field 'mUseLandingDescription'", TextView.class);
    view7f0a0a34 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLandingPageError = Utils.findRequiredViewAsType(source, R.id.tv_landingPageError, "field 'mLandingPageError'", TextView.class);
    target.mLandingLink = Utils.findRequiredViewAsType(source, R.id.tv_landingLink, "field 'mLandingLink'", TextView.class);
    target.mArticleLink = Utils.findRequiredViewAsType(source, R.id.tv_articleLink, "field 'mArticleLink'", TextView.class);
    target.mTitleOfLink = Utils.findRequiredViewAsType(source, R.id.tv_articleLinkTitle, "field 'mTitleOfLink'", TextView.class);
    target.mLandingPageLink = Utils.findRequiredViewAsType(source, R.id.tv_landingPageLink, "field 'mLandingPageLink'", TextView.class);
    target.mTitleOfLandingPageLink = Utils.findRequiredViewAsType(source, R.id.tv_landingPageLinkTitle, "field 'mTitleOfLandingPageLink'", TextView.class);
    // mGdprDecription keeps the field name exactly as declared in the target, since the binding
    // assigns to it directly.
    view = Utils.findRequiredView(source, R.id.tv_gdprDescription, "field 'mGdprDecription' and method 'onClick'");
    target.mGdprDecription = Utils.castView(view, R.id.tv_gdprDescription, "field 'mGdprDecription'", TextView.class);
    view7f0a0a02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch gets an OnClickListener, not a checked-change listener, so only a user tap
    // reaches onClick; calling setChecked from code does not trigger it.
    view = Utils.findRequiredView(source, R.id.sw_gdprButton, "field 'mGdprButton' and method 'onClick'");
    target.mGdprButton = Utils.castView(view, R.id.sw_gdprButton, "field 'mGdprButton'", SwitchCompat.class);
    view7f0a08ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target cleared before any work, so a second call
    // throws IllegalStateException instead of clearing already-null fields.
    SocialContentPreviewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the view hierarchy. Code in the target
    // that touches these fields after unbind sees null.
    target.mSkeletonView = null;
    target.mSkeleton = null;
    target.mActionBar = null;
    target.mToolbar = null;
    target.mToolbarActionContainer = null;
    target.mCollapsingToolbarLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
    target.mHome = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mCallAction = null;
    target.mButtonText = null;
    target.mRequiredRecyclerView = null;
    target.mRecyclerView = null;
    target.mAddFormField = null;
    target.mLeftAction = null;
    target.mRightAction = null;
    target.mBaseActions = null;
    target.mNestedScrollView = null;
    target.mBaseLanding = null;
    target.mLLBaseLandingDescription = null;
    target.mFLBaseLandingDescription = null;
    target.mUseLandingDescription = null;
    target.mLandingPageError = null;
    target.mLandingLink = null;
    target.mArticleLink = null;
    target.mTitleOfLink = null;
    target.mLandingPageLink = null;
    target.mTitleOfLandingPageLink = null;
    target.mGdprDecription = null;
    target.mGdprButton = null;

    // The listeners are removed before the views are dropped because each anonymous listener holds
    // the target; otherwise the views would keep the target reachable.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0961.setOnClickListener(null);
    view7f0a0961 = null;
    view7f0a0a45.setOnClickListener(null);
    view7f0a0a45 = null;
    view7f0a0a95.setOnClickListener(null);
    view7f0a0a95 = null;
    view7f0a0a34.setOnClickListener(null);
    view7f0a0a34 = null;
    view7f0a0a02.setOnClickListener(null);
    view7f0a0a02 = null;
    view7f0a08ad.setOnClickListener(null);
    view7f0a08ad = null;
  }
}
