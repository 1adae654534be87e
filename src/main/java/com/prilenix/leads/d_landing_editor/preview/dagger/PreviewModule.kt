/*
 * Supplies the preview screen's view, model and presenter, each built from the fragment plus
 * app-level dependencies.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment
import com.prilenix.leads.d_landing_editor.preview.core.PreviewModel
import com.prilenix.leads.d_landing_editor.preview.core.PreviewPresenter
import com.prilenix.leads.d_landing_editor.preview.core.PreviewView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class PreviewModule {

    /**
     * The providers carry no scope, so each request builds a new presenter with its own fresh
     * CompositeDisposable, and the view and model it gets come from the unscoped providers below.
     */
    @Provides fun providePresenter(rxSchedulers: RxSchedulers, model: PreviewModel, view: PreviewView) =
            PreviewPresenter(view, model, rxSchedulers, CompositeDisposable())

    @Provides fun provideView(context: PreviewFragment) = PreviewView(context)

    @Provides fun provideModel(context: PreviewFragment, rxSharedPreferences: RxSharedPreferences, api: Api) =
            PreviewModel(context, rxSharedPreferences, api)

}
