/*
 * Holds what a full-screen dialog needs: Rx schedulers, a CompositeDisposable, and reactive shared
 * preferences, which are also passed to ThemeModel's constructor.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.view.ThemeModel

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class FullScreenDialogModel(
    //rx
    @JvmField val mRxSchedulers: RxSchedulers,
    val rxSharedPreferences: RxSharedPreferences,
    @JvmField val mDisposable: CompositeDisposable
)
    :
    ThemeModel(rxSharedPreferences)
