/*
 * Dagger module that wires the SMS screen's model, view and presenter. Each provider builds its
 * object from the fragment plus app-level services. Because none of these methods is scoped, every
 * request builds a new instance, so the SMSModel passed to the presenter and the one inside its
 * SMSView are separate objects.
 */
package com.prilenix.leads.c_chat.view.sms.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_chat.view.sms.SMSFragment
import com.prilenix.leads.c_chat.view.sms.core.SMSModel
import com.prilenix.leads.c_chat.view.sms.core.SMSPresenter
import com.prilenix.leads.c_chat.view.sms.core.SMSView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SMSModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SMSModel,
                         view: SMSView): SMSPresenter {
        // Each presenter gets its own new CompositeDisposable.
        return SMSPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SMSFragment,
                    model: SMSModel): SMSView {
        return SMSView(context, model)
    }

    @Provides
    fun provideModel(context: SMSFragment,
                     serviceHolder: APIServiceHolder,
                     rxSharedPreferences: RxSharedPreferences): SMSModel {
        return SMSModel(context, serviceHolder, rxSharedPreferences)
    }

}
