package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.UploadPresenter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.timepicker_kt.utilities.dpToPx
import timber.log.Timber

/**
 * Presenter for the shared help-me-reply screen. It keeps the objective and business-profile
 * choices locally and writes them to the model only when a sheet's confirm button is pressed.
 */
class SharedHelpMeReplyPresenter : UploadPresenter, OnLoadMoreListener, OnClickHelpMeReplyListener, AdapterSearchListener, OnLoadImageCallback {

    private val mView : SharedHelpMeReplyView
    private val mModel : SharedHelpMeReplyModel
    private lateinit var mHelpMeReplyBusinessProfilesAdapter : HelpMeReplyBusinessProfilesAdapter
    private var isNeedSearchListener = false
    private val HEADER_SPACE: Int
    private val SEARCH_VIEW: Int
    private val ITEM_SIZE: Int
    private val MAX_MENU_SIZE: Int
    private var objectiveType: String? = null
    private var businessProfile: String? = null

    /**
     * Every "view_*" and "tv_*" key must be in the map with a view of the cast type, or the
     * non-null cast throws. Only "btn_close" may be missing.
     */
    @SuppressLint("CheckResult")
    fun selectObjective(views: HashMap<String, View?>) {
        val btn_close = views.get("btn_close")
        val view_friendly = views.get("view_friendly") as AppCompatCheckedTextView
        val view_shift = views.get("view_shift") as AppCompatCheckedTextView
        val view_offer = views.get("view_offer") as AppCompatCheckedTextView
        val view_call = views.get("view_call") as AppCompatCheckedTextView
        val view_invite = views.get("view_invite") as AppCompatCheckedTextView
        val view_meet = views.get("view_meet") as AppCompatCheckedTextView
        val view_follow = views.get("view_follow") as AppCompatCheckedTextView
        val view_overcome = views.get("view_overcome") as AppCompatCheckedTextView
        val view_close = views.get("view_close") as AppCompatCheckedTextView
        val tv_friendly = views.get("tv_friendly") as CheckedTextView
        val tv_shift = views.get("tv_shift") as CheckedTextView
        val tv_offer = views.get("tv_offer") as CheckedTextView
        val tv_call = views.get("tv_call") as CheckedTextView
        val tv_invite = views.get("tv_invite") as CheckedTextView
        val tv_meet = views.get("tv_meet") as CheckedTextView
        val tv_follow = views.get("tv_follow") as CheckedTextView
        val tv_overcome = views.get("tv_overcome") as CheckedTextView
        val tv_close = views.get("tv_close") as CheckedTextView

        initObjectiveFields(objectiveType, view_friendly, view_shift, view_offer, view_call, view_invite, view_meet,
                view_follow, view_overcome, view_close)

        // This reset to an empty objective applies only when the plain overload is used; the
        // dialog overload replaces this listener afterwards.
        btn_close?.setOnClickListener { objectiveType = ""
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        // The stored objective is the view's own label, so the literals in initObjectiveFields
        // must match the layout text exactly.
        view_friendly.setOnClickListener { objectiveType = view_friendly.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_shift.setOnClickListener { objectiveType = view_shift.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_offer.setOnClickListener { objectiveType = view_offer.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_call.setOnClickListener { objectiveType = view_call.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_invite.setOnClickListener { objectiveType = view_invite.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_meet.setOnClickListener { objectiveType = view_meet.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_follow.setOnClickListener { objectiveType = view_follow.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_overcome.setOnClickListener { objectiveType = view_overcome.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }

        view_close.setOnClickListener { objectiveType = view_close.text.toString()
            singleClickUpdate(view_friendly, view_shift, view_offer, view_call, view_invite, view_meet, view_follow,
                    view_overcome, view_close)
            singleClickUpdate(tv_friendly, tv_shift, tv_offer, tv_call, tv_invite, tv_meet, tv_follow, tv_overcome, tv_close)
        }


    }

    @SuppressLint("CheckResult")
    fun selectObjective(dialog: BottomSheetDialog, views: HashMap<String, View?>) {
        val btn_right = views.get("btn_right")
        val btn_close = views.get("btn_close")

        // This order matters: the shared listeners are attached first, so the close listener below
        // replaces the reset-on-close one.
        selectObjective(views)

        // Closing discards the pending objective; only btn_right copies it into the model.
        btn_close?.setOnClickListener { dialog.dismiss() }
        btn_right?.setOnClickListener {
            mModel.mObjectiveType = objectiveType
            mView.updateView(mModel)
            dialog.dismiss() }

    }

    private fun initObjectiveFields(text: String?, view_friendly: AppCompatCheckedTextView?,view_shift: AppCompatCheckedTextView?, view_offer: AppCompatCheckedTextView?, view_call: AppCompatCheckedTextView?, view_invite: AppCompatCheckedTextView?, view_meet: AppCompatCheckedTextView?, view_follow: AppCompatCheckedTextView?, view_overcome: AppCompatCheckedTextView?, view_close: AppCompatCheckedTextView?) {

        // These checks only set views to checked and never clear them. A null or empty objective,
        // or any other text, leaves every view as it was.
        if (text == "Friendly chat: no business" && view_friendly != null) view_friendly.setChecked(true)
        if (text == "Shift to business" && view_shift != null) view_shift.setChecked(true)
        if (text == "Offer to send video" && view_offer != null) view_offer.setChecked(true)
        if (text == "Get on a call" && view_call != null) view_call.setChecked(true)
        if (text == "Invite to a presentation" && view_invite != null) view_invite.setChecked(true)
        if (text == "Meet in person" && view_meet != null) view_meet.setChecked(true)
        if (text == "Follow-up" && view_follow != null) view_follow.setChecked(true)
        if (text == "Overcome Objection" && view_overcome != null) view_overcome.setChecked(true)
        if (text == "Close" && view_close != null) view_close.setChecked(true)
    }


    // Fits the list to its items for 1..7 entries, otherwise uses the fixed maximum height.
    private fun initMenuHeight(recyclerView: RecyclerView, size: Int) {
        val layoutParams = recyclerView.layoutParams

        // For example, with 3 profiles the height is HEADER_SPACE + SEARCH_VIEW + 3 * ITEM_SIZE,
        // each converted from dp. A size of 0 falls through to the maximum height.
        if (1 <= size && size < 8) {
            val headerSpace = dpToPx(mModel.context, HEADER_SPACE)
            val searchView = dpToPx(mModel.context, SEARCH_VIEW)
            layoutParams.height = headerSpace + searchView + size * dpToPx(mModel.context, ITEM_SIZE)
            recyclerView.layoutParams = layoutParams
        } else {

            layoutParams.height = dpToPx(mModel.context, MAX_MENU_SIZE)
            recyclerView.layoutParams = layoutParams
        }

    }


    /**
     * AppCompatCheckedTextView is a subclass of CheckedTextView, so the "view_*" arguments resolve
     * to this more specific overload and get their background cleared. The "tv_*" arguments get
     * the menu drawable. Changing a declared type changes which overload runs. Neither overload
     * changes the checked state.
     */
    private fun singleClickUpdate(vararg selected: AppCompatCheckedTextView?) {
        try {
            selected.forEach {
                it?.background = null
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

    }

    private fun singleClickUpdate(vararg selected: CheckedTextView?) {
        try {
            selected.forEach {
                it?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

    }


    @SuppressLint("CheckResult")
    fun showProfilesBottomSheetsDialog(listener: SharedHelpMeReplyPresenter) {
        val context = mModel.context ?: return
        val dialog = BottomSheetDialog(context, R.style.SheetDialog)
        val container = dialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
        dialog.setContentView(container)
        dialog.setCancelable(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        dialog.behavior.skipCollapsed = true
        // skipCollapsed makes the sheet skip the collapsed state when it is dragged down or
        // dismissed.
        dialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.getScreenSize().y)

        businessProfile = mModel.getBusinessProfileValue().toString()

        val btn_right = dialog.findViewById<MaterialButton>(R.id.btn_right)
        val btn_left = dialog.findViewById<TextView>(R.id.btn_left)
        val btn_close = dialog.findViewById<ImageView>(R.id.img_close)

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_view)

        initMenuHeight(recyclerView!!, mModel.getBusinessProfilesSize())
        val businessProfilesSubject = PublishSubject.create<BusinessProfilesActionModel>()

        mHelpMeReplyBusinessProfilesAdapter = HelpMeReplyBusinessProfilesAdapter(businessProfilesSubject)
        val manager = LinearLayoutManager(mModel.context)

        // This arms initSearchListeners for one subscription per opened sheet; it resets the flag
        // so repeated calls do not stack text-change subscriptions.
        isNeedSearchListener = true
        mHelpMeReplyBusinessProfilesAdapter.setListener(listener)

        recyclerView.layoutManager = manager
        recyclerView.adapter = mHelpMeReplyBusinessProfilesAdapter
        // This subscription lives in mDisposable, not in the dialog, so every opening of the sheet
        // adds one that stays until mDisposable is cleared.
        mDisposable.add(businessProfilesSubject.subscribe {
            // A profile without one is stored as an empty id.
            businessProfile = it.profile?.id ?: ""
        })

        val spannableString = SpannableString(SingletonContext.getString(R.string.clear))
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        btn_left?.text = spannableString
        btn_left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))

        btn_left?.setOnClickListener {
            businessProfile = ""
            // Passing a null selection redraws the list with nothing selected, matching the
            // cleared id.
            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(), null, null)
        }

        btn_right?.setOnClickListener {
            mModel.mBusinessProfile = businessProfile
            mView.updateView(mModel)
            dialog.dismiss()
        }

        btn_close?.setOnClickListener { dialog.dismiss() }


        // The list opens with the profile taken from the model preselected.
        mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),  null, businessProfile)

        dialog.show()
    }

    override fun initSearchListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false
            // Only queries of at least MIN_SEARCH_LOCAL_CONTACTS characters, or an empty field,
            // get through the filter. skip(1) comes after the filter, so it drops the first value
            // that passes it. Normally that is the empty text that textChanges emits on subscribe.
            mDisposable.add(RxTextView.textChanges(searchView)
                    .filter { charSequence -> charSequence.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || charSequence.length == 0 }
                    .skip(1)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .flatMap { charSequence ->
                        mView.showProgress()
                        // Progress is shown for every passing keystroke, before the debounce. It
                        // is hidden only when a debounced value arrives.
                        Observable.just(charSequence)
                    }
                    .debounce(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .delay(AppScope.SEARCH_DELAY_1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread())
                    .observeOn(mRxSchedulers.androidThread())
                    .toFlowable(BackpressureStrategy.LATEST)
                    .subscribe({ charSequence ->
                        mView.hideProgress()
                        val query = charSequence.toString()
                        // An empty query restores the full list. In both branches the current
                        // selection is passed along so it stays highlighted while searching.
                        if (RawTextUtils.isEmpty(query)) {
                            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.getBusinessProfiles(),  null, businessProfile)
                        } else {
                            val allProfiles = mModel.findBusinessProfiles(query)
                            mHelpMeReplyBusinessProfilesAdapter.setData(allProfiles, null, businessProfile)
                        }
                    }, { this.doError(it) })
            )
        }
    }

    fun hideSkeleton() {
        // The skeleton always stays visible for at least 2 seconds. The timer is tracked in
        // mDisposable, so clearing that cancels the hide.
        mDisposable.add(Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideSkeleton()
                },{doError(it)
                }))
    }

}
