/*
 * Fills the three injected fields of a TranslucentSharedSocialAIActivity (view, presenter and
 * dialog) from the providers handed to the constructor or to create. injectMembers asks each
 * provider for one instance, in the order view, presenter, dialog, and passes it to a static
 * setter that writes the field directly. The static setters can also be called alone to set a
 * single field. Because the fields are written from this class, they cannot be private.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI;

import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityPresenter;
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class TranslucentSharedSocialAIActivity_MembersInjector
        implements MembersInjector<TranslucentSharedSocialAIActivity> {
    /**
     * Each provider is asked once per injectMembers call; whether it gives back a new or a shared
     * instance depends on its binding.
     */
    private final Provider<SharedSocialAIActivityView> mViewProvider;

    private final Provider<SharedSocialAIActivityPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public TranslucentSharedSocialAIActivity_MembersInjector(
            Provider<SharedSocialAIActivityView> mViewProvider,
            Provider<SharedSocialAIActivityPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<TranslucentSharedSocialAIActivity> create(
            Provider<SharedSocialAIActivityView> mViewProvider,
            Provider<SharedSocialAIActivityPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new TranslucentSharedSocialAIActivity_MembersInjector(mViewProvider, mPresenterProvider,
                mDialogProvider);
    }

    @Override
    public void injectMembers(TranslucentSharedSocialAIActivity instance) {
        // Values are stored without any check, so a null from a provider ends up in the field.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(TranslucentSharedSocialAIActivity instance,
                                   SharedSocialAIActivityView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(TranslucentSharedSocialAIActivity instance,
                                        SharedSocialAIActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    /**
     * Overwrites any dialog already set on the activity.
     */
    public static void injectMDialog(TranslucentSharedSocialAIActivity instance,
                                     RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
