/*
 * Supplies the bindings tied to the host fragment, namely the fragment itself and a dialog built
 * from it, using values fixed when the module is constructed.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;

import dagger.Provides;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.view.RxDialog;

@dagger.Module
public class ChatSMSContextModule {
    //region Variables
    private ChatSMSFragment mContext;
    private DialogListener mListener;
    //endregion

    public ChatSMSContextModule(ChatSMSFragment context, DialogListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    @Provides
    ChatSMSFragment provideCoreContext() {
        return mContext;
    }

    @Provides
    RxDialog provideDialog() {
        // A new RxDialog is built on each request from the fragment's context as it is at that
        // moment.
        return new RxDialog(mContext.getContext(), mListener);
    }
}
