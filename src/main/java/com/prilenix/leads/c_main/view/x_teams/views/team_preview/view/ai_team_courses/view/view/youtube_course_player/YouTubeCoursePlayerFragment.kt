/*
 * Shows a course lesson in a fragment whose view, presenter and dialog are injected by a Dagger
 * component built in onCreate. A lifecycle subscription, held until DESTROY, reacts to CREATE by
 * keeping the screen on, attaching the view and starting the presenter. Disposing that
 * subscription tears the same pieces down. A StopPlayerEvent stops playback through the presenter.
 * Errors appear as a snackbar or as a dialog with one or two buttons, chosen by the error's action
 * code.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.trello.rxlifecycle3.android.FragmentEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.app.StopPlayerEvent
import com.prilenix.leads._base_leadsy.retrofit.model.teams.LessonModel
import com.prilenix.leads._base_leadsy.view.BaseSoundConnectionFragment
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger.TeamPreviewPagerScope
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerPresenter
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.core.YouTubeCoursePlayerView
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger.DaggerYouTubeCoursePlayerComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger.YouTubeCoursePlayerContextModule
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger.YouTubeCoursePlayerModule

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.dialogsInterfaces.DialogListener
import kom.raw.rxdialog.view.RxDialog

import org.greenrobot.eventbus.Subscribe

class YouTubeCoursePlayerFragment: BaseSoundConnectionFragment(), ErrorMessages {

    @Inject lateinit var mView: YouTubeCoursePlayerView
    @Inject lateinit var mPresenter: YouTubeCoursePlayerPresenter
    @Inject lateinit var mDialog: RxDialog

    companion object {
        val TAG: String = YouTubeCoursePlayerFragment::class.java.simpleName

        /**
         * Stores both lessons as parcelable arguments. nextCourse may be null and is then stored
         * as null under its key.
         */
        @JvmStatic fun newInstance(courseItem: LessonModel,
                                   nextCourse: LessonModel?): YouTubeCoursePlayerFragment {
            val fragment = YouTubeCoursePlayerFragment()
            val args = Bundle().apply {
                // Birinci kursa ait bilgiler (ana kurs)
                putParcelable(TeamPreviewPagerScope.COURSE_PARCELABLE, courseItem)
                // Sonraki kursa ait bilgiler (varsa)
                putParcelable(TeamPreviewPagerScope.NEXT_COURSE_PARCELABLE, nextCourse)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * EventBus handler that forwards StopPlayerEvent to the presenter. It reads mPresenter, so it
     * only works after injection in onCreate.
     */
    @Subscribe
    fun onStopPlayerEvent(event: StopPlayerEvent) {
        mPresenter.stopPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run here, before the lifecycle subscription and before onCreateView. Both
        // read the lateinit fields mView, mPresenter and mDialog, which throw if read before they
        // are set.
        DaggerYouTubeCoursePlayerComponent.builder()
                .appComponent((BaseApplication.appComponent))
                .youTubeCoursePlayerModule(YouTubeCoursePlayerModule())
                .youTubeCoursePlayerContextModule(YouTubeCoursePlayerContextModule(this, this))
                .build()
                .inject(this)

        // Bağlantıyı kesme ve datayı ekrana verme alanı
        mDisposableLifeCycle = lifecycle()
                .doOnDispose {
                    /* Fragment'a ait tüm bağlantıları kopartıyoruz. Bunu this yapıldığı anda
                    *  eğer daha önceden kurulmuş servisler, sonuç, vs gibi bağlantılar var ise
                    *  onları halledip, sonra destroy yapacak. */
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    // Teardown order: the dialog is released, then the presenter is shut down, and
                    // the view is detached last.
                    mDialog.onCleanUp()
                    mPresenter.onDestroy()

                    mView.detachView()
                }
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe({ lifecycleEvent ->
                    when (lifecycleEvent) {
                        FragmentEvent.CREATE -> {
                            // This flag is paired with clearFlags in doOnDispose, so the screen
                            // stays on only while this subscription is alive.
                            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                            mView.attachView(mView)

                            when {
                                // Saved state takes priority. After recreation the presenter
                                // restores from savedInstanceState; otherwise it starts from the
                                // lessons stored by newInstance.
                                savedInstanceState != null -> mPresenter.init(savedInstanceState)
                                else -> mPresenter.init(arguments)
                            }
                        }
                        else -> {}
                    }
                }
                ) {
                    throwable -> showErrorDialog(throwable)
                }
    }

    /**
     * Returns the layout owned by the injected view object. onCreate always runs before this, so
     * mView is already set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mView.view()
    }

    // Hata mesajlarını alttaki snackbar kısmında gösteren metot
    override fun showErrorMessage(errorMessage: String) {
        // Any exception from showing the snackbar is caught and dropped, so reporting an error
        // never throws out of this method.
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e: Exception) {}
    }

    /**
     * Shows a retry/close dialog only when isNeedShowErrorDialog accepts the throwable, and passes
     * the action code along with the request.
     */
    override fun showErrorDialog(throwable: Throwable, action: Int) {
        if (isNeedShowErrorDialog(throwable)) {
            // İşlem hakkında hata bilgilendirmesi ve işlem yapılmasını isteyen diyalog
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    action)
        }
    }

    override fun showErrorDialog(throwable: Throwable) {
        if (isNeedShowErrorDialog(throwable)) {
            // An action code of 0 gives a dialog with only an OK button. Any other code, for
            // example 3, goes to the retry/close overload together with that code.
            val errorAction = getErrorAction(throwable)

            // 0: hata için ek bir işlem yok, sadece bilgilendirme diyaloğu
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(throwable),
                        getErrorMessage(throwable),
                        getString(R.string.ok))
            } else showErrorDialog(throwable, errorAction)
        }
    }
}
