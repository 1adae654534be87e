/*
 * Hosts the social-post tutorial screen. newInstance packs the posted card into an Intent, and
 * onCreate builds the Dagger component that injects the presenter, view and dialog. On the CREATE
 * lifecycle event, onCreate sets the view and hands a bundle to the presenter.
 * SocialTutorialActionError events from the EventBus reach the presenter only between onStart and
 * onStop. The model calls back into the error methods here, which pick a one-button or a
 * two-button dialog. The injected objects are cleaned up when the lifecycle stream is disposed at
 * DESTROY.
 */
package com.prilenix.leads._tutorial.social

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.trello.rxlifecycle3.android.ActivityEvent
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.BaseApplication
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.eventbus.social.SocialTutorialActionError
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialPresenter
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView
import com.prilenix.leads._tutorial.social.dagger.DaggerSocialPostTutorialComponent
import com.prilenix.leads._tutorial.social.dagger.SocialPostTutorialContextModule
import com.prilenix.leads._tutorial.social.dagger.SocialPostTutorialModule
import com.prilenix.leads.c_main.view.x_social.list.social_content.dagger.SocialContentScope

import javax.inject.Inject

import kom.raw.rxdialog.ErrorMessages
import kom.raw.rxdialog.view.RxDialog

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SocialPostTutorialActivity : BaseActivity(),
    ErrorMessages {

    @Inject lateinit var mPresenter: SocialPostTutorialPresenter
    @Inject lateinit var mView: SocialPostTutorialView
    @Inject lateinit var mDialog: RxDialog

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so error events posted while the
        // activity is stopped are not delivered to onGetError.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onGetError(action: SocialTutorialActionError){
        mPresenter.doError(action)
    }

    companion object {

        @JvmStatic
        fun newInstance(context: Context, postedItem: SocialContentCard): Intent {
            val intent = Intent(context, SocialPostTutorialActivity::class.java)
            val extras = Bundle()
            // The presenter's init looks up this same key; if the key is absent, it closes the
            // screen instead of showing the tutorial.
            extras.putParcelable(SocialContentScope.SOCIAL_POSTED_ITEM, postedItem)
            intent.putExtras(extras)
            // With CLEAR_TOP, if an instance of this activity is already in the task, the
            // activities above it are cleared rather than a second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to finish before the lifecycle subscription below, because both of its
        // lambdas and doOnDispose use the injected fields.
        DaggerSocialPostTutorialComponent
            .builder()
            .appComponent(BaseApplication.getAppComponent())
            .socialPostTutorialContextModule(SocialPostTutorialContextModule(this, this))
            .socialPostTutorialModule(SocialPostTutorialModule())
            .build()
            .inject(this)



        mDisposableLifeCycle = lifecycle()
            .doOnDispose {
                mDialog.onCleanUp()
                mPresenter.onDestroy()
                mView.detachView()
            }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(
                {
                    when {
                        it === ActivityEvent.CREATE -> {
                            setContentView(mView.view())
                            mView.attachView(mView)

                            // A restored bundle takes precedence over the launch extras, so the
                            // presenter finds the posted item only if that bundle carries
                            // SOCIAL_POSTED_ITEM; otherwise it closes the screen.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState)
                            } else {
                                mPresenter.init(intent.extras)
                            }
                        }
                    }
                },
                { this.showErrorDialog(it) }
            )
    }

    override fun showErrorDialog(throwable: Throwable) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            val requestCode = getErrorAction(throwable)
            // An error action of 0 gets a single OK button. Any other value is treated as a
            // request code and goes to the try/close variant below.
            if (requestCode == 0) {
                mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable),
                    getErrorMessage(throwable),
                    getString(R.string.ok))

            } else {
                showErrorDialog(throwable, requestCode)
            }
        }
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        super.showErrorDialog(throwable)
        if (isNeedShowErrorDialog(throwable)) {
            // The action code is passed to the dialog along with the try and close buttons, so the
            // dialog result can be matched to it.
            mDialog.onRequestDialogShow(false,
                getErrorTitle(throwable),
                getErrorMessage(throwable),
                getString(R.string.try_btn),
                getString(R.string.close_btn),
                action)
        }
    }

    override fun showErrorMessage(errorMessage: String) {
        super.showErrorMessage(errorMessage)
        try {
            SingletonContext.displaySnackbar(mView.view(), errorMessage)
        } catch (e : Exception){
        }
    }

}
