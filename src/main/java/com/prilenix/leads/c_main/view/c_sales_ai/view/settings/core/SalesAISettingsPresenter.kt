/*
 * Drives a settings screen for AI-written messages: the user picks an objective, a business
 * profile, tones, a language and merge tags, and sets three switches, and the result is broadcast
 * on EventBus as an UpdateSalesAISettingsEvent. SalesAISettingsPresenter restores the working
 * settings object into mModel.settings from the saved Bundle, routes view clicks through an Rx
 * stream and loads business profiles on start. Each picker is a BottomSheetDialog that keeps its
 * pending choice in a presenter field. It copies that choice into mModel.settings only when its
 * confirm button is pressed, then redraws the view. Apply posts the event and closes the screen,
 * while clear resets the model, posts the reset event and stays. The profile picker's search field
 * comes back through initSearchListeners, which filters the profiles held in the model.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.core

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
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
import com.prilenix.leads._base_leadsy.eventbus.social.UpdateSalesAISettingsEvent
import com.prilenix.leads._base_leadsy.retrofit.model.ai_messages.AiLiteBusinessProfiles
import com.prilenix.leads._base_leadsy.view.AILanguageAdapter
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger.SalesAISettingsScope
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
import retrofit2.Response
import timber.log.Timber

/**
 * Presenter between SalesAISettingsView and SalesAISettingsModel. It is also the
 * AdapterSearchListener given to the business profile adapter, so that adapter can hand back its
 * search field. The mDisposable and mRxSchedulers used throughout come from BasePresenter, which
 * receives the schedulers and CompositeDisposable passed in here.
 */
class SalesAISettingsPresenter(private val mView: SalesAISettingsView,
                               val mModel: SalesAISettingsModel,
                               schedulers: RxSchedulers,
                               disposable: CompositeDisposable
): BasePresenter(schedulers, disposable, mView, mModel), AdapterSearchListener {

    /**
     * Pending objective for whichever objective sheet is open. It is seeded from
     * mModel.settings.objectiveType on each open, changed by box clicks and copied back only by
     * that sheet's confirm button. An empty string means nothing is chosen.
     */
    var objectiveType = ""
    /**
     * Pending business profile id for the profile sheet. It is seeded from
     * mModel.getBusinessProfileValue() and set to the id of each profile the adapter emits, or to
     * empty when the emitted item has no profile. Confirm writes it to settings.profileID.
     */
    var businessProfile = ""
    /**
     * Pending tone string. The All box sets it to All or to empty, but the confirm button
     * overwrites it from getToneValues before storing it.
     */
    var toneType = ""
    /**
     * Pending language code. It is seeded from settings, empty when the stored code is null, and
     * replaced by each code the language adapter emits.
     */
    var languageCode = ""
    /**
     * Pending merge-tag string. As with toneType, the confirm button recomputes it with
     * getMergeValues before storing it.
     */
    var mergeType = ""
    /**
     * Replaced by a new adapter every time the profile sheet opens. initSearchListeners writes its
     * results into whichever adapter is current, so the sheet must have opened before any search
     * result arrives.
     */
    private lateinit var mBusinessProfilesAdapter: BusinessProfilesAdapter
    /**
     * Limits initSearchListeners to one text-change subscription per profile sheet. It is reset to
     * true on each open because each open builds a new adapter and search field.
     */
    private var isNeedSearchListener = true
    /**
     * Sizes in dp for initMenuHeight: top padding, height per row and the cap. Since 16 + 8 × 78 =
     * 640, an eight-row list is exactly the cap.
     */
    private val HEADER_SPACE = 16
    private val ITEM_SIZE = 78
    private val MAX_MENU_SIZE = 640

    /**
     * Restores the settings object saved under SALESAI_SETTINGS_OBJECT, then builds the view,
     * starts the click stream and loads profiles. The order matters: the view is initialised from
     * mModel before any click or profile result can call updateView.
     */
    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Without a saved settings object there is nothing to edit, so the model is asked to go
        // back. The setup below still runs after that call.
        if(savedInstanceState != null && savedInstanceState.containsKey(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT)) {
            // API 33 added the typed getParcelable(key, Class), and older releases use the untyped
            // call plus a cast. Both paths assert non-null, so a key that is present with a null
            // value throws.
            mModel.settings = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getParcelable(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT, UpdateSalesAISettingsEvent::class.java)!!
            } else {
                savedInstanceState.getParcelable(SalesAISettingsScope.Names.SALESAI_SETTINGS_OBJECT) as UpdateSalesAISettingsEvent?
            }!!
        } else {
            mModel.onBackPressedActivity()
        }

        // initView receives the model after restoration, so it draws the restored settings.
        mView.initView(mModel)
        // The click subscription is held in mDisposable and lasts as long as that container does.
        mDisposable.add(respondToClick())
        getBusinessProfiles()
        // Records a statistics entry for opening this screen. Each picker handler below logs its
        // own sub-path when it opens its sheet.
        mModel.addStatisticList("Write a Message/Settings")
    }

    /**
     * Maps each clicked view id to its action, on the main thread, and ignores ids not listed. The
     * three switches copy their current checked state straight into mModel.settings on each
     * toggle, unlike the sheets, which wait for a confirm button.
     */
    private fun respondToClick(): Disposable {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.ll_home -> mModel.onBackPressedActivity()
                        // Apply broadcasts the stored settings and leaves the screen, while clear
                        // resets them and stays.
                        R.id.btn_applySettings -> updateAllFilters()
                        R.id.tv_clearBtn -> clearAllFilters()
                        R.id.sc_useProfile -> mModel.settings.isUseProfileSelected = mView.mUseProfileSwitch.isChecked
                        R.id.sc_useWriting -> mModel.settings.isUseWritingSelected = mView.mUseWritingSwitch.isChecked
                        R.id.sc_useContactPersonality -> mModel.settings.isUseContactPersonalitySelected = mView.mUseContactPersonalitySwitch.isChecked
                        R.id.cl_objectiveContainer -> {
                            // Which of the two objective sheets opens depends on
                            // settings.selectedType.
                            showVariableObjectiveBottomSheetsDialog()
                            mModel.addStatisticList("Write a Message/Settings/Objective")
                        }
                        R.id.cl_businessProfileContainer -> {
                            // Passes this presenter so the profile adapter can call back into
                            // initSearchListeners.
                            showProfilesBottomSheetsDialog(this)
                            mModel.addStatisticList("Write a Message/Settings/Business Profile")
                        }
                        R.id.cl_toneContainer -> {
                            showToneBottomSheetsDialog()
                            mModel.addStatisticList("Write a Message/Settings/Tone")
                        }
                        R.id.cl_languageContainer -> {
                            showLanguageBottomSheetsDialog()
                            mModel.addStatisticList("Write a Message/Settings/Language")
                        }
                        R.id.cl_mergeContainer -> {
                            showMergeBottomSheetsDialog()
                            mModel.addStatisticList("Write a Message/Settings/Merge Tags")
                        }
                    }
                }
    }

    /**
     * Resets the model's settings through clearSettings, then posts an event built from the
     * cleared values so listeners see the reset at once. The screen stays open. A null
     * objectiveType or profileID is sent as an empty string.
     */
    private fun clearAllFilters() {
        mModel.clearSettings()
        EventBus.getDefault()
                .post(UpdateSalesAISettingsEvent(
                        isUseProfileSelected = mModel.settings.isUseProfileSelected,
                        isUseWritingSelected = mModel.settings.isUseWritingSelected,
                        isUseContactPersonalitySelected = mModel.settings.isUseContactPersonalitySelected,
                        objectiveType = mModel.settings.objectiveType ?: "",
                        profileID = mModel.settings.profileID ?: "",
                        toneType = mModel.settings.toneType,
                        languageCode = mModel.settings.languageCode,
                        mergeType = mModel.settings.mergeType,
                        selectedType = mModel.settings.selectedType,
                        contactID = mModel.settings.contactID
                ))
        // Redrawn from the cleared model because the screen stays open.
        mView.updateView(mModel)
    }

    /**
     * Posts the stored settings as a new UpdateSalesAISettingsEvent, then closes the screen. Only
     * values already in mModel.settings are sent, so a pick left pending in a sheet without
     * confirm is not included. Null objective and profile ids are sent as empty strings.
     */
    private fun updateAllFilters() {
        EventBus.getDefault()
                .post(UpdateSalesAISettingsEvent(
                        isUseProfileSelected = mModel.settings.isUseProfileSelected,
                        isUseWritingSelected = mModel.settings.isUseWritingSelected,
                        isUseContactPersonalitySelected = mModel.settings.isUseContactPersonalitySelected,
                        objectiveType = mModel.settings.objectiveType ?: "",
                        profileID = mModel.settings.profileID ?: "",
                        toneType = mModel.settings.toneType,
                        languageCode = mModel.settings.languageCode,
                        mergeType = mModel.settings.mergeType,
                        selectedType = mModel.settings.selectedType,
                        contactID = mModel.settings.contactID
                ))
        // The close comes after the post, so the event is already sent before the screen goes.
        mModel.onBackPressedActivity()
    }

    /**
     * Loads business profiles for the profile sheet and shows progress until either a response or
     * an error arrives.
     */
    private fun getBusinessProfiles() {
        mView.showProgress()
        mDisposable.add(
                mModel.getProfiles()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({response: Response<AiLiteBusinessProfiles> ->
                            if (response.body() != null) {
                                // The data list is copied into a new ArrayList before it is handed
                                // to the model. If the body has no data, null is passed instead.
                                mModel.setBusinessProfiles(
                                        response.body()?.data?.let { ArrayList(it) }
                                )
                                // Redraws only after the list is stored in the model.
                                mView.updateView(mModel)
                            } else doError(response)
                            // Runs for both a stored list and an empty body, in the empty-body
                            // case after doError has handled the response.
                            mView.hideProgress()
                        }, { it: Throwable ->
                            mView.hideProgress()
                            // Network or parsing failures hide progress first, then go to doError.
                            doError(it)
                        })
        )
    }

    /**
     * Unchecks every box passed in, which keeps the objective sheets to one pick at a time: a
     * click on one box unchecks all the others. Null entries are skipped, and any exception is
     * logged through Timber and swallowed.
     */
    private fun singleClickUpdate(vararg unselected: AppCompatCheckBox?) {
        try {
            if (unselected.isNotEmpty()) unselected.forEach { it?.isChecked = false }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * selectedType 1 opens the eight-option layout. Any other value, including 0, opens the
     * seven-option layout.
     */
    fun showVariableObjectiveBottomSheetsDialog() {
        if(mModel.settings.selectedType == 1) showSACObjectiveBottomSheetsDialog()
        else showCORObjectiveBottomSheetsDialog()
    }
    /**
     * Builds the eight-option objective sheet. Each box's label is set in code. A click on a box
     * stores its label as the pending objectiveType and unchecks the other seven, and unchecking
     * the box clears the pending value. Nothing opens when the model has no context.
     */
    fun showSACObjectiveBottomSheetsDialog() {
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.FixedSheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_sales_ai_sac_objective_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // skipCollapsed makes a downward drag hide the sheet instead of stopping at the
            // collapsed state.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Add listeners
            val colorSelected = SingletonContext.getColor(R.color.imageTint)
            // Unselected and selected tints shared by every box in this sheet.
            val colorDefault = SingletonContext.getColor(R.color.imageDefaultTint)
            // findViewById on the dialog can return null. Labels and tints are applied only to
            // views that are found, while the click handlers below use all eight boxes with !!.
            val cbSomeone = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_1)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_1)?.text = "Someone Liked My Post"
            if (cbSomeone != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbSomeone, colorDefault, colorSelected)

            val cbBirthday = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_2)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_2)?.text = "Birthday"
            if (cbBirthday != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbBirthday, colorDefault, colorSelected)

            val cbAnniversary = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_3)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_3)?.text = "Anniversary"
            if (cbAnniversary != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbAnniversary, colorDefault, colorSelected)

            val cbCongratulation = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_4)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_4)?.text = "Congratulation"
            if (cbCongratulation != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbCongratulation, colorDefault, colorSelected)

            val cbSupportive = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_5)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_5)?.text = "Supportive"
            if (cbSupportive != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbSupportive, colorDefault, colorSelected)

            val cbCondolence = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_6)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_6)?.text = "Condolence"
            if (cbCondolence != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbCondolence, colorDefault, colorSelected)

            val cbReconnect = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_7)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_7)?.text = "Reconnect"
            if (cbReconnect != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbReconnect, colorDefault, colorSelected)

            val cbOther = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_8)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_8)?.text = "Other"
            if (cbOther != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbOther, colorDefault, colorSelected)

            // Seeded from the stored settings so that confirming without touching anything keeps
            // the current objective.
            objectiveType = mModel.settings.objectiveType ?: ""

            // Worked case: the stored objective is Birthday and the user ticks this box.
            // objectiveType becomes Someone Liked My Post and Birthday is unchecked. Unticking
            // this box again leaves objectiveType empty, and confirming then stores the empty
            // string.
            cbSomeone?.setOnClickListener {
                if (cbSomeone.isChecked) {
                    objectiveType = "Someone Liked My Post"
                    singleClickUpdate(cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbBirthday?.setOnClickListener {
                if (cbBirthday.isChecked) {
                    objectiveType = "Birthday"
                    singleClickUpdate(cbSomeone!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbAnniversary?.setOnClickListener {
                if (cbAnniversary.isChecked) {
                    objectiveType = "Anniversary"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbCongratulation?.setOnClickListener {
                if (cbCongratulation.isChecked) {
                    objectiveType = "Congratulation"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbSupportive!!, cbCondolence!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbSupportive?.setOnClickListener {
                if (cbSupportive.isChecked) {
                    objectiveType = "Supportive"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbCondolence!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbCondolence?.setOnClickListener {
                if (cbCondolence.isChecked) {
                    objectiveType = "Condolence"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbReconnect!!, cbOther!!)
                } else objectiveType = ""
            }

            cbReconnect?.setOnClickListener {
                if (cbReconnect.isChecked) {
                    objectiveType = "Reconnect"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbOther!!)
                } else objectiveType = ""
            }

            cbOther?.setOnClickListener {
                if (cbOther.isChecked) {
                    objectiveType = "Other"
                    singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            // Clear only resets the pending pick and unchecks all eight boxes. Stored settings
            // change only if the user then confirms.
            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            // The underline covers the whole label, from index 0 to its length.
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            btnClear?.setOnClickListener {
                objectiveType = ""
                singleClickUpdate(cbSomeone!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!, cbOther!!)
            }

            // Confirm copies the pending objective into settings, redraws the screen and closes
            // the sheet.
            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                mModel.settings.objectiveType = objectiveType
                mView.updateView(mModel)
                dialog.dismiss()
            }
            // Closing without confirm discards the pending pick, which is reseeded from settings
            // on the next open.
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
				dialog.dismiss()
            }
            // Boxes are pre-checked from the model's objective value after all listeners are
            // attached. Setting isChecked in code does not fire click listeners, so objectiveType
            // keeps its seeded value.
            initSACObjectiveFields(mModel.getObjectiveValue(), cbSomeone, cbBirthday, cbAnniversary, cbCongratulation, cbSupportive, cbCondolence, cbReconnect, cbOther)
            dialog.show()
        }
    }

    /**
     * Checks the one box whose label equals value exactly, case included. Any other value, an
     * empty one included, leaves all eight unchecked. Boxes are only ever set to checked here,
     * never cleared.
     */
    private fun initSACObjectiveFields(value: String, view1: AppCompatCheckBox?, view2: AppCompatCheckBox?, view3: AppCompatCheckBox?, view4: AppCompatCheckBox?,
                                       view5: AppCompatCheckBox?, view6: AppCompatCheckBox?, view7: AppCompatCheckBox?, view8: AppCompatCheckBox?) {
        if(value == "Someone Liked My Post") view1?.isChecked = true
        if(value == "Birthday") view2?.isChecked = true
        if(value == "Anniversary") view3?.isChecked = true
        if(value == "Congratulation") view4?.isChecked = true
        if(value == "Supportive") view5?.isChecked = true
        if(value == "Condolence") view6?.isChecked = true
        if(value == "Reconnect") view7?.isChecked = true
        if(value == "Other") view8?.isChecked = true
    }

    /**
     * Same flow as the eight-option sheet, with a different layout and seven labels. Local names
     * follow that layout's view ids, but the labels set in code are what get stored, for example
     * Present for the birthday id.
     */
    fun showCORObjectiveBottomSheetsDialog() {
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.FixedSheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tag_sales_ai_objective_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Add listeners
            val colorSelected = SingletonContext.getColor(R.color.imageTint)
            val colorDefault = SingletonContext.getColor(R.color.imageDefaultTint)
            val cbReplay = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_replay)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_replay)?.text = "Build Rapport"
            if (cbReplay != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbReplay, colorDefault, colorSelected)

            val cbBirthday = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_birthday)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_birthday)?.text = "Present"
            if (cbBirthday != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbBirthday, colorDefault, colorSelected)

            val cbAnniversary = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_anniversary)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_anniversary)?.text = "Connect"
            if (cbAnniversary != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbAnniversary, colorDefault, colorSelected)

            val cbCongratulation = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_congratulation)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_congratulation)?.text = "Follow Up"
            if (cbCongratulation != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbCongratulation, colorDefault, colorSelected)

            val cbSupportive = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_supportive)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_supportive)?.text = "Book Meeting"
            if (cbSupportive != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbSupportive, colorDefault, colorSelected)

            val cbCondolence = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_condolence)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_condolence)?.text = "Close Sale"
            if (cbCondolence != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbCondolence, colorDefault, colorSelected)

            val cbReconnect = dialog.findViewById<AppCompatCheckBox>(R.id.cb_tag_reconnect)
            dialog.findViewById<CheckedTextView>(R.id.ctv_tag_reconnect)?.text = "Create Urgency"
            if (cbReconnect != null) ThemeViewUtils.setAppCompatCheckBoxColors(cbReconnect, colorDefault, colorSelected)

            // Seeded from settings so an untouched confirm keeps the stored objective.
            objectiveType = mModel.settings.objectiveType ?: ""

            // Each box sets its own label as the pending objective and unchecks the other six.
            cbReplay?.setOnClickListener {
                if (cbReplay.isChecked) {
                    objectiveType = "Build Rapport"
                    singleClickUpdate(cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbBirthday?.setOnClickListener {
                if (cbBirthday.isChecked) {
                    objectiveType = "Present"
                    singleClickUpdate(cbReplay!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbAnniversary?.setOnClickListener {
                if (cbAnniversary.isChecked) {
                    objectiveType = "Connect"
                    singleClickUpdate(cbReplay!!, cbBirthday!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbCongratulation?.setOnClickListener {
                if (cbCongratulation.isChecked) {
                    objectiveType = "Follow Up"
                    singleClickUpdate(cbReplay!!, cbBirthday!!, cbAnniversary!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbSupportive?.setOnClickListener {
                if (cbSupportive.isChecked) {
                    objectiveType = "Book Meeting"
                    singleClickUpdate(cbReplay!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbCondolence!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbCondolence?.setOnClickListener {
                if (cbCondolence.isChecked) {
                    objectiveType = "Close Sale"
                    singleClickUpdate(cbReplay!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbReconnect!!)
                } else objectiveType = ""
            }

            cbReconnect?.setOnClickListener {
                if (cbReconnect.isChecked) {
                    objectiveType = "Create Urgency"
                    singleClickUpdate(cbReplay!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!)
                } else objectiveType = ""
            }

            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Resets only the pending value and the seven boxes, not the stored settings.
            btnClear?.setOnClickListener {
                objectiveType = ""
                singleClickUpdate(cbReplay!!, cbBirthday!!, cbAnniversary!!, cbCongratulation!!, cbSupportive!!, cbCondolence!!, cbReconnect!!)
            }

            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                mModel.settings.objectiveType = objectiveType
                mView.updateView(mModel)
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }

            // Pre-checking runs last, once labels and listeners exist.
            initCORObjectiveFields(mModel.getObjectiveValue(), cbReplay, cbBirthday, cbAnniversary, cbCongratulation, cbSupportive, cbCondolence, cbReconnect)
            dialog.show()
        }
    }

    /**
     * Matches value exactly against the seven labels. A value from the other sheet, such as
     * Birthday, matches nothing here and leaves every box unchecked.
     */
    private fun initCORObjectiveFields(value: String, view1: AppCompatCheckBox?, view2: AppCompatCheckBox?, view3: AppCompatCheckBox?, view4: AppCompatCheckBox?,
                                       view5: AppCompatCheckBox?, view6: AppCompatCheckBox?, view7: AppCompatCheckBox?) {
        if(value == "Build Rapport") view1?.isChecked = true
        if(value == "Present") view2?.isChecked = true
        if(value == "Connect") view3?.isChecked = true
        if(value == "Follow Up") view4?.isChecked = true
        if(value == "Book Meeting") view5?.isChecked = true
        if(value == "Close Sale") view6?.isChecked = true
        if(value == "Create Urgency") view7?.isChecked = true
    }

    /**
     * Sets a fixed list height from the row count. One to eight rows get 16dp plus 78dp per row,
     * and any other count gets 640dp. For 3 rows: 16 + 3 × 78 = 250dp, converted to pixels. An
     * empty list (0) and a list of nine or more both get the 640dp height.
     */
    private fun initMenuHeight(listView: RecyclerView, size: Int) {
        val params = listView.layoutParams
        if (size in 1..8) {
            val space = dpToPx(mModel.getContext(), HEADER_SPACE)
            val height = space + size * dpToPx(mModel.getContext(), ITEM_SIZE)
            params.height = height
            listView.layoutParams = params
        } else {
            params.height = dpToPx(mModel.getContext(), MAX_MENU_SIZE)
            listView.layoutParams = params
        }
    }

    /**
     * Multi-select tone sheet with an All box that mirrors the six single tones. A map seeded from
     * the stored toneType sets the initial checks, and each box click keeps All in step with the
     * six. Confirm rebuilds the tone string from the boxes and stores it.
     */
    fun showToneBottomSheetsDialog() {
        // Read before the sheet is built; the stored tone is the only input for the initial
        // checks.
        val value = mModel.settings.toneType
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_tone_sales_ai_menu_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Add listeners
            val map = mutableMapOf("All" to false, "Friendly" to false, "Professional" to false,
                    "Persuasive" to false, "Humorous" to false, "Excited" to false, "Formal" to false)
            // Matching is by substring, and && binds tighter than ||, so All is set when the
            // stored value mentions All or mentions all six tones. Example: a value naming only
            // Friendly and Formal leaves All false, and the lines below set just those two.
            if (value.contains("All") ||
                    value.contains("Friendly") && value.contains("Professional") && value.contains("Persuasive") &&
                    value.contains("Humorous") && value.contains("Excited") && value.contains("Formal")) {
                map["All"] = true; map["Friendly"] = true; map["Professional"] = true; map["Persuasive"] = true
                map["Humorous"] = true; map["Excited"] = true; map["Formal"] = true
            }
            // These run in both cases. When the branch above has already set every entry true,
            // they change nothing.
            if (value.contains("Friendly")) map["Friendly"] = true
            if (value.contains("Professional")) map["Professional"] = true
            if (value.contains("Persuasive")) map["Persuasive"] = true
            if (value.contains("Humorous")) map["Humorous"] = true
            if (value.contains("Excited")) map["Excited"] = true
            if (value.contains("Formal")) map["Formal"] = true

            val tvAll = dialog.findViewById<AppCompatCheckBox>(R.id.cb_all_tone)
            val friendly = dialog.findViewById<AppCompatCheckBox>(R.id.cb_friendly)
            val professional = dialog.findViewById<AppCompatCheckBox>(R.id.cb_professional)
            val persuasive = dialog.findViewById<AppCompatCheckBox>(R.id.cb_persuasive)
            val humorous = dialog.findViewById<AppCompatCheckBox>(R.id.cb_humorous)
            val excited = dialog.findViewById<AppCompatCheckBox>(R.id.cb_excited)
            val formal = dialog.findViewById<AppCompatCheckBox>(R.id.cb_formal)

            val colorSelected = SingletonContext.getColor(R.color.imageTint)
            val colorDefault = SingletonContext.getColor(R.color.imageDefaultTint)
            // All seven boxes are asserted present here, so the listeners below use them without
            // null checks.
            ThemeViewUtils.setAppCompatCheckBoxColors(tvAll!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(friendly!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(professional!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(persuasive!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(humorous!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(excited!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(formal!!, colorDefault, colorSelected)

            // All drives every single box to its own new state, rewrites the whole map to match
            // and then re-applies the map. Unticking All therefore clears all six singles.
            tvAll.setOnClickListener {
                val sta = tvAll.isChecked
                markView(tvAll, sta); markView(friendly, sta)
                markView(professional, sta); markView(persuasive, sta)
                markView(humorous, sta); markView(excited, sta)
                markView(formal, sta)
                map["All"] = sta
                map["Friendly"] = sta
                map["Professional"] = sta
                map["Persuasive"] = sta
                map["Humorous"] = sta
                map["Excited"] = sta
                map["Formal"] = sta
                initToneFields(map, tvAll, friendly, professional, persuasive, humorous, excited, formal)
                // The pending pick follows All here. Settings receive it only from the confirm button.
                toneType = if (sta) "All" else ""
            }
            // A single box recomputes All from the six states, with this box's fresh state in its
            // own slot. All ends up ticked only when all six are ticked. Example: with five
            // ticked, ticking the sixth ticks All, and unticking any one then unticks All.
            friendly.setOnClickListener {
                val sta = friendly.isChecked
                modAllToneButton(sta, professional.isChecked, persuasive.isChecked, humorous.isChecked, excited.isChecked, formal.isChecked, tvAll)
                markView(friendly, sta)
            }
            professional.setOnClickListener {
                val sta = professional.isChecked
                modAllToneButton(friendly.isChecked, sta, persuasive.isChecked, humorous.isChecked, excited.isChecked, formal.isChecked, tvAll)
                markView(professional, sta)
            }
            persuasive.setOnClickListener {
                val sta = persuasive.isChecked
                modAllToneButton(friendly.isChecked, professional.isChecked, sta, humorous.isChecked, excited.isChecked, formal.isChecked, tvAll)
                markView(persuasive, sta)
            }
            humorous.setOnClickListener {
                val sta = humorous.isChecked
                modAllToneButton(friendly.isChecked, professional.isChecked, persuasive.isChecked, sta, excited.isChecked, formal.isChecked, tvAll)
                markView(humorous, sta)
            }
            excited.setOnClickListener {
                val sta = excited.isChecked
                modAllToneButton(friendly.isChecked, professional.isChecked, persuasive.isChecked, humorous.isChecked, sta, formal.isChecked, tvAll)
                markView(excited, sta)
            }
            formal.setOnClickListener {
                val sta = formal.isChecked
                modAllToneButton(friendly.isChecked, professional.isChecked, persuasive.isChecked, humorous.isChecked, excited.isChecked, sta, tvAll)
                markView(formal, sta)
            }

            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear resets the pending tone and unticks every box. The stored tone is untouched
            // until confirm.
            btnClear?.setOnClickListener {
                toneType = ""
                markView(tvAll, false); markView(friendly, false)
                markView(professional, false); markView(persuasive, false)
                markView(humorous, false); markView(excited, false)
                markView(formal, false)
            }

            // The stored tone always comes from the boxes at confirm time, not from the toneType
            // last set by the All handler.
            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                toneType = getToneValues(tvAll.isChecked, friendly.isChecked, professional.isChecked,
                        persuasive.isChecked, humorous.isChecked, excited.isChecked,
                        formal.isChecked)
                mModel.settings.toneType = toneType
                mView.updateView(mModel)
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // The initial state from the map is applied after all listeners are attached, just
            // before the sheet is shown.
            initToneFields(map, tvAll, friendly, professional, persuasive, humorous, excited, formal)
            dialog.show()
        }
    }

    // With "All" checked every tone is included regardless of the single flags
    private fun getToneValues(all: Boolean, friendly: Boolean, professional: Boolean, persuasive: Boolean, humorous: Boolean,
                              excited: Boolean, formal: Boolean): String {
        // The result is built by six nested initMenuValue calls. Each call is given a flag, the
        // text so far and a tone name, with Friendly innermost and Formal outermost, so tones are
        // offered in that fixed order. When all is false, each tone's own flag is passed.
        var value = ""
        value = if(all) initMenuValue(true, initMenuValue(true, initMenuValue(true, initMenuValue(true, initMenuValue(true, initMenuValue(true, value, "Friendly"), "Professional"), "Persuasive"), "Humorous"), "Excited"), "Formal")
        else initMenuValue(formal, initMenuValue(excited, initMenuValue(humorous, initMenuValue(persuasive, initMenuValue(professional, initMenuValue(friendly, value, "Friendly"), "Professional"), "Persuasive"), "Humorous"), "Excited"), "Formal")
        return value
    }

    /**
     * Marks boxes from the map: if All or all six singles are true, every box is marked true;
     * otherwise only the true singles are. Nothing is marked false here. Every key read must exist
     * in the map, and the sheet's map literal provides all seven.
     */
    private fun initToneFields(map: Map<String, Boolean>, tvAll: AppCompatCheckBox?, friendly: AppCompatCheckBox?, professional: AppCompatCheckBox?,
                               persuasive: AppCompatCheckBox?, humorous: AppCompatCheckBox?, excited: AppCompatCheckBox?, formal: AppCompatCheckBox?) {
        if(map["All"]!! || (map["Friendly"]!! && map["Professional"]!! && map["Persuasive"]!! && map["Humorous"]!! && map["Excited"]!! && map["Formal"]!!)) {
            markView(tvAll!!, true); markView(friendly!!, true)
            markView(professional!!, true); markView(persuasive!!, true)
            markView(humorous!!, true); markView(excited!!, true)
            markView(formal!!, true)
        } else {
            if(map["Friendly"]!!) markView(friendly!!, true)
            if(map["Professional"]!!) markView(professional!!, true)
            if(map["Persuasive"]!!) markView(persuasive!!, true)
            if(map["Humorous"]!!) markView(humorous!!, true)
            if(map["Excited"]!!) markView(excited!!, true)
            if(map["Formal"]!!) markView(formal!!, true)
        }
    }

    /**
     * Marks All true when all six flags are true and false otherwise. Callers pass the clicked
     * box's new state in its own slot.
     */
    private fun modAllToneButton(friendly: Boolean, professional: Boolean, persuasive: Boolean, humorous: Boolean,
                                 excited: Boolean, formal: Boolean, tvAll: AppCompatCheckBox?) {
        if(friendly && professional && persuasive && humorous && excited && formal) markView(tvAll!!, true)
        else markView(tvAll!!, false)
    }

    /**
     * Single-choice language sheet backed by AILanguageAdapter. The adapter reports picks through
     * a PublishSubject, each emitted code becomes the pending languageCode, and confirm stores it.
     */
    fun showLanguageBottomSheetsDialog() {
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_sales_language_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Add listeners
            val text = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            // The list height follows the number of AI languages, capped as in initMenuHeight.
            initMenuHeight(text, mModel.getAILanguageList().size)

            // A fresh subject is created on each open, so codes emitted by an earlier sheet's
            // adapter do not reach this one.
            val languageSubject = PublishSubject.create<String>()
            val adapter = AILanguageAdapter(languageSubject, mModel)
            text.layoutManager = LinearLayoutManager(mModel.getContext())
            text.adapter = adapter
            // A null stored code becomes an empty pending code.
            languageCode = mModel.settings.languageCode ?: ""
            mDisposable.add(
                    respondLanguageListener(languageSubject)
                            .subscribe {
                                languageCode = it
                            }
            )

            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            btnClear?.setOnClickListener {
                languageCode = ""
                // Redraws the list with null as the selected code, matching the emptied pending
                // value.
                adapter.setData(mModel.getAILanguageList(), null)
            }

            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                mModel.settings.languageCode = languageCode
                mView.updateView(mModel)
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // The list is first drawn with the stored code as its selection.
            adapter.setData(mModel.getAILanguageList(), mModel.settings.languageCode)
            dialog.show()
        }
    }

    /**
     * Profile sheet built from a new BusinessProfilesAdapter on each open, a subject for picks,
     * and the given listener as the adapter's search listener. The pending id comes from the
     * model, each pick replaces it, and confirm stores it as settings.profileID.
     */
    fun showProfilesBottomSheetsDialog(listener: SalesAISettingsPresenter) {
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Variables
            businessProfile = mModel.getBusinessProfileValue()

            // Add listeners
            val text = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
            // The height follows the number of profiles the model holds. If the sheet opens before
            // getBusinessProfiles has stored them, the model's current size is used.
            initMenuHeight(text, mModel.getBusinessProfilesSize())

            val businessProfilesSubject = PublishSubject.create<BusinessProfilesActionModel>()
            mBusinessProfilesAdapter = BusinessProfilesAdapter(businessProfilesSubject)
            val lm = LinearLayoutManager(mModel.getContext())
            // Re-armed so the new search field gets its own text subscription.
            isNeedSearchListener = true
            // The adapter gets the listener passed in, which is this presenter at the call site
            // shown.
            mBusinessProfilesAdapter.setListener(listener)
            text.layoutManager = lm
            text.adapter = mBusinessProfilesAdapter
            mDisposable.add(
                    respondProfilesListener(businessProfilesSubject)
                            .subscribe {
                                // A pick without a profile sets the pending id to empty.
                                businessProfile = it.profile?.id ?: ""
                            }
            )

            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear empties the pending id and redraws the full profile list with no selection.
            btnClear?.setOnClickListener {
                businessProfile = ""
                mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, null)
            }

            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                mModel.settings.profileID = businessProfile
                mView.updateView(mModel)
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // The list opens showing all profiles, with the pending id passed as in the search
            // results below.
            mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, businessProfile)
            dialog.show()
        }
    }

    /**
     * Returns the subject unchanged, typed as an Observable. No operators or schedulers are
     * applied, so subscribers run on whatever thread emits.
     */
    private fun respondLanguageListener(subject: PublishSubject<String>): Observable<String> {
        return subject
    }

    /**
     * Same pass-through as the language subject, for profile picks.
     */
    private fun respondProfilesListener(subject: PublishSubject<BusinessProfilesActionModel>): Observable<BusinessProfilesActionModel> {
        return subject
    }

    /**
     * Turns search field edits into filtered profile lists. Text passes when it is empty or at
     * least MIN_SEARCH_LOCAL_CONTACTS long, and skip(1) drops the first passing value, which is
     * the current text RxTextView emits on subscribe. debounce then waits for SEARCH_DELAY_1000 ms
     * of quiet and delay adds the same again, so a result lands about two delays after the last
     * keystroke.
     */
    override fun initSearchListeners(searchView: EditText) {
        // Only the first call after each sheet opening subscribes. Later calls do nothing until
        // showProfilesBottomSheetsDialog resets the flag.
        if (isNeedSearchListener) {
            isNeedSearchListener = false
            this.mDisposable.add(
                    RxTextView.textChanges(searchView)
                            .filter {
                                (it.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS) || (it.isEmpty())
                            }
                            .skip(1)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap {
                                // Progress shows on every edit that passes the filter, and it is
                                // hidden once per debounced result.
                                mView.showProgress()
                                Observable.just(it)
                            }
                            .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                            .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .toFlowable(BackpressureStrategy.LATEST)
                            .subscribe({ text: CharSequence ->
                                mView.hideProgress()
                                // When RawTextUtils.isEmpty holds for the query, the full list
                                // comes back; otherwise the model's matches are shown. In both
                                // cases the pending businessProfile is passed, as at the first
                                // draw, so a search keeps the pick.
                                val query = text.toString()
                                if (RawTextUtils.isEmpty(query)) {
                                    mBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, businessProfile)
                                } else {
                                    val result = mModel.findBusinessProfiles(query)
                                    mBusinessProfilesAdapter.setData(result, null, businessProfile)
                                }
                            }, { t: Throwable ->
                                doError(t)
                            })
            )
        }
    }

    /**
     * Multi-select merge-tag sheet, built like the tone sheet with four tags and an All box. The
     * contact-name tag depends on settings.contactID: with no contact id the box is unticked,
     * disabled and greyed, and the All handler keeps it unticked.
     */
    fun showMergeBottomSheetsDialog() {
        // Stored merge string, read once to seed the map.
        val value = mModel.settings.mergeType
        mModel.getContext()?.let { c ->
            val dialog = BottomSheetDialog(c, R.style.SheetDialog)
            dialog.setContentView(dialog.layoutInflater.inflate(R.layout.sf_merge_sales_ai_menu_layout, null))
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.behavior.skipCollapsed = true
            dialog.behavior.peekHeight = dpToPx(mModel.getContext(), SingletonContext.screenSize.y)

            // Add listeners
            val map = mutableMapOf("All" to false, "Contacts First Name" to false, "Your First Name" to false,
                    "Date MM/DD/YY" to false, "Nowsite Affiliate Link" to false)
            // Uses substring tests as in the tone sheet: All is set when the stored string
            // mentions All or all four tags. This runs before the contact check, so a stored All
            // can set the contact tag true in the map even without a contact id.
            if (value.contains("All") ||
                    value.contains("Contacts First Name") && value.contains("Your First Name") &&
                    value.contains("Date MM/DD/YY") && value.contains("Nowsite Affiliate Link")) {
                map["All"] = true; map["Contacts First Name"] = true
                map["Your First Name"] = true; map["Date MM/DD/YY"] = true; map["Nowsite Affiliate Link"] = true
            }
            if (value.contains("Contacts First Name")) map["Contacts First Name"] = true
            if (value.contains("Your First Name")) map["Your First Name"] = true
            if (value.contains("Date MM/DD/YY")) map["Date MM/DD/YY"] = true
            if (value.contains("Nowsite Affiliate Link")) map["Nowsite Affiliate Link"] = true

            val tvAll = dialog.findViewById<AppCompatCheckBox>(R.id.cb_all)
            val tvContactName = dialog.findViewById<CheckedTextView>(R.id.ctv_contact_name)
            val contactName = dialog.findViewById<AppCompatCheckBox>(R.id.cb_contact_name)
            val name = dialog.findViewById<AppCompatCheckBox>(R.id.cb_name)
            val date = dialog.findViewById<AppCompatCheckBox>(R.id.cb_date)
            val affiliate = dialog.findViewById<AppCompatCheckBox>(R.id.cb_affiliate)

            val colorSelected = SingletonContext.getColor(R.color.imageTint)
            val colorDefault = SingletonContext.getColor(R.color.imageDefaultTint)
            // Grey tint used for the contact-name box and its label when there is no contact id.
            val colorDisabled = SingletonContext.getColor(R.color.imageTintTransparent)
            ThemeViewUtils.setAppCompatCheckBoxColors(tvAll!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(name!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(date!!, colorDefault, colorSelected)
            ThemeViewUtils.setAppCompatCheckBoxColors(affiliate!!, colorDefault, colorSelected)
            if(contactName != null && tvContactName != null) {
                // No contact id: the contact box is unticked and disabled, and both box and label
                // are greyed, so it cannot be picked.
                if(RawTextUtils.isEmpty(mModel.settings.contactID)) {
                    contactName.isChecked = false
                    contactName.isEnabled = false
                    ThemeViewUtils.setAppCompatCheckBoxColors(contactName, colorDisabled, colorDisabled)
                    tvContactName.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorDisabled, colorDisabled))
                } else {
                    // With a contact id, both box and label are enabled and use the normal tints.
                    contactName.isEnabled = true
                    tvContactName.isEnabled = true
                    ThemeViewUtils.setAppCompatCheckBoxColors(contactName, colorDefault, colorSelected)
                    tvContactName.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(colorSelected, colorDefault))
                }
            }
            // All sets every tag to its new state, except the contact box, which stays unticked
            // when there is no contact id. Every map key is set to the new state, then the map is
            // re-applied together with the contact flag.
            tvAll.setOnClickListener {
                val sta = tvAll.isChecked
                markView(tvAll, sta)
                if(RawTextUtils.isEmpty(mModel.settings.contactID)) {
                    markView(contactName!!, false)
                } else {
                    markView(contactName!!, sta)
                }
                markView(name, sta)
                markView(date, sta)
                markView(affiliate, sta)
                map["All"] = sta
                map["Contacts First Name"] = sta
                map["Your First Name"] = sta
                map["Date MM/DD/YY"] = sta
                map["Nowsite Affiliate Link"] = sta
                initMergeFields(map, tvAll, contactName, name, date, affiliate, !RawTextUtils.isEmpty(mModel.settings.contactID))
                // As with tone, this value is replaced by the confirm button.
                mergeType = if (sta) "All" else ""
            }
            // Each tag click recomputes All from the four states, with its own fresh state in its
            // slot, and also passes whether a contact id exists.
            contactName!!.setOnClickListener {
                val sta = contactName.isChecked
                modAllSalesMergeButton(sta, name.isChecked, date.isChecked, affiliate.isChecked, tvAll, !RawTextUtils.isEmpty(mModel.settings.contactID))
                markView(contactName, sta)
            }
            name.setOnClickListener {
                val sta = name.isChecked
                modAllSalesMergeButton(contactName.isChecked, sta, date.isChecked, affiliate.isChecked, tvAll, !RawTextUtils.isEmpty(mModel.settings.contactID))
                markView(name, sta)
            }
            date.setOnClickListener {
                val sta = date.isChecked
                modAllSalesMergeButton(contactName.isChecked, name.isChecked, sta, affiliate.isChecked, tvAll, !RawTextUtils.isEmpty(mModel.settings.contactID))
                markView(date, sta)
            }
            affiliate.setOnClickListener {
                val sta = affiliate.isChecked
                modAllSalesMergeButton(contactName.isChecked, name.isChecked, date.isChecked, sta, tvAll, !RawTextUtils.isEmpty(mModel.settings.contactID))
                markView(affiliate, sta)
            }

            val btnClear = dialog.findViewById<TextView>(R.id.btn_left)
            val content = SpannableString(SingletonContext.getString(R.string.clear))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            btnClear?.text = content
            btnClear?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
            // Clear resets the pending merge string and unticks all five boxes, leaving settings
            // alone.
            btnClear?.setOnClickListener {
                mergeType = ""
                markView(tvAll, false); markView(contactName, false)
                markView(name, false); markView(date, false)
                markView(affiliate, false)
            }

            // Confirm rebuilds the merge string from the five boxes and the contact flag, then
            // stores it and redraws.
            dialog.findViewById<MaterialButton>(R.id.btn_right)?.setOnClickListener {
                mergeType = getMergeValues(tvAll.isChecked, contactName.isChecked, name.isChecked,
                        date.isChecked, affiliate.isChecked, !RawTextUtils.isEmpty(mModel.settings.contactID) )
                mModel.settings.mergeType = mergeType
                mView.updateView(mModel)
                dialog.dismiss()
            }
            dialog.findViewById<ImageView>(R.id.img_close)?.setOnClickListener { dialog.dismiss() }
            // The initial checks come from the map and the contact flag, applied after the
            // listeners are attached.
            initMergeFields(map, tvAll, contactName, name, date, affiliate, !RawTextUtils.isEmpty(mModel.settings.contactID))
            dialog.show()
        }
    }
}
