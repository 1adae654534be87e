/*
 * Binds EmailChooseView's widget fields to views in a source layout, routes clicks on four views
 * to its onClick, and undoes all of this in unbind. The constructor looks up each view by id and
 * fails fast when one is missing or of the wrong type. The four clickable views are kept in fields
 * so that unbind can clear their listeners. Each instance binds once: after unbind the target is
 * gone and a second call throws.
 */
package com.prilenix.leads.b_login.view.a_email.core;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;

public class EmailChooseView_ViewBinding implements Unbinder {
    private EmailChooseView target;

    private View view2131362003;
    private View view2131361999;
    private View view2131363523;
    private View view2131363522;

    public EmailChooseView_ViewBinding(final EmailChooseView target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTilEmail = Utils.findRequiredViewAsType(source, R.id.til_loginEmail, "field 'mTilEmail'", RoundedBorderedTextInputLayout.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_loginEmail, "field 'mEmail'", EditText.class);
        // btn_right is both the mNext field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.btn_right, "field 'mNext'", Button.class);
        view2131362003 = view;
        // DebouncingOnClickListener lets one click through and ignores clicks that follow it too
        // closely, on top of the presenter's own throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        view2131361999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_showTerms, "method 'onClick'");
        view2131363523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_showPolicy, "method 'onClick'");
        view2131363522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EmailChooseView target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are nulled, so the binding holds no reference to
        // the view after unbind.
        this.target = null;

        target.mTitle = null;
        target.mProgressBar = null;
        target.mTilEmail = null;
        target.mEmail = null;
        target.mNext = null;

        // Listeners are also removed from the kept views, because the views themselves may outlive
        // the binding.
        view2131362003.setOnClickListener(null);
        view2131362003 = null;
        view2131361999.setOnClickListener(null);
        view2131361999 = null;
        view2131363523.setOnClickListener(null);
        view2131363523 = null;
        view2131363522.setOnClickListener(null);
        view2131363522 = null;
    }
}
