/*
 * Builds the write page's model, view and presenter from the fragment given by WriteContextModule
 * and the API holder, preferences and schedulers from AppComponent. The model comes first, the
 * view takes the fragment and the model, and the presenter takes the view, the model and the
 * schedulers.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.WriteFragment
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteModel
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WritePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core.WriteView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class WriteModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: WriteModel, view: WriteView): WritePresenter {
        // Each presenter gets a new CompositeDisposable of its own.
        return WritePresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: WriteFragment, model: WriteModel): WriteView {
        return WriteView(context, model)
    }

    @Provides
    fun provideModel(serviceHolder: APIServiceHolder, context: WriteFragment, rxSharedPreferences: RxSharedPreferences): WriteModel {
        // Dagger matches the parameters by type, so their order here differs from the
        // constructor's without effect.
        return WriteModel(context, serviceHolder, rxSharedPreferences)
    }
}
