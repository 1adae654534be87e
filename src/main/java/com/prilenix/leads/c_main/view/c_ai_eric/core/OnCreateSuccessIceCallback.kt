/*
 * After a successful ICE step, and only when the model reports that an Eric talk is needed, waits
 * AppScope.DURATION_2000 milliseconds and then requests the HeyGen task, whose result is only
 * logged. The delayed subscription sits in the presenter's mDisposable, so clearing that container
 * cancels a pending request.
 */
package com.prilenix.leads.c_main.view.c_ai_eric.core

import com.prilenix.leads._base_leadsy.application.builder.AppScope
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class OnCreateSuccessIceCallback(private val presenter: EricAIPresenter) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        Timber.d("---WebRTC: 19")
        if (!success) return
        if (!presenter.mModel.isNeedEricTalk()) return
        Timber.d("---WebRTC: 20")
        Timber.d("onIceCandidate: getHeyGenIce")
        // Requests the HeyGen task after a short delay
        presenter.mDisposable.add(
            Observable.just(true)
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    Timber.d("---WebRTC: 21")
                    // Observable.delay emits on RxJava's computation scheduler, so this call runs
                    // off the main thread.
                    presenter.getHeyGenTask(OnCreateSuccessIceLogCallback)
                }
        )
    }
}
