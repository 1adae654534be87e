/*
 * Fills the three dependency fields of a PreviewFragment (mView, mPresenter and mDialog) from
 * providers handed in at construction. injectMembers pulls one value from each provider, in the
 * order view, presenter, dialog, and stores it through the static setters. The component can also
 * call those setters directly with values it already holds.
 */
package com.prilenix.leads.d_landing_editor.preview;

import com.prilenix.leads.d_landing_editor.preview.core.PreviewPresenter;
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("ALL")
public final class PreviewFragment_MembersInjector implements MembersInjector<PreviewFragment> {

    private final Provider<PreviewView> mViewProvider;
    private final Provider<PreviewPresenter> mPresenterProvider;
    private final Provider<RxDialog> mDialogProvider;

    public PreviewFragment_MembersInjector(
            Provider<PreviewView> mViewProvider,
            Provider<PreviewPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<PreviewFragment> create(
            Provider<PreviewView> mViewProvider,
            Provider<PreviewPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new PreviewFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(PreviewFragment instance) {
        // Each get() runs at injection time, so whether the fragment receives a shared or a fresh
        // object depends on the provider passed in, not on this class.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * Writes straight into the field, so mView must be reachable from this package; no null check
     * is made here.
     */
    public static void injectMView(PreviewFragment instance, PreviewView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(PreviewFragment instance, PreviewPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(PreviewFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
