/*
 * Looks up the preview screen's widgets inside a root view, stores them on the target's fields and
 * routes taps on three of them to the target's onClick. unbind undoes all of that. The constructor
 * runs once per root view, before the fields are used. unbind may run at most once, and afterwards
 * the target holds nulls and the widgets have no listeners.
 */
package com.prilenix.leads.d_event_editor.view.affiliate.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.prilenix.leads.R;

public final class AffiliatePreviewView_ViewBinding implements Unbinder {
    private AffiliatePreviewView target;

    /**
     * Kept only so unbind can detach the click listener. The other two view fields below do the
     * same for their own widgets.
     */
    private View view7f0a0091;

    private View view7f0a017e;

    private View view7f0a0093;

    public AffiliatePreviewView_ViewBinding(AffiliatePreviewView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the root view or the widget has
        // another type. A layout mismatch therefore fails here rather than later as a null field.
        target.mActionBar = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mActionBar'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
        target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        view7f0a0091 = view;
        // All three listeners call the same onClick, so onClick has to tell the widgets apart by
        // the view it receives. The debouncing listener ignores further taps until it re-enables
        // itself after handling the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mLlMenuSocialActions = Utils.findRequiredViewAsType(source, R.id.header_container_actions, "field 'mLlMenuSocialActions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_tracking_action, "field 'mTrackingAction' and method 'onClick'");
        target.mTrackingAction = Utils.castView(view, R.id.btn_tracking_action, "field 'mTrackingAction'", MaterialButton.class);
        view7f0a0093 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_viewContact, "field 'mViewContact' and method 'onClick'");
        target.mViewContact = Utils.castView(view, R.id.btn_viewContact, "field 'mViewContact'", TextView.class);
        view7f0a017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AffiliatePreviewView target = this.target;
        // A second unbind finds the target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionBar = null;
        target.mToolbar = null;
        target.mCollapsingToolbarLayout = null;
        target.mHome = null;
        target.mNestedScrollView = null;
        target.mLlMenuSocialActions = null;
        target.mTrackingAction = null;
        target.mDescription = null;
        target.mViewContact = null;

        // The listeners capture the constructor's target parameter, not this field, so nulling the
        // field does not release them. Removing each listener here drops that remaining reference
        // to the target.
        view7f0a0091.setOnClickListener(null);
        view7f0a0091 = null;
        view7f0a0093.setOnClickListener(null);
        view7f0a0093 = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
    }
}
