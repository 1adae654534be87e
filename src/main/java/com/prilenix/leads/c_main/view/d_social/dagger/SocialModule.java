/*
 * Builds the social model, view and presenter. Dagger resolves their parameters from other
 * providers, so the model feeds both the view and the presenter, and the fragment feeds both the
 * model and the view.
 */
package com.prilenix.leads.c_main.view.d_social.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.d_social.SocialFragment;
import com.prilenix.leads.c_main.view.d_social.core.SocialModel;
import com.prilenix.leads.c_main.view.d_social.core.SocialPresenter;
import com.prilenix.leads.c_main.view.d_social.core.SocialView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class SocialModule {

  @Provides
  SocialPresenter providePresenter(
      RxSchedulers rxSchedulers, SocialModel mModel, SocialView mView) {
    // Each presenter gets its own new CompositeDisposable; none is shared through the graph.
    final CompositeDisposable disposable = new CompositeDisposable();
    return new SocialPresenter(mView, mModel, rxSchedulers, disposable);
  }

  @Provides
  SocialView provideView(SocialFragment mContext, SocialModel model) {
    return new SocialView(mContext, model);
  }

  /**
   * Parameters arrive as api, fragment, preferences, but SocialModel's constructor takes fragment,
   * api, preferences, so the call below reorders them.
   */
  @Provides
  SocialModel provideModel(
      Api mApi, SocialFragment mContext, RxSharedPreferences rxSharedPreferences) {
    return new SocialModel(mContext, mApi, rxSharedPreferences);
  }
}
