/*
 * Connects a SharedSocialAIFragmentView to the views of its layout and sends six clickable views
 * to the target's single onClick handler. unbind undoes all of this. The constructor looks up
 * every view by id under the given source view, so a missing id or a wrong view class fails at
 * bind time, not at first use. It also keeps the six clickable views in fields of its own so that
 * unbind can detach their listeners. Three of those views are also stored on the target, and three
 * are only wired for clicks. unbind may run once: it clears the target fields, removes the
 * listeners and drops every reference, and a second call throws.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilenix.leads.R;

public final class SharedSocialAIFragmentView_ViewBinding implements Unbinder {
    /**
     * The bound target; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SharedSocialAIFragmentView target;

    /**
     * This field and the five below each keep one clickable view so unbind can clear its listener,
     * in this order: img_close, cl_postSettingsAction, tv_generate, llc_postSettingsAction,
     * tv_settingsPermissions, tv_aboutDescriptionClear.
     */
    private View view7f0a04a6;

    private View view7f0a021f;

    private View view7f0a0a07;

    private View view7f0a06d6;

    private View view7f0a0ac0;

    private View view7f0a0943;

    /**
     * source is the root view to search under; each description string names the field or method
     * and is used in the error thrown when a view is missing or has the wrong type.
     */
    public SharedSocialAIFragmentView_ViewBinding(SharedSocialAIFragmentView target, View source) {
        this.target = target;

        // One local is reused for every view that also needs a listener, so each is stored in its
        // own field right after lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'mClose' and method 'onClick'");
        target.mClose = Utils.castView(view, R.id.img_close, "field 'mClose'", ImageView.class);
        view7f0a04a6 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same target.onClick with the clicked view, so onClick
                // has to tell the views apart from the view it is given.
                target.onClick(p0);
            }
        });
        // Lookups that need no listener; each one throws if the id is absent or the view is not of
        // the named class.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mProgressBarGallery = Utils.findRequiredViewAsType(source, R.id.progress_bar_gallery, "field 'mProgressBarGallery'", ProgressBar.class);
        target.mSalfieAIContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAI, "field 'mSalfieAIContainer'", ConstraintLayout.class);
        target.mAboutDescriptionContainer = Utils.findRequiredViewAsType(source, R.id.cl_aboutDescription, "field 'mAboutDescriptionContainer'", ConstraintLayout.class);
        target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.tv_aboutDescription, "field 'mAboutTextView'", TextView.class);
        target.mAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_about, "field 'mAboutEditText'", EditText.class);
        target.mUseProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_uyaip_container, "field 'mUseProfileContainer'", ConstraintLayout.class);
        target.mUseWritingContainer = Utils.findRequiredViewAsType(source, R.id.cl_uyaiws_container, "field 'mUseWritingContainer'", ConstraintLayout.class);
        target.mObjectiveContainer = Utils.findRequiredViewAsType(source, R.id.cl_objective_container, "field 'mObjectiveContainer'", ConstraintLayout.class);
        target.mProfileContainer = Utils.findRequiredViewAsType(source, R.id.cl_profile_container, "field 'mProfileContainer'", ConstraintLayout.class);
        target.mToneContainer = Utils.findRequiredViewAsType(source, R.id.cl_tone_container, "field 'mToneContainer'", ConstraintLayout.class);
        target.mLanguageContainer = Utils.findRequiredViewAsType(source, R.id.cl_language_container, "field 'mLanguageContainer'", ConstraintLayout.class);
        target.mObjective = Utils.findRequiredViewAsType(source, R.id.tv_objective, "field 'mObjective'", TextView.class);
        target.mProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'mProfile'", TextView.class);
        target.mTone = Utils.findRequiredViewAsType(source, R.id.tv_tone, "field 'mTone'", TextView.class);
        target.mLang = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mLang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cl_postSettingsAction, "field 'mShowSettings' and method 'onClick'");
        // The view behind cl_postSettingsAction must be a TextView, or the cast throws here.
        target.mShowSettings = Utils.castView(view, R.id.cl_postSettingsAction, "field 'mShowSettings'", TextView.class);
        view7f0a021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPostType = Utils.findRequiredViewAsType(source, R.id.tv_postType, "field 'mPostType'", TextView.class);
        target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_previewImage, "field 'mSelectedImage'", AppCompatImageView.class);
        target.mGalleryContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAIGallery, "field 'mGalleryContainer'", LinearLayoutCompat.class);
        target.mSelectedImageContainer = Utils.findRequiredViewAsType(source, R.id.cl_postSalfieAISelectedImage, "field 'mSelectedImageContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_settingsPermissions, "field 'mOpenSettings' and method 'onClick'");
        target.mOpenSettings = Utils.castView(view, R.id.tv_settingsPermissions, "field 'mOpenSettings'", TextView.class);
        view7f0a0ac0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_generate, llc_postSettingsAction and tv_aboutDescriptionClear are bound only for
        // clicks; no target field holds them, so only the fields of this class reach them.
        view = Utils.findRequiredView(source, R.id.tv_generate, "method 'onClick'");
        view7f0a0a07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llc_postSettingsAction, "method 'onClick'");
        view7f0a06d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aboutDescriptionClear, "method 'onClick'");
        view7f0a0943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SharedSocialAIFragmentView target = this.target;
        // A second unbind throws here instead of working on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call hits the guard even if a step
        // below fails.
        this.target = null;

        // After this point, code on the target that reads these fields sees null, so view access
        // must stop once unbind has run.
        target.mClose = null;
        target.mProgressBar = null;
        target.mProgressBarGallery = null;
        target.mSalfieAIContainer = null;
        target.mAboutDescriptionContainer = null;
        target.mAboutTextView = null;
        target.mAboutEditText = null;
        target.mUseProfileContainer = null;
        target.mUseWritingContainer = null;
        target.mObjectiveContainer = null;
        target.mProfileContainer = null;
        target.mToneContainer = null;
        target.mLanguageContainer = null;
        target.mObjective = null;
        target.mProfile = null;
        target.mTone = null;
        target.mLang = null;
        target.mShowSettings = null;
        target.mPostType = null;
        target.mSelectedImage = null;
        target.mGalleryContainer = null;
        target.mSelectedImageContainer = null;
        target.mOpenSettings = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // back into the detached target.
        view7f0a04a6.setOnClickListener(null);
        view7f0a04a6 = null;
        view7f0a021f.setOnClickListener(null);
        view7f0a021f = null;
        view7f0a0ac0.setOnClickListener(null);
        view7f0a0ac0 = null;
        view7f0a0a07.setOnClickListener(null);
        view7f0a0a07 = null;
        view7f0a06d6.setOnClickListener(null);
        view7f0a06d6 = null;
        view7f0a0943.setOnClickListener(null);
        view7f0a0943 = null;
    }
}
