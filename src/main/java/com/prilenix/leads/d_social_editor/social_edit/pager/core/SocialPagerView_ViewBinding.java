/*
 * Binds the views of the social pager layout into a SocialPagerView's fields and sends clicks on
 * three of them to target.onClick. The constructor looks up each view under source by id and fails
 * at once if a view is missing or has the wrong type. It also keeps the three clickable views so
 * that unbind can detach their listeners later. unbind clears every bound field and listener, and
 * a second call throws.
 */
package com.prilenix.leads.d_social_editor.social_edit.pager.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;

public final class SocialPagerView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the check at the start of unbind uses that to reject a repeated
   * call.
   */
  private SocialPagerView target;

  /**
   * Holds the iv_home view only so unbind can remove the listener attached in the constructor. The
   * next two fields do the same for iv_actionShowSearch and iv_clear_search.
   */
  private View view7f0a059e;

  private View view7f0a0537;

  private View view7f0a0561;

  public SocialPagerView_ViewBinding(final SocialPagerView target, View source) {
    this.target = target;

    View view;
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is still needed afterwards, to attach the click listener and to keep it for unbind.
    // The description names both the field and the method so that a lookup failure says which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
    target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
    view7f0a059e = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before the previous one has
    // been handled. All three listeners pass the clicked view to the same onClick, so onClick has
    // to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.social_pager_fragment, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_socialTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbarActionContainer = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mToolbarActionContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch' and method 'onClick'");
    target.mToolbarActionSearch = Utils.castView(view, R.id.iv_actionShowSearch, "field 'mToolbarActionSearch'", AppCompatImageView.class);
    view7f0a0537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mSearchClear' and method 'onClick'");
    target.mSearchClear = Utils.castView(view, R.id.iv_clear_search, "field 'mSearchClear'", AppCompatImageView.class);
    view7f0a0561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_custom, "field 'searchView'", SearchView.class);
    target.mToolbarSearchContainer = Utils.findRequiredViewAsType(source, R.id.actionbar_search_container, "field 'mToolbarSearchContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // reaches the target.
    SocialPagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mCollapsingToolbarLayout = null;
    target.mHome = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbarActionContainer = null;
    target.mToolbarActionSearch = null;
    target.mSearchClear = null;
    target.searchView = null;
    target.mToolbarSearchContainer = null;

    // The listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view7f0a059e.setOnClickListener(null);
    view7f0a059e = null;
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
  }
}
