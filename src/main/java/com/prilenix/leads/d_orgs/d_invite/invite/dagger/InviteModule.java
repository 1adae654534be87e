/*
 * Builds the invite screen's view, model and presenter from the fragment and from services
 * supplied by the parent component. The presenter receives the view and model that these same
 * bindings produce, together with the schedulers.
 */
package com.prilenix.leads.d_orgs.d_invite.invite.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.sqlbrite2.BriteDatabase;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.d_invite.invite.InviteFragment;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteModel;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InvitePresenter;
import com.prilenix.leads.d_orgs.d_invite.invite.core.InviteView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class InviteModule {


  @Provides
  InvitePresenter providePresenter(
          RxSchedulers schedulers,
          InviteModel model,
          InviteView view

  )
  {
    // Each presenter built here gets its own new CompositeDisposable.
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    return new InvitePresenter(view, model, schedulers, compositeDisposable);
  }

  @Provides
  InviteView provideView(InviteFragment context)
  {
    return new InviteView(context);
  }

  @Provides
  InviteModel provideModel(
          InviteFragment context,
          Api api,
          BriteDatabase briteDatabase,
          RxSharedPreferences preferences)
  {
    // The InviteModel constructor takes the database before the API, the reverse of this method's
    // parameter order.
    return new InviteModel(context,briteDatabase,api,preferences);
  }
}
