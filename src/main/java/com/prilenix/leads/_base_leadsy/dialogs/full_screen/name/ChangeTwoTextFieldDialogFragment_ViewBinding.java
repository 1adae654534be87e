/*
 * Connects the name dialog's fields to the views in its inflated layout and routes clicks on the
 * Save text and the home area to its onClick. The constructor finds each view by id, assigns it to
 * the fragment and keeps the two clickable views so that unbind can remove their listeners and
 * clear every field. unbind may be called only once per binding.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.name;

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

public class ChangeTwoTextFieldDialogFragment_ViewBinding implements Unbinder
{
    /**
     * The fragment whose fields are filled; unbind sets it back to null to mark the binding as
     * released.
     */
    private ChangeTwoTextFieldDialogFragment target;

    /**
     * Held only so that unbind can detach the click listener it set.
     */
    private View view2131362793;

    private View view2131363334;

    @UiThread
    public ChangeTwoTextFieldDialogFragment_ViewBinding(final ChangeTwoTextFieldDialogFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so the layout must
        // contain every bound id.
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
        // These views are assigned only to fields and get no listener.
        target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'",
                ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'",
                TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescription'",
                TextView.class);
        target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewDialogChangeTextTip, "field 'mErrorMessage'",
                TextView.class);
        target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'mEditTextFirstName'",
                EditText.class);
        target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'mEditTextLastName'",
                EditText.class);
        target.mAdSave = Utils.findRequiredViewAsType(source, R.id.cv_adSave, "field 'mAdSave'",
                CardView.class);
        // This view has no field in the fragment; it is looked up only to attach the click
        // listener.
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
        ChangeTwoTextFieldDialogFragment target = this.target;
        // A second call throws here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mYes = null;
        target.mHome = null;
        target.mTitle = null;
        target.mDescription = null;
        target.mErrorMessage = null;
        target.mEditTextFirstName = null;
        target.mEditTextLastName = null;
        target.mAdSave = null;
        // The listener is removed before the reference is dropped; otherwise the view would keep
        // pointing at the fragment through the listener.
        view2131363334.setOnClickListener(null);
        view2131363334 = null;
        view2131362793.setOnClickListener(null);
        view2131362793 = null;
    }
}
