/*
 * Builds the share menu's model, view and presenter inside ShareMenuScope, so one component
 * instance holds a single copy of each. The model is built from the fragment, the API service
 * holder and the preferences. The view wraps the fragment and that same model. The presenter
 * combines view, model, schedulers and a new CompositeDisposable.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.a_share_activity.ShareMenu.ShareMenuFragment
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuModel
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuPresenter
import com.prilenix.leads.a_share_activity.ShareMenu.core.ShareMenuView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ShareMenuModule {

    @ShareMenuScope
    @Provides
    fun providePresenter(schedulers: RxSchedulers , model: ShareMenuModel, view: ShareMenuView): ShareMenuPresenter {
        // Each presenter gets its own CompositeDisposable, and the scoped provider makes that one
        // per component.
        val disposable = CompositeDisposable()
        return ShareMenuPresenter(view, model, schedulers, disposable)
    }

    @ShareMenuScope
    @Provides
    fun provideView(context: ShareMenuFragment? , model: ShareMenuModel?): ShareMenuView {
        // The !! operators throw NullPointerException if the graph supplies a null fragment or
        // model.
        return ShareMenuView(context!!, model!!)
    }

    @ShareMenuScope
    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder?, context: ShareMenuFragment?, rxSharedPreferences: RxSharedPreferences?): ShareMenuModel {
        // The preferences stay nullable here, while the fragment and the holder are forced
        // non-null.
        return ShareMenuModel(context!!, apiServiceHolder!!, rxSharedPreferences)
    }



}
