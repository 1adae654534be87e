/*
 * Drives a single-prospect targeting screen. It loads the prospect's criteria fields into the
 * view, checks whether the prospect action is enabled, and on the action button either saves
 * changed targeting first or asks the server for a prospect straight away. `init` wires the view,
 * subscribes the view's click, refresh and update streams into the shared `mDisposable`, and then
 * starts the field load and the availability check side by side. Each request blocks the UI
 * through the model and shows progress until its own result or error arrives. The gender, method
 * and age bottom sheets read their starting selection from the current `TextView` text and write
 * choices back both to that view and to the model through `updateValue`.
 */
package com.prilenix.leads.c_main.view.c_prospects.core

import android.os.Bundle
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.contact.ContactsChangedEvent
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.FieldsItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.Prospects
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.ProspectsSearchEnabledResponse
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect.NewContactLead
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_prospects.dagger.SingleProspectsScope
import com.prilenix.leads.c_main.view.c_prospects.list.SingleProspectFieldItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import timber.log.Timber

/**
 * `schedulers`, `disposable`, the view and the model are handed to `BasePresenter`. That base
 * class supplies the `mRxSchedulers` and `mDisposable` used in every subscription below, so
 * clearing `mDisposable` cancels all of this presenter's pending work.
 */
class SingleProspectsPresenter(

    private val mView: SingleProspectsView,
    val mModel: SingleProspectsModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * One full-screen progress dialog is reused for every save/prospect round. `saveProspects`
     * shows it, and `hideProgress` dismisses it later. It is created once at construction from the
     * model's activity, so that activity must already be available when the presenter is built.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD

    init {
        mFullScreenProgressDialogLoad = createFullScreenProgressDialog(mModel.activity, "")
    }

    /**
     * The order matters. The base `init` runs first, then the view is initialised with this
     * presenter and model before any listener subscribes, because the click and update streams
     * come from the view. Only after that do the two network loads start, and each one blocks the
     * UI and shows progress on its own.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(this, mModel)
        // `clickListener` and `respondListener` both subscribe to `mView.listener()`, so every
        // emitted view id reaches both. The first handles home and action ids, and the second
        // handles swipe refresh.
        mDisposable.add(clickListener())
        mDisposable.add(respondListener())
        mDisposable.add(respondUpdateListener())

        getProspects()

        getCheckIsAvailable()
    }

    /**
     * Ids other than home and action are ignored here. Swipe refresh is handled by
     * `respondListener`.
     */
    private fun clickListener(): Disposable {
        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { viewId: Int? ->
                when (viewId) {
                    R.id.ll_home -> {
                        mModel.onBackPressedActivity()
                    }
                    R.id.btn_action -> {
                        // `isProspectActionAvailable` reflects the last result written by
                        // `setProspectActionState`, which comes from the most recent
                        // `getCheckIsAvailable` response or its error fallback.
                        if (mModel.isProspectActionAvailable)
                            saveProspects()
                        else
                            mModel.showProspectActionNotAvailableDialog()
                    }
                }
            }
    }

    /**
     * This runs from `init`, from swipe refresh and from `saveProspects`. It takes the UI lock and
     * shows progress, and both result paths release them. A request error is treated like a
     * disabled action before the error is reported.
     */
    private fun getCheckIsAvailable() {

        mModel.blockUi()
        mView.showProgress()

        mDisposable.add(
            mModel.getCheckIsAvailable()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->

                    val prospectsSearchEnabledResponse = response.body()

                    // A missing body disables the action; otherwise the body's enabled flag
                    // decides the state. Both this path and the error path release the UI lock taken above.
                    if (prospectsSearchEnabledResponse != null)
                        setProspectActionState(prospectsSearchEnabledResponse)
                    else
                        setProspectActionState(ProspectsSearchEnabledResponse(false))

                    mModel.unblockUi()
                    mView.hideProgress()

                }, { e: Throwable? ->

                    setProspectActionState(ProspectsSearchEnabledResponse(false))

                    mModel.unblockUi()
                    mView.hideProgress()
                    // `doError` runs after the lock is released and progress is hidden, so the UI
                    // is already usable when the error is shown.
                    doError(e)
                })
        )
    }

    /**
     * The field list is built and handed to the view inside `flatMap` on the main thread. Hiding
     * progress and the skeleton is then delayed by `AppScope.DURATION_500` milliseconds. The error
     * path releases the same UI state as the success path, so a failed load never leaves the
     * screen locked.
     */
    private fun getProspects() {

        mModel.blockUi()
        mView.showProgress()

        mDisposable.add(
            mModel.getProspects()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { response: Response<Prospects> ->

                    val prospects = response.body()

                    // A null body still produces a call to `setProspects`: `initProspects` gets an
                    // empty `FieldsItem` list, so the view always receives a list built by the
                    // model.
                    if (prospects != null) {

                        val fieldsItems = prospects.fields
                        val list: MutableList<SingleProspectFieldItem> = mModel.initProspects(fieldsItems)
                        mView.setProspects(list)

                    } else {

                        val fieldsItems = ArrayList<FieldsItem>()
                        val list: MutableList<SingleProspectFieldItem> = mModel.initProspects(fieldsItems)
                        mView.setProspects(list)
                    }

                    // The emitted `true` carries no data. It only passes control on to the delay
                    // and then to the subscriber that hides progress.
                    Observable.just(true)
                }
                .delay(AppScope.DURATION_500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({

                    mModel.unblockUi()
                    mView.hideProgress()
                    // The skeleton is hidden here because `respondListener` shows it on swipe
                    // refresh before this reload starts.
                    mView.hideSkeleton()

                }, { e: Throwable? ->

                    mModel.unblockUi()
                    mView.hideProgress()
                    mView.hideSkeleton()
                    doError(e)
                })
        )
    }

    /**
     * Every field update emitted by the view is forwarded to `mModel.updateValue` on the main
     * thread. It is logged at error level each time, and nothing is sent to the server until
     * `saveProspects` runs.
     */
    private fun respondUpdateListener(): Disposable {
        return mView.respondUpdateListener()
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { updateField: SingleProspectsUpdateActionModel ->
                    Timber.e("UPDATE MODEL:TIME TO SET NEW DATA")
                    mModel.updateValue(updateField)
                }
    }

    /**
     * `flatMap` runs before `throttleFirst`, so the keyboard is hidden, and on refresh the
     * skeleton is shown, for every id, even ones the throttle then drops. `throttleFirst` passes
     * the first id in each `AppScope.DURATION_1000` window and drops the rest. For example, two
     * swipe refreshes inside one window reload only once.
     */
    private fun respondListener(): Disposable {

        return mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .flatMap { viewID: Int ->

                mModel.hideSearchKeyboard()

                if (viewID == AppScope.SWIPE_REFRESH_ID) {

                    mView.showSkeleton()
                }
                Observable.just(viewID)
            }
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({ id: Int ->

                when (id) {

                    // Refresh reloads both the fields and the action availability. The refresh
                    // indicator is hidden right away, without waiting for either request; their
                    // own progress and skeleton handling covers the wait.
                    AppScope.SWIPE_REFRESH_ID -> {
                        getProspects()

                        getCheckIsAvailable()
                        mView.hideRefresh()
                    }
                }
            }, { e: Throwable? ->

                doError(e)
                Timber.d(e)
            })
    }

    /**
     * Flow: show the full-screen dialog and re-run the availability check without waiting for it.
     * Empty criteria lead to a warning. Criteria equal to the stored ones (`isEquals`) go straight
     * to `getProspect`. Changed criteria are saved first, and only then does `getProspect` run.
     * Every terminal path, including errors, ends in `hideProgress`, which dismisses the dialog.
     */
    private fun saveProspects() {
        Timber.d("saveProspects ProspectsPresenter")

        mFullScreenProgressDialogLoad.show()
        getCheckIsAvailable()

        // This is computed before the empty-criteria check but only used when the criteria are not
        // empty.
        val isNeedSave = !mModel.isEquals

        if (mModel.isEmptyCriteria) {

            Timber.d("saveProspects EMPTY")
            hideProgress()
            mModel.showWarningDialog()
        } else {

            if (!isNeedSave) {

                Timber.d("saveProspects NOT NEEDED SAVE")
                getProspect()

            } else {

                // save targeting
                Timber.d("saveProspects NEED SAVE")
                mDisposable.add(
                    mModel.saveTargeting()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ voidResponse: Response<Void> ->
                            if (voidResponse.code() == 200) {

                                Timber.d("SAVED")
                                getProspect()

                            } else {

                                Timber.d("NOT SAVED !!!")
                                hideProgress()
                                doError(voidResponse)
                            }
                        }, { e: Throwable? ->
                            hideProgress()
                            doError(e)
                        })
                )
            }
        }
    }

    /**
     * A non-null body is wrapped into an `EventsItem` for navigation. A null body shows the
     * no-results dialog instead. `hideProgress` runs after either outcome and on error, so the
     * full-screen dialog from `saveProspects` is always scheduled for dismissal.
     */
    private fun getProspect() {
        mDisposable.add(
            mModel.getProspect()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response: Response<NewContactLead> ->
                    val event = response.body()

                    if (event != null) {

                        val eventsItems = EventsItem(event)

                        // `ContactsChangedEvent` is posted on the default `EventBus` and this view
                        // is refreshed before leaving for lead info, so other subscribers and this
                        // list see the change first.
                        EventBus.getDefault().post(ContactsChangedEvent())

                        mView.onRefresh()

                        mModel.gotoLeadInfo(eventsItems)

                    } else {

                        mModel.showNoResultsDialog()
                    }

                    hideProgress()

                }, { e: Throwable? ->
                    hideProgress()
                    doError(e)
                })
        )
    }

    fun scrollOnResume() {
        mView.scrollOnResume()
    }

    /**
     * The inline progress and the swipe-refresh spinner stop at once. The full-screen dialog is
     * dismissed after `AppScope.DURATION_1000` milliseconds on the main thread, and only if it is
     * still showing, so repeated calls do not dismiss it twice. The delayed work sits in
     * `mDisposable`, so clearing it cancels a pending dismissal.
     */
    private fun hideProgress() {
        mView.hideProgress()
        mView.mSwipeRefreshLayout.setRefreshing(false)
        mDisposable.add(
            Observable.just(mFullScreenProgressDialogLoad)
                    .delay(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.runOnBackground())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe { pd ->
                        if (pd != null && pd.isShowing) {
                            pd.dismiss()
                        }
                    })
    }

    /**
     * The model is updated before the view, because the view reads the new state from the model it
     * is given.
     */
    private fun setProspectActionState(prospectsSearchEnabledResponse: ProspectsSearchEnabledResponse) {

        mModel.setProspectActionState(prospectsSearchEnabledResponse.isIsEnabled)
        mView.setProspectActionState(mModel)
    }

    /**
     * Exposes the base presenter's disposable container so that work subscribed elsewhere is
     * cleared together with this presenter's.
     */
    val disposable: CompositeDisposable
        get() = mDisposable

    /**
     * Exposes the base presenter's schedulers to other callers.
     */
    val schedulers: RxSchedulers
        get() = mRxSchedulers

    /**
     * Nothing is shown when the model has no context. The sheet is single-choice: each option
     * writes its label into `view`, sends key 4 with a value to the model, and closes the sheet.
     * The starting marks come from case-sensitive substring checks on the view text.
     */
    fun showGenderBottomSheetsDialog(view: TextView) {
        val ctx = mModel.context
        if (ctx != null) {
            val dialog = BottomSheetDialog(ctx, R.style.SheetDialog)
            val bottomSheetView = dialog.layoutInflater.inflate(R.layout.sf_gender_menu_layout, null)
            dialog.setContentView(bottomSheetView)
            dialog.setCancelable(true)
            // Asks the window to keep the soft keyboard visible while the sheet is open.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val initGenderValues: MutableMap<String, Boolean> =
                mutableMapOf("All" to false, "Female" to false, "Male" to false)

            // init start selected from view
            val viewTxt = view.text
            // This marks all three options when the text contains `GENDER_SELECTED_ALL_VALUE`, or
            // contains both "Female" and "Male". Because `contains` is case-sensitive, the text
            // "Female" does not match "Male", so only Female is marked.
            if (viewTxt.toString().contains(SingleProspectsScope.GENDER_SELECTED_ALL_VALUE) || (viewTxt.toString()
                    .contains(
                        "Female"
                    ) && viewTxt.toString()
                    .contains("Male"))
            ) {

                initGenderValues["All"] = true
                initGenderValues["Female"] = true
                initGenderValues["Male"] = true
            }

            if (viewTxt.toString().contains("Female")) {
                initGenderValues["Female"] = true
            }

            if (viewTxt.toString().contains("Male")) {
                initGenderValues["Male"] = true
            }

            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener { dialog.dismiss() }

            val tvFemale = dialog.findViewById<CheckedTextView>(R.id.tv_female)
            tvFemale?.setOnClickListener {
                view.text = "Female"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        4,
                        "Female"
                    )
                )
                dialog.dismiss()
            }
            val tvMale = dialog.findViewById<CheckedTextView>(R.id.tv_male)
            tvMale?.setOnClickListener {
                view.text = "Male"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        4,
                        "Male"
                    )
                )
                dialog.dismiss()
            }
            val tvBoth = dialog.findViewById<CheckedTextView>(R.id.tv_both)
            // The view gets `GENDER_SELECTED_ALL_VALUE` while the model gets "All", so the shown
            // text and the model value differ for this choice.
            tvBoth?.setOnClickListener {
                view.text = SingleProspectsScope.GENDER_SELECTED_ALL_VALUE
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        4,
                        "All"
                    )
                )
                dialog.dismiss()
            }

            // The starting marks are applied after the listeners are set and just before the sheet
            // is shown.
            initGenderFields(initGenderValues, tvBoth, tvFemale, tvMale)

            dialog.show()
        }
    }

    /**
     * The `!!` lookups hold because the caller's map is built with all three keys. The view `!!`
     * assertions throw if the layout lacks an id that needs marking. This only ever marks options
     * as selected.
     */
    private fun initGenderFields(
            initGenderValues: MutableMap<String, Boolean>,
            tvAll: CheckedTextView?,
            tvFemale: CheckedTextView?,
            tvMale: CheckedTextView?
    ) {

        if (initGenderValues["All"]!! || (initGenderValues["Female"]!! && initGenderValues["Male"]!!)) {
            markView(tvAll!!, true)
            markView(tvFemale!!, true)
            markView(tvMale!!, true)
            return
        }
        if (initGenderValues["Female"]!!) markView(
                tvFemale!!,
                true
        )
        if (initGenderValues["Male"]!!) markView(tvMale!!, true)

    }

    /**
     * Nothing is shown when the model has no context. The sheet works like the gender one but with
     * five single-choice options, each writing its label to `view` and sending key 11 with that
     * label to the model before closing.
     */
    fun showMethodBottomSheetsDialog(view: TextView) {
        val ctx = mModel.context
        if (ctx != null) {
            val dialog = BottomSheetDialog(ctx, R.style.SheetDialog)
            val bottomSheetView = dialog.layoutInflater.inflate(R.layout.sf_method_menu_layout, null)
            dialog.setContentView(bottomSheetView)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val initMethodAllValues: MutableMap<String, Boolean> = mutableMapOf(
                "All" to false,
                "Facebook" to false,
                "LinkedIn" to false,
                "Twitter" to false,
                "Email" to false
            )

            // init start selected from view
            val viewTxt = view.text
            // This matches "All" anywhere in the text, or all four channel names together. For
            // example, "Facebook, LinkedIn" marks only those two, and "All" stays unmarked.
            if (viewTxt.toString().contains("All") || (
                            viewTxt.toString().contains("Facebook") && viewTxt.toString()
                                    .contains(
                                            "LinkedIn"
                                    ) && viewTxt.toString().contains("Twitter") && viewTxt.toString()
                                    .contains(
                                            "Email"
                                    ))
            ) {

                initMethodAllValues["All"] = true
                initMethodAllValues["Facebook"] = true
                initMethodAllValues["LinkedIn"] = true
                initMethodAllValues["Twitter"] = true
                initMethodAllValues["Email"] = true
            }

            if (viewTxt.toString().contains("Facebook")) {
                initMethodAllValues["Facebook"] = true
            }

            if (viewTxt.toString().contains("LinkedIn")) {
                initMethodAllValues["LinkedIn"] = true
            }

            if (viewTxt.toString().contains("Twitter")) {
                initMethodAllValues["Twitter"] = true
            }

            if (viewTxt.toString().contains("Email")) {
                initMethodAllValues["Email"] = true
            }

            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener { dialog.dismiss() }

            val tvAll = dialog.findViewById<CheckedTextView>(R.id.tv_method_all)
            tvAll?.setOnClickListener {
                view.text = "All"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        11,
                        "All"
                    )
                )
                dialog.dismiss()
            }
            val tvFacebook = dialog.findViewById<CheckedTextView>(R.id.tv_method_facebook)
            tvFacebook?.setOnClickListener {
                view.text = "Facebook"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        11,
                        "Facebook"
                    )
                )
                dialog.dismiss()
            }
            val tvLinkedIn = dialog.findViewById<CheckedTextView>(R.id.tv_method_linkedin)
            tvLinkedIn?.setOnClickListener {
                view.text = "LinkedIn"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        11,
                        "LinkedIn"
                    )
                )
                dialog.dismiss()
            }
            val tvTwitter = dialog.findViewById<CheckedTextView>(R.id.tv_method_twitter)
            tvTwitter?.setOnClickListener {
                view.text = "Twitter"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        11,
                        "Twitter"
                    )
                )
                dialog.dismiss()
            }
            val tvEmail = dialog.findViewById<CheckedTextView>(R.id.tv_method_email)
            tvEmail?.setOnClickListener {
                view.text = "Email"
                mModel.updateValue(
                    SingleProspectsUpdateActionModel(
                        11,
                        "Email"
                    )
                )
                dialog.dismiss()
            }

            initMethodFields(initMethodAllValues, tvAll, tvFacebook, tvLinkedIn, tvTwitter, tvEmail)

            dialog.show()
        }
    }

    /**
     * The keys are always present because the caller builds the map with all five. When everything
     * is marked, the function returns early, so the per-channel checks below only run for a
     * partial selection.
     */
    private fun initMethodFields(
            initMethodAllValues: MutableMap<String, Boolean>,
            tvAll: CheckedTextView?,
            tvFacebook: CheckedTextView?,
            tvLinkedIn: CheckedTextView?,
            tvTwitter: CheckedTextView?,
            tvEmail: CheckedTextView?
    ) {

        if (initMethodAllValues["All"]!! || (initMethodAllValues["Facebook"]!! && initMethodAllValues["LinkedIn"]!! && initMethodAllValues["Twitter"]!! && initMethodAllValues["Email"]!!)) {

            markView(tvAll!!, true)
            markView(tvFacebook!!, true)
            markView(tvLinkedIn!!, true)
            markView(tvTwitter!!, true)
            markView(tvEmail!!, true)
            return
        }

        if (initMethodAllValues["Facebook"]!!) markView(tvFacebook!!, true)
        if (initMethodAllValues["LinkedIn"]!!) markView(tvLinkedIn!!, true)
        if (initMethodAllValues["Twitter"]!!) markView(tvTwitter!!, true)
        if (initMethodAllValues["Email"]!!) markView(tvEmail!!, true)

    }

    /**
     * Unlike the other sheets, this one is multi-select with a confirm button. Range toggles
     * change only the marks. The model is updated when the All toggle is pressed and when
     * `btn_action` confirms. Nothing is shown when the model has no context.
     */
    fun showAgeBottomSheetsDialog(view: TextView) {
        val ctx = mModel.context
        if (ctx != null) {
            val dialog = BottomSheetDialog(ctx, R.style.SheetDialog)
            val bottomSheetView = dialog.layoutInflater.inflate(R.layout.sf_age_menu_layout, null)
            dialog.setContentView(bottomSheetView)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            val initAllAgeValues: MutableMap<String, Boolean> = mutableMapOf(
                "All" to false,
                "18-34" to false,
                "35-49" to false,
                "50-64" to false,
                "65+" to false
            )

            // init start selected from view
            val viewTxt = view.text
            if (viewTxt.toString().contains("All") || (
                            viewTxt.toString().contains("18-34") && viewTxt.toString()
                                    .contains(
                                            "35-49"
                                    ) && viewTxt.toString().contains("50-64") && viewTxt.toString()
                                    .contains(
                                            "65+"
                                    ))
            ) {
                initAllAgeValues["All"] = true
                initAllAgeValues["18-34"] = true
                initAllAgeValues["35-49"] = true
                initAllAgeValues["50-64"] = true
                initAllAgeValues["65+"] = true
            }

            if (viewTxt.toString().contains("18-34")) {
                initAllAgeValues["18-34"] = true
            }
            if (viewTxt.toString().contains("35-49")) {
                initAllAgeValues["35-49"] = true
            }
            if (viewTxt.toString().contains("50-64")) {
                initAllAgeValues["50-64"] = true
            }
            if (viewTxt.toString().contains("65+")) {
                initAllAgeValues["65+"] = true
            }

            val imgClose = dialog.findViewById<ImageView>(R.id.img_close)
            imgClose?.setOnClickListener { dialog.dismiss() }

            val tvAll = dialog.findViewById<CheckedTextView>(R.id.tv_all_age)
            val tv18_34 = dialog.findViewById<CheckedTextView>(R.id.tv_18_34)
            val tv35_49 = dialog.findViewById<CheckedTextView>(R.id.tv_35_49)
            val tv50_64 = dialog.findViewById<CheckedTextView>(R.id.tv_50_64)
            val tv65 = dialog.findViewById<CheckedTextView>(R.id.tv_65)
            // The All toggle flips itself and all four ranges to the same state. It sends "All" to
            // the model whether it was switched on or off; the confirm button later sends the
            // final value.
            tvAll?.setOnClickListener {
                val newAllValue = !tvAll.isChecked
                markView(tvAll, newAllValue)
                markView(tv18_34!!, newAllValue)
                markView(tv35_49!!, newAllValue)
                markView(tv50_64!!, newAllValue)
                markView(tv65!!, newAllValue)

                initAllAgeValues["All"] = newAllValue
                initAllAgeValues["18-34"] = newAllValue
                initAllAgeValues["35-49"] = newAllValue
                initAllAgeValues["50-64"] = newAllValue
                initAllAgeValues["65+"] = newAllValue
                initAgeFields(initAllAgeValues, tvAll, tv18_34, tv35_49, tv50_64, tv65)

                mModel.updateValue(SingleProspectsUpdateActionModel(10, "All"))
            }
            // The new state of this range is combined with the current state of the other three to
            // decide the All mark, and then the range itself is marked. For example, if the other
            // three are checked and this one goes from off to on, All becomes checked.
            tv18_34?.setOnClickListener {
                val newTxtValue = !tv18_34.isChecked
                val is35_49 = tv35_49!!.isChecked
                val is50_64 = tv50_64!!.isChecked
                val is65 = tv65!!.isChecked
                modAllButton(newTxtValue, is35_49, is50_64, is65, tvAll)
                markView(tv18_34, newTxtValue)
            }
            tv35_49?.setOnClickListener {
                val newTxtValue = !tv35_49.isChecked
                val is18_34 = tv18_34!!.isChecked
                val is50_64 = tv50_64!!.isChecked
                val is65 = tv65!!.isChecked
                modAllButton(is18_34, newTxtValue, is50_64, is65, tvAll)
                markView(tv35_49, newTxtValue)
            }
            tv50_64?.setOnClickListener {
                val newTxtValue = !tv50_64.isChecked
                val is18_34 = tv18_34!!.isChecked
                val is35_49 = tv35_49!!.isChecked
                val is65 = tv65!!.isChecked
                modAllButton(is18_34, is35_49, newTxtValue, is65, tvAll)
                markView(tv50_64, newTxtValue)
            }
            tv65?.setOnClickListener {
                val newTxtValue = !tv65.isChecked
                val is18_34 = tv18_34!!.isChecked
                val is35_49 = tv35_49!!.isChecked
                val is50_64 = tv50_64!!.isChecked
                modAllButton(is18_34, is35_49, is50_64, newTxtValue, tvAll)
                markView(tv65, newTxtValue)
            }
            // The view and the model get different strings built from the same five checked
            // states. `getAgeViewValues` produces range labels for display, and `getAgeValues`
            // produces `From…` tokens for the model.
            val btnAction = dialog.findViewById<TextView>(R.id.btn_action)
            btnAction?.setOnClickListener {
                val viewTextValue: String =
                    getAgeViewValues(tvAll!!.isChecked, tv18_34!!.isChecked, tv35_49!!.isChecked, tv50_64!!.isChecked,
                        tv65!!.isChecked
                    )

                val modelTextValue: String =
                    getAgeValues(tvAll.isChecked, tv18_34.isChecked, tv35_49.isChecked, tv50_64.isChecked,
                        tv65.isChecked
                    )

                view.text = viewTextValue // set view value
                mModel.updateValue(SingleProspectsUpdateActionModel(10, modelTextValue))

                dialog.dismiss()
            }

            initAgeFields(initAllAgeValues, tvAll, tv18_34, tv35_49, tv50_64, tv65)

            dialog.show()
        }
    }

    /**
     * `isCheckedAll` is ignored. If none of the four ranges is checked the text is "All";
     * otherwise it lists the checked labels in fixed order. For example, 18-34 and 65+ give
     * "18-34, 65+". All four checked give all four labels, which the next opening of the sheet
     * reads back as All.
     */
    private fun getAgeViewValues(
            isCheckedAll: Boolean,
            isChecked18_34: Boolean,
            isChecked35_49: Boolean,
            isChecked50_64: Boolean,
            isChecked65: Boolean
    ): String {
        var viewTextValue: String
        if (!isChecked18_34 && !isChecked35_49 && !isChecked50_64 && !isChecked65) {
            viewTextValue = "All"
        } else {
            viewTextValue = ""
            viewTextValue = initAgeValue(isChecked18_34, viewTextValue, "18-34")
            viewTextValue = initAgeValue(isChecked35_49, viewTextValue, "35-49")
            viewTextValue = initAgeValue(isChecked50_64, viewTextValue, "50-64")
            viewTextValue = initAgeValue(isChecked65, viewTextValue, "65+")
        }
        return viewTextValue
    }

    /**
     * The result is "All" when All is checked or no range is checked. Otherwise it is a list of
     * tokens. For example, 35-49 and 50-64 give "From35To49, From50To64". When all four are
     * checked, `modAllButton` has also checked All, so the model gets "All" while the view shows
     * four labels.
     */
    private fun getAgeValues(
            isCheckedAll: Boolean,
            isChecked18_34: Boolean,
            isChecked35_49: Boolean,
            isChecked50_64: Boolean,
            isChecked65: Boolean
    ): String {
        val modelTextValue: String
        modelTextValue = if (!isCheckedAll && (isChecked18_34 || isChecked35_49 || isChecked50_64 || isChecked65)) {
            var tmp = ""
            tmp = initAgeValue(isChecked18_34, tmp, "From18To34")
            tmp = initAgeValue(isChecked35_49, tmp, "From35To49")
            tmp = initAgeValue(isChecked50_64, tmp, "From50To64")
            tmp = initAgeValue(isChecked65, tmp, "From65")
            tmp
        } else "All"
        return modelTextValue
    }

    /**
     * The first checked label becomes the whole value, and later ones are appended after ", ". An
     * unchecked label leaves `tmp` unchanged, so the order of calls sets the order in the text.
     */
    private fun initAgeValue(isChecked: Boolean, tmp: String, value: String): String {
        var tmp = tmp
        if (isChecked) {
            tmp = if (RawTextUtils.isEmpty(tmp)) value else "$tmp, $value"
        }
        return tmp
    }

    /**
     * All is marked only when all four ranges are checked, and it is explicitly unmarked
     * otherwise. Clearing any single range therefore clears All.
     */
    private fun modAllButton(
            isChecked18: Boolean,
            isChecked35: Boolean,
            isChecked50: Boolean,
            isChecked65: Boolean,
            tvAll: CheckedTextView?
    ) {

        if (isChecked18 && isChecked35 && isChecked50 && isChecked65) {
            markView(tvAll!!, true)
        } else markView(tvAll!!, false)

    }

    /**
     * The keys are always present because the caller builds the map with all five. All four
     * ranges, or All itself, mark every option and return early. Otherwise only the set ranges are
     * marked.
     */
    private fun initAgeFields(
            initAllAgeValues: MutableMap<String, Boolean>,
            tvAll: CheckedTextView?,
            tv18_34: CheckedTextView?,
            tv35_49: CheckedTextView?,
            tv50_64: CheckedTextView?,
            tv65: CheckedTextView?
    ) {

        if (initAllAgeValues["All"]!! || (initAllAgeValues["18-34"]!! && initAllAgeValues["35-49"]!! && initAllAgeValues["50-64"]!! && initAllAgeValues["65+"]!!)) {
            markView(tvAll!!, true)
            markView(tv18_34!!, true)
            markView(tv35_49!!, true)
            markView(tv50_64!!, true)
            markView(tv65!!, true)
            return
        }

        if (initAllAgeValues["18-34"]!!) markView(tv18_34!!, true)
        if (initAllAgeValues["35-49"]!!) markView(tv35_49!!, true)
        if (initAllAgeValues["50-64"]!!) markView(tv50_64!!, true)
        if (initAllAgeValues["65+"]!!) markView(tv65!!, true)

    }

    /**
     * The checked state set here is what later clicks and the age confirm button read back. The
     * text color and background are switched together so that the look matches that state.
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

}
