/*
 * Binds ContactActivityView's widgets from a given root and wires the home button's click to the
 * view's onClick. The constructor binds all four fields, and unbind clears them and the click
 * listener. Using the binding again after unbind throws.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public class ContactActivityView_ViewBinding implements Unbinder {
    private ContactActivityView target;

    private View mHomeView;

    public ContactActivityView_ViewBinding(ContactActivityView target, View source) {
        this.target = target;

        View view;
        // A view that is missing or of the wrong type throws, naming the field in the message.
        view = Utils.findRequiredView(source, R.id.iv_home, "field 'mHome' and method 'onClick'");
        target.mHome = Utils.castView(view, R.id.iv_home, "field 'mHome'", ImageView.class);
        mHomeView = view;
        // Debouncing drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_analytic, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactActivityView target = this.target;
        // A cleared target marks an earlier unbind, so a second call throws instead of silently
        // running.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHome = null;
        target.mTitle = null;
        target.mProgressBar = null;
        target.mRecyclerView = null;

        // The listener refers to the target, so it is removed to release the view.
        mHomeView.setOnClickListener(null);
        mHomeView = null;
    }
}
