/*
 * Presenter for the write page. init reads the TrainAiDelegate from the bundle, prepares the view
 * and subscribes to its click stream. Clicks on the two text fields switch the action button
 * between analyze mode and save mode, and a separate click adds a typed token. Analyze sends the
 * instructions to the API and replaces the token list with the non-empty results. Save copies
 * slider values, instructions and tokens into the current profile and posts it on the EventBus.
 */
package com.prilenix.leads.c_main.view.x_train_ai_pager.pages.write.core

import android.os.Build
import android.os.Bundle
import android.text.Editable
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.Settings
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.x_train_ai_pager.core.TrainAiDelegate
import com.prilenix.leads.c_main.view.x_train_ai_pager.dagger.TrainAIPagerScope
import com.prilenix.leads.c_main.view.x_train_ai_pager.model.TrainAiAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreen
import org.greenrobot.eventbus.EventBus

class WritePresenter(view: WriteView,
                         model: WriteModel,
                         schedulers: RxSchedulers,
                         disposable: CompositeDisposable) :
    BasePresenter(schedulers, disposable, view, model) {
    private val mModel = model
    private val mView = view
    /**
     * Built once with the presenter from the model's activity, then shown and dismissed around
     * each analyze request.
     */
    private var mProgressDialogATP: RawGIFFullScreen = createSocialAIProgressDialog(model.activity)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // With no bundle or no delegate key, the model's back action leaves the screen, and view
        // setup and click handling are skipped.
        if (savedInstanceState != null && savedInstanceState.containsKey(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)) {
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE,
                    TrainAiDelegate::class.java
                )!!
            } else {
                savedInstanceState.getParcelable(TrainAIPagerScope.Names.NOWAI_DATA_DELEGATE)!!
            }
            // This empties the passed bundle, which is the fragment's arguments on a first start,
            // so the delegate is not kept there afterwards.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }
        mView.initView(mModel)
        mDisposable.add(
            respondListener()
        )
    }

    private fun respondListener(): Disposable {
        // throttleFirst lets the first click through and drops others for AppScope.DURATION_1000
        // ms, so a quick double tap runs one action.
        return mView.listener().throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                // Each value is a view id. et_events sets analyze mode (1) and et_add_velcro sets
                // save mode (0), and the button label follows the mode.
                when (it) {
                    R.id.et_events -> {
                        mModel.actionID = 1
                        mView.mSave.text = SingletonContext.getString(R.string.analyze_instructions)
                    }
                    R.id.et_add_velcro -> {
                        mModel.actionID = 0
                        mView.mSave.text = SingletonContext.getString(R.string.button_save)
                    }
                    R.id.tv_add_velcro -> {
                        val velcro: Editable = mView.mAddVelcroTexts.text
                        // Empty input is ignored. Otherwise the text is added as a token, and the
                        // flexbox is redrawn from the model.
                        if (!RawTextUtils.isEmpty(velcro)) {
                            mModel.addVelcro(velcro.toString())
                            mView.addToFlexbox(mModel)
                        }
                    }
                    R.id.btn_action -> {
                        if (mModel.actionID == 1) {
                            analyzeInstruction()
                        } else {
                            // If writingStyle is null, the three assignments are skipped, but the
                            // profile is still posted.
                            val nowAIBusinessProfile = mModel.mListener.getCurrentNowAiProfile()
                            nowAIBusinessProfile.writingStyle?.settings =
                                Settings(
                                    mView.mSBEmojis.progress,
                                    mView.mSBHumor.progress,
                                    mView.mSBTone.progress,
                                    mView.mSBDrama.progress,
                                    mView.mSBLength.progress,
                                    mView.mSBWriting.progress
                                )
                            nowAIBusinessProfile.writingStyle?.instructions =
                                mView.mWritingInstructions.text.toString()
                            nowAIBusinessProfile.writingStyle?.descriptors =
                                mModel.getScoreArray()
                            // TrainAiAction with code 2 carries the updated profile to EventBus
                            // subscribers.
                            EventBus.getDefault().post(TrainAiAction(2, nowAIBusinessProfile))
                        }
                    }
                }
            }
    }

    private fun analyzeInstruction(){
        // The dialog is dismissed in both the success and error branches, so each request ends
        // with it closed.
        mProgressDialogATP.show()
        mDisposable.add(
            mModel.getTrainAiAnalyze(mView.mWritingInstructions.text.toString())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    // A null body goes to doError. A non-null body replaces all tokens with its
                    // non-empty strings; for example, ["fast", "", "bold"] leaves two tokens.
                    it.body()?.let { value->
                        mModel.clearVelcros()
                        for (string in value){
                            if (!RawTextUtils.isEmpty(string)){
                                mModel.addVelcro(string)
                            }
                        }
                        mView.addToFlexbox(mModel)

                    }?:run {
                        doError(it)
                    }
                    mProgressDialogATP.dismiss()
                }
                    , {
                        doError(it)
                        mProgressDialogATP.dismiss()
                    })
        )
    }

}
