/*
 * Builds the screen's view, model and presenter from their inputs. The view is made from the
 * fragment, and the model from the fragment and the reactive shared preferences. The presenter is
 * made from the view, the model and the schedulers. The module has no fields, so any instance
 * behaves the same, and every method returns a new object on each call.
 */
package com.prilenix.leads.d_orgs.team.team_members.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.d_orgs.team.team_members.TeamMembersFragment;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersModel;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersPresenter;
import com.prilenix.leads.d_orgs.team.team_members.core.TeamMembersView;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@Module
public class TeamMembersModule {

    @Provides
    TeamMembersPresenter providePresenter(RxSchedulers schedulers, TeamMembersModel model,
                                          TeamMembersView view) {

        // Each presenter receives its own new CompositeDisposable rather than a shared one.
        // Because the component caches the presenter, this runs once per component.
        CompositeDisposable disposable = new CompositeDisposable();
        return new TeamMembersPresenter(
                view,
                model,
                schedulers,
                disposable
        );
    }

    @Provides
    TeamMembersView provideView(TeamMembersFragment context) {
        return new TeamMembersView(context);
    }

    @Provides
    TeamMembersModel provideModel(TeamMembersFragment context, RxSharedPreferences rxSharedPreferences) {
        return new TeamMembersModel(context, rxSharedPreferences);
    }

}
