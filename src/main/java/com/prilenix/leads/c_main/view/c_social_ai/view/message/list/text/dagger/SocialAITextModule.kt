/*
 * Supplies the text screen's model, view and presenter to Dagger. The presenter provider takes the
 * view and model made by the other two providers, plus schedulers from the graph. No provider
 * carries a scope annotation, so each request builds fresh instances rather than reusing earlier
 * ones.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.SocialAITextFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.text.core.SocialAITextView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialAITextModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SocialAITextModel, view: SocialAITextView): SocialAITextPresenter {
        // Each presenter gets its own new CompositeDisposable, so the subscriptions it collects
        // are held apart from those of any other presenter instance.
        val disposable = CompositeDisposable()
        return SocialAITextPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SocialAITextFragment, model: SocialAITextModel): SocialAITextView {
        return SocialAITextView(context)
    }

    @Provides
    fun provideModel(context: SocialAITextFragment, rxSharedPreferences: RxSharedPreferences): SocialAITextModel {
        return SocialAITextModel(context, rxSharedPreferences)
    }
}
