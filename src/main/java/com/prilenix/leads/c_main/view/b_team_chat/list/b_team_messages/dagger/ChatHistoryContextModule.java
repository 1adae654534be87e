/*
 * Supplies the bindings that need the fragment itself: the fragment instance, and an RxDialog
 * built from the fragment's context and the listener given at construction.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ChatHistoryContextModule {

    private ChatHistoryFragment mContext;
    private DialogListener mListener;

    public ChatHistoryContextModule(ChatHistoryFragment context, final DialogListener listener) {
        mContext = context;

        mListener = listener;
    }

    @Provides
    ChatHistoryFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // A new dialog is built on every call. The component wraps this binding in a caching
        // provider, so one component hands out one dialog.
        return new RxDialog(mContext.getContext(), mListener);
    }

}
