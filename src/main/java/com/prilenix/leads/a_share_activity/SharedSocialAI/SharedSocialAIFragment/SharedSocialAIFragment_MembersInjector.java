/*
 * Fills the three injected fields of a SharedSocialAIFragment (view, presenter and dialog) from
 * the providers handed to the constructor or to create. injectMembers asks each provider for one
 * instance, in the order view, presenter, dialog, and passes it to a static setter that writes the
 * field directly. The static setters can also be called on their own to set a single field.
 * Because the fields are written from this class, they cannot be private.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment;

import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class SharedSocialAIFragment_MembersInjector implements MembersInjector<SharedSocialAIFragment> {
    /**
     * Each provider is asked once per injectMembers call; whether it hands back a new or a shared
     * instance depends on its binding.
     */
    private final Provider<SharedSocialAIFragmentView> mViewProvider;

    private final Provider<SharedSocialAIFragmentPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public SharedSocialAIFragment_MembersInjector(
            Provider<SharedSocialAIFragmentView> mViewProvider,
            Provider<SharedSocialAIFragmentPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    /**
     * Static factory with the same effect as the constructor; it returns the interface type.
     */
    public static MembersInjector<SharedSocialAIFragment> create(Provider<SharedSocialAIFragmentView> mViewProvider,
                                                                 Provider<SharedSocialAIFragmentPresenter> mPresenterProvider,
                                                                 Provider<RxDialog> mDialogProvider) {
        return new SharedSocialAIFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(SharedSocialAIFragment instance) {
        // Nothing is checked, so whatever a provider returns, null included, is stored as is.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(SharedSocialAIFragment instance, SharedSocialAIFragmentView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(SharedSocialAIFragment instance,
                                        SharedSocialAIFragmentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    /**
     * Overwrites any dialog already set, with no check on the old value.
     */
    public static void injectMDialog(SharedSocialAIFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
