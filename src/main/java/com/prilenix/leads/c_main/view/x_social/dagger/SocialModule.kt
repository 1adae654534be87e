/*
 * Dagger bindings that build the social screen's view, model and presenter from the SocialFragment
 * the graph supplies, along with RxSharedPreferences and RxSchedulers from elsewhere in the graph.
 */
package com.prilenix.leads.c_main.view.x_social.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_main.view.x_social.SocialFragment
import com.prilenix.leads.c_main.view.x_social.core.SocialModel
import com.prilenix.leads.c_main.view.x_social.core.SocialPresenter
import com.prilenix.leads.c_main.view.x_social.core.SocialView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialModule {

  @Provides
  fun providePresenter(schedulers: RxSchedulers,
                       model: SocialModel,
                       view: SocialView): SocialPresenter {
    // None of these providers is scoped, so each request builds a new presenter with its own new
    // CompositeDisposable.
    return SocialPresenter(view,
            model,
            schedulers,
            CompositeDisposable())
  }

  @Provides
  fun provideView(context: SocialFragment): SocialView {
    return SocialView(context)
  }

  @Provides
  fun provideModel(context: SocialFragment,
                   rxSharedPreferences: RxSharedPreferences): SocialModel {
    return SocialModel(context,
            rxSharedPreferences)
  }
}
