/*
 * Once creation succeeds and the model wants an Eric talk, waits a fixed delay and then requests
 * the HeyGen task. Logging marks each step.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_chat.core

import com.prilenix.leads._base_leadsy.application.builder.AppScope
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class TeamChatAIPresenterOnCreateSuccessCallback(
    private val presenter: TeamChatAIPresenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        Timber.d("---WebRTC: 19")
        // If either condition is false, nothing is scheduled.
        if (success && presenter.mModel.isNeedEricTalk()) {
            Timber.d("---WebRTC: 20")
            Timber.d("onIceCandidate: getHeyGenIce")
            // The subscription is added to the presenter's mDisposable, so clearing it cancels a
            // pending delay. delay without a scheduler emits on RxJava's computation scheduler, so
            // getHeyGenTask is called from that thread.
            presenter.mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribe {
                    Timber.d("---WebRTC: 21")
                    presenter.getHeyGenTask {
                        if (it) {
                            Timber.d("---WebRTC: 22")
                            Timber.d("onIceCandidate: getHeyGenTask")
                        }
                    }
                })
        }
    }
}
