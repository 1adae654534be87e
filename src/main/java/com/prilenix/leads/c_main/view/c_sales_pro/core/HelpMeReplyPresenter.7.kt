package com.prilenix.leads.c_main.view.c_sales_pro.core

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
import com.prilenix.leads.d_help_reply.list.HelpMeReplyBusinessProfilesAdapter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.list.BusinessProfilesActionModel
import com.prilenix.leads.e_list_source.view.core.AdapterSearchListener
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kom.raw.base_app.interfaces.OnLoadImageCallback
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.timepicker_kt.utilities.dpToPx
import timber.log.Timber

/**
 * Presenter behind the Help Me Reply screen. It runs two bottom sheets, one to pick a message
 * objective and one to pick a business profile. A choice reaches mModel only when the sheet's
 * confirm button is pressed.
 */
class HelpMeReplyPresenter(
    private val mView : HelpMeReplyView,
    private val mModel : HelpMeReplyModel
) : UploadPresenter(),
    OnLoadMoreListener,
    OnClickHelpMeReplyListener,
    AdapterSearchListener,
    OnLoadImageCallback
{

    // Sizes in dp for the profiles list. initMenuHeight converts them with dpToPx.
    private val HEADER_SPACE = 44
    private val SEARCH_VIEW = 64
    private val ITEM_SIZE = 68
    // This cap applies to an empty list and to any list longer than 7 items.
    private val MAX_MENU_SIZE = 685

    private lateinit var mHelpMeReplyBusinessProfilesAdapter: HelpMeReplyBusinessProfilesAdapter

    private var objectiveType : String? = null
    private var businessProfile : String? = null

    // Set when the profiles sheet opens. initSearchListeners subscribes only while it is true and
    // resets it, so one opening gets one text-change subscription.
    private var isNeedSearchListener = false


    private fun initObjectiveFields(text: String?,
                                    view_friendly : AppCompatCheckedTextView?,
                                    view_shift : AppCompatCheckedTextView?,
                                    view_offer : AppCompatCheckedTextView?,
                                    view_call : AppCompatCheckedTextView?,
                                    view_invite : AppCompatCheckedTextView?,
                                    view_meet : AppCompatCheckedTextView?,
                                    view_follow : AppCompatCheckedTextView?,
                                    view_overcome : AppCompatCheckedTextView?,
                                    view_close : AppCompatCheckedTextView?
    ) {
        // Matching is exact and case-sensitive against the same strings the click handlers store
        // in objectiveType. Null or any other text leaves every card unchecked. Only isChecked is
        // set here; backgrounds keep their layout defaults.
        if(text == "Friendly chat: no business") view_friendly?.let { it.isChecked = true }
        if(text == "Shift to business") view_shift?.let { it.isChecked = true }
        if(text == "Offer to send video") view_offer?.let { it.isChecked = true }
        if(text == "Get on a call") view_call?.let { it.isChecked = true }
        if(text == "Invite to a presentation") view_invite?.let { it.isChecked = true }
        if(text == "Meet in person") view_meet?.let { it.isChecked = true }
        if(text == "Follow-up") view_follow?.let { it.isChecked = true }
        if(text == "Overcome Objection") view_overcome?.let { it.isChecked = true }
        if(text == "Close") view_close?.let { it.isChecked = true }
    }

    // Fits the list height to the item count, falling back to the maximum menu height
    private fun initMenuHeight(view: RecyclerView, size: Int) {
        val params = view.layoutParams
        // Worked example: 3 items give 44 + 64 + 3 * 68 = 312 dp. 7 items give 584 dp, still under
        // the 685 dp cap. Size 0 falls to the else branch and gets the full cap.
        if(size in 1..7) {
            val space = dpToPx(mModel.context, HEADER_SPACE)
            val search = dpToPx(mModel.context, SEARCH_VIEW)
            val itemSize = dpToPx(mModel.context, ITEM_SIZE) * size
            params.height = space + search + itemSize
            view.layoutParams = params
        } else {
            val maxSize = dpToPx(mModel.context, MAX_MENU_SIZE)
            params.height = maxSize
            view.layoutParams = params
        }
    }

    // AppCompatCheckedTextView extends CheckedTextView, so Kotlin resolves card arguments to this
    // more specific overload. Clearing the background removes the check-circle mark. Only
    // backgrounds change; isChecked on these views is left as it was.
    private fun singleClickUpdate(vararg  cardList : AppCompatCheckedTextView?){
        try {
            if(cardList.isNotEmpty()){
                for(itemModel in cardList){
                    itemModel?.background = null
                }
            }
        }catch (exception: Throwable){
            Timber.e(exception)
        }
    }

    // Chosen for the plain CheckedTextView row backgrounds. It restores the unselected shape.
    private fun singleClickUpdate(vararg  cardList : CheckedTextView?){
        try {
            if(cardList.isNotEmpty()){
                for(itemModel in cardList){
                    itemModel?.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                }
            }
        }catch (exception: Throwable){
            Timber.e(exception)
        }
    }

    // Opens the objective picker. The pending choice lives in objectiveType and reaches mModel
    // only through the Done button.
    fun selectObjective(){
        val context = mModel.context ?: return

        val mBottomSheetDialog = BottomSheetDialog(context)

        val view : View = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_sales_flow_menu_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        val window = mBottomSheetDialog.window
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        mBottomSheetDialog.behavior.isSkipCollapsed = true
        // screenSize.y goes through dpToPx, so the peek height is at least the screen height.
        // Together with isSkipCollapsed, the sheet opens fully expanded.
        mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.screenSize.y)

        // On a null model value, toString() yields the text "null". Done writes that back unless a
        // card is toggled first.
        objectiveType = mModel.objectiveType.toString()

        val view_friendly = view.findViewById<AppCompatCheckedTextView>(R.id.card_1)
        val view_shift = view.findViewById<AppCompatCheckedTextView>(R.id.card_2)
        val view_offer = view.findViewById<AppCompatCheckedTextView>(R.id.card_3)
        val view_call = view.findViewById<AppCompatCheckedTextView>(R.id.card_4)
        val view_invite = view.findViewById<AppCompatCheckedTextView>(R.id.card_5)
        val view_meet = view.findViewById<AppCompatCheckedTextView>(R.id.card_6)
        val view_follow = view.findViewById<AppCompatCheckedTextView>(R.id.card_7)
        val view_overcome = view.findViewById<AppCompatCheckedTextView>(R.id.card_8)
        val view_close = view.findViewById<AppCompatCheckedTextView>(R.id.card_9)

        val background1 = view.findViewById<CheckedTextView>(R.id.background_1)
        val background2 = view.findViewById<CheckedTextView>(R.id.background_2)
        val background3 = view.findViewById<CheckedTextView>(R.id.background_3)
        val background4 = view.findViewById<CheckedTextView>(R.id.background_4)
        val background5 = view.findViewById<CheckedTextView>(R.id.background_5)
        val background6 = view.findViewById<CheckedTextView>(R.id.background_6)
        val background7 = view.findViewById<CheckedTextView>(R.id.background_7)
        val background8 = view.findViewById<CheckedTextView>(R.id.background_8)
        val background9 = view.findViewById<CheckedTextView>(R.id.background_9)

        initObjectiveFields(mModel.objectiveType,
            view_friendly,
            view_shift,
            view_offer,
            view_call,
            view_invite,
            view_meet,
            view_follow,
            view_overcome,
            view_close
        )

        // Only the card itself toggles this option. background1 gets no click listener in this
        // method.
        view_friendly.setOnClickListener {
            view_friendly.isChecked = !view_friendly.isChecked

            if(view_friendly.isChecked){
                // Each option below follows the same steps. It stores its label, strips the marks
                // from the other eight cards and rows, then marks its own card and row.
                objectiveType = "Friendly chat: no business"

                singleClickUpdate(view_shift,view_offer,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background2,background3,background4,background5,background6,background7,background8,background9)

                view_friendly.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background1.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                // Tapping the checked card again deselects it. Done then stores an empty string.
                objectiveType = ""
                view_friendly.background = null
                background1.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        // One lambda is shared by the card and its row background, so tapping either toggles the
        // same state.
        val shift = {
            view_shift.isChecked = !view_shift.isChecked

            if(view_shift.isChecked){
                objectiveType = "Shift to business"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background3,background4,background5,background6,background7,background8,background9)

                view_shift.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background2.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_shift.background = null
                background2.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_shift.setOnClickListener { shift.invoke() }
        background2.setOnClickListener{ shift.invoke()  }

        val offer = {
            view_offer.isChecked = !view_offer.isChecked

            if(view_offer.isChecked){
                objectiveType = "Offer to send video"

                singleClickUpdate(view_friendly,view_shift,view_call,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background4,background5,background6,background7,background8,background9)

                view_offer.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background3.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_offer.background = null
                background3.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_offer.setOnClickListener { offer.invoke() }
        background3.setOnClickListener{ offer.invoke() }

        val call = {
            view_call.isChecked = !view_call.isChecked

            if(view_call.isChecked){
                objectiveType = "Get on a call"

                singleClickUpdate(view_friendly,view_offer,view_shift,view_invite,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background5,background6,background7,background8,background9)

                view_call.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background4.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_call.background = null
                background4.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_call.setOnClickListener { call.invoke() }
        background4.setOnClickListener{ call.invoke() }

        val invite = {
            view_invite.isChecked = !view_invite.isChecked

            if(view_invite.isChecked){
                objectiveType ="Invite to a presentation"

                singleClickUpdate(view_friendly,view_offer,view_call,view_shift,view_meet,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background6,background7,background8,background9)

                view_invite.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background5.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_invite.background = null
                background5.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_invite.setOnClickListener { invite.invoke() }
        background5.setOnClickListener { invite.invoke() }

        val meet = {
            view_meet.isChecked = !view_meet.isChecked

            if(view_meet.isChecked){
                objectiveType = "Meet in person"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_shift,view_follow,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background7,background8,background9)

                view_meet.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background6.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_meet.background = null
                background6.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }

        view_meet.setOnClickListener { meet.invoke() }
        background6.setOnClickListener { meet.invoke() }

        val follow = {
            view_follow.isChecked = !view_follow.isChecked

            if(view_follow.isChecked){
                objectiveType = "Follow-up"

                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_shift,view_overcome,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background6,background8,background9)

                view_follow.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background7.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_follow.background = null
                background7.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
        view_follow.setOnClickListener {follow.invoke()  }
        background7.setOnClickListener { follow.invoke() }

        val overcome = {
            view_overcome.isChecked = !view_overcome.isChecked

            if(view_overcome.isChecked){
                objectiveType = "Overcome Objection"
                singleClickUpdate(view_friendly,view_offer,view_call,view_invite,view_meet,view_follow,view_shift,view_close)
                singleClickUpdate(background1,background2,background3,background4,background5,background6,background7,background9)

                view_overcome.background = SingletonContext.getDrawable(R.drawable.check_circle)
                background8.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
            }else{
                objectiveType = ""
                view_overcome.background = null
                background8.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
            }
        }
        view_overcome.setOnClickListener { overcome.invoke() }
        background8.setOnClickListener { overcome.invoke() }

        val close = {
            if(view_close != null){
                view_close.isChecked = !view_close.isChecked

                if(view_close.isChecked){
                    objectiveType = "Close"
                    // These !! assertions throw if any card or row id is missing from the layout.
                    // Unlike the other handlers, this one also skips everything when view_close
                    // itself is null.
                    singleClickUpdate(view_friendly!!,view_offer!!,view_call!!,view_invite!!,view_meet!!,view_follow!!,view_overcome!!,view_shift!!)
                    singleClickUpdate(background1!!,background2!!,background3!!,background4!!,background5!!,background6!!,background7!!,background8!!)

                    view_close.background = SingletonContext.getDrawable(R.drawable.check_circle)
                    background9.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background_selected)
                }else{
                    objectiveType = ""
                    view_close.background = null
                    background9.background = SingletonContext.getDrawable(R.drawable.shape_sales_flow_menu_background)
                }
            }
        }
        view_close.setOnClickListener { close.invoke() }
        background9.setOnClickListener { close.invoke() }

        // Clear resets the pending value and all backgrounds, but not isChecked. Nothing reaches
        // the model until Done is pressed.
        view.findViewById<TextView>(R.id.btn_clear_filter).setOnClickListener {
            objectiveType = ""
            singleClickUpdate(view_friendly!!,view_shift!!,view_offer!!,view_call!!,view_invite!!,view_meet!!,view_follow!!,view_overcome!!,view_close!!)
            singleClickUpdate(background1!!,background2!!,background3!!,background4!!,background5!!,background6!!,background7!!,background8!!,background9!!)
        }

        // Only Done commits the choice. Dismissing through img_close or by cancelling drops it.
        view.findViewById<MaterialButton>(R.id.btn_done).setOnClickListener {
            mModel.mObjectiveType = objectiveType
            mView.updateView(mModel)
            mBottomSheetDialog.dismiss()
        }

        view.findViewById<ImageView>(R.id.img_close).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    // listener is handed to the adapter, which reports clicks and search-view setup back to it.
    fun showProfilesBottomSheetsDialog(listener: HelpMeReplyPresenter){
        val context = mModel.context ?: return

        val mBottomSheetDialog = BottomSheetDialog(context, R.style.SheetDialog)

        val view : View = mBottomSheetDialog.layoutInflater.inflate(R.layout.sf_sales_business_profiles_layout, null)
        mBottomSheetDialog.setContentView(view)
        mBottomSheetDialog.setCancelable(true)
        val window = mBottomSheetDialog.window
        // Unlike the objective sheet, this one shows the keyboard, since the list is searchable.
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        mBottomSheetDialog.behavior.isSkipCollapsed = true
        mBottomSheetDialog.behavior.peekHeight = dpToPx(mModel.context, SingletonContext.screenSize.y)

        // Same toString() behaviour as objectiveType: a null value becomes the text "null".
        businessProfile = mModel.getBusinessProfileValue().toString()

        val menu = view.findViewById<View>(R.id.recycler_view)!! as RecyclerView
        // Height is based on the full profile count, not on the filtered results.
        initMenuHeight(menu, mModel.businessProfilesSize)

        val publishSubject = PublishSubject.create<BusinessProfilesActionModel>()

        mHelpMeReplyBusinessProfilesAdapter = HelpMeReplyBusinessProfilesAdapter(publishSubject)

        val mLinearLayoutManager = LinearLayoutManager(mModel.context)

        // Armed before the adapter is attached, so the next initSearchListeners call subscribes.
        // That call then disarms the flag.
        isNeedSearchListener = true
        mHelpMeReplyBusinessProfilesAdapter.setListener(listener)

        menu.layoutManager = mLinearLayoutManager
        menu.adapter = mHelpMeReplyBusinessProfilesAdapter

        // Selection events only update the pending value. A null profile or id maps to an empty
        // string. Every opening of the sheet adds one more subscription to mDisposable.
        mDisposable.add(publishSubject.subscribe { item -> businessProfile = item.getProfile()?.id ?: ""})

        val left = view.findViewById<TextView>(R.id.btn_left)
        val spannable =  SpannableString(SingletonContext.getString(R.string.clear))
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
        left?.text = spannable
        left?.setTextColor(SingletonContext.getColor(R.color.colorNowSiteStatic))
        left?.setOnClickListener {
            businessProfile = ""
            // Reloads the full list with no selected id, so nothing shows as chosen.
            mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles,null ,null)
        }

        val right = view.findViewById<MaterialButton>(R.id.btn_right)
        right?.setOnClickListener {
            // The pending value is committed here only. Closing or cancelling leaves mModel
            // untouched.
            mModel.mBusinessProfile = businessProfile
            mView.updateView(mModel)
            mBottomSheetDialog.dismiss()
        }

        view.findViewById<ImageView>(R.id.img_close)?.setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        // The first fill marks the profile already stored in the model.
        mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles,null ,businessProfile)
        mBottomSheetDialog.show()
    }

    override fun initSearchListeners(searchView: EditText) {
        if(isNeedSearchListener){
            isNeedSearchListener = false

            // Text shorter than MIN_SEARCH_LOCAL_CONTACTS is dropped, except the empty string, so
            // clearing the field still restores the list. skip(1) drops the current text, which
            // textChanges emits right after subscribing.
            val string = RxTextView.textChanges(searchView)
                .filter { ext: CharSequence -> ext.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || ext.isEmpty() }
                .skip(1L)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .flatMap { it1 ->
                    mView.showProgress()
                    // Progress shows for every change that passes the filter, before the debounce.
                    // hideProgress runs only when a debounced value finally arrives.
                    Observable.just(it1)
                }
                .debounce(AppScope.SEARCH_DELAY_1000.toLong(), TimeUnit.MILLISECONDS)
                .delay(AppScope.SEARCH_DELAY_1000.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(
                    { obj ->
                        mView.hideProgress()
                        val text = obj.toString()
                        // An empty query restores the full list and keeps the pending selection
                        // highlighted.
                        if(RawTextUtils.isEmpty(text)) mHelpMeReplyBusinessProfilesAdapter.setData(mModel.businessProfiles,null, businessProfile)
                        else {
                            // Filtered results still pass businessProfile, so the chosen profile
                            // stays marked if it matches.
                            val filteredProfiles = mModel.findBusinessProfiles(text)
                            mHelpMeReplyBusinessProfilesAdapter.setData(filteredProfiles,null, businessProfile)
                        }
                    },
                    { error: Throwable ->  }
                )
            mDisposable.add(string)
        }
    }

}
