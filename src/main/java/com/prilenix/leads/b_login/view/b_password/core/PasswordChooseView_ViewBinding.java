/*
 * Connects PasswordChooseView to its inflated layout. The constructor finds each required widget
 * by id, assigns it to the view's fields, and puts debounced click listeners on the next, back and
 * forgot controls, all of which call onClick. unbind() undoes this once, clearing the fields and
 * listeners so the widgets no longer refer to the target.
 */
package com.prilenix.leads.b_login.view.b_password.core;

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

@SuppressWarnings("ALL")
public class PasswordChooseView_ViewBinding implements Unbinder
{
    private PasswordChooseView target;

    private View viewBtnRight;
    private View viewBtnLeft;
    private View viewTvForgot;

    public PasswordChooseView_ViewBinding(final PasswordChooseView target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.til_loginPassword, "field 'mTilPassword'",
                                                           RoundedBorderedTextInputLayout.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_loginPassword, "field 'mPassword'", EditText.class);
        // The next button is both a field and a click target, so it is found once as a plain View
        // and then cast.
        View view = Utils.findRequiredView(source, R.id.btn_right, "field 'mNext' and method 'onClick'");
        target.mNext = Utils.castView(view, R.id.btn_right, "field 'mNext'", Button.class);
        viewBtnRight = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a fast double tap produces a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // The back and forgot controls have no fields; their views are kept only so unbind can
        // remove the listeners.
        view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        viewBtnLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
        viewTvForgot = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        PasswordChooseView target = this.target;
        // A second unbind throws, since target is null after the first.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mProgressBar = null;
        target.mTilPassword = null;
        target.mPassword = null;
        target.mNext = null;

        // Each listener holds the target, so removing them stops the widgets from keeping the view
        // object reachable.
        this.viewBtnRight.setOnClickListener(null);
        this.viewBtnRight = null;
        this.viewBtnLeft.setOnClickListener(null);
        this.viewBtnLeft = null;
        this.viewTvForgot.setOnClickListener(null);
        this.viewTvForgot = null;
    }
}
