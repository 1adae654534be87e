/*
 * Sets the three injected fields of WriteFragment (its view, presenter and dialog) from providers.
 * A caller builds an instance with create or the constructor, then calls injectMembers once the
 * fragment exists. Each call pulls a value from every provider, in the order view, presenter,
 * dialog. The static inject methods each write one field and can be called directly without
 * building an instance, as DaggerWriteComponent does.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write;

import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WritePresenter;
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

@SuppressWarnings("KotlinInternalInJava")
public final class WriteFragment_MembersInjector implements MembersInjector<WriteFragment> {
    private final Provider<WriteView> mViewProvider;

    private final Provider<WritePresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    public WriteFragment_MembersInjector(Provider<WriteView> mViewProvider,
            Provider<WritePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<WriteFragment> create(Provider<WriteView> mViewProvider,
            Provider<WritePresenter> mPresenterProvider, Provider<RxDialog> mDialogProvider) {
        return new WriteFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    @Override
    public void injectMembers(WriteFragment instance) {
        // Each get() runs at injection time, so whether the fragment receives a shared or a new
        // object depends on how the provider caches, not on this class.
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    public static void injectMView(WriteFragment instance, WriteView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(WriteFragment instance, WritePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(WriteFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
