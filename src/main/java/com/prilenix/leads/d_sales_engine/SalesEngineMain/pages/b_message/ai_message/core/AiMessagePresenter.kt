/*
 * Runs the AI message composer screen. It turns view clicks into bottom-sheet menus for business
 * profile, objective, tone, language and merge tags, writes each choice into AiMessageModel and
 * asks the view to redraw. On init it restores the listener and update delegate from the saved
 * bundle, then loads the topic, the profile list and the topic's profile in one chained request.
 * Generating a message fetches the chosen profile, pushes the updated topic and sends the prompt.
 * Attachments returned through onActivityResult either start the image upload chain or go straight
 * to short-link creation, ending in link text stored on the model.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.azure.core.http.policy.HttpLogDetailLevel
import com.azure.core.http.policy.HttpLogOptions
import com.azure.storage.blob.BlobClientBuilder
import com.azure.storage.blob.options.BlobUploadFromFileOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.account.UploadURLModel
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.retrofit.model.chat.NewTopicResponse
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard
import com.prilenix.leads._base_leadsy.utility.UriUtility
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.LanguageAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.UpdateAiMessageDelegate
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger.SalesMessageScope
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.timepicker_kt.utilities.dpToPx
import retrofit2.Response
import timber.log.Timber

/**
 * Hands schedulers, the shared CompositeDisposable, the view and the model to BasePresenter, so
 * every subscription below is added to that one disposable. Implementing AdapterSearchListener
 * lets the presenter be passed to BusinessProfilesAdapter.setListener, which is how
 * initSearchListeners gets a search field to watch.
 */
class AiMessagePresenter(
    private val mView: AiMessageView,
    val mModel: AiMessageModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel), AdapterSearchListener {

    /**
     * Created once, from the model's activity, when the presenter is built. It covers the whole
     * picture upload and short-link chain: loadPicture or uploadAzureFile with isNeedProgress
     * shows it, and each end of that chain, success or failure, dismisses it together with
     * unblockUi.
     */
    private var mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity, "")
    /**
     * Progress shown only while a message is being generated. generateMessageAction shows it, and
     * it stays up across the profile fetch, the topic update and the prompt request until
     * sendMessage or an error handler dismisses it.
     */
    private var mProgressDialog: RawGIFPD = createProgressDialog(mModel.activity, "")
    /**
     * Assigned only in showProfilesBottomSheetsDialog and read by initSearchListeners, so the
     * profile sheet must have been opened before any search result arrives here.
     */
    private lateinit var mBusinessProfilesAdapter: BusinessProfilesAdapter
    /**
     * Guard so initSearchListeners subscribes to a search field at most once per opening of the
     * profile sheet. The sheet sets it back to true each time it opens, and the first call clears
     * it.
     */
    private var isNeedSearchListener = true
    /**
     * Holds the upload-URL request built in loadPicture. It is replaced for every picture and
     * subscribed right after it is assigned.
     */
    private lateinit var mResponseUploadURL: Observable<Response<UploadURLModel>>

    /**
     * Sizes in dp used by initMenuHeight: padding added once, height of one list row, and the
     * fixed height used for empty lists or lists longer than eight rows. With these values, eight
     * rows take 8 × 78 + 16 = 640 dp, the same as the cap.
     */
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640

    // --- Activity results ---
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 124 and RESULT_OK are handled, and any other result is
        // ignored. The extras are checked in order (local image, then social card, then link), so
        // an intent carrying more than one is handled by the first match only.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL)) {
                val local = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_IMAGE_URL)
                // A missing or blank image path does not start an upload; it is reported with the
                // generic server error string.
                if (local != null && !RawTextUtils.isEmpty(local)) {
                    Timber.d("---------- 1")
                    loadPicture(local)
                } else {
                    doError(SingletonContext.getString(R.string.error_message_500))
                }
            } else if (data != null && data.hasExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)) {
                val model: SocialCard? = data.getParcelableExtra(AppScope.POST_CREATOR_SOCIAL_ITEM)
                if (model != null) {
                    // The card must carry a socialImageItem that has a localImage. Both are
                    // asserted non-null with !!, and the surrounding null check covers only the
                    // card itself.
                    val local = model.socialImageItem!!.localImage
                    loadPicture(local!!)
                } else {
                    doError(SingletonContext.getString(R.string.error_message_500))
                }
            } else if (data != null && data.hasExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)) {
                val shareLinkUrl = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_URL)
                // An absent content id defaults to -1 and travels on as the string "-1". addLink
                // treats that value as "no content id".
                val contentId = data.getIntExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_ID, -1)
                val contentName = data.getStringExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_NAME)
                // A missing flag counts as false, and addLink then stores only the bare short
                // link.
                val isContentLinks = data.getBooleanExtra(SalesMessageScope.Names.MESSAGE_CREATOR_LOCAL_CONTENT_TYPE, false)
                if (shareLinkUrl != null && !RawTextUtils.isEmpty(shareLinkUrl)) {
                    // When the returned URL equals the AFFILIATE_LINK_TYPE marker string, the
                    // marker is replaced by the model's affiliate link and the affiliate flag is
                    // set for addLink.
                    if (shareLinkUrl == SingletonContext.getString(R.string.AFFILIATE_LINK_TYPE)) {
                        shareDynamicShortLink(true, isContentLinks,
                            contentId.toString(),
                            mModel.getAffiliateLink(), contentName ?: "")
                    } else {
                        shareDynamicShortLink(false, isContentLinks,
                            contentId.toString(), shareLinkUrl, contentName ?: ""
                        )
                    }
                } else {
                    doError(SingletonContext.getString(R.string.error_message_500))
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: restore state, initialise the view, subscribe to clicks
     * and instruction edits, then start the network load.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Both values are read only when the SALES_LISTENER key is present. The update delegate is
        // then assumed to be present too, because both are cast straight to their types. If the
        // key is missing, the model's back-press handler runs, and setup below still carries on.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
            mModel.mListener =
                savedInstanceState.getParcelable<Parcelable>(SalesEngineMainScope.Names.SALES_LISTENER) as MessagesListener
            mModel.mUpdateDelegate =
                savedInstanceState.getParcelable<Parcelable>(SalesEngineMainScope.Names.SALES_UPDATE_DELEGATE) as UpdateAiMessageDelegate
            // The bundle is emptied after the two values are read, so any later reader of this
            // same Bundle finds nothing in it.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        // The view is initialised before the listeners subscribe, because setInstructionListener
        // reads mView.mInstructionsEditor.
        mView.initView(mModel)
        mDisposable.add(respondListener())
        mDisposable.add(setInstructionListener())

        initTopic()
    }

    /**
     * Emits clicked view ids and lets only the first click in each AppScope.DURATION_1000
     * millisecond window through. A double tap on the generate button therefore starts one request
     * chain, not two. Ids not listed in the when block are ignored.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { viewId ->
                when (viewId) {
                    R.id.iv_home -> {
                        mModel.onBackPressedActivity()
                    }

                    // Action
                    R.id.tv_profileDescription -> {
                        // With no profiles loaded, the model's no-profiles dialog is shown instead
                        // of an empty sheet.
                        if (mModel.getProfileList().isEmpty()) {
                            mModel.showDialogNoBusinessProfiles()
                        } else {
                            // Passes this presenter as the adapter's search listener, along with
                            // the currently selected name so that row can be marked.
                            showProfilesBottomSheetsDialog(this, mModel.getSelectedProfileName())
                        }
                    }
                    R.id.tv_objectiveDescription -> {
                        showObjectiveBottomSheetsDialog(mModel.getSelectedObjectiveName())
                    }
                    R.id.tv_toneDescription -> {
                        showToneBottomSheetsDialog(mModel.getSelectedToneName())
                    }
                    R.id.tv_languageDescription -> {
                        showLanguageBottomSheetsDialog(mModel.getSelectedLanguageName())
                    }
                    R.id.tv_useMergeTage -> {
                        showTagsBottomSheetsDialog()
                    }
                    R.id.tv_addAttachments -> {
                        mModel.showAttachments()
                    }
                    R.id.chb_personality -> {
                        // Runs after the click, so it stores the checkbox's new checked state.
                        updatePersonality()
                    }
                    R.id.ai_generateMessageAction -> {
                        generateMessageAction()
                    }
                }
            }
    }

    /**
     * Three requests run in sequence: fetch the full selected business profile, push the updated
     * topic, then send the prompt. The progress dialog shown here is dismissed only by sendMessage
     * or by an error handler along the way.
     */
    private fun generateMessageAction() {
        mProgressDialog.show()
        mDisposable.add(
            mModel.getProfile(mModel.getSelectedBusinessProfileID())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        // The fetched profile is stored before the topic update, so the topic
                        // update and the prompt built afterwards can use it.
                        mModel.setSelectedAiBusinessProfile(body)
                        // The completion ignores its argument. The prompt is sent with the model's
                        // topicID and promptMessage whether the topic update returned a body or
                        // null, and a failed update has already been reported by updateTopic.
                        updateTopic() {
                            sendMessage(mModel.topicID, mModel.promptMessage)
                        }
                    } else {
                        mProgressDialog.dismiss()
                        doError(response)
                    }
                }, { throwable ->
                    mProgressDialog.dismiss()
                    doError(throwable)
                })
        )
    }

    /**
     * Calls completion exactly once per outcome: with the body when there is one, or with null on
     * an empty body or a thrown error. In the null cases completion runs before doError.
     */
    private fun updateTopic(completion: (newTopicResponse: NewTopicResponse?) -> Unit) {
        mDisposable.add(
            mModel.sendUpdatedTopic()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        completion(body)
                    } else {
                        completion(null)
                        doError(response)
                    }
                }, { throwable ->
                    completion(null)
                    doError(throwable)
                })
        )
    }

    /**
     * Sends the prompt for a topic and turns the reply's status string into either the generated
     * text or a specific error message. The progress dialog is dismissed on every outcome.
     */
    fun sendMessage(topicID: Int, message: String) {
        mDisposable.add(
            mModel.sendMessage(topicID, message)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        // Status values are matched exactly. Any status not listed here, including
                        // a change in letter case, falls to the generic something-went-wrong
                        // message.
                        when (body.status) {
                            "Success" -> {
                                val messageResponse = body.responseText
                                // A Success reply with a null responseText changes nothing and
                                // shows no error. A blank one shows the empty-message error, and
                                // only non-blank text reaches setMessage.
                                if (messageResponse != null) {
                                    if (RawTextUtils.isEmpty(messageResponse)) {
                                        doError(SingletonContext.getString(R.string.ai_empty_message_error))
                                    } else {
                                        mModel.setMessage(messageResponse)
                                    }
                                }
                            }

                            "IntegrationApiError" -> {
                                doError(SingletonContext.getString(R.string.integration_api_error_text))
                            }

                            "IntegrationApiTimeout" -> {
                                doError(SingletonContext.getString(R.string.integration_api_timeout_text))
                            }

                            "IntegrationApiTooManyRequests" -> {
                                doError(SingletonContext.getString(R.string.integration_api_too_many_requests_text))
                            }

                            "ContentPolicyViolation" -> {
                                doError(SingletonContext.getString(R.string.content_policy_violation_text))
                            }

                            "IntegrationApiTokenLimitExceeded" -> {
                                doError(SingletonContext.getString(R.string.integration_api_token_limit_exceeded))
                            }

                            else -> {
                                doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                            }
                        }
                        // Dismissed after every status, error statuses included, because each
                        // branch above only shows a message.
                        mProgressDialog.dismiss()
                    } else {
                        mProgressDialog.dismiss()
                        doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                    }
                }, { throwable ->
                    mProgressDialog.dismiss()
                    // The throwable is not passed on; every transport failure is shown as the same
                    // generic message.
                    doError(SingletonContext.getString(R.string.notification_something_went_wrong))
                })
        )
    }

    /**
     * RxTextView emits the current text on subscribe and then each edit. The debounce passes a
     * value to the model only after typing has paused for AppScope.DURATION_1000 milliseconds, so
     * the model gets one update per pause rather than per keystroke. LATEST keeps only the newest
     * text if delivery lags.
     */
    private fun setInstructionListener(): Disposable {
        return RxTextView.textChanges(mView.mInstructionsEditor)
            .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribe { s ->
                mModel.updateInstruction(s.toString())
            }
    }

    private fun updatePersonality() {
        // Copies the checkbox's current state into the model; nothing is sent over the network
        // here.
        mModel.updatePersonality(mView.mPersonality.isChecked)
    }

    /**
     * Loads the screen in one chain: topic, then the profile list, then the full profile whose id
     * the topic holds. Progress is shown first and hidden when the chain ends. A failed topic load
     * does not stop the chain; the profile list still loads.
     */
    private fun initTopic() {
        mView.showProgress()
        mDisposable.add(
            mModel.initTopic()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap() { initResponse ->
                    val body = initResponse.body()
                    if (body != null) {
                        // The topic must be stored before the profile step, because
                        // getTopicBusinessProfileID below reads it.
                        mModel.setTopic(body)
                        return@flatMap mModel.getProfiles()
                    } else {
                        // With no topic body, the topic is cleared and progress is hidden early,
                        // but the profile list is still requested.
                        mModel.setTopic(null)
                        mView.hideProgress()
                        return@flatMap mModel.getProfiles()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap() { businessProfileResponse ->
                    if (businessProfileResponse.isSuccessful) {
                        val body = businessProfileResponse.body()
                        if (body != null) {
                            // The profile id requested next comes from the stored topic, not from
                            // the list just received.
                            mModel.setAiLiteBusinessProfiles(body)
                            return@flatMap mModel.getProfile(mModel.getTopicBusinessProfileID())
                        } else {
                            // A successful reply with no body clears the list and reports the
                            // error. The chain then asks for a profile with an empty id, so the
                            // final step and updateView still run.
                            mModel.setAiLiteBusinessProfiles(null)
                            doError(businessProfileResponse)
                            mView.hideProgress()
                            return@flatMap mModel.getProfile("")
                        }
                    } else {
                        // An unsuccessful profile-list response ends the chain without an item, so
                        // the onNext below (updateView and hideProgress) does not run for it. The
                        // error, view refresh and progress are handled here instead.
                        doError(businessProfileResponse)
                        mView.updateView()
                        mView.hideProgress()
                        return@flatMap Observable.empty<Response<AiBusinessProfile>>()
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            mModel.setSelectedAiBusinessProfile(body)
                        } else {
                            mModel.setSelectedAiBusinessProfile(null)
                            doError(response)
                        }
                    }
                    mView.updateView()
                    mView.hideProgress()
                }, { throwable ->
                    mView.hideProgress()
                    doError(throwable)
                })
        )
    }

    // --- Profiles menu ---
    fun showProfilesBottomSheetsDialog(listener: AiMessagePresenter, text: String) {
        if (mModel.getContext() != null) {
            val dialog = BottomSheetDialog(mModel.getContext()!!, R.style.SheetDialog)
            val layout = dialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            // Asks for the soft keyboard to be shown while the sheet is open.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Views
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // Business Profiles
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            initMenuHeight(recyclerView, mModel.getProfileList().size)
            val publishSubject = PublishSubject.create<BusinessProfilesActionModel>()
            mBusinessProfilesAdapter = BusinessProfilesAdapter(publishSubject)
            val linearLayoutManager = LinearLayoutManager(mModel.getContext())
            // Reset before the adapter gets the listener, so initSearchListeners subscribes once
            // to this sheet's search field.
            isNeedSearchListener = true
            mBusinessProfilesAdapter.setListener(listener)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = mBusinessProfilesAdapter
            mDisposable.add(
                publishSubject
                    .subscribe { model ->
                        mModel.updateSelectedProfile(model)
                        mView.updateView()
                        dialog.dismiss()
                    })
            val aiLiteBusinessProfiles = mModel.getProfileList()
            mBusinessProfilesAdapter.setData(aiLiteBusinessProfiles, null, text)
            dialog.show()
        }
    }

    /**
     * Sets up live filtering of the profile list from the search field, once per sheet opening.
     * Texts shorter than AppScope.MIN_SEARCH_LOCAL_CONTACTS are dropped, except the empty text,
     * which restores the full list. skip(1) drops the first value that passes the filter, normally
     * the initial emission RxTextView makes on subscribe.
     */
    override fun initSearchListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false
            mDisposable.add(
                RxTextView.textChanges(searchView)
                    .filter { charSequence ->
                        charSequence.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS
                                || charSequence.isEmpty()
                    }
                    .skip(1)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { r ->
                        mView.showProgress()
                        // Re-emits the text unchanged. Its only effect is to show progress on each
                        // accepted edit, before the pause below.
                        return@flatMap Observable.just(r)
                    }
                    .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe({ s ->
                        mView.hideProgress()
                        val text = s.toString()
                        // Empty text reloads the full list; any other text shows the model's
                        // findBusinessProfiles matches. Both cases pass the selected profile name
                        // so its row stays marked.
                        if (RawTextUtils.isEmpty(text)) {
                            val aiLiteBusinessProfiles = mModel.getProfileList()
                            mBusinessProfilesAdapter.setData(
                                aiLiteBusinessProfiles,
                                null,
                                mModel.getSelectedProfileName()
                            )
                        } else {
                            val aiLiteBusinessProfiles = mModel.findBusinessProfiles(text)
                            mBusinessProfilesAdapter.setData(
                                aiLiteBusinessProfiles,
                                null,
                                mModel.getSelectedProfileName()
                            )
                        }
                    }, { throwable ->
                        doError(throwable)
                    }))
        }
    }

    // --- Language menu ---
    fun showLanguageBottomSheetsDialog(text: String) {
        if (mModel.getContext() != null) {
            val dialog = BottomSheetDialog(mModel.getContext()!!, R.style.SheetDialog)
            val layout = dialog.layoutInflater.inflate(R.layout.sf_sales_language_layout, null)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Views
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // Languages
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            initMenuHeight(recyclerView, mModel.getSalesMessageLanguageList().size)
            val publishSubject = PublishSubject.create<String>()
            val adapter = LanguageAdapter(publishSubject, mModel)
            val linearLayoutManager = LinearLayoutManager(mModel.getContext())
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            mDisposable.add(publishSubject
                .subscribe { model ->
                    mModel.updateLanguage(model)
                    mView.updateView()
                    dialog.dismiss()
                })
            adapter.setData(mModel.getSalesMessageLanguageList(), text)
            dialog.show()
        }
    }

    // --- Objective menu ---
    fun showObjectiveBottomSheetsDialog(text: String) {
        if (mModel.getContext() != null) {
            val dialog = BottomSheetDialog(mModel.getContext()!!, R.style.SheetDialog)
            val layout = dialog.layoutInflater.inflate(R.layout.sf_tag_objective_layout, null)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Views
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // Objective
            val first_name = dialog.findViewById<CheckedTextView>(R.id.tv_tag_first_name)
            first_name?.text = "Connect"
            first_name?.setOnClickListener {
                mModel.updateObjective("Connect")
                mView.updateView()
                dialog.dismiss()
            }
            val full_name = dialog.findViewById<CheckedTextView>(R.id.tv_tag_full_name)
            full_name?.text = "Build Rapport"
            full_name?.setOnClickListener {
                // Stored value has no space, unlike the label set just above.
                mModel.updateObjective("BuildRapport")
                mView.updateView()
                dialog.dismiss()
            }
            val your_first_name = dialog.findViewById<CheckedTextView>(R.id.tv_tag_your_first_name)
            your_first_name?.text = "Present"
            your_first_name?.setOnClickListener {
                mModel.updateObjective("Present")
                mView.updateView()
                dialog.dismiss()
            }
            val your_full_name = dialog.findViewById<CheckedTextView>(R.id.tv_tag_your_full_name)
            your_full_name?.text = "Follow Up"
            your_full_name?.setOnClickListener {
                mModel.updateObjective("FollowUp")
                mView.updateView()
                dialog.dismiss()
            }
            val date = dialog.findViewById<CheckedTextView>(R.id.tv_tag_date)
            date?.text = "Book Meeting"
            date?.setOnClickListener {
                mModel.updateObjective("BookMeeting")
                mView.updateView()
                dialog.dismiss()
            }
            val affiliate = dialog.findViewById<CheckedTextView>(R.id.tv_tag_affiliate)
            affiliate?.text = "Close Sale"
            affiliate?.setOnClickListener {
                mModel.updateObjective("CloseSale")
                mView.updateView()
                dialog.dismiss()
            }
            // The current objective is matched against the displayed labels, so the text passed in
            // must use the spaced form.
            initObjectiveFields(
                text,
                first_name, full_name, your_first_name, your_full_name, date, affiliate
            )
            dialog.show()
        }
    }

    /**
     * Marks only the row whose label equals selectedItemName exactly. A null or unknown name
     * leaves every row unmarked. Rows are never unmarked here, because each sheet opening inflates
     * fresh views.
     */
    private fun initObjectiveFields(
        selectedItemName: String?,
        first_name: CheckedTextView?,
        full_name: CheckedTextView?,
        your_first_name: CheckedTextView?,
        your_full_name: CheckedTextView?,
        date: CheckedTextView?,
        affiliate: CheckedTextView?
    ) {
            if (selectedItemName == "Connect") {
                markView(first_name!!, true)
            }
            if (selectedItemName == "Build Rapport") {
                markView(full_name!!, true)
            }
            if (selectedItemName == "Present") {
                markView(your_first_name!!, true)
            }
            if (selectedItemName == "Follow Up") {
                markView(your_full_name!!, true)
            }
            if (selectedItemName == "Book Meeting") {
                markView(date!!, true)
            }
            if (selectedItemName == "Close Sale") {
                markView(affiliate!!, true)
            }
    }

    /**
     * Fits the list to its rows. Sizes 1 to 8 give size × ITEM_SIZE dp plus one HEADER_SPACE, each
     * term converted to pixels. For example, 3 rows give 3 × 78 + 16 = 250 dp. Size 0, or 9 rows
     * and more, use the fixed MAX_MENU_SIZE of 640 dp, so longer lists scroll.
     */
    private fun initMenuHeight(recyclerView: RecyclerView, size: Int) {
        // Resize menu
        val params = recyclerView.layoutParams
        if (size in 1..8) {
            val paddings = mModel.getContext().dpToPx(HEADER_SPACE)
            val resultHeight = size * mModel.getContext().dpToPx(ITEM_SIZE) + paddings
            params.height = resultHeight
            recyclerView.layoutParams = params
        } else {
            params.height = mModel.getContext().dpToPx(MAX_MENU_SIZE)
            recyclerView.layoutParams = params
        }
    }

    // --- Tone menu ---
    fun showToneBottomSheetsDialog(text: String) {
        if (mModel.getContext() != null) {
            val dialog = BottomSheetDialog(mModel.getContext()!!, R.style.SheetDialog)
            val layout = dialog.layoutInflater.inflate(R.layout.sf_tone_menu_layout, null)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Views
            val checkboxes: MutableMap<String, Boolean> = mutableMapOf(
                "All" to false,
                "Friendly" to false,
                "Professional" to false,
                "Persuasive" to false,
                "Humorous" to false,
                "Excited" to false,
                "Formal" to false
            )
            // All seven flags are set when the text contains "All" or contains all six names. For
            // example, "Friendly, Formal" sets only Friendly and Formal.
            if (text.contains("All") ||
                (text.contains("Friendly") &&
                        text.contains("Professional") &&
                        text.contains("Persuasive") &&
                        text.contains("Humorous") &&
                        text.contains("Excited") &&
                        text.contains("Formal"))
            ) {
                checkboxes["All"] = true
                checkboxes["Friendly"] = true
                checkboxes["Professional"] = true
                checkboxes["Persuasive"] = true
                checkboxes["Humorous"] = true
                checkboxes["Excited"] = true
                checkboxes["Formal"] = true
            }
            // These checks run after the block above, so they can only add flags, never clear
            // them.
            if (text.contains("Friendly")) {
                checkboxes["Friendly"] = true
            }
            if (text.contains("Professional")) {
                checkboxes["Professional"] = true
            }
            if (text.contains("Persuasive")) {
                checkboxes["Persuasive"] = true
            }
            if (text.contains("Humorous")) {
                checkboxes["Humorous"] = true
            }
            if (text.contains("Excited")) {
                checkboxes["Excited"] = true
            }
            if (text.contains("Formal")) {
                checkboxes["Formal"] = true
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            val tvAll = dialog.findViewById<CheckedTextView>(R.id.tv_all_tone)
            val friendly = dialog.findViewById<CheckedTextView>(R.id.tv_friendly)
            val professional = dialog.findViewById<CheckedTextView>(R.id.tv_professional)
            val persuasive = dialog.findViewById<CheckedTextView>(R.id.tv_persuasive)
            val humorous = dialog.findViewById<CheckedTextView>(R.id.tv_humorous)
            val excited = dialog.findViewById<CheckedTextView>(R.id.tv_excited)
            val formal = dialog.findViewById<CheckedTextView>(R.id.tv_formal)
            tvAll?.setOnClickListener {
                // Tapping All sets all seven rows to the toggled state and mirrors that into the
                // map. initToneFields then redraws from the map, and it only marks rows as
                // checked.
                val newState: Boolean = !tvAll.isChecked
                markView(tvAll, newState)
                markView(friendly!!, newState)
                markView(professional!!, newState)
                markView(persuasive!!, newState)
                markView(humorous!!, newState)
                markView(excited!!, newState)
                markView(formal!!, newState)
                checkboxes["All"] = newState
                checkboxes["Friendly"] = newState
                checkboxes["Professional"] = newState
                checkboxes["Persuasive"] = newState
                checkboxes["Humorous"] = newState
                checkboxes["Excited"] = newState
                checkboxes["Formal"] = newState
                initToneFields(
                    checkboxes,
                    tvAll,
                    friendly,
                    professional,
                    persuasive,
                    humorous,
                    excited,
                    formal
                )
                val values = "All"
                // The model is set to "All" on every tap of this row, checked or unchecked. The
                // action button later replaces it with the value from getToneValues.
                mModel.updateTone(values)
            }
            friendly?.setOnClickListener {
                // Each single-tone tap computes this row's new state and reads the other five
                // rows' current states. It passes them to modAllToneButton so the All row stays in
                // step, then marks this row. The new state is passed as a value, so marking the
                // row last does not affect the All check.
                val newState = !friendly.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                val excitedState = excited!!.isChecked
                val formalState = formal!!.isChecked
                modAllToneButton(
                    newState,
                    professionalState,
                    persuasiveState,
                    humorousState,
                    excitedState,
                    formalState,
                    tvAll!!
                )
                markView(friendly, newState)
            }
            professional?.setOnClickListener {
                val newState = !professional.isChecked
                val friendlyState = friendly!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                val excitedState = excited!!.isChecked
                val formalState = formal!!.isChecked
                modAllToneButton(
                    friendlyState,
                    newState,
                    persuasiveState,
                    humorousState,
                    excitedState,
                    formalState,
                    tvAll!!
                )
                markView(professional, newState)
            }
            persuasive?.setOnClickListener {
                val newState = !persuasive.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val humorousState = humorous!!.isChecked
                val excitedState = excited!!.isChecked
                val formalState = formal!!.isChecked
                modAllToneButton(
                    friendlyState,
                    professionalState,
                    newState,
                    humorousState,
                    excitedState,
                    formalState,
                    tvAll!!
                )
                markView(persuasive, newState)
            }
            humorous?.setOnClickListener {
                val newState = !humorous.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val excitedState = excited!!.isChecked
                val formalState = formal!!.isChecked
                modAllToneButton(
                    friendlyState,
                    professionalState,
                    persuasiveState,
                    newState,
                    excitedState,
                    formalState,
                    tvAll!!
                )
                markView(humorous, newState)
            }
            excited?.setOnClickListener {
                val newState = !excited.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                val formalState = formal!!.isChecked
                modAllToneButton(
                    friendlyState,
                    professionalState,
                    persuasiveState,
                    humorousState,
                    newState,
                    formalState,
                    tvAll!!
                )
                markView(excited, newState)
            }
            formal?.setOnClickListener {
                val newState = !formal.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                val excitedState = excited!!.isChecked
                modAllToneButton(
                    friendlyState,
                    professionalState,
                    persuasiveState,
                    humorousState,
                    excitedState,
                    newState,
                    tvAll!!
                )
                markView(formal, newState)
            }
            val button = dialog.findViewById<TextView>(R.id.btn_action)
            button?.setOnClickListener {
                // Builds the tone string from the rows as they are now, not from the seeded map.
                val values: String = getToneValues(
                    tvAll!!.isChecked,
                    friendly!!.isChecked,
                    professional!!.isChecked,
                    persuasive!!.isChecked,
                    humorous!!.isChecked,
                    excited!!.isChecked,
                    formal!!.isChecked
                )
                mModel.updateTone(values)
                mView.updateView()
                dialog.dismiss()
            }
            // Applies the seeded map once, before the sheet is shown.
            initToneFields(
                checkboxes, tvAll, friendly, professional, persuasive, humorous,
                excited, formal
            )
            dialog.show()
        }
    }

    /**
     * Returns "All" when the All row is checked or when no tone is checked. For example, all six
     * unchecked gives "All", not an empty value. Otherwise each checked flag is folded in through
     * initMenuValue, innermost first and starting from an empty string, so the tones are taken in
     * the order Friendly, Professional, Persuasive, Humorous, Excited, Formal.
     */
    private fun getToneValues(
        tvAll: Boolean,
        friendly: Boolean,
        professional: Boolean,
        persuasive: Boolean,
        humorous: Boolean,
        excited: Boolean,
        formal: Boolean
    ): String {
        val menuValue = if (tvAll || (!friendly && !professional && !persuasive && !humorous && !excited && !formal)) {
            "All"
        } else {
            initMenuValue(
                formal,
                initMenuValue(
                    excited,
                    initMenuValue(
                        humorous,
                        initMenuValue(
                            persuasive,
                            initMenuValue(
                                professional,
                                initMenuValue(
                                    friendly,
                                    "",
                                    "Friendly"
                                ),
                                "Professional"
                            ),
                            "Persuasive"
                        ),
                        "Humorous"
                    ),
                    "Excited"
                ),
                "Formal"
            )
        }
        return menuValue
    }

    /**
     * Marks rows from the map but never unmarks them. It relies on the views starting unchecked,
     * or on the caller having already set unchecked states.
     */
    private fun initToneFields(
        checkboxes: Map<String, Boolean>,
        tvAll: CheckedTextView?,
        friendly: CheckedTextView?,
        professional: CheckedTextView?,
        persuasive: CheckedTextView?,
        humorous: CheckedTextView?,
        excited: CheckedTextView?,
        formal: CheckedTextView?
    ) {
        // The All row is marked only when "All" is true or all six tone flags are true; otherwise
        // each tone is marked on its own.
        if (checkboxes["All"] == true || (checkboxes["Friendly"] == true &&
                    checkboxes["Professional"] == true &&
                    checkboxes["Persuasive"] == true &&
                    checkboxes["Humorous"] == true &&
                    checkboxes["Excited"] == true &&
                    checkboxes["Formal"] == true)
        ) {
            markView(tvAll!!, true)
            markView(friendly!!, true)
            markView(professional!!, true)
            markView(persuasive!!, true)
            markView(humorous!!, true)
            markView(excited!!, true)
            markView(formal!!, true)
        } else {
            if (checkboxes["Friendly"] == true) {
                markView(friendly!!, true)
            }
            if (checkboxes["Professional"] == true) {
                markView(professional!!, true)
            }
            if (checkboxes["Persuasive"] == true) {
                markView(persuasive!!, true)
            }
            if (checkboxes["Humorous"] == true) {
                markView(humorous!!, true)
            }
            if (checkboxes["Excited"] == true) {
                markView(excited!!, true)
            }
            if (checkboxes["Formal"] == true) {
                markView(formal!!, true)
            }
        }
    }

    /**
     * The All row is checked exactly when all six flags are true. For example, five checked plus
     * the sixth just tapped on gives a checked All row; any one off clears it.
     */
    private fun modAllToneButton(
        friendly: Boolean,
        professional: Boolean,
        persuasive: Boolean,
        humorous: Boolean,
        excited: Boolean,
        formal: Boolean,
        tvAll: CheckedTextView
    ) {
        if (friendly && professional && persuasive && humorous && excited && formal) {
            markView(tvAll, true)
        } else {
            markView(tvAll, false)
        }
    }

    // --- Tags menu ---
    fun showTagsBottomSheetsDialog() {
        if (mModel.getContext() != null) {
            val dialog = BottomSheetDialog(mModel.getContext()!!, R.style.SheetDialog)
            val layout = dialog.layoutInflater.inflate(R.layout.sf_tags_menu_layout, null)
            dialog.setContentView(layout)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Views
            val checkboxes = mutableMapOf(
                "All" to false,
                "Contacts First Name" to false,
                "Your First Name" to false,
                "Date MM/DD/YY" to false,
                "Nowsite Affiliate Link" to false
            )
            // All starts checked only when all four keys are non-empty. The checks below then mark
            // each tag whose key is set.
            if (!RawTextUtils.isEmpty(mModel.getTagContactFirstNameKey()) &&
                !RawTextUtils.isEmpty(mModel.getTagMyFirstNameKey()) &&
                !RawTextUtils.isEmpty(mModel.getTagDateKey()) &&
                !RawTextUtils.isEmpty(mModel.getTagAffiliateKey())
            ) {
                checkboxes["All"] = true
                checkboxes["Contacts First Name"] = true
                checkboxes["Your First Name"] = true
                checkboxes["Date MM/DD/YY"] = true
                checkboxes["Nowsite Affiliate Link"] = true
            }
            if (!RawTextUtils.isEmpty(mModel.getTagContactFirstNameKey())) {
                checkboxes["Contacts First Name"] = true
            }
            if (!RawTextUtils.isEmpty(mModel.getTagMyFirstNameKey())) {
                checkboxes["Your First Name"] = true
            }
            if (!RawTextUtils.isEmpty(mModel.getTagDateKey())) {
                checkboxes["Date MM/DD/YY"] = true
            }
            if (!RawTextUtils.isEmpty(mModel.getTagAffiliateKey())) {
                checkboxes["Nowsite Affiliate Link"] = true
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            val tvAll = dialog.findViewById<CheckedTextView>(R.id.tv_all_tags)
            val friendly = dialog.findViewById<CheckedTextView>(R.id.tv_contactFN)
            val professional = dialog.findViewById<CheckedTextView>(R.id.tv_selfFN)
            val persuasive = dialog.findViewById<CheckedTextView>(R.id.tv_date)
            val humorous = dialog.findViewById<CheckedTextView>(R.id.tv_affiliate)
            // Besides toggling all rows, every tap on All writes all four tag keys to the model at
            // once, whether the row ends checked or unchecked. The action button overwrites them.
            tvAll?.setOnClickListener {
                val newState = !tvAll.isChecked
                markView(tvAll, newState)
                markView(friendly!!, newState)
                markView(professional!!, newState)
                markView(persuasive!!, newState)
                markView(humorous!!, newState)
                checkboxes["All"] = newState
                checkboxes["Contacts First Name"] = newState
                checkboxes["Your First Name"] = newState
                checkboxes["Date MM/DD/YY"] = newState
                checkboxes["Nowsite Affiliate Link"] = newState
                initTagsFields(
                    checkboxes,
                    tvAll,
                    friendly,
                    professional,
                    persuasive,
                    humorous
                )
                mModel.updateTagContactFirstNameKey(SingletonContext.getString(R.string.tag_contact_first_name_key))
                mModel.updateTagMyFirstNameKey(SingletonContext.getString(R.string.tag_your_first_name_key))
                mModel.updateTagDateKey(SingletonContext.getString(R.string.tag_date_key))
                mModel.updateTagAffiliateKey(SingletonContext.getString(R.string.tag_affiliate_link_key))
            }
            // Each single-tag tap recomputes the All row from the four states, with this row's new
            // state, then marks this row.
            friendly?.setOnClickListener {
                val newState = !friendly.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                modAllTagsButton(
                    newState,
                    professionalState,
                    persuasiveState,
                    humorousState,
                    tvAll!!
                )
                markView(friendly, newState)
            }
            professional?.setOnClickListener {
                val newState = !professional.isChecked
                val friendlyState = friendly!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                val humorousState = humorous!!.isChecked
                modAllTagsButton(
                    friendlyState,
                    newState,
                    persuasiveState,
                    humorousState,
                    tvAll!!
                )
                markView(professional, newState)
            }
            persuasive?.setOnClickListener {
                val newState = !persuasive.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val humorousState = humorous!!.isChecked
                modAllTagsButton(
                    friendlyState,
                    professionalState,
                    newState,
                    humorousState,
                    tvAll!!
                )
                markView(persuasive, newState)
            }
            humorous?.setOnClickListener {
                val newState = !humorous.isChecked
                val friendlyState = friendly!!.isChecked
                val professionalState = professional!!.isChecked
                val persuasiveState = persuasive!!.isChecked
                modAllTagsButton(
                    friendlyState,
                    professionalState,
                    persuasiveState,
                    newState,
                    tvAll!!
                )
                markView(humorous, newState)
            }
            val button = dialog.findViewById<TextView>(R.id.btn_action)
            button?.setOnClickListener {
                // A checked All row stores every tag key. Otherwise each tag stores its key or an
                // empty string. The empty string is what the sheet reads as "not used" the next
                // time it opens.
                if (tvAll!!.isChecked) {
                    mModel.updateTagContactFirstNameKey(SingletonContext.getString(R.string.tag_contact_first_name_key))
                    mModel.updateTagMyFirstNameKey(SingletonContext.getString(R.string.tag_your_first_name_key))
                    mModel.updateTagDateKey(SingletonContext.getString(R.string.tag_date_key))
                    mModel.updateTagAffiliateKey(SingletonContext.getString(R.string.tag_affiliate_link_key))
                } else {
                    if (friendly!!.isChecked) {
                        mModel.updateTagContactFirstNameKey(SingletonContext.getString(R.string.tag_contact_first_name_key))
                    } else {
                        mModel.updateTagContactFirstNameKey("")
                    }
                    if (professional!!.isChecked) {
                        mModel.updateTagMyFirstNameKey(SingletonContext.getString(R.string.tag_your_first_name_key))
                    } else {
                        mModel.updateTagMyFirstNameKey("")
                    }
                    if (persuasive!!.isChecked) {
                        mModel.updateTagDateKey(SingletonContext.getString(R.string.tag_date_key))
                    } else {
                        mModel.updateTagDateKey("")
                    }
                    if (humorous!!.isChecked) {
                        mModel.updateTagAffiliateKey(SingletonContext.getString(R.string.tag_affiliate_link_key))
                    } else {
                        mModel.updateTagAffiliateKey("")
                    }
                }
                mView.updateView()
                dialog.dismiss()
            }
            initTagsFields(
                checkboxes, tvAll, friendly, professional, persuasive,
                humorous
            )
            dialog.show()
        }
    }

    /**
     * Marks tag rows from the map and never unmarks them. All is marked when its flag is true or
     * all four tag flags are true.
     */
    private fun initTagsFields(
        checkboxes: Map<String, Boolean>,
        tvAll: CheckedTextView?,
        friendly: CheckedTextView?,
        professional: CheckedTextView?,
        persuasive: CheckedTextView?,
        humorous: CheckedTextView?
    ) {
        if (checkboxes["All"] == true || (checkboxes["Contacts First Name"] == true &&
                    checkboxes["Your First Name"] == true &&
                    checkboxes["Date MM/DD/YY"] == true &&
                    checkboxes["Nowsite Affiliate Link"] == true)
        ) {
            markView(tvAll!!, true)
            markView(friendly!!, true)
            markView(professional!!, true)
            markView(persuasive!!, true)
            markView(humorous!!, true)
        } else {
            if (checkboxes["Contacts First Name"] == true) {
                markView(friendly!!, true)
            }
            if (checkboxes["Your First Name"] == true) {
                markView(professional!!, true)
            }
            if (checkboxes["Date MM/DD/YY"] == true) {
                markView(persuasive!!, true)
            }
            if (checkboxes["Nowsite Affiliate Link"] == true) {
                markView(humorous!!, true)
            }
        }
    }

    /**
     * The All tags row is checked exactly when all four tag flags are true.
     */
    private fun modAllTagsButton(
        friendly: Boolean,
        professional: Boolean,
        persuasive: Boolean,
        humorous: Boolean,
        tvAll: CheckedTextView
    ) {
        if (friendly && professional && persuasive && humorous) {
            markView(tvAll, true)
        } else {
            markView(tvAll, false)
        }
    }

    /**
     * Keeps the checked flag, text colour and background in step. The click handlers read
     * isChecked, so every state change in the menus must go through this method for the display to
     * match.
     */
    private fun markView(view: CheckedTextView, isSelected: Boolean) {
        view.isChecked = isSelected
        if (isSelected) {
            view.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            view.setBackgroundResource(R.drawable.shape_sales_flow_menu_background_selected)
        } else {
            view.setTextColor(SingletonContext.getColor(R.color.mainText))
            view.setBackgroundResource(R.drawable.shape_sales_flow_menu_background)
        }
    }

    // --- Picture Manage ---
    private fun loadPicture(url: String) {
        Timber.d("SalesMessageFragment: loadPicture")
        mFullScreenProgressDialogLoad.show()
        mModel.blockUi()
        val accountId = mModel.getAccountId()
        mResponseUploadURL = mModel.apiUploadFileURL(accountId)
        // The local path is stored before the request, because the success handler reads it back
        // with getURL.
        mModel.setURL(url)
        mDisposable.add(
            mResponseUploadURL
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val body = response.body()
                    if (body != null) {
                        // A missing resourceUrl is saved as an empty string. isNeedProgress is
                        // false because progress is already shown.
                        mModel.saveImageURL(body.resourceUrl ?: "")
                        Timber.d("---------- 2")
                        uploadAzureFile(mModel.getURL(), body, false)
                    } else {
                        mFullScreenProgressDialogLoad.dismiss()
                        mModel.unblockUi()
                        doError(response)
                    }
                }, { throwable ->
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                    doError(throwable, 2)
                })
        )
    }

    /**
     * Uploads a local file to the blob endpoint and SAS token given in urlModel. It needs a
     * non-null file URL, urlModel and model context; without them it reports an unexpected error
     * and unblocks. The content URI is resolved to a file path with UriUtility.getPath. The async
     * client is used only on API level O (26) and above.
     */
    fun uploadAzureFile(fileURL: String?, urlModel: UploadURLModel?, isNeedProgress: Boolean) {
        if (isNeedProgress) {
            mFullScreenProgressDialogLoad.show()
            mModel.blockUi()
        }
        if (fileURL != null && urlModel != null && mModel.getContext() != null) {
            try {
                val filePath = UriUtility.getPath(mModel.getContext()!!, Uri.parse(fileURL))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val blobServiceAsyncClient = BlobClientBuilder()
                        .endpoint(urlModel.resourceUrl)
                        .sasToken(urlModel.sasToken)
                        .httpLogOptions(HttpLogOptions().setLogLevel(HttpLogDetailLevel.BODY_AND_HEADERS))
                        .buildAsyncClient()
                    val options = BlobUploadFromFileOptions(filePath)
                    Timber.d("---------- 2.5")
                    // Observable.just holds the Mono returned by uploadFromFileWithResponse, and
                    // the inner subscribe is what starts the upload. observeOn governs only the
                    // outer emission; the inner callbacks run on whatever thread the Azure client
                    // completes on.
                    mDisposable.add(Observable
                        .just(blobServiceAsyncClient.uploadFromFileWithResponse(options))
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ s ->
                            s.subscribe({ d ->
                                if (d.statusCode == 201) {
                                    Timber.d("---------- 3")
                                    val uri = Uri.parse(mModel.getResourceUrl())
                                    try {
                                        // Calculate scale algorithms
                                        val bitmap = ImageUtility.loadImageAsBitmapWithStrategy(
                                            mModel.activity, uri,
                                            DiskCacheStrategy.NONE
                                        )
                                        if (bitmap != null) {
                                            // The original size is stored before the 600 × 600
                                            // thumbnail size is computed, and both must be in
                                            // place before generateImageThumbnail runs.
                                            mModel.mImageHeight = bitmap.height
                                            mModel.mImageWidth = bitmap.width
                                            scaleByAspectRatio(bitmap, 600f, 600f)
                                            generateImageThumbnail()
                                        } else {
                                            doError(
                                                SingletonContext.getString(R.string.unexpected_error)
                                                        + ": Bitmap null"
                                            )
                                            mFullScreenProgressDialogLoad.dismiss()
                                            mModel.unblockUi()
                                        }
                                    } catch (e: ExecutionException) {
                                        doError(
                                            SingletonContext.getString(R.string.unexpected_error)
                                                    + ": " + e.message
                                        )
                                        mFullScreenProgressDialogLoad.dismiss()
                                        mModel.unblockUi()
                                    } catch (e: InterruptedException) {
                                        doError(
                                            SingletonContext.getString(R.string.unexpected_error)
                                                    + ": " + e.message
                                        )
                                        mFullScreenProgressDialogLoad.dismiss()
                                        mModel.unblockUi()
                                    }
                                } else {
                                    doError(SingletonContext.getString(R.string.unexpected_error)
                                                + ": status code - " + d.statusCode)
                                    mFullScreenProgressDialogLoad.dismiss()
                                    mModel.unblockUi()
                                }
                            }, { e ->
                                doError(e)
                                mFullScreenProgressDialogLoad.dismiss()
                                mModel.unblockUi()
                            })
                        }, { throwable ->
                            doError(throwable)
                            mFullScreenProgressDialogLoad.dismiss()
                            mModel.unblockUi()
                        })
                    )
                } else {
                    doError(SingletonContext.getString(R.string.azure_bug_text))
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                }
            } catch (e: Throwable) {
                doError(e)
                mFullScreenProgressDialogLoad.dismiss()
                mModel.unblockUi()
            }
        } else {
            doError(SingletonContext.getString(R.string.unexpected_error))
            mFullScreenProgressDialogLoad.dismiss()
            mModel.unblockUi()
        }
    }

    /**
     * Picks the single scale factor that fits the bitmap inside width × height while keeping its
     * aspect ratio, and stores the truncated result. For example, 1200 × 800 in 600 × 600 gives
     * min(0.5, 0.75) = 0.5, so 600 × 400. A smaller 300 × 200 gives min(2, 3) = 2, also 600 × 400,
     * so small images are scaled up.
     */
    private fun scaleByAspectRatio(backgroundBitmap: Bitmap, width: Float, height: Float) {
        // Largest factor that fits the bitmap into width x height
        val factor = Math.min(
            width / backgroundBitmap.width,
            height / backgroundBitmap.height
        )
        mModel.mThumbnailHeight = (backgroundBitmap.height * factor).toInt()
        mModel.mThumbnailWidth = (backgroundBitmap.width * factor).toInt()
        Timber.e(
            "height: %s, width: %s",
            mModel.mThumbnailHeight,
            mModel.mThumbnailWidth
        )
    }

    /**
     * Asks the model for a thumbnail URL, which it presumably builds from the stored image and
     * thumbnail sizes. A non-blank URL moves on to the content upload; an empty body ends the
     * chain with an error.
     */
    private fun generateImageThumbnail() {
        mDisposable.add(
            mModel.generateImageThumbnail()
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    val thumbnailURL = response.body()
                    if (thumbnailURL != null && !RawTextUtils.isEmpty(thumbnailURL)) {
                        uploadImageAndThumbnail(thumbnailURL)
                    } else {
                        mModel.unblockUi()
                        mFullScreenProgressDialogLoad.dismiss()
                        doError(response)
                    }
                }, { throwable ->
                    doError(throwable)
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                })
        )
    }

    /**
     * Only HTTP 200 continues to the short link. Any other code, including other 2xx codes, is
     * treated as a failure and ends the chain.
     */
    private fun uploadImageAndThumbnail(thumbnailURL: String) {
        mDisposable.add(mModel.uploadImageContent(thumbnailURL)
            .subscribeOn(mRxSchedulers.runOnBackground())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ response ->
                if (response.code() == 200) {
                    finishImageUpload(mModel.getResourceUrl())
                } else {
                    doError(response)
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                }
            }, { throwable ->
                doError(throwable)
                mFullScreenProgressDialogLoad.dismiss()
                mModel.unblockUi()
            })
        )
    }

    /**
     * Wraps the resource URL in an Observable so the short-link request starts from a new
     * subscription on the Android thread. It passes no content id or name, so addLink stores the
     * bare short link.
     */
    private fun finishImageUpload(resourceUrl: String?) {
        mDisposable.add(Observable.just(resourceUrl)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ url ->
                Timber.d("---------- 4")
                shareDynamicShortLink(false, false, "", url ?: "", "")
            }, { throwable ->
                mFullScreenProgressDialogLoad.dismiss()
                mModel.unblockUi()
                doError(throwable)
            })
        )
    }

    /**
     * Requests a short link for contentLink, tagged with a channel type taken from the listener's
     * messageHow (SE_MESSENGER, SE_LINKEDIN, SE_EMAIL, or "other" for anything else). The contact
     * id and a messenger flag are sent as well. Both the image chain and the link results from
     * onActivityResult end here.
     */
    private fun shareDynamicShortLink(isAffiliateLink: Boolean, isContentLinks: Boolean, contentID: String, contentLink: String, contentName: String) {
        Timber.d("SalesMessagePresenter shareDynamicShortLink 1: %s %s", contentID, contentLink)
        val messageHow = mModel.mListener.messageHow
        val type: String = when (messageHow) {
            SE_MESSENGER -> {
                "facebookMessenger"
            }
            SE_LINKEDIN -> {
                "linkedIn"
            }
            SE_EMAIL -> {
                "email"
            }
            else -> {
                "other"
            }
        }
        mDisposable.add(
            mModel.getSalesShortLink(
                mModel.mListener.messageHow == SE_MESSENGER,
                contentID, contentLink, type,
                mModel.mListener.contactID
            )
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ shortLinkResponse ->
                    // Progress
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                    val shortLink = shortLinkResponse.body()?.string()
                    // The body is read as a string; an empty or missing body is reported as an
                    // error and no link is added.
                    if (!RawTextUtils.isEmpty(shortLink)) {
                        Timber.d("SalesMessagePresenter shareDynamicShortLink 2: %s", shortLink)
                        addLink(isAffiliateLink, isContentLinks, contentID, contentName, shortLink!!)
                    } else {
                        doError(shortLinkResponse)
                    }
                }, { throwable ->
                    // Progress
                    mFullScreenProgressDialogLoad.dismiss()
                    mModel.unblockUi()
                    doError(throwable)
                })
        )
    }

    /**
     * Builds the attachment text and stores it with updateAttachmentLink. Plain links store the
     * short link itself. Content links marked as affiliate store the affiliate pattern string,
     * without the short link. Other content links with a usable id and name store a My_Links token
     * and record the id-to-link pair.
     */
    private fun addLink(isAffiliateLink: Boolean, isContentLinks: Boolean, contentID: String, contentName: String, link: String) {
        val profile = StringBuilder()
        if (isContentLinks) {
            if (isAffiliateLink) {
                profile.append(SingletonContext.getString(R.string.sales_affiliate_link_pattern))
            } else {
                // "-1" matches the default from getIntExtra in onActivityResult, so a content link
                // without an id, or without a name, falls back to the bare link.
                if (!RawTextUtils.isEmpty(contentID) &&
                    contentID != "-1" &&
                    !RawTextUtils.isEmpty(contentName)
                ) {
                    // For content name "Pricing" and id "42", the token is a newline followed by
                    // <%[My_Links]_[Pricing]_[42]%>. The short link itself goes to
                    // updateAttachmentData, keyed by the id.
                    val pattern = StringBuilder()
                    pattern.append("\n")
                    pattern.append("<%[")
                    pattern.append("My_Links")
                    pattern.append("]_[")
                    pattern.append(contentName)
                    pattern.append("]_[")
                    pattern.append(contentID)
                    pattern.append("]%>")
                    mModel.updateAttachmentData(contentID, link)
                    profile.append(pattern)
                } else {
                    profile.append(link)
                }
            }
        } else {
            profile.append(link)
        }
        val result = profile.toString()
        mModel.updateAttachmentLink(result)
    }
}
