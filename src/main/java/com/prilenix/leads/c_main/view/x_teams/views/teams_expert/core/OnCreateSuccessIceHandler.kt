/*
 * After the ICE step, schedules the HeyGen task request, but only on success and only when the
 * model says a talk is needed. Otherwise it does nothing beyond logging.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_expert.core

import com.prilenix.leads._base_leadsy.application.builder.AppScope
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class OnCreateSuccessIceHandler(
    private val presenter: TeamExpertAIPresenter
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(resultComplete: Boolean) {
        Timber.d("---WebRTC: 19")
        if (resultComplete) {
            if (presenter.mModel.isNeedEricTalk()) {

                Timber.d("---WebRTC: 20")
                Timber.d("onIceCandidate: getHeyGenIce")
                // Waits AppScope.DURATION_2000 ms on RxJava's computation scheduler before calling
                // getHeyGenTask. Adding it to mDisposable lets clearing that container cancel the
                // pending request.
                presenter.mDisposable.add(Observable.just(true)
                    .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                    .subscribe {
                        Timber.d("---WebRTC: 21")
                        presenter.getHeyGenTask(OnCreateSuccessHeyGenTaskHandler)
                    })
            }
        }
    }
}
