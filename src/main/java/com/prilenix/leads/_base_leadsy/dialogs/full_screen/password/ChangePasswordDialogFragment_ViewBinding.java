/*
 * Connects the password dialog's fields to the views in its inflated layout and routes clicks on
 * the Save text and the home area to its onClick. The constructor finds each view by id, assigns
 * it to the fragment and keeps the two clickable views so that unbind can remove their listeners
 * and clear every field. unbind may be called only once per binding.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.password;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;

public class ChangePasswordDialogFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private ChangePasswordDialogFragment target;

    private View view2131362793;

    private View view2131363334;

    @UiThread
    public ChangePasswordDialogFragment_ViewBinding(final ChangePasswordDialogFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; this one view fills mYes
        // and also receives the Save click listener.
        view = Utils.findRequiredView(source, R.id.tv_adSave, "field 'mYes' and method 'onClick'");
        target.mYes = Utils.castView(view, R.id.tv_adSave, "field 'mYes'",
                TextView.class);
        view2131363334 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'",
                ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'",
                TextView.class);
        target.mEditTopPassword = Utils.findRequiredViewAsType(source, R.id.et_topPassword, "field 'mEditTopPassword'",
                EditText.class);
        target.mEditBotPassword = Utils.findRequiredViewAsType(source, R.id.et_botPassword, "field 'mEditBotPassword'",
                EditText.class);
        // This must be a RoundedBorderedTextInputLayout; the validators use it as a
        // TextInputLayout to show errors.
        target.mTilBotPassword = Utils.findRequiredViewAsType(source, R.id.til_botPassword, "field 'mTilBotPassword'",
                RoundedBorderedTextInputLayout.class);
        target.mAdSave = Utils.findRequiredViewAsType(source, R.id.cv_adSave, "field 'mAdSave'",
                CardView.class);
        // Only a listener is attached here, since the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        view2131362793 = view;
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
    @CallSuper
    public void unbind()
    {
        ChangePasswordDialogFragment target = this.target;
        // A second call throws here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mYes = null;
        target.mHome = null;
        target.mTitle = null;
        target.mEditTopPassword = null;
        target.mEditBotPassword = null;
        target.mTilBotPassword = null;
        target.mAdSave = null;
        // Each listener is removed before its view reference is dropped, so the views stop
        // pointing back to the fragment.
        view2131363334.setOnClickListener(null);
        view2131363334 = null;
        view2131362793.setOnClickListener(null);
        view2131362793 = null;
    }
}
