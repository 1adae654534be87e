/*
 * Wires the screen's model, view and presenter. The model is built from the fragment, Api and
 * preferences, the view from the fragment and a model, and the presenter from view, model and
 * schedulers.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ChatSMSModule {
    /**
     * None of these methods carries a scope annotation, so each request yields a new instance, and
     * the model handed to the view is a separate object from the presenter's.
     */
    @Provides
    ChatSMSPresenter providePresenter(RxSchedulers schedulers, ChatSMSModel model, ChatSMSView view) {
        // Each presenter gets a fresh CompositeDisposable of its own.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        return new ChatSMSPresenter(view, model, schedulers, compositeDisposable);
    }

    @Provides
    ChatSMSView provideView(ChatSMSFragment context, ChatSMSModel model) {
        return new ChatSMSView(context, model);
    }

    @Provides
    ChatSMSModel provideModel(ChatSMSFragment context, Api api, RxSharedPreferences rxSharedPreferences) {
        return new ChatSMSModel(context, api, rxSharedPreferences);
    }
}
