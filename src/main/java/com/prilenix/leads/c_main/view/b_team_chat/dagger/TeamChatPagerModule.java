/*
 * Declares how the team chat pager's presenter, view and model are constructed and which
 * dependencies each one takes. The model needs the API, the fragment and the preferences, and the
 * view needs the fragment and the model. The presenter takes the view and the model plus the
 * schedulers.
 */
package com.prilenix.leads.c_main.view.b_team_chat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.TeamChatPagerFragment;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerModel;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerPresenter;
import com.prilenix.leads.c_main.view.b_team_chat.core.TeamChatPagerView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class TeamChatPagerModule {

    @Provides
    TeamChatPagerPresenter providePresenter(RxSchedulers schedulers, TeamChatPagerModel model, TeamChatPagerView view ) {
        // Each presenter gets a fresh CompositeDisposable, so the subscriptions it collects belong
        // to that presenter alone.
        CompositeDisposable disposable = new CompositeDisposable();
        return new TeamChatPagerPresenter(view, model, schedulers, disposable);
    }

    @Provides
    TeamChatPagerView provideView(TeamChatPagerFragment context, TeamChatPagerModel model ) {
        return new TeamChatPagerView(context, model);
    }

    @Provides
    TeamChatPagerModel provideModel(Api api, TeamChatPagerFragment context, RxSharedPreferences preferences) {
        // The argument order differs from this method's: the fragment goes first to the model
        // constructor.
        return new TeamChatPagerModel(context, api, preferences);
    }
}
