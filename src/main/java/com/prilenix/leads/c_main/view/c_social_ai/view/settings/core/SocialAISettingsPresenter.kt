/*
 * Backs a settings screen whose values live in mModel.settings (use-profile and use-writing flags,
 * objective, business profile id, tone list, language code). init restores those settings from the
 * saved Bundle, binds the view and loads business profiles; view clicks then either flip a switch
 * or open one of four bottom sheets, each of which writes a single settings field and calls
 * mView.updateView. Apply and Clear both post an UpdateSocialAISettingsEvent on the default
 * EventBus built from the same six fields, and Apply then calls mModel.onBackPressedActivity.
 * Every Rx subscription is added to mDisposable, and the profile search depends on
 * mBusinessProfilesAdapter, which is only assigned once the profiles sheet has been opened.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSocialAISettingsEvent
import com.prilenix.leads._base_leadsy.view.AILanguageAdapter
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger.SocialAISettingsScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesAdapter
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import kom.raw.timepicker_kt.utilities.dpToPx
import org.greenrobot.eventbus.EventBus

/**
 * Also acts as the AdapterSearchListener for the profiles list: showProfilesBottomSheetsDialog
 * hands itself to the adapter, and the search box is connected through initSearchListeners.
 */
class SocialAISettingsPresenter(
    private val mView: SocialAISettingsView,
    val mModel: SocialAISettingsModel,
    schedulers: kom.raw.base_app.utilits.rx.RxSchedulers,
    disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel), AdapterSearchListener {

    /**
     * Replaced each time the profiles sheet opens; initSearchListeners reads it, so a search can
     * only work after showProfilesBottomSheetsDialog has assigned it.
     */
    private lateinit var mBusinessProfilesAdapter: BusinessProfilesAdapter

    /**
     * These three sizes are in dp and are converted with dpToPx in initMenuHeight. 8 items × 78 +
     * 16 = 640, so an eight-row list is exactly as tall as the maximum.
     */
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640

    /**
     * Must run before any click handling, because it sets mModel.settings, which every handler and
     * sheet reads and writes.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The settings object is read only when the Bundle holds the SOCIALAI_SETTINGS_OBJECT key.
        // Otherwise mModel.onBackPressedActivity is called, but init still goes on to bind the
        // view and load profiles.
        if (savedInstanceState != null && savedInstanceState.containsKey(SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT)) {
            // On API 33 and later the typed getParcelable overload is used. Older versions use the
            // untyped call and then cast, and a wrong type throws ClassCastException. In both
            // branches `!!` throws if the stored value is null.
            if (Build.VERSION.SDK_INT >= 33) {
                mModel.settings = savedInstanceState.getParcelable(SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT, UpdateSocialAISettingsEvent::class.java)!!
            } else {
                mModel.settings = savedInstanceState.getParcelable<Parcelable>(SocialAISettingsScope.Names.SOCIALAI_SETTINGS_OBJECT)!! as UpdateSocialAISettingsEvent
            }
            // Clearing the Bundle after reading means its entries are not read a second time from
            // this same Bundle instance.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        mView.initView(mModel)
        // The click subscription is kept in mDisposable so it lasts as long as the presenter's
        // disposables.
        mDisposable.add(respondToClick())
        getBusinessProfiles()
        mModel.addStatisticList("Create Social Post/Settings")
    }

    /**
     * Maps each clicked view id to an action on the Android thread; ids not listed are ignored.
     * The two switch cases read isChecked straight from the view when the click arrives, so the
     * settings flag follows whatever state the switch now shows.
     */
    private fun respondToClick(): Disposable {
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { clickedId ->
                when(clickedId) {
                    R.id.ll_home-> { mModel.onBackPressedActivity() }
                    R.id.tv_clearBtn -> { clearAllFilters() }
                    R.id.btn_applySettings -> { applyFilter() }
                    R.id.sc_useProfile -> { mModel.settings.isUseProfileSelected = mView.mUseProfileSwitch.isChecked }
                    R.id.sc_useWriting -> { mModel.settings.isUseWritingSelected = mView.mUseWritingSwitch.isChecked }
                    // Each of the four sheet openers logs the same statistics label that init
                    // logs.
                    R.id.cl_toneContainer -> { showToneBottomSheetsDialog(); mModel.addStatisticList("Create Social Post/Settings") }
                    R.id.cl_businessProfileContainer -> { showProfilesBottomSheetsDialog(this); mModel.addStatisticList("Create Social Post/Settings") }
                    R.id.cl_objectiveContainer -> { showObjectiveBottomSheetsDialog(); mModel.addStatisticList("Create Social Post/Settings") }
                    R.id.cl_languageContainer -> { showLanguageBottomSheetsDialog(); mModel.addStatisticList("Create Social Post/Settings") }
                }
            }
    }

    /**
     * Unlike applyFilter, this resets the settings, posts the event with those reset values and
     * refreshes the view, but leaves the screen open.
     */
    private fun clearAllFilters() {
        mModel.clearSettings()
        // Constructor order is use-profile, use-writing, objective, profile id, tone, language;
        // applyFilter passes the same fields in the same order.
        EventBus.getDefault().post(UpdateSocialAISettingsEvent(mModel.settings.isUseProfileSelected, mModel.settings.isUseWritingSelected, mModel.settings.objectiveType, mModel.settings.profileID, mModel.settings.toneType, mModel.settings.languageCode))
        mView.updateView(mModel)
    }

    private fun applyFilter() {
        EventBus.getDefault().post(UpdateSocialAISettingsEvent(mModel.settings.isUseProfileSelected, mModel.settings.isUseWritingSelected, mModel.settings.objectiveType, mModel.settings.profileID, mModel.settings.toneType, mModel.settings.languageCode))
        mModel.onBackPressedActivity()
    }

    /**
     * Fetches profiles off the main thread and handles the result on the Android thread. The
     * progress indicator is hidden on success, on a null body and on error alike.
     */
    private fun getBusinessProfiles() {
        mView.showProgress()
        mDisposable.add(mModel.getProfiles()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(
                { response ->
                    response.body().let {
                        // A null body is sent to doError and the stored profiles are left as they
                        // were. A body whose data is null passes null to setBusinessProfiles;
                        // otherwise the list is copied into a new ArrayList first.
                        if (it != null) {
                            mModel.setBusinessProfiles(it.data?.let { it1 ->
                                ArrayList(it1)
                            })
                            mView.updateView(mModel)
                        } else {
                            doError(response)
                        }
                    }
                    mView.hideProgress()
                }
                ,{ mView.hideProgress(); doError(it) }
            )
        )
    }

    /*------------------------------------------------------- Объектив/цель ------------------------------------------------------------*/

    fun showObjectiveBottomSheetsDialog() {
        // If getContext returns null, no sheet is built and nothing happens.
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_social_ai_objective_layout, null))
            dialog.setCancelable(true)
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard to be shown whenever the
            // sheet's window gets focus. The other three sheets set the same mode.
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.findViewById<ImageView>(R.id.img_close)?.apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            val tintColorOn: Int = SingletonContext.getColor(R.color.imageTint)
            val tintColorOff: Int = SingletonContext.getColor(R.color.imageDefaultTint)

            // Each of the four checkboxes works the same way. Checking it stores its label as
            // objectiveType and unchecking it stores "". Either way the view is refreshed and the
            // sheet closes, so only one objective is ever kept. Example: checking Educate stores
            // "Educate"; clicking it again when reopened stores "".
            val cbInspire = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_inspire)
            val tvInspire = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_inspire)
            tvInspire?.text = "Inspire"
            // The let skips colouring when the layout has no such box, and the listener is only
            // attached when the box exists.
            cbInspire?.let { it1 -> ThemeViewUtils.setAppCompatCheckBoxColors(it1, tintColorOff, tintColorOn) }
            cbInspire?.setOnClickListener {
                if (cbInspire.isChecked) {
                    mModel.settings.objectiveType = "Inspire"
                } else {
                    mModel.settings.objectiveType = ""
                }
                mView.updateView(mModel)
                dialog.dismiss()
            }

            val cbEntertain = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_entertain)
            val tvEntertain = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_entertain)
            tvEntertain?.text = "Entertain"
            cbEntertain?.let { it1 -> ThemeViewUtils.setAppCompatCheckBoxColors(it1, tintColorOff, tintColorOn) }
            cbEntertain?.setOnClickListener {
                if (cbEntertain.isChecked) {
                    mModel.settings.objectiveType = "Entertain"
                } else {
                    mModel.settings.objectiveType = ""
                }
                mView.updateView(mModel)
                dialog.dismiss()
            }

            val cbEducate = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_educate)
            val tvEducate = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_educate)
            tvEducate?.text = "Educate"
            cbEducate?.let { it1 -> ThemeViewUtils.setAppCompatCheckBoxColors(it1, tintColorOff, tintColorOn) }
            cbEducate?.setOnClickListener {
                if (cbEducate.isChecked) {
                    mModel.settings.objectiveType = "Educate"
                } else {
                    mModel.settings.objectiveType = ""
                }
                mView.updateView(mModel)
                dialog.dismiss()
            }

            val cbPromote = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_promote)
            val tvPromote = dialog.findViewById<CheckedTextView>(R.id.ctv_tag_promote)
            tvPromote?.text = "Promote"
            cbPromote?.let { it1 -> ThemeViewUtils.setAppCompatCheckBoxColors(it1, tintColorOff, tintColorOn) }
            cbPromote?.setOnClickListener {
                if (cbPromote.isChecked) {
                    mModel.settings.objectiveType = "Promote"
                } else {
                    mModel.settings.objectiveType = ""
                }
                mView.updateView(mModel)
                dialog.dismiss()
            }

            // Runs after the listeners are attached. setChecked does not fire an OnClickListener,
            // so pre-checking the stored objective here does not dismiss the sheet.
            initObjectiveFields(mModel.getObjectiveValue(), cbInspire, cbEntertain, cbEducate, cbPromote)

            dialog.show()
        }
    }

    /**
     * Checks at most one box, the one whose label equals value exactly. Any other value, ""
     * included, leaves every box unchecked, and a missing box is skipped.
     */
    private fun initObjectiveFields(value: String, cb_inspire: AppCompatCheckBox?, cb_entertain: AppCompatCheckBox?, cb_educate: AppCompatCheckBox?, cb_promote: AppCompatCheckBox?) {
        if (value == "Inspire" && cb_inspire != null) {
            cb_inspire.isChecked = true
        }
        if (value == "Entertain" && cb_entertain != null) {
            cb_entertain.isChecked = true
        }
        if (value == "Educate" && cb_educate != null) {
            cb_educate.isChecked = true
        }
        if (value == "Promote" && cb_promote != null) {
            cb_promote.isChecked = true
        }
    }

    /*------------------------------------------------------- Бизнес профили ------------------------------------------------------------*/

    private var isNeedSearchListener = true
    /**
     * Called with this presenter as listener. isNeedSearchListener is reset to true here, so each
     * new sheet can wire its search box once through initSearchListeners.
     */
    fun showProfilesBottomSheetsDialog(listener: SocialAISettingsPresenter) {
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_social_business_profiles_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            dialog.findViewById<ImageView>(R.id.img_close)?.apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            // `!!` requires the layout to contain R.id.recycler_view; without it this line throws.
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            // The list height is taken from the stored profile count, before any search filtering.
            initMenuHeight(recyclerView, mModel.getBusinessProfilesSize())
            val actionPublishSubject = PublishSubject.create<BusinessProfilesActionModel>()

            mBusinessProfilesAdapter = BusinessProfilesAdapter(actionPublishSubject)
            val mLayoutManager = LinearLayoutManager(mModel.getContext())
            isNeedSearchListener = true
            mBusinessProfilesAdapter.setListener(listener)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = mBusinessProfilesAdapter

            // A row action stores that profile's id, or "" when the action has no profile, then
            // refreshes the view and closes the sheet. This subscription stays in mDisposable
            // after the sheet is dismissed.
            mDisposable.add(actionPublishSubject.subscribe {
                mModel.settings.profileID = it.profile?.id ?: ""
                mView.updateView(mModel)
                dialog.dismiss()
            })

            // The third argument is the currently stored profile value, so the adapter can show
            // the existing choice.
            mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),null,mModel.getBusinessProfileValue())
            dialog.show()
        }
    }

    /**
     * The flag makes this subscribe only once per opening of the profiles sheet, even if called
     * again. Later calls do nothing until showProfilesBottomSheetsDialog resets the flag.
     */
    override fun initSearchListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false

            // The text passes the filter only if it has at least MIN_SEARCH_LOCAL_CONTACTS
            // characters or is empty. skip(1) then drops the first text that passes, which is
            // normally the initial text RxTextView emits on subscribe. showProgress runs for every
            // text that passes, while debounce lets only the last text of a pause through and
            // delay holds it back further. Both operators emit on RxJava's computation scheduler
            // by default, so the later observeOn moves the adapter update back to the Android
            // thread.
            mDisposable.add(RxTextView.textChanges(searchView)
                .filter { text -> text.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || text.isEmpty() }
                .skip(1)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap{ t2 -> mView.showProgress(); Observable.just(t2) }
                .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(
                    { text ->
                        mView.hideProgress()
                        // An empty query restores the full profile list; any other query shows
                        // mModel.findBusinessProfiles(query). Both keep the stored selection.
                        val query = text.toString()
                        if (RawTextUtils.isEmpty(query)) {
                            mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),null,mModel.getBusinessProfileValue())
                        } else {
                            mBusinessProfilesAdapter.setData(mModel.findBusinessProfiles(query),null,mModel.getBusinessProfileValue())
                        }
                    }
                    , { this.doError(it) }
                )
            )

        }
    }

    /**
     * For 1 to 8 items the height is item height × count plus header space. Example: 3 profiles
     * gives dpToPx(78)×3 + dpToPx(16), about 250 dp. A count of 0, or more than 8, gets the fixed
     * 640 dp height instead.
     */
    private fun initMenuHeight(recycler_view: RecyclerView, size: Int) {
        val layoutParams: ViewGroup.LayoutParams = recycler_view.layoutParams
        if (size in 1..8) {
            val headerSpace = dpToPx(mModel.getContext(),HEADER_SPACE)
            layoutParams.height = dpToPx(mModel.getContext(),ITEM_SIZE) * size + headerSpace
            recycler_view.layoutParams = layoutParams
        } else {
            layoutParams.height = dpToPx(mModel.getContext(),MAX_MENU_SIZE)
            recycler_view.layoutParams = layoutParams
        }
    }

    /*---------------------------------------------------------- Тон ---------------------------------------------------------------*/

    fun showToneBottomSheetsDialog() {
        // The stored tone string is read before the context check, and each tone is later found
        // with contains, a substring match on that string.
        val toneValue = mModel.settings.toneType
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tone_socila_ai_menu_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // Starts with all seven keys set to false. initToneFields uses `!!` on every key, so
            // this map must always hold all seven.
            val listMap= mutableMapOf(Pair("All", false), Pair("Friendly", false), Pair("Professional", false), Pair("Persuasive",false), Pair("Humorous", false), Pair("Excited", false), Pair("Formal", false))
            // Because && binds tighter than ||, this reads: "All" present OR all six named tones
            // present. Either case marks every entry true. Example: a string holding only
            // "Friendly" and "Formal" fails both sides, and the lines below then mark just those
            // two.
            if (toneValue.contains("All") || toneValue.contains("Friendly") && toneValue.contains("Professional") && toneValue.contains("Persuasive") && toneValue.contains("Humorous") && toneValue.contains("Excited") && toneValue.contains("Formal")) {
                listMap["All"] = true
                listMap["Friendly"] = true
                listMap["Professional"] = true
                listMap["Persuasive"] = true
                listMap["Humorous"] = true
                listMap["Excited"] = true
                listMap["Formal"] = true
            }

            if (toneValue.contains("Friendly")) listMap["Friendly"] = true
            if (toneValue.contains("Professional")) listMap["Professional"] = true
            if (toneValue.contains("Persuasive")) listMap["Persuasive"] = true
            if (toneValue.contains("Humorous")) listMap["Humorous"] = true
            if (toneValue.contains("Excited")) listMap["Excited"] = true
            if (toneValue.contains("Formal")) listMap["Formal"] = true

            val cbAll = dialog.findViewById<AppCompatCheckBox>(R.id.cb_all_tone)
            val cbFriendly = dialog.findViewById<AppCompatCheckBox>(R.id.cb_friendly)
            val cbProfessional = dialog.findViewById<AppCompatCheckBox>(R.id.cb_professional)
            val cbPersuasive = dialog.findViewById<AppCompatCheckBox>(R.id.cb_persuasive)
            val cbHumorous = dialog.findViewById<AppCompatCheckBox>(R.id.cb_humorous)
            val cbExcited = dialog.findViewById<AppCompatCheckBox>(R.id.cb_excited)
            val cbFormal = dialog.findViewById<AppCompatCheckBox>(R.id.cb_formal)

            val tintColorOn = SingletonContext.getColor(R.color.imageTint)
            val tintColorOff = SingletonContext.getColor(R.color.imageDefaultTint)
            // All seven boxes are dereferenced with `!!`, so the layout must contain every id or
            // the sheet throws before it opens.
            ThemeViewUtils.setAppCompatCheckBoxColors(cbAll!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbFriendly!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbProfessional!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbPersuasive!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbHumorous!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbExcited!!, tintColorOff, tintColorOn)
            ThemeViewUtils.setAppCompatCheckBoxColors(cbFormal!!, tintColorOff, tintColorOn)

            dialog.findViewById<ImageView>(R.id.img_close)?.apply {
                setOnClickListener {
                    // The tone string is saved only here, from the live checkbox states at the
                    // moment the icon is clicked. Closing the sheet any other way discards the
                    // changes.
                    val values = getToneValues(cbAll.isChecked, cbFriendly.isChecked, cbProfessional.isChecked, cbPersuasive.isChecked, cbHumorous.isChecked, cbExcited.isChecked, cbFormal.isChecked)
                    mModel.settings.toneType = values
                    mView.updateView(mModel)
                    dialog.dismiss()
                }
            }

            // "All" pushes its new state onto every box. Settings receive it only from the close icon.
            cbAll.setOnClickListener {
                val isSelected = cbAll.isChecked
                markView(cbAll, isSelected)
                markView(cbFriendly, isSelected)
                markView(cbProfessional, isSelected)
                markView(cbPersuasive, isSelected)
                markView(cbHumorous, isSelected)
                markView(cbExcited, isSelected)
                markView(cbFormal, isSelected)
                listMap["All"] = isSelected
                listMap["Friendly"] = isSelected
                listMap["Professional"] = isSelected
                listMap["Persuasive"] = isSelected
                listMap["Humorous"] = isSelected
                listMap["Excited"] = isSelected
                listMap["Formal"] = isSelected
                // listMap now matches the "All" state. When it is true, initToneFields marks every
                // box again; when it is false, it marks nothing, because it never unchecks a box.
                initToneFields(listMap, cbAll, cbFriendly, cbProfessional, cbPersuasive, cbHumorous, cbExcited, cbFormal)
            }

            // Each single-tone handler sends modAllToneButton the new state of the clicked box
            // together with the current states of the other five. "All" is therefore checked
            // exactly when all six are checked. listMap is not updated here.
            cbFriendly.setOnClickListener {
                val isSelected = cbFriendly.isChecked
                modAllToneButton(isSelected, cbProfessional.isChecked, cbPersuasive.isChecked, cbHumorous.isChecked, cbExcited.isChecked, cbFormal.isChecked, cbAll)
                markView(cbFriendly, isSelected)
            }
            cbProfessional.setOnClickListener {
                val isSelected = cbProfessional.isChecked
                modAllToneButton(cbFriendly.isChecked, isSelected, cbPersuasive.isChecked, cbHumorous.isChecked, cbExcited.isChecked, cbFormal.isChecked, cbAll)
                markView(cbProfessional, isSelected)
            }
            cbPersuasive.setOnClickListener {
                val isSelected = cbPersuasive.isChecked
                modAllToneButton(cbFriendly.isChecked, cbProfessional.isChecked, isSelected, cbHumorous.isChecked, cbExcited.isChecked, cbFormal.isChecked, cbAll)
                markView(cbPersuasive, isSelected)
            }
            cbHumorous.setOnClickListener {
                val isSelected = cbHumorous.isChecked
                modAllToneButton(cbFriendly.isChecked, cbProfessional.isChecked, cbPersuasive.isChecked, isSelected, cbExcited.isChecked, cbFormal.isChecked, cbAll)
                markView(cbHumorous, isSelected)
            }
            cbExcited.setOnClickListener {
                val isSelected = cbExcited.isChecked
                modAllToneButton(cbFriendly.isChecked, cbProfessional.isChecked, cbPersuasive.isChecked, cbHumorous.isChecked, isSelected, cbFormal.isChecked, cbAll)
                markView(cbExcited, isSelected)
            }
            cbFormal.setOnClickListener {
                val isSelected = cbFormal.isChecked
                modAllToneButton(cbFriendly.isChecked, cbProfessional.isChecked, cbPersuasive.isChecked, cbHumorous.isChecked, cbExcited.isChecked, isSelected, cbAll)
                markView(cbFormal, isSelected)
            }

            initToneFields(listMap, cbAll, cbFriendly, cbProfessional, cbPersuasive, cbHumorous, cbExcited, cbFormal)
            dialog.show()
        }
    }

    /**
     * "All" never appears in the result; only the six tone names are passed to initMenuValue, in a
     * fixed order. Example: Friendly and Excited checked with "All" unchecked passes only those
     * two as true. Checking "All", or checking nothing, gives the same result as checking all six.
     */
    private fun getToneValues(cbAll: Boolean, cbFriendly: Boolean, cbProfessional: Boolean, cbPersuasive: Boolean, cbHumorous: Boolean, cbExcited: Boolean, cbFormal: Boolean): String {
        var menuValue = ""
        if (cbAll.not() && (cbFriendly || cbProfessional || cbPersuasive || cbHumorous || cbExcited || cbFormal)) {
            menuValue = initMenuValue(cbFriendly, menuValue, "Friendly")
            menuValue = initMenuValue(cbProfessional, menuValue, "Professional")
            menuValue = initMenuValue(cbPersuasive, menuValue, "Persuasive")
            menuValue = initMenuValue(cbHumorous, menuValue, "Humorous")
            menuValue = initMenuValue(cbExcited, menuValue, "Excited")
            menuValue = initMenuValue(cbFormal, menuValue, "Formal")
        } else {
            // "All" checked or nothing checked: every tone is used
            menuValue = initMenuValue(true, menuValue, "Friendly")
            menuValue = initMenuValue(true, menuValue, "Professional")
            menuValue = initMenuValue(true, menuValue, "Persuasive")
            menuValue = initMenuValue(true, menuValue, "Humorous")
            menuValue = initMenuValue(true, menuValue, "Excited")
            menuValue = initMenuValue(true, menuValue, "Formal")
        }
        return menuValue
    }

    /**
     * Only ever marks boxes as selected, so a box that is already checked stays checked here.
     * Every key is unwrapped with `!!`, and so is each box it marks.
     */
    private fun initToneFields(values: Map<String, Boolean>, tvAll: AppCompatCheckBox?, cbFriendly: AppCompatCheckBox?, cbProfessional: AppCompatCheckBox?, cbPersuasive: AppCompatCheckBox?, cbHumorous: AppCompatCheckBox?, cbExcited: AppCompatCheckBox?, cbFormal: AppCompatCheckBox?) {
        val valuesAll = values["All"]!!
        // Uses the same precedence as the seeding condition: "All" true, or all six tones true,
        // marks all seven boxes.
        if (valuesAll || values["Friendly"]!! && values["Professional"]!! && values["Persuasive"]!! && values["Humorous"]!! && values["Excited"]!! && values["Formal"]!!) {
            markView(tvAll!!, true)
            markView(cbFriendly!!, true)
            markView(cbProfessional!!, true)
            markView(cbPersuasive!!, true)
            markView(cbHumorous!!, true)
            markView(cbExcited!!, true)
            markView(cbFormal!!, true)
        } else {
            if (values["Friendly"]!!) {
                markView(cbFriendly!!, true)
            }
            if (values["Professional"]!!) {
                markView(cbProfessional!!, true)
            }
            if (values["Persuasive"]!!) {
                markView(cbPersuasive!!, true)
            }
            if (values["Humorous"]!!) {
                markView(cbHumorous!!, true)
            }
            if (values["Excited"]!!) {
                markView(cbExcited!!, true)
            }
            if (values["Formal"]!!) {
                markView(cbFormal!!, true)
            }
        }
    }

    /**
     * Example: five tones checked and Formal unchecked sends false to the "All" box; checking
     * Formal as well sends true.
     */
    private fun modAllToneButton(cbFriendly: Boolean, cbProfessional: Boolean, cbPersuasive: Boolean, cbHumorous: Boolean, cbExcited: Boolean, cbFormal: Boolean, tvAll: AppCompatCheckBox?) {
        if (cbFriendly && cbProfessional && cbPersuasive && cbHumorous && cbExcited && cbFormal) {
            markView(tvAll!!, true)
        }  else {
            markView(tvAll!!, false)
        }
    }

    /*------------------------------------------------------- Language ----------------------------------------------------------------*/

    var languageCode: String = ""
    /**
     * languageCode holds the in-sheet choice, seeded from settings just before the sheet is shown.
     * Adapter taps, Clear and Apply act only on this field; settings change only when btn_right is
     * pressed.
     */
    fun showLanguageBottomSheetsDialog() {
        mModel.getContext()?.let {
            val dialog = BottomSheetDialog(it, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_sales_language_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at the peek height. The peek height is screenSize.y passed through dpToPx.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(),SingletonContext.screenSize.y)

            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            // Uses the same height rule as the profiles list, based on the size of aiLanguageList.
            initMenuHeight(recyclerView, mModel.aiLanguageList.size)

            val langTextPublishSubject = PublishSubject.create<String>()
            val mAdapter = AILanguageAdapter(langTextPublishSubject, mModel)
            recyclerView.layoutManager = LinearLayoutManager(mModel.getContext())
            recyclerView.adapter = mAdapter
            // Each language the adapter emits overwrites languageCode. Like the other sheet
            // subscriptions, it stays in mDisposable after dismissal.
            mDisposable.add(langTextPublishSubject.subscribe { languageCode = it })

            dialog.findViewById<TextView>(R.id.btn_left)?.apply {
                // Underlines the whole Clear label by spanning from 0 to its length.
                text = SpannableString(SingletonContext.getString(R.string.clear)).also { text -> text.setSpan(UnderlineSpan(), 0, text.length, 0) }
                setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
                setOnClickListener {
                    // Clear resets only the pending code and reloads the list with no selection.
                    // The stored setting keeps its value until Apply is pressed.
                    languageCode = ""
                    mAdapter.setData(mModel.aiLanguageList,null)
                }
            }
            dialog.findViewById<MaterialButton>(R.id.btn_right)?.apply {
                setOnClickListener {
                    mModel.settings.languageCode = languageCode
                    mView.updateView(mModel)
                    dialog.dismiss()
                }
            }

            // Dismissing with the close icon skips the copy into settings, so the pending
            // languageCode is dropped.
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
                dialog.dismiss()
            }

            // Re-seeding the field here means a choice made earlier and then dismissed does not
            // carry over into this opening.
            languageCode = mModel.settings.languageCode
            mAdapter.setData(mModel.aiLanguageList,mModel.settings.languageCode)
            dialog.show()
        }
    }

}
