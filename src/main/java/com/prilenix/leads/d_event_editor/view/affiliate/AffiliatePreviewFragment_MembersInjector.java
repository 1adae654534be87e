/*
 * Sets the fragment's view, presenter and dialog fields from three providers. injectMembers pulls
 * one value from each provider, in the order view, presenter, dialog, and hands it to the matching
 * static setter. Because the setters are static, a component can also assign the fields directly
 * without holding an injector instance.
 */
package com.prilenix.leads.d_event_editor.view.affiliate;

import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewPresenter;
import com.prilenix.leads.d_event_editor.view.affiliate.core.AffiliatePreviewView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class AffiliatePreviewFragment_MembersInjector implements MembersInjector<AffiliatePreviewFragment> {
    /**
     * Each provider is asked again on every injectMembers call. Whether the same object comes back
     * depends on the provider, for example a caching wrapper.
     */
    private final Provider<AffiliatePreviewView> mViewProvider;
    private final Provider<AffiliatePreviewPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public AffiliatePreviewFragment_MembersInjector(
            Provider<AffiliatePreviewView> mViewProvider,
            Provider<AffiliatePreviewPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<AffiliatePreviewFragment> create(
            Provider<AffiliatePreviewView> mViewProvider,
            Provider<AffiliatePreviewPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new AffiliatePreviewFragment_MembersInjector(
                mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(AffiliatePreviewFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

/**
 * Writes the field directly, so the fragment's field must be reachable from this package. The
 * value is not checked for null here.
 */
public static void injectMView(AffiliatePreviewFragment instance, AffiliatePreviewView mView) {
        instance.mView = mView;
    }

public static void injectMPresenter(AffiliatePreviewFragment instance, AffiliatePreviewPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

public static void injectMDialog(AffiliatePreviewFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
