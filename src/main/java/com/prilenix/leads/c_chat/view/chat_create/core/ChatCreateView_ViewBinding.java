/*
 * Binds a ChatCreateView's widget fields to views found under a source view. Clicks on the save
 * label, the clear-search icon and the home container all go to the target's onClick. The
 * constructor does every lookup at once. unbind nulls each bound field and detaches the three
 * listeners, after which the binding cannot be used again.
 */
package com.prilenix.leads.c_chat.view.chat_create.core;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.prilenix.leads.R;

import kom.raw.base_app.view.custom.MaxHeightScrollView;

public final class ChatCreateView_ViewBinding implements Unbinder {
    private ChatCreateView target;

    /**
     * These views are kept only so unbind can detach their listeners; the home container has a
     * listener but no field on the target.
     */
    private View mSaveView;
    private View mClearSearchView;
    private View mHomeView;

    public ChatCreateView_ViewBinding(final ChatCreateView target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is absent under source or
        // the view has another type, naming the field in the message.
        target.mHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mHome'", AppCompatImageView.class);
        View view;
        // The save view needs both a field and a listener, so it is found once as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_action_card, "field 'mSave' and method 'onClick'");
        target.mSave = Utils.castView(view, R.id.tv_action_card, "field 'mSave'", TextView.class);
        mSaveView = view;
        // The debouncing listener ignores clicks that come in quick succession, so a rapid double
        // tap calls onClick once. All three listeners share target.onClick, which receives the
        // clicked view and so can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_members_no_result, "field 'mEmptyList'", LinearLayout.class);
        target.mEmptyListText = Utils.findRequiredViewAsType(source, R.id.tv_members_no_result_text, "field 'mEmptyListText'", TextView.class);
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_name, "field 'mSearchText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'mClearSearch' and method 'onClick'");
        target.mClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'mClearSearch'", AppCompatImageView.class);
        mClearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.fl_velcros, "field 'mFlexboxLayout'", FlexboxLayout.class);
        target.mMaxHeightScrollView = Utils.findRequiredViewAsType(source, R.id.mhsv_velcroContainer, "field 'mMaxHeightScrollView'", MaxHeightScrollView.class);
        // The home container is bound only for its click; no target field holds it.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        mHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatCreateView target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHome = null;
        target.mSave = null;
        target.mToolbar = null;
        target.mProgressBar = null;
        target.mRecyclerView = null;
        target.mEmptyList = null;
        target.mEmptyListText = null;
        target.mSearchText = null;
        target.mClearSearch = null;
        target.mFlexboxLayout = null;
        target.mMaxHeightScrollView = null;

        // Removing the listeners drops their references to the target, so the views no longer keep
        // it reachable.
        mSaveView.setOnClickListener(null);
        mSaveView = null;
        mClearSearchView.setOnClickListener(null);
        mClearSearchView = null;
        mHomeView.setOnClickListener(null);
        mHomeView = null;
    }
}
