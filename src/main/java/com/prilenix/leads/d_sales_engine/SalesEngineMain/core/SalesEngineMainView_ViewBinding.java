/*
 * Connects a SalesEngineMainView to the widgets of an inflated layout and sends taps on two icons
 * to the view's onClick method. The constructor looks up each widget by id and writes it into a
 * field of the target. An optional lookup leaves its field null when the id is absent, while a
 * required lookup throws. unbind undoes all of this once: it nulls every field and detaches both
 * click listeners, and a second call throws IllegalStateException.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import raw.kom.kom_tutorial_activity.RawExpandingPageIndicator;

public final class SalesEngineMainView_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private SalesEngineMainView target;

    /**
     * Holds the home icon only so that unbind can remove its click listener.
     */
    private View view7f0a059e;

    private View view7f0a062c;

    @UiThread
    public SalesEngineMainView_ViewBinding(final SalesEngineMainView target, View source) {
        this.target = target;

        View view;
        target.mSceletonContainer = Utils.findOptionalViewAsType(source, R.id.cl_base, "field 'mSceletonContainer'", ConstraintLayout.class);
        target.mHeader = Utils.findOptionalViewAsType(source, R.id.ll_sales_header, "field 'mHeader'", LinearLayout.class);
        // This lookup is required because a listener is attached to it, so a layout without
        // iv_home makes binding throw, and the message names onClick as the reason.
        view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClick'");
        target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        view7f0a059e = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable
        // it posted after the first one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mHomeButton = Utils.findOptionalViewAsType(source, R.id.ll_home, "field 'mHomeButton'", LinearLayout.class);
        target.mAvatar = Utils.findOptionalViewAsType(source, R.id.iv_salesContactAvatar, "field 'mAvatar'", AppCompatImageView.class);
        target.mTitle = Utils.findOptionalViewAsType(source, R.id.tv_salesContactName, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_what_dialog, "method 'onClick'");
        target.mQuestion = Utils.castView(view, R.id.iv_what_dialog, "field 'mQuestion'", AppCompatImageView.class);
        view7f0a062c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mExtensiblePageIndicator = Utils.findOptionalViewAsType(source, R.id.dots_indicator, "field 'mExtensiblePageIndicator'", RawExpandingPageIndicator.class);
        target.mViewPager = Utils.findOptionalViewAsType(source, R.id.vp2_container, "field 'mViewPager'", ViewPager2.class);
        target.mPageIdentity = Utils.findOptionalViewAsType(source, R.id.llc_pageIdentity, "field 'mPageIdentity'", LinearLayoutCompat.class);
        // Unlike the optional fields above, tv_pageText is required, so a layout that lacks it
        // makes binding fail.
        target.mPageText = Utils.findRequiredViewAsType(source, R.id.tv_pageText, "field 'mPageText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesEngineMainView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSceletonContainer = null;
        target.mHeader = null;
        target.mHome = null;
        target.mHomeButton = null;
        target.mAvatar = null;
        target.mTitle = null;
        target.mQuestion = null;
        target.mExtensiblePageIndicator = null;
        target.mViewPager = null;
        target.mPageIdentity = null;
        target.mPageText = null;

        // Removing the listeners means the two views no longer keep the target reachable through
        // the anonymous listeners.
        view7f0a059e.setOnClickListener(null);
        view7f0a059e = null;
        view7f0a062c.setOnClickListener(null);
        view7f0a062c = null;
    }
}
