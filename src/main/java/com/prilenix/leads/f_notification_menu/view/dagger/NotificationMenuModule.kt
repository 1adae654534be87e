/*
 * Provides the view, model and presenter for the notification menu, each built from the injected
 * fragment. RxSchedulers and RxSharedPreferences have to come from the dependency component.
 */
package com.prilenix.leads.f_notification_menu.view.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.f_notification_menu.view.NotificationMenuFragment
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuModel
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuPresenter
import com.prilenix.leads.f_notification_menu.view.core.NotificationMenuView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NotificationMenuModule {

    /**
     * Each presenter gets its own new CompositeDisposable, because this method carries no scope
     * annotation.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: NotificationMenuModel, view: NotificationMenuView) =
        NotificationMenuPresenter(
            view,
            model,
            schedulers,
            CompositeDisposable()
        )

    @Provides
    fun provideView(context: NotificationMenuFragment) = NotificationMenuView(context)

    @Provides
    fun provideModel(context: NotificationMenuFragment, rxSharedPreferences: RxSharedPreferences) = NotificationMenuModel(context, rxSharedPreferences)
}
