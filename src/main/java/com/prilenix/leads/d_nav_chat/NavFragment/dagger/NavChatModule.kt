/*
 * Supplies the presenter, view and model for the chat navigation component, wiring the model into
 * the view and both into a presenter that also gets the schedulers and a fresh
 * CompositeDisposable.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatModel
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatPresenter
import com.prilenix.leads.d_nav_chat.NavFragment.core.NavChatView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NavChatModule {

    /**
     * None of these providers is scoped, so Dagger builds new objects on each request: the view
     * passed to the presenter and a view injected elsewhere are separate instances, each with its
     * own model.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: NavChatModel, view: NavChatView): NavChatPresenter {
        val compositeDisposable = CompositeDisposable()
        return NavChatPresenter(view, model, schedulers, compositeDisposable)
    }

    @Provides
    fun provideView(context: NavChatFragment, model: NavChatModel): NavChatView {
        return NavChatView(context, model)
    }

    @Provides
    fun provideModel(context: NavChatFragment, apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences): NavChatModel {
        return NavChatModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
