/*
 * Supplies the social dialog's model, view and presenter to Dagger. The model is built from the
 * fragment, an API service holder and RxSharedPreferences. The view is built from the fragment and
 * a model, and the presenter from a view, a model, Rx schedulers and a new CompositeDisposable. No
 * method carries a scope annotation, so Dagger calls each one again for every request.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogModel
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.core.SocialDialogView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialDialogModule {

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: SocialDialogFragment,
                     rxSharedPreferences: RxSharedPreferences): SocialDialogModel {

        return SocialDialogModel(context, apiServiceHolder, rxSharedPreferences)
    }


    @Provides
    fun provideView(context: SocialDialogFragment,
                    model: SocialDialogModel): SocialDialogView {

        return SocialDialogView(context, model)
    }


    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SocialDialogModel,
                         view: SocialDialogView): SocialDialogPresenter {

        // A new container for each presenter, so disposing one presenter's subscriptions leaves
        // any other presenter's untouched.
        val disposable = CompositeDisposable()

        return SocialDialogPresenter(view, model, schedulers, disposable)
    }

}
