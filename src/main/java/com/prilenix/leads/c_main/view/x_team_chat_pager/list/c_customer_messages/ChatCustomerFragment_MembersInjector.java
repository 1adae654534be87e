/*
 * Fills the three injectable fields of a ChatCustomerFragment (mView, mPresenter, mDialog) from
 * providers given at construction. injectMembers pulls one value from each provider and writes it
 * through the static setters. DaggerChatCustomerComponent calls those setters directly with values
 * from its own cached providers, bypassing the provider fields here.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerPresenter;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.core.ChatCustomerView;

import dagger.MembersInjector;

import javax.inject.Provider;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatCustomerFragment_MembersInjector
        implements MembersInjector<ChatCustomerFragment> {
    private final Provider<ChatCustomerView> mViewProvider;

    private final Provider<ChatCustomerPresenter> mPresenterProvider;

    private final Provider<RxDialog> mDialogProvider;

    /**
     * Stores the providers without calling them, so nothing is built until injectMembers runs; a
     * null provider only fails there, on its get() call.
     */
    public ChatCustomerFragment_MembersInjector(
            Provider<ChatCustomerView> mViewProvider,
            Provider<ChatCustomerPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        this.mViewProvider = mViewProvider;
        this.mPresenterProvider = mPresenterProvider;
        this.mDialogProvider = mDialogProvider;
    }

    public static MembersInjector<ChatCustomerFragment> create(
            Provider<ChatCustomerView> mViewProvider,
            Provider<ChatCustomerPresenter> mPresenterProvider,
            Provider<RxDialog> mDialogProvider) {
        return new ChatCustomerFragment_MembersInjector(mViewProvider, mPresenterProvider, mDialogProvider);
    }

    /**
     * Calls get() once per provider in the order view, presenter, dialog; whether a value is new
     * or shared depends entirely on the provider passed in.
     */
    @Override
    public void injectMembers(ChatCustomerFragment instance) {
        injectMView(instance, mViewProvider.get());
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDialog(instance, mDialogProvider.get());
    }

    /**
     * Plain field writes with no null check, so a null argument clears the field; the fields must
     * be visible from this package for these assignments to compile.
     */
    public static void injectMView(ChatCustomerFragment instance, ChatCustomerView mView) {
        instance.mView = mView;
    }

    public static void injectMPresenter(ChatCustomerFragment instance, ChatCustomerPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDialog(ChatCustomerFragment instance, RxDialog mDialog) {
        instance.mDialog = mDialog;
    }
}
