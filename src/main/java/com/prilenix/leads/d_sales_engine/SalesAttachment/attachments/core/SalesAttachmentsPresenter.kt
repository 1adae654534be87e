/*
 * Runs a screen that searches attachments and filters them by business profile and by image
 * orientation. init restores the attachment type and search text from saved state before building
 * the view. It then wires clicks and a debounced search box, and loads the business profiles
 * behind a full-screen progress dialog. Each bottom sheet keeps a draft choice: orientationType
 * for orientations, businessProfileID for profiles. A draft is written to the model only when that
 * sheet's right button is pressed, which then publishes search event 3. The listener properties at
 * the end expose the selected profile, orientation and search read from the model.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.core

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiBusinessProfile
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesWithoutSearchAdapter
import com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.dagger.SalesAttachmentsScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.timepicker_kt.utilities.dpToPx

import timber.log.Timber

/**
 * The view and model are passed to BasePresenter as well, and mDisposable and mRxSchedulers used
 * below come from there. The SalesAttachmentsListener contract is met by the three getter
 * properties at the end.
 */
class SalesAttachmentsPresenter(val mView: SalesAttachmentsView,
                                val mModel: SalesAttachmentsModel,
                                schedulers: RxSchedulers,
                                disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), SalesAttachmentsListener {

    /**
     * Built once when the presenter is constructed, with an empty message; only showInitLoader
     * shows and dismisses it.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.getActivity(), "")

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // State is restored into the model before initView, so the view is first built with the
        // restored type and search text.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SalesAttachmentsScope.Names.ATTACHMENTS_TYPE))
                mModel.attachmentsType = savedInstanceState.getInt(SalesAttachmentsScope.Names.ATTACHMENTS_TYPE)
            if (savedInstanceState.containsKey(SalesAttachmentsScope.Names.ATTACHMENTS_SEARCH_TEXT))
                mModel.setSearch(savedInstanceState.getString(SalesAttachmentsScope.Names.ATTACHMENTS_SEARCH_TEXT))
        }

        mView.initView(mModel, this)
        respondToClick()
        setSearchEventListener()
        // The loader starts last, after the click and search subscriptions are in place.
        showInitLoader()
    }

    private fun showInitLoader() {
        mFullScreenProgressDialogLoad.show()
        // The completion flag is ignored. The dialog is dismissed on success and on failure alike,
        // 500 ms (AppScope.DURATION_500) after the profile request ends, back on the main thread.
        getBusinessProfiles {
            mDisposable.add(
                    Observable.just(mView).delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.io())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({
                                mFullScreenProgressDialogLoad.dismiss()
                            }, {
                                mFullScreenProgressDialogLoad.dismiss()
                                doError(it)
                            })
            )
        }
    }

    private fun respondToClick() {
        mDisposable.add(
                mView.itemClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe {
                            // Ids other than these three are ignored.
                            when (it) {
                                R.id.iv_close -> {
                                    mModel.onBackPressedActivity()
                                }
                                R.id.v_orientation -> {
                                    selectObjective()
                                }
                                R.id.v_businessProfiles -> {
                                    showProfilesBottomSheetsDialog(this)
                                }
                            }


                        }
        )
    }


    /**
     * Calls completion(true) only when the response has a body, after storing profiles.data in the
     * model. A null body or a stream error calls completion(false) and then reports the error.
     */
    private fun getBusinessProfiles(completion: (allow: Boolean) -> Unit) {
        mDisposable.add(mModel.getProfiles()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val profiles = it.body()
                    if (profiles != null) {
                        mModel.setBusinessProfiles(profiles.data)
                        completion(true)
                    } else {
                        completion(false)
                        doError(it)
                    }
                }, {
                    completion(false)
                    doError(it)
                })
        )
    }

    private fun getBusinessProfile(bPID: String, completion: (allow: Boolean) -> Unit) {
        // An empty ID makes no request and completes at once, leaving mSelectedBusinessProfile as
        // it was.
        if (!RawTextUtils.isEmpty(bPID))
            mDisposable.add(mModel.getProfile(bPID)
                    .subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({
                        val profiles = it.body()
                        if (profiles != null) {
                            mModel.mSelectedBusinessProfile = profiles
                            completion(true)
                        } else {
                            doError(it)
                            // Every path completes with true, so the caller carries on even after
                            // an error, with the previously selected profile kept.
                            completion(true)
                        }
                    }, {
                        doError(it)
                        completion(true)
                    })
            )
        else
            completion(true)
    }

    private fun setSearchEventListener() {
        // skip(1) drops the event RxSearchView emits with the current text on subscription.
        // debounce then waits AppScope.SEARCH_DELAY_1500 ms of no typing, and the last observeOn
        // brings the settled query to the main thread.
        mDisposable.add(RxSearchView.queryTextChangeEvents(mView.mSearchView)
                .skip(1)
                .debounce(AppScope.SEARCH_DELAY_1500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    val s = it.queryText().toString()

                    // Every settled query clears the loaded data and stores the new search text,
                    // even when no search event follows.
                    mModel.clearData()

                    mModel.setSearch(s)

                    if (!RawTextUtils.isEmpty(s)) {
                        // Mode 3 chooses by page. Page 0 compares against the AI cache and
                        // publishes 3; page 3 compares against the plain cache and publishes 1;
                        // other pages publish nothing. Example: mode 3, page 0, cache "cat", query
                        // "dog" publishes 3, but a query of "cat" publishes nothing.
                        if (mModel.getInitializeID() == 3) {
                            when (mView.getPagePosition()) {
                                0 -> {
                                    if (mModel.aiPexebaySearchCash != s)
                                        mModel.setPublishEvenSearchMessage(3)
                                }
                                3 -> {
                                    if (mModel.pexebaySearchCash != s)
                                        mModel.setPublishEvenSearchMessage(1)
                                }
                            }
                        } else {
                            if (mModel.pexebaySearchCash != s)
                                mModel.setPublishEvenSearchMessage(1)
                        }
                    }else{
                        // An emptied box publishes a clear event only in mode 3 on page 0, and
                        // only when no business profile is selected; businessProfile is the getter
                        // near the end.
                        if(mModel.getInitializeID() == 3 && mView.getPagePosition() == 0){
                            if(businessProfile == null){
                                mModel.setPublishEvenClearSearch()
                            }
                        }
                    }

                    when {
                        // The caches are updated after the comparisons, so those saw the previous
                        // query. An empty query is cached too, so clearing the box and retyping
                        // the same text publishes again.
                        mModel.getInitializeID() == 3 -> {
                            when (mView.getPagePosition()) {
                                0 -> {
                                    mModel.aiPexebaySearchCash = s
                                }
                                3 -> {
                                    mModel.pexebaySearchCash = s
                                }
                            }
                        }
                        else -> mModel.pexebaySearchCash = s
                    }


                })
    }

    /**
     * These sizes are in dp and are converted by dpToPx in both initMenuHeight overloads.
     */
    private val HEADER_SPACE = 16
    private val SEARCH_VIEW = 100
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640
    /**
     * Opens the orientation sheet. Row taps only change the draft orientationType, Clear empties
     * it, and the close icon dismisses without saving. The right button saves the draft to the
     * model.
     */
    private fun selectObjective() {

        val mActivity = mModel.getActivity()
        if (mActivity != null) {
            val mBottomSheetDialog = BottomSheetDialog(mActivity, R.style.FixedSheetDialog)
            val contentView = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_tag_orientation_layout, null)
            mBottomSheetDialog.setContentView(contentView)
            mBottomSheetDialog.setCancelable(true)
            val window = mBottomSheetDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            mBottomSheetDialog.behavior.skipCollapsed = true
            // The peek height comes from the screen height, and with the collapsed state skipped
            // the sheet opens at full height.
            mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getActivity(), SingletonContext.getScreenSize().y)

            val mMenuMainLayout = mBottomSheetDialog.findViewById<LinearLayout>(R.id.ll_objectivesContainer)
            // Four rows give 16 + 4 × 78 = 328 dp.
            initMenuHeight(mMenuMainLayout!!, 4)

            val cb_all = mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_all)
            val text_all = mBottomSheetDialog.findViewById<CheckedTextView>(R.id.ctv_tag_all)
            text_all?.text = SingletonContext.getString(R.string.all_orientations)

            val cb_land = mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_land)
            val text_land = mBottomSheetDialog.findViewById<CheckedTextView>(R.id.ctv_tag_land)
            text_land?.text = SingletonContext.getString(R.string.landscape)

            val cb_port = mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_port)
            val text_port = mBottomSheetDialog.findViewById<CheckedTextView>(R.id.ctv_tag_port)
            text_port?.text = SingletonContext.getString(R.string.portrait)

            val cb_square = mBottomSheetDialog.findViewById<AppCompatCheckedTextView>(R.id.cb_tag_square)
            val text_square = mBottomSheetDialog.findViewById<CheckedTextView>(R.id.ctv_tag_square)
            text_square?.text = SingletonContext.getString(R.string.square)



            // The draft starts from the saved value, so closing the sheet without applying leaves
            // the model unchanged.
            orientationType = mModel.mOrientationType

            /*All*/

            text_all?.setOnClickListener {
                // Tapping a row toggles its check. Checking stores the row's label as the draft
                // and clears the other three rows, so at most one stays selected. Unchecking
                // empties the draft.
                if (cb_all != null) {
                    cb_all.isChecked = !cb_all!!.isChecked

                    if (cb_all.isChecked) {
                        // These labels must match the strings in initObjectiveFields and in the
                        // orientation getter, which maps this one to empty.
                        orientationType = "All orientations"
                        // AppCompatCheckedTextView extends CheckedTextView, so Kotlin picks the
                        // more specific overload here, which unchecks the views. The next line's
                        // CheckedTextView overload only resets row backgrounds.
                        singleClickUpdate(cb_land!!, cb_port!!, cb_square!!)
                        singleClickUpdate(text_land!!, text_port!!, text_square!!)
                        cb_all?.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        text_all?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        orientationType = ""
                        cb_all?.background = null
                        text_all?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }

                }
            }

            /*Landscape*/
            text_land?.setOnClickListener {
                if (cb_land != null) {
                    // Same toggle as the All row, with Landscape as the label.
                    cb_land.isChecked = !cb_land!!.isChecked
                    if (cb_land.isChecked) {
                        orientationType = "Landscape"
                        singleClickUpdate(cb_all!!, cb_port!!, cb_square!!)
                        singleClickUpdate(text_all!!, text_port!!, text_square!!)
                        cb_land?.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        text_land?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        orientationType = ""
                        cb_land?.background = null
                        text_land?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            /*portrait*/
            text_port?.setOnClickListener {
                if (cb_port != null) {
                    // Same toggle, with Portrait as the label.
                    cb_port.isChecked = !cb_port!!.isChecked
                    if (cb_port.isChecked) {
                        orientationType = "Portrait"
                        singleClickUpdate(cb_all!!, cb_land!!, cb_square!!)
                        singleClickUpdate(text_all!!, text_land!!, text_square!!)
                        cb_port?.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        text_port?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        orientationType = ""
                        cb_port?.background = null
                        text_port?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                    }
                }
            }

            /*square*/
            text_square?.setOnClickListener {
                if (cb_square != null) {
                    // Same toggle, with Square as the label.
                    cb_square.isChecked = !cb_square!!.isChecked
                    if (cb_square.isChecked) {
                        orientationType = "Square"
                        singleClickUpdate(cb_all!!, cb_land!!, cb_port!!)
                        singleClickUpdate(text_all!!, text_land!!, text_port!!)
                        cb_square?.background = SingletonContext.getDrawable(R.drawable.check_circle)
                        text_square?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                    } else {
                        orientationType = ""
                        cb_square?.background = null
                        text_square?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)

                    }
                }
            }


            val mLeftButton = mBottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            // The span covers the whole word, so the Clear label is underlined end to end.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            mLeftButton?.text = content
            mLeftButton?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            mLeftButton?.setOnClickListener {
                // Clear empties the draft, and applying then stores an empty orientation in the
                // model, meaning no filter.
                orientationType = ""
                // All four checks and row backgrounds are reset, and the model is untouched until
                // the right button is pressed.
                singleClickUpdate(cb_all!!, cb_land!!, cb_port!!, cb_square!!)
                singleClickUpdate(text_all!!, text_land!!, text_port!!, text_square!!)
            }
            val mRightButton = mBottomSheetDialog.findViewById<MaterialButton>(R.id.btn_right)
            mRightButton?.setOnClickListener {
                // The draft, possibly empty, replaces the model's orientation, and the view is
                // refreshed from the model.
                mModel.mOrientationType = orientationType
                mView.updateView(mModel)
                val profile = mModel.mSelectedBusinessProfile
                val search = mModel.getSearch()

                // A new search is published only when a profile is selected or the search text is
                // non-empty. An orientation change on its own just updates the view.
                if (profile != null || !RawTextUtils.isEmpty(search))
                    mModel.setPublishEvenSearchMessage(3)

                mBottomSheetDialog.dismiss()
            }

            val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            img_close?.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            // Pre-checks the row whose label equals the model's server value as a string. Any
            // other value leaves every row unchecked.
            val selected = mModel.getObjectiveServerValue(mModel.mOrientationType).toString()
            initObjectiveFields(selected, cb_all, text_all, cb_land, text_land, cb_port, text_port, cb_square, text_square)

            mBottomSheetDialog.show()

        }

    }

    /**
     * The draft orientation for the sheet that is open. It is reseeded from the model each time
     * selectObjective runs.
     */
    var orientationType: String = ""
    /**
     * Each check is separate and only sets rows to checked. Nothing is unchecked here, since every
     * call of selectObjective inflates a new layout.
     */
    private fun initObjectiveFields(text: String?, view_all: AppCompatCheckedTextView?, text_all: CheckedTextView?, view_land: AppCompatCheckedTextView?, text_land: CheckedTextView?, view_port: AppCompatCheckedTextView?, text_port: CheckedTextView?, view_square: AppCompatCheckedTextView?, text_square: CheckedTextView?) {

        if (text == "All orientations") {
            view_all?.isChecked = true
            view_all?.background = SingletonContext.getDrawable(R.drawable.check_circle)
            text_all?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
        }
        if (text == "Landscape") {
            view_land?.isChecked = true
            view_land?.background = SingletonContext.getDrawable(R.drawable.check_circle)
            text_land?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
        }
        if (text == "Portrait") {
            view_port?.isChecked = true
            view_port?.background = SingletonContext.getDrawable(R.drawable.check_circle)
            text_port?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
        }
        if (text == "Square") {
            view_square?.isChecked = true
            view_square?.background = SingletonContext.getDrawable(R.drawable.check_circle)
            text_square?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
        }
    }


    /**
     * Resets the row backgrounds of the passed views and skips null entries. Any Throwable is
     * logged rather than thrown, and with no arguments nothing happens.
     */
    private fun singleClickUpdate(vararg unselected: CheckedTextView?) {
        try {
            if (unselected.isNotEmpty())
                for (v in unselected) {
                    v?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }


    /**
     * Unchecks the passed check views and removes their circle backgrounds. Null entries are
     * skipped and errors are logged.
     */
    private fun singleClickUpdate(vararg unselected: AppCompatCheckedTextView?) {
        try {
            if (unselected.isNotEmpty())
                for (v in unselected) {
                    v?.isChecked = false
                    v?.background = null
                }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }


    /**
     * Row counts from 1 to 8 give 16 + size × 78 dp. Any other count, including 0, gives 640 dp.
     * Eight rows give 16 + 624 = 640 dp, the same as the cap.
     */
    private fun initMenuHeight(view: LinearLayout, size: Int) {
        val params = view.layoutParams
        when (size) {
            in 1..8 -> {
                val header = dpToPx(mModel.getActivity(), HEADER_SPACE)
                params.height = (header + size * dpToPx(mModel.getActivity(), ITEM_SIZE))
                view.layoutParams = params
            }
            else -> {
                params.height = dpToPx(mModel.getActivity(), MAX_MENU_SIZE)
                view.layoutParams = params
            }
        }
    }

    /**
     * Replaced each time the profile sheet opens. The Clear button reloads the list through it.
     */
    private lateinit var mHelpMeReplyBusinessProfilesAdapter: HelpMeReplyBusinessProfilesWithoutSearchAdapter

    /**
     * The draft profile ID. Row events set it, Clear empties it, and it reaches the model only
     * through the right button.
     */
    var businessProfileID: String = ""
    /**
     * Opens the profile picker. Adapter row events fill the draft ID, and Apply stores it, fetches
     * the profile, refreshes the view and publishes search event 3.
     */
    fun showProfilesBottomSheetsDialog(listener: SalesAttachmentsPresenter) {

        val mActivity = mModel.getActivity()
        if (mActivity != null) {

            val mBottomSheetDialog = BottomSheetDialog(mActivity, R.style.SheetDialog)
            val contentView = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
            mBottomSheetDialog.setContentView(contentView)
            mBottomSheetDialog.setCancelable(true)
            val window = mBottomSheetDialog.window
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            mBottomSheetDialog.behavior.skipCollapsed = true
            mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.getActivity(), SingletonContext.getScreenSize().y)


            val mRVProfiles = mBottomSheetDialog.findViewById<RecyclerView>(R.id.recycler_view)
            // The height follows the number of profiles already loaded into the model.
            initMenuHeight(mRVProfiles!!, mModel.getBusinessProfilesSize())


            val businessProfilesActionModelPublishSubject = PublishSubject.create<BusinessProfilesActionModel>()
            mHelpMeReplyBusinessProfilesAdapter = HelpMeReplyBusinessProfilesWithoutSearchAdapter(businessProfilesActionModelPublishSubject)
            mRVProfiles?.layoutManager = LinearLayoutManager(mModel.getActivity())
            mRVProfiles?.adapter = mHelpMeReplyBusinessProfilesAdapter

            // A row event stores its profile's ID in the draft, or empty when it carries no
            // profile. Each opening of the sheet adds one more subscription to mDisposable.
            mDisposable.add(respondProfilesListener(businessProfilesActionModelPublishSubject).subscribe {
                businessProfileID = it.profile?.id ?: ""
            })

            val mLeftButton = mBottomSheetDialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            mLeftButton?.text = content
            mLeftButton?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            mLeftButton?.setOnClickListener {
                // Unlike the orientation Clear, this drops the model's selected profile at once.
                // It also redraws the list with no selection.
                businessProfileID = ""

                mModel.mSelectedBusinessProfile = null
                mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, null)


            }
            val mRightButton = mBottomSheetDialog.findViewById<MaterialButton>(R.id.btn_right)
            mRightButton?.setOnClickListener {
                // The model's ID is set before the fetch. Since getBusinessProfile always
                // completes with true, the view refresh, the event 3 publish and the dismiss
                // happen even when the fetch fails or the ID is empty.
                mModel.mBusinessProfileID = businessProfileID
                getBusinessProfile(businessProfileID) {
                    mView.updateView(mModel)
                    mModel.setPublishEvenSearchMessage(3)
                    mBottomSheetDialog.dismiss()
                }

            }

            val img_close = mBottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            img_close?.setOnClickListener {
                mBottomSheetDialog.dismiss()
            }

            // The list opens with the current selection marked, taken from
            // getBusinessProfileValue() as a string.
            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, mModel.getBusinessProfileValue().toString())



            mBottomSheetDialog.show()

        }

    }

    private fun respondProfilesListener(subject: PublishSubject<BusinessProfilesActionModel>): Observable<BusinessProfilesActionModel> {
        // Returns the subject itself, so subscribers receive the adapter's row events directly.
        return subject
    }

    /**
     * Row counts from 1 to 7 give 16 + 100 + size × 78 dp. Other counts, including an empty list,
     * give 640 dp. Seven rows give 662 dp, which is taller than the cap used for eight or more.
     */
    private fun initMenuHeight(view: RecyclerView, size: Int) {

        val params = view.layoutParams
        when (size) {
            in 1..7 -> {
                val header = dpToPx(mModel.getActivity(), HEADER_SPACE)
                val search = dpToPx(mModel.getActivity(), SEARCH_VIEW)
                params.height = (header + search + size * dpToPx(mModel.getActivity(), ITEM_SIZE))
                view.layoutParams = params
            }
            else -> {
                params.height = dpToPx(mModel.getActivity(), MAX_MENU_SIZE)
                view.layoutParams = params
            }
        }
    }

    /**
     * Returns the model's selected profile, which is null until a profile is applied or after
     * Clear.
     */
    override val businessProfile: AiBusinessProfile? get() {
        return mModel.mSelectedBusinessProfile
    }

    override val orientation: String? get() {
        // Maps "All orientations" to empty, so it and a cleared choice give the same filter value.
        if (mModel.mOrientationType == "All orientations")
            return ""
        return mModel.mOrientationType
    }

    override val search: String? get() {
        return mModel.getSearch()
    }

    /**
     * The AI cache is set before the query is placed without submitting it. When the debounced
     * search then fires in mode 3 on page 0, the text matches the cache and no search event 3 is
     * published.
     */
    fun updateInitialSearchText(requestText: String) {
        mModel.aiPexebaySearchCash = requestText
        mView.mSearchView.setQuery(requestText, false)
    }
}
