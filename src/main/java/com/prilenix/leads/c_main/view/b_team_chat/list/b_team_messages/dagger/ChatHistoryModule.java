/*
 * Wires the model, view and presenter for the chat-history screen. The model is built from the
 * fragment, the Api service and RxSharedPreferences. The view is built from the fragment and that
 * model. The presenter is built from view, model and RxSchedulers.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ChatHistoryModule {

    @Provides
    ChatHistoryPresenter providePresenter(RxSchedulers schedulers,
                              ChatHistoryModel model,
                              ChatHistoryView view) {

        // The disposable container is created here rather than injected, so each presenter built
        // by this method gets its own CompositeDisposable.
        CompositeDisposable disposable = new CompositeDisposable();
        return new ChatHistoryPresenter(view, model, schedulers, disposable);
    }

    @Provides
    ChatHistoryView provideView(ChatHistoryFragment context, ChatHistoryModel model) {
        return new ChatHistoryView(context, model);
    }

    @Provides
    ChatHistoryModel provideModel(ChatHistoryFragment context, Api api1, RxSharedPreferences mRxPrefs) {
        return new ChatHistoryModel(context, api1, mRxPrefs);
    }

}
