/*
 * Supplies the team-modification presenter, view and model. The view and model are each built from
 * the fragment. The presenter combines them with the schedulers and its own disposable container.
 * The module keeps no state, so any instance gives the same results.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamModel;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamPresenter;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ModifyTeamModule {

    @Provides
    ModifyTeamPresenter providePresenter(RxSchedulers rxSchedulers,
                                             ModifyTeamModel model,
                                             ModifyTeamView view) {
        // Each presenter gets its own CompositeDisposable, so two presenters from two components
        // never share subscriptions.
        CompositeDisposable disposable = new CompositeDisposable();
        return new ModifyTeamPresenter(view, model, rxSchedulers, disposable);
    }

    @Provides
    ModifyTeamView provideView(ModifyTeamFragment context) {
        return new ModifyTeamView(context);
    }

    @Provides
    ModifyTeamModel provideModel(Api api,
                                     ModifyTeamFragment context,
                                     RxSchedulers rxSchedulers,
                                     RxSharedPreferences preferences) {
        // Parameters arrive as (api, context, ...), but the constructor takes the fragment first.
        // Keep this order if either signature changes.
        return new ModifyTeamModel(context, api, rxSchedulers, preferences);
    }
}
