/*
 * Builds the contact preview screen. It inflates a fixed layout, binds its views when attachView
 * runs and reports user actions through RxJava PublishSubjects that callers see as Observables.
 * The constructor's init block creates the list and note expandable adapters and hands them the
 * same subjects, so rows and on-screen buttons share one id stream. The expected order is
 * attachView, then initView and initMenu, then initContact, which fills the header, elements,
 * lists, notes, enhancement states and basic data from a PreviewContactModel. After that, calls
 * such as setBalance, updateNavView and the progress methods change individual sections; any call
 * that touches a bound view before attachView throws, because those fields are lateinit.
 */
package com.prilenix.leads.d_contact_editor.view.preview.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SimpleAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.ListPopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactNote
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Element
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusDetails
import com.prilenix.leads._base_leadsy.utility.ViewSizeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.ContactElementsAdapter
import com.prilenix.leads.d_contact_editor.view.preview.list.contact_elements.OnElementClickListener
import com.prilenix.leads.d_contact_editor.view.preview.list.list.ContactListExpandableAdapter
import com.prilenix.leads.d_contact_editor.view.preview.list.note.ContactNoteExpandableAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

import timber.log.Timber

/**
 * The fragment is used only to get a Context for inflating. The model may be null; in that case
 * the init block creates no list or note adapters, so initView, initLists and initNotes skip the
 * expandable lists. The class is its own element-adapter listener, click listener and
 * swipe-refresh listener.
 */
class PreviewContactView(
    context: PreviewContactFragment,
    model: PreviewContactModel?
) : BaseParamsView(),
    BaseView,
    OnElementClickListener,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * vHeader, vEnhancement, vContactList and vContactNotes are the top-level sections that
     * setLoadState shows or hides as a group.
     */
    @BindView(R.id.v_header)
    lateinit var vHeader: View

    @BindView(R.id.v_enhancement)
    lateinit var vEnhancement: View

    /**
     * Shown by initBasicData only when at least one of its rows has data.
     */
    @BindView(R.id.v_contact_basicdata)
    lateinit var vBasicData: View

    @BindView(R.id.v_contact_list)
    lateinit var vContactList: View

    @BindView(R.id.v_contact_notes)
    lateinit var vContactNotes: View

    /**
     * Root container toggled by hideContainer and showContainer; INVISIBLE keeps its space in the
     * layout.
     */
    @BindView(R.id.cl_base)
    lateinit var mScreenContainer: CoordinatorLayout

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    /**
     * Holds the initials set in initHeader and becomes visible only once the large name has
     * scrolled off the top of the screen.
     */
    @BindView(R.id.toolbar_title)
    lateinit var mToolbarTitle: TextView

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.collapsing_toolbar)
    lateinit var mCollapsingToolbarLayout: CollapsingToolbarLayout

    @BindView(R.id.app_bar_layout)
    lateinit var mActionBar: AppBarLayout

    /**
     * Resized in initView to a square whose side depends on the screen width.
     */
    @BindView(R.id.iv_contactAvatar)
    lateinit var mContactAvatar: AppCompatImageView

    /**
     * The text container and the image card below are mutually exclusive: initHeader shows exactly
     * one of them.
     */
    @BindView(R.id.cl_avatarTextContainer)
    lateinit var mContactTextContainer: ConstraintLayout

    @BindView(R.id.cl_avatarImageContainer)
    lateinit var mContactAvatarContainer: CardView

    @BindView(R.id.tv_contactInitials)
    lateinit var mContactInitials: TextView

    @BindView(R.id.tv_contactName)
    lateinit var mContactName: TextView

    @BindView(R.id.tv_dateAdded)
    lateinit var mDateAdded: TextView

    @BindView(R.id.tv_clickableViewExample)
    lateinit var mViewExampleButton: TextView

    @BindView(R.id.iv_addressAvatar)
    lateinit var ivAddressAvatar: ImageView

    @BindView(R.id.tv_addressHeader)
    lateinit var tvAddressHeader: TextView

    @BindView(R.id.tv_addressDescription)
    lateinit var tvAddressDescription: TextView

    @BindView(R.id.cl_address)
    lateinit var clAddress: ConstraintLayout

    @BindView(R.id.iv_highlightAvatar)
    lateinit var ivHighlightAvatar: ImageView

    @BindView(R.id.tv_highlightHeader)
    lateinit var tvHighlightHeader: TextView

    @BindView(R.id.tv_highlightDescription)
    lateinit var tvHighlightDescription: TextView

    @BindView(R.id.cl_highlight)
    lateinit var clHighlight: ConstraintLayout

    @BindView(R.id.iv_companyAvatar)
    lateinit var ivCompanyAvatar: ImageView

    @BindView(R.id.tv_companyHeader)
    lateinit var tvCompanyHeader: TextView

    @BindView(R.id.tv_companyDescription)
    lateinit var tvCompanyDescription: TextView

    @BindView(R.id.cl_company)
    lateinit var clCompany: ConstraintLayout

    @BindView(R.id.iv_contactBirthdayAvatar)
    lateinit var ivBirthdayAvatar: ImageView

    @BindView(R.id.tv_contactBirthdayHeader)
    lateinit var tvBirthdayHeader: TextView

    @BindView(R.id.tv_contactBirthdayDescription)
    lateinit var tvBirthdayDescription: TextView

    @BindView(R.id.cl_contactBirthday)
    lateinit var clBirthday: ConstraintLayout

    @BindView(R.id.iv_contactSourceAvatar)
    lateinit var ivContactSourceAvatar: ImageView

    @BindView(R.id.tv_contactSourceHeader)
    lateinit var tvContactSourceHeader: TextView

    @BindView(R.id.tv_contactSourceDescription)
    lateinit var tvContactSourceDescription: TextView

    @BindView(R.id.cl_contactSource)
    lateinit var clContactSourceSource: ConstraintLayout

    /**
     * Its isEnabled flag, set by changeStateAnalysis, decides whether onClick forwards the
     * analysis action.
     */
    @BindView(R.id.cl_baseAnalysis)
    lateinit var mBaseAnalysis: ConstraintLayout

    @BindView(R.id.iv_analysis_icon)
    lateinit var mAnalysisIcon: AppCompatImageView

    @BindView(R.id.iv_analysis_text)
    lateinit var mAnalysisText: TextView

    @BindView(R.id.iv_analysis_action)
    lateinit var mAnalysisAction: AppCompatImageView

    /**
     * mAnalysisContentProgressBar and mTacticsContentProgressBar are shown and hidden together by
     * showAnalysisProgressBar and hideAnalysisProgressBar.
     */
    @BindView(R.id.clp_contentAnalysisProgressBar)
    lateinit var mAnalysisContentProgressBar: ProgressBar

    @BindView(R.id.cl_baseEnhanced)
    lateinit var mBaseEnhanced: ConstraintLayout

    @BindView(R.id.iv_enhanced_icon)
    lateinit var mEnhancedIcon: AppCompatImageView

    @BindView(R.id.iv_enhanced_text)
    lateinit var mEnhancedText: TextView

    @BindView(R.id.iv_enhanced_action)
    lateinit var mEnhancedAction: AppCompatImageView

    /**
     * showEnhancedProgressBar and hideEnhancedProgressBar toggle this spinner.
     */
    @BindView(R.id.clp_contentEnhancedProgressBar)
    lateinit var mEnhancedContentProgressBar: ProgressBar

    @BindView(R.id.iv_tactics_icon)
    lateinit var mTacticsIcon: AppCompatImageView

    @BindView(R.id.iv_tactics_text)
    lateinit var mTacticsText: TextView

    @BindView(R.id.iv_tactics_action)
    lateinit var mTacticsAction: AppCompatImageView

    @BindView(R.id.clp_contentTacticsProgressBar)
    lateinit var mTacticsContentProgressBar: ProgressBar

    @BindView(R.id.cl_baseAdditional)
    lateinit var mBaseAdditional: ConstraintLayout

    @BindView(R.id.iv_additional_icon)
    lateinit var mAdditionalIcon: AppCompatImageView

    @BindView(R.id.iv_additional_text)
    lateinit var mAdditionalText: TextView

    @BindView(R.id.iv_additional_action)
    lateinit var mAdditionalAction: AppCompatImageView

    @BindView(R.id.clp_contentAdditionalProgressBar)
    lateinit var mAdditionalContentProgressBar: ProgressBar

    @BindView(R.id.cl_baseTactics)
    lateinit var mBaseTactics: ConstraintLayout

    /**
     * Screen-wide spinner driven by showProgress and hideProgress and tinted with the primary
     * colour in initView.
     */
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.cl_elementsContainer)
    lateinit var mElementContainer: ConstraintLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.nsw_contact_layout)
    lateinit var mNestedScrollViewContact: NestedScrollView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    /**
     * Group 0 holds the contact's lists; it is filled by initLists and toggled by
     * variableCollapseLists.
     */
    @BindView(R.id.lv_expandable_list)
    lateinit var mExpandableContactList: ExpandableListView

    /**
     * Notes list that initNotes fills through group index 1; collapse and expand calls on this
     * view use group 0.
     */
    @BindView(R.id.lv_expandable_note)
    lateinit var mExpandableContactNote: ExpandableListView

    /**
     * Shown only when the model allows the nav AI feature; see initNavAction.
     */
    @BindView(R.id.cl_fabNavActionButton)
    lateinit var mNavActionContainer: ConstraintLayout

    @BindView(R.id.cl_clickSharedContainer)
    lateinit var tvSharedClicksContainer: ConstraintLayout

    @BindView(R.id.tv_clicksShared)
    lateinit var tvSharedClicks: TextView

    @BindView(R.id.tv_bp_name)
    lateinit var tvSelectedBusinesProfile: TextView

    @BindView(R.id.cl_ericContainer)
    lateinit var mNavActivitiesContainer: ConstraintLayout

    @BindView(R.id.tv_navActivitiesCount)
    lateinit var mNavActivitiesCount: TextView

    @BindView(R.id.cl_writeMessage)
    lateinit var clWriteMessageContainer: ConstraintLayout

    @BindView(R.id.btn_salesFlow)
    lateinit var mSalesAction: TextView

    @BindView(R.id.cl_baseSalesPlan)
    lateinit var clSalesPlan: ConstraintLayout

    @BindView(R.id.llc_descriptionEnhancement)
    lateinit var mLLCDescriptionEnhancement: LinearLayoutCompat

    @BindView(R.id.tv_balanceEnhancements)
    lateinit var mBalanceEnhancements: TextView

    @BindView(R.id.tv_balanceAnalysis)
    lateinit var mBalanceAnalysis: TextView

    @BindView(R.id.iv_enhancement_identity)
    lateinit var mIvEnhancementIdentity: AppCompatImageView

    @BindView(R.id.iv_analysis_identity)
    lateinit var mIvAnalysisIdentity: AppCompatImageView

    /**
     * mTvEnhanceContact and mTvAnalyzeContact carry only a checked state, which changeStateEnhance
     * and changeStateAnalyze compute.
     */
    @BindView(R.id.tv_enhanceContact)
    lateinit var mTvEnhanceContact: CheckedTextView

    @BindView(R.id.tv_analyzeContact)
    lateinit var mTvAnalyzeContact: CheckedTextView

    @BindView(R.id.iv_sales_plan_icon)
    lateinit var clSalesPlanIcon: AppCompatImageView

    @BindView(R.id.iv_sales_plan_text)
    lateinit var clSalesPlanText: TextView

    @BindView(R.id.iv_sales_plan_action)
    lateinit var clSalesPlanAction: AppCompatImageView

    @BindView(R.id.action_contact_container)
    lateinit var mLlActionMenuContainer: LinearLayout

    @BindView(R.id.cl_container_enhancement)
    lateinit var mContainerEnhancement: ConstraintLayout

    @BindView(R.id.cv_view_example)
    lateinit var mPreviewContainerEnhancement: CardView

    @BindView(R.id.llc_descriptionAnalysis)
    lateinit var mLLCDescriptionAnalysis: LinearLayoutCompat

    @BindView(R.id.v_nav_container)
    lateinit var clNavContainer: ConstraintLayout

    /**
     * Its checked state is set by updateNavView and read back by isNavActivated.
     */
    @BindView(R.id.sw_nav_activation)
    lateinit var swNavActivation: SwitchCompat

    @BindView(R.id.iv_nav_icon)
    lateinit var ivNavIcon: AppCompatImageView

    /**
     * With a null root there is nothing to attach to, so the call returns the inflated layout's
     * own root view; this hierarchy is what ButterKnife binds in attachView.
     */
    private val mView: View = LayoutInflater.from(context.context)
        .inflate(R.layout.fragment_preview_contact, null, true)

    /**
     * This stream is shared by onClick and both expandable adapters, so it carries raw view ids
     * from the screen and from list or note rows alike. A PublishSubject delivers only the events
     * emitted after a subscriber joins.
     */
    private val mItemClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * onAction emits the Element found at the clicked adapter position.
     */
    private val mActionItemClicks: PublishSubject<Element> = PublishSubject.create()

    /**
     * This and the note subjects below are handed to the expandable adapters in the init block;
     * this class never emits on them itself.
     */
    private val mActionListItemClicks: PublishSubject<ContactListItem> =
        PublishSubject.create()

    private val mDeleteNoteItemClicks: PublishSubject<ContactNote> = PublishSubject.create()

    private val mEditNoteItemClicks: PublishSubject<ContactNote> = PublishSubject.create()

    private val mExpandableListClicks: PublishSubject<Int> = PublishSubject.create()

    private val mExpandableNoteClicks: PublishSubject<Int> = PublishSubject.create()

    /**
     * Created eagerly so initView can attach it to the RecyclerView; initElements fills it.
     */
    private val mAdapter = ContactElementsAdapter()

    /**
     * Both adapters stay null when the constructor model is null.
     */
    private var mListAdapter: ContactListExpandableAdapter? = null
    private var mNoteAdapter: ContactNoteExpandableAdapter? = null

    /**
     * Set in attachView and released in detachView.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * Stored by initView; onRefresh dereferences it with !!, so a swipe before initView throws.
     */
    private var mContactRefreshCallBack: ContactRefreshCallBack? = null

    /**
     * Built by initMenu; the menu button click dereferences it with !!.
     */
    private var mPWContactPreviewMenu: ListPopupWindow? = null

    fun view(): View = mView

    /**
     * Each accessor returns its subject typed as Observable, so callers get only the subscribing
     * side.
     */
    fun itemClicks(): Observable<Int> = mItemClicks

    fun itemActionClicks(): Observable<Element> = mActionItemClicks

    fun itemActionListClicks(): Observable<ContactListItem> = mActionListItemClicks

    fun itemDeleteNoteClicks(): Observable<ContactNote> = mDeleteNoteItemClicks

    fun itemEditNoteClicks(): Observable<ContactNote> = mEditNoteItemClicks

    fun expandableListClicks(): Observable<Int> = mExpandableListClicks

    fun expandableNoteClicks(): Observable<Int> = mExpandableNoteClicks

    // toShow == true hides all content sections
    fun setLoadState(model: PreviewContactModel, toShow: Boolean) {
        // In the false branch the header, contact list and notes are always shown. The enhancement
        // header appears only when a billing profile exists and the enhancements flag is set; for
        // example, billing true with enhancements false gives GONE. The enhanced block stays GONE
        // in both branches, while the additional, analysis and tactics blocks follow the model's
        // availability checks.
        when (toShow) {
            false -> {
                vHeader.visibility = VISIBLE
                if (model.isBillinigProfileExist && model.isEnhancementsInstance) {
                    vEnhancement.visibility = VISIBLE
                } else {
                    vEnhancement.visibility = GONE
                }
                mBaseEnhanced.visibility = GONE
                mBaseAdditional.visibility =
                    if (model.isAdditionalInfoAvailable()) VISIBLE else GONE
                mBaseAnalysis.visibility =
                    if (model.isAnalysisInfoAvailable()) VISIBLE else GONE
                mBaseTactics.visibility =
                    if (model.isTacticsInfoAvailable()) VISIBLE else GONE
                vContactList.visibility = VISIBLE
                vContactNotes.visibility = VISIBLE
            }
            else -> {
                vHeader.visibility = GONE
                if (model.isBillinigProfileExist && model.isEnhancementsInstance) {
                    vEnhancement.visibility = GONE
                } else {
                    vEnhancement.visibility = GONE
                }
                mBaseEnhanced.visibility = GONE
                mBaseAdditional.visibility = GONE
                mBaseAnalysis.visibility = GONE
                mBaseTactics.visibility = GONE
                vContactList.visibility = GONE
                vContactNotes.visibility = GONE
            }
        }
    }

    /**
     * Must run after attachView because every bound field is used here. The full-screen light
     * theme is applied only on API 23 (M) and above.
     */
    fun initView(contactRefreshCallBack: ContactRefreshCallBack, model: PreviewContactModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.transparent,
                null,
                null
            )
        }
        // Color.parseColor throws IllegalArgumentException on a malformed colour string. The
        // parsed value then tints the spinners, the swipe indicator and the underlined example
        // link.
        val mainColor = Color.parseColor(model.colorPrimary.get())
        ImageUtility.loadImageWithTint(
            model.activity,
            mHome,
            model.getActionBarBack(),
            SingletonContext.getColor(R.color.imageTint)
        )
        ThemeViewUtils.setDrawableColorTint(
            mProgressBar.indeterminateDrawable,
            mainColor
        )
        // The label is set as SPANNABLE so the underline span built with the primary colour is
        // kept on the TextView.
        mViewExampleButton.setText(
            RawTextUtils.getCustomUnderlineSpan(
                SingletonContext.getString(R.string.view_example),
                mainColor,
                mainColor
            ), TextView.BufferType.SPANNABLE
        )
        // The callback is stored before the refresh listener is registered, so onRefresh can
        // always reach it once a swipe is possible.
        mContactRefreshCallBack = contactRefreshCallBack
        setPrimaryProgressColor(mAdditionalContentProgressBar, mainColor)
        setPrimaryProgressColor(mAnalysisContentProgressBar, mainColor)
        setPrimaryProgressColor(mTacticsContentProgressBar, mainColor)
        mSwipeRefreshLayout.setColorSchemeColors(mainColor)
        mSwipeRefreshLayout.setOnRefreshListener(this)
        initList(mAdapter, mRecyclerView)
        // Nested scrolling is turned off on the recycler so that the enclosing NestedScrollView,
        // which is enabled below, does the scrolling for the elements list.
        mRecyclerView.smoothScrollToPosition(0)
        mRecyclerView.isNestedScrollingEnabled = false
        // These calls run only when the constructor received a model and the adapters exist.
        mListAdapter?.let { initExpandableList(mExpandableContactList, it) }
        mNoteAdapter?.let { initExpandableList(mExpandableContactNote, it) }
        mNestedScrollViewContact.isNestedScrollingEnabled = true
        // The side is the screen width divided by 3.6 and truncated. For example, 1080 px gives
        // 300, so the avatar becomes 300 x 300; 1440 px gives 400.
        val containerSize = (SingletonContext.getScreenSize().x / 3.6).toInt()
        val containerParams = FrameLayout.LayoutParams(
            containerSize,
            containerSize
        )
        mContactAvatar.layoutParams = containerParams
        // OR-ing the flag adds an underline while keeping the paint flags already set.
        mSalesAction.paintFlags = mSalesAction.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The write-message entry starts hidden and the sales action starts disabled. The sales
        // plan block is hidden until setSalesPlanVisibility(true) is called.
        clWriteMessageContainer.visibility = GONE
        mSalesAction.isEnabled = false
        setNavVisibility(model.isNavAIAvailableInstance)
        setSalesPlanVisibility(false)
        initNavAction(model, true)
    }

    /**
     * The container is visible only when both the model's nav AI flag and isNavVisible are true;
     * any other combination gives GONE. initView passes true, so there it follows the model flag
     * alone.
     */
    private fun initNavAction(model: BaseModel, isNavVisible: Boolean) {
        if (model.isNavAIAvailableInstance) {
            if (isNavVisible) {
                mNavActionContainer.visibility = VISIBLE
            } else {
                mNavActionContainer.visibility = GONE
            }
        } else {
            mNavActionContainer.visibility = GONE
        }
    }

    /**
     * The !! throws if a null bar is passed. ColorStateList.valueOf applies the same colour in
     * every state.
     */
    private fun setPrimaryProgressColor(progressBar: ProgressBar?, colorInstance: Int) {
        progressBar!!.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    /**
     * Acts on group 0 only and does nothing if that group is already collapsed. The height is
     * passed as 0 through ViewSizeUtility before the group collapses.
     */
    private fun collapseNotes() {
        if (mExpandableContactNote.isGroupExpanded(0)) {
            ViewSizeUtility.setListViewHeight(mExpandableContactNote, 0)
            mExpandableContactNote.collapseGroup(0)
        }
    }

    private fun collapseLists() {
        if (mExpandableContactList.isGroupExpanded(0)) {
            ViewSizeUtility.setListViewHeight(mExpandableContactList, 0)
            mExpandableContactList.collapseGroup(0)
        }
    }

    /**
     * Toggles group 0: an expanded group is collapsed and a collapsed one is expanded.
     * ViewSizeUtility is called with 0 in both branches before the change.
     */
    fun variableCollapseNotes() {
        if (mExpandableContactNote.isGroupExpanded(0)) {
            ViewSizeUtility.setListViewHeight(mExpandableContactNote, 0)
            mExpandableContactNote.collapseGroup(0)
        } else {
            ViewSizeUtility.setListViewHeight(mExpandableContactNote, 0)
            mExpandableContactNote.expandGroup(0)
        }
    }

    /**
     * Same toggle as variableCollapseNotes, applied to the contact-list view.
     */
    fun variableCollapseLists() {
        if (mExpandableContactList.isGroupExpanded(0)) {
            ViewSizeUtility.setListViewHeight(mExpandableContactList, 0)
            mExpandableContactList.collapseGroup(0)
        } else {
            ViewSizeUtility.setListViewHeight(mExpandableContactList, 0)
            mExpandableContactList.expandGroup(0)
        }
    }

    /**
     * Group and child dividers both get the transparent colour drawable, so no separator lines are
     * drawn between rows.
     */
    private fun initExpandableList(
        expandableList: ExpandableListView,
        listAdapter: BaseExpandableListAdapter
    ) {
        expandableList.setAdapter(listAdapter)
        expandableList.setDivider(SingletonContext.getDrawable(R.color.transparent))
        expandableList.setChildDivider(SingletonContext.getDrawable(R.color.transparent))
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    /**
     * After unbind, the bound views must not be used again until the next attachView.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    /**
     * Each listed id routes its click into onClick below, which dispatches on view.id.
     */
    @OnClick(
        2131363230,
        2131364247,
        2131362057,
        2131363202,
        2131363145,
        2131363140,
        2131363350,
        2131364329,
        2131364218,
        2131363312,
        2131363273,
        2131364742,
        2131363271
    )
    /**
     * The four action icons emit their own id only while the matching section container is
     * enabled; a click on a disabled section is dropped. Every other id is forwarded unchanged, so
     * subscribers to itemClicks dispatch on R.id values.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_analysis_action -> {
                if (mBaseAnalysis.isEnabled) {
                    mItemClicks.onNext(R.id.iv_analysis_action)
                }
            }
            R.id.iv_enhanced_action -> {
                if (mBaseEnhanced.isEnabled) {
                    mItemClicks.onNext(R.id.iv_enhanced_action)
                }
            }
            R.id.iv_tactics_action -> {
                // mBaseTactics.isEnabled is set by changeStateTactics.
                if (mBaseTactics.isEnabled) {
                    mItemClicks.onNext(R.id.iv_tactics_action)
                }
            }
            R.id.iv_additional_action -> {
                if (mBaseAdditional.isEnabled) {
                    mItemClicks.onNext(R.id.iv_additional_action)
                }
            }
            // This id is the one given to getMenuImage in initMenu; the click throws if initMenu
            // has not built the popup.
            R.id.menu_btn_contact -> {
                mPWContactPreviewMenu!!.show()
            }
            else -> {
                mItemClicks.onNext(view.id)
            }
        }
    }

    /**
     * Greys out the enhanced block through changeStateEnhanced(false) while the request is
     * running.
     */
    fun showEnhancedProgressBar(){
        mEnhancedContentProgressBar.visibility = VISIBLE
        changeStateEnhanced(false)
    }

    /**
     * isExist decides whether the enhanced block returns to active colours with its action
     * enabled, or stays greyed out and disabled.
     */
    fun hideEnhancedProgressBar(isExist: Boolean){
        mEnhancedContentProgressBar.visibility = GONE
        changeStateEnhanced(isExist)
    }

    fun hideAdditionalProgressBar(){
        mAdditionalContentProgressBar.visibility = GONE
    }

    /**
     * Analysis and tactics share one loading state: each spinner takes the place of its action
     * icon, so the actions cannot be tapped while loading.
     */
    fun showAnalysisProgressBar(){
        mAnalysisContentProgressBar.visibility = VISIBLE
        mAnalysisAction.visibility = GONE
        mTacticsContentProgressBar.visibility = VISIBLE
        mTacticsAction.visibility = GONE
    }

    fun hideAnalysisProgressBar(){
        mAnalysisContentProgressBar.visibility = GONE
        mAnalysisAction.visibility = VISIBLE
        mTacticsContentProgressBar.visibility = GONE
        mTacticsAction.visibility = VISIBLE
    }

    /**
     * hideProgress uses INVISIBLE rather than GONE, so the spinner keeps its space and the layout
     * does not shift.
     */
    override fun showProgress() {
        mProgressBar.visibility = VISIBLE
    }

    override fun hideProgress() {
        mProgressBar.visibility = INVISIBLE
    }

    /**
     * SimpleAdapter binds from[i] to to[i]; here both targets are the same TextView. The row data
     * comes from initMenuBtnItems applied to the menu labels, and getContext() must be non-null
     * because it is dereferenced with !!.
     */
    fun initMenu(callBack: ActionModelCallBack, model: PreviewContactModel) {
        val from = SingletonContext.getResources().getStringArray(R.array.from_two_elements)
            val to = intArrayOf(R.id.shoe_select_text, R.id.shoe_select_text)
        val menuItems = SingletonContext.getResources()
            .getStringArray(R.array.preview_contact_menu_methods)
        val pwContactPreviewMenuData = initMenuBtnItems(menuItems)
        val pwContactPreviewMenuAdapter =
            SimpleAdapter(model.getContext(), pwContactPreviewMenuData, R.layout.menu_item, from, to)
        // A TypedArray holding the theme's selectableItemBackground, handed to initMenuContainer
        // together with the menu image.
        val outValue =
            model.getContext()!!.obtainStyledAttributes(intArrayOf(R.attr.selectableItemBackground))
        // This view is passed in together with R.id.menu_btn_contact, the id onClick matches to
        // open the popup.
        val mPreviewMenu = getMenuImage(
            this,
            model.getContext(),
            R.drawable.ic_dots_horizontal,
            R.id.menu_btn_contact
        )
        ThemeViewUtils.tintImageView(mPreviewMenu, ColorStateList.valueOf(SingletonContext.getColor(R.color.imageTint)))
        initMenuContainer(outValue, mLlActionMenuContainer, mPreviewMenu)
        // The same popup instance goes to MenuItemClickListener and to initMenuBtn, and the value
        // returned is kept for onClick.
        val popupWindow = ListPopupWindow(model.getContext()!!)
        mPWContactPreviewMenu =
            initMenuBtn(
                popupWindow,
                pwContactPreviewMenuAdapter,
                MenuItemClickListener(callBack, popupWindow),
                mPreviewMenu
            )
    }

    /**
     * Fills the screen in a fixed order: toolbar and scroll behaviour first, then content. When
     * the model has no contact, the header, elements, lists and notes are left unchanged,
     * initBasicData hides all of its rows, and the analyze check state is left unchanged.
     */
    fun initContact(model: PreviewContactModel) {
        initHeaderParams(model)
        initHeader(model)
        initElements(model)
        initLists(model)
        initNotes(model)
        initEnhancement(model)
        initBasicData(model)
    }

    /**
     * Repeats the API-gated theme call from initView, then sets the collapsing toolbar title
     * colours and scrim colours from resources.
     */
    private fun initHeaderParams(model: PreviewContactModel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(
                model.window,
                R.color.transparent,
                null,
                null
            )
        }

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(SingletonContext.getColor(R.color.mainText))
        mCollapsingToolbarLayout.setExpandedTitleTextColor(
            ColorStateList.valueOf(
                SingletonContext.getColor(
                    R.color.mainText
                )
            )
        )
        mCollapsingToolbarLayout.setStatusBarScrimColor(SingletonContext.getColor(R.color.background))
        mCollapsingToolbarLayout.setContentScrimColor(SingletonContext.getColor(R.color.background))
        setupCollapsingToolbar(mCollapsingToolbarLayout, mActionBar)
        // On every scroll, the name's on-screen rectangle decides the toolbar title. A bottom of
        // -5 means the name has left the top of the screen, so the title shows; a bottom of 120
        // hides it again.
        mNestedScrollViewContact.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val rect = Rect()
            mContactName.getGlobalVisibleRect(rect)

            Timber.d("mNestedScrollViewContact: $scrollY - $oldScrollY, ${rect.top}, - ${rect.bottom}")

            when {
                rect.bottom < 0 -> {
                    mToolbarTitle.visibility = VISIBLE
                }
                else -> {
                    mToolbarTitle.visibility = INVISIBLE
                }
            }
        })
    }

    /**
     * Only runs when the model has a contact. The toolbar title receives the initials while the
     * large header receives the display name.
     */
    private fun initHeader(model: PreviewContactModel) {
        model.contact?.let { contact ->
            val publicProfile = contact.getPublicProfile()
            val personDisplayName = publicProfile.personDisplayName
            mContactName.text = personDisplayName
            mToolbarTitle.text = contact.initials
            try {
                // createdOn must match yyyy-MM-dd'T'HH:mm:ss.S. It is shown as "MMM dd, yyyy" in
                // the default locale, after the added_on string and a space. A ParseException is
                // swallowed, which leaves mDateAdded as it was.
                val createdOn: String = contact.createdOn
                val date: Date = parseData(createdOn)
                val displayContactDate = SimpleDateFormat(
                    "MMM dd, yyyy",
                    Locale.getDefault()
                ).format(date)
                val dateEdit: String =
                    SingletonContext.getString(R.string.added_on) + " " + displayContactDate
                mDateAdded.text = dateEdit
            } catch (ignored: ParseException) {
            }
            // The photo is used only when pictureURL is non-empty and does not contain the
            // contact_avatar_pattern string; otherwise the initials are shown.
            // DiskCacheStrategy.NONE makes Glide skip its disk cache for this load.
            if (!RawTextUtils.isEmpty(publicProfile.pictureURL) && !publicProfile.pictureURL.contains(
                    SingletonContext.getString(R.string.contact_avatar_pattern)
                )
            ) {
                mContactAvatarContainer.visibility = VISIBLE
                mContactTextContainer.visibility = GONE
                ImageUtility.loadWithStrategy(
                    model.getContext(),
                    publicProfile.pictureURL,
                    mContactAvatar,
                    DiskCacheStrategy.NONE
                )
            } else {
                try {
                    mContactAvatarContainer.visibility = GONE
                    mContactTextContainer.visibility = VISIBLE
                    mContactInitials.text = contact.initials
                } catch (ex: Throwable) {
                }
            }
        }
    }

    /**
     * vBasicData starts GONE and each row that has data turns it back on, so the block appears
     * only if at least one row is filled. For example, with only currentCompany set, the block and
     * the company row are visible while highlights, address and birthday are GONE.
     */
    private fun initBasicData(model: PreviewContactModel) {
        vBasicData.visibility = GONE
        val eastusContact: EastusContact? = model.contact?.mEastusContact
        val basicInfo: BasicInfo? = eastusContact?.basicInfo
        val details: EastusDetails? = eastusContact?.details
        details?.let {
            if (!RawTextUtils.isEmpty(details.highlights)) {
                vBasicData.visibility = VISIBLE
                clHighlight.visibility = VISIBLE
                ivHighlightAvatar.visibility = VISIBLE
                tvHighlightHeader.visibility = VISIBLE
                tvHighlightDescription.visibility = VISIBLE
                tvHighlightDescription.text = details.highlights
            } else {
                clHighlight.visibility = GONE
            }
            // Only the first address is shown, using its toString form.
            if (details.addresses != null && details.addresses!!.isNotEmpty()) {
                vBasicData.visibility = VISIBLE
                clAddress.visibility = VISIBLE
                ivAddressAvatar.visibility = VISIBLE
                tvAddressHeader.visibility = VISIBLE
                tvAddressDescription.visibility = VISIBLE
                tvAddressDescription.text = details.addresses!![0].toString()
            } else {
                clAddress.visibility = GONE
            }
            if (!RawTextUtils.isEmpty(details.currentCompany)) {
                vBasicData.visibility = VISIBLE
                clCompany.visibility = VISIBLE
                ivCompanyAvatar.visibility = VISIBLE
                tvCompanyHeader.visibility = VISIBLE
                tvCompanyDescription.visibility = VISIBLE
                tvCompanyDescription.text = details.currentCompany
            } else clCompany.visibility = GONE
            if (!RawTextUtils.isEmpty(details.getBirthdayDateString())) {
                vBasicData.visibility = VISIBLE
                clBirthday.visibility = VISIBLE
                ivBirthdayAvatar.visibility = VISIBLE
                tvBirthdayHeader.visibility = VISIBLE
                tvBirthdayDescription.visibility = VISIBLE
                tvBirthdayDescription.text = details.getBirthdayDateString()
            } else {
                clBirthday.visibility = GONE
            }
        }
        // With no details, all four detail rows are hidden explicitly, so stale rows from an
        // earlier contact are not left on screen.
        if (details == null) {
            clBirthday.visibility = GONE
            clHighlight.visibility = GONE
            clAddress.visibility = GONE
            clCompany.visibility = GONE
        }
        basicInfo?.let {
            // The model maps the raw source to display text; an empty result hides the source row.
            val contactSource = model.getContactSourceValue(basicInfo.contactSource)
            if (!RawTextUtils.isEmpty(contactSource)) {
                vBasicData.visibility = VISIBLE
                clContactSourceSource.visibility = VISIBLE
                ivContactSourceAvatar.visibility = VISIBLE
                tvContactSourceHeader.visibility = VISIBLE
                tvContactSourceDescription.visibility = VISIBLE
                tvContactSourceDescription.text = contactSource
            } else {
                clContactSourceSource.visibility = GONE
            }
        }
        if (basicInfo == null) {
            clContactSourceSource.visibility = GONE
        }
    }

    fun initAnalysisExample(model: PreviewContactModel) {
        if (model.isNeedDisplayAnalysisExample) {
            mPreviewContainerEnhancement.visibility = GONE
        } else {
            mPreviewContainerEnhancement.visibility = GONE
        }
    }

    /**
     * The three section states come from the model's availability checks, then the enhance and
     * analyze check marks are recomputed.
     */
    private fun initEnhancement(model: PreviewContactModel) {
        initAdditional(model)
        initAnalysis(model)
        initTactics(model)
        changeStateEnhance(model)
        changeStateAnalyze(model)
    }

    /**
     * initAdditional, initAnalysis and initTactics are public so a single section can be refreshed
     * after its data changes.
     */
    fun initAdditional(model: PreviewContactModel) {
        changeStateAdditional(model.isAdditionalInfoAvailable())
    }

    fun initAnalysis(model: PreviewContactModel) {
        changeStateAnalysis(model.isAnalysisInfoAvailable())
    }

    fun initTactics(model: PreviewContactModel) {
        changeStateTactics(model.isTacticsInfoAvailable())
    }

    /**
     * Shows both balance texts and then recomputes the check marks, since a balance change can
     * alter quota-based availability.
     */
    fun setBalance(model: PreviewContactModel) {
        mLLCDescriptionEnhancement.visibility = View.VISIBLE
        mBalanceEnhancements.text = getEnhancementsValue(model)
        mLLCDescriptionAnalysis.visibility = View.VISIBLE
        mBalanceAnalysis.text = getAnalysisValue(model)
        changeStateEnhance(model)
        changeStateAnalyze(model)
    }

    /**
     * %.0f rounds half up with no decimals. With a quantity of 2.6 and a limit of 10, the text is
     * "3 / 10"; with the unlimited flag it is "3 / " followed by the infinity string. The default
     * locale affects how the digits are formatted.
     */
    private fun getAnalysisValue(model: PreviewContactModel): String {
        return when {
            model.isUnlimitedPersonalityAnalysisInstance -> {
                String.format(
                    Locale.getDefault(), "%.0f / %s",
                    model.contactAnalysisQuantity,
                    SingletonContext.getString(R.string.infinity_str)
                )
            }
            else -> {
                String.format(
                    Locale.getDefault(),
                    "%.0f / %.0f",
                    model.contactAnalysisQuantity,
                    model.contactAnalysisLimit
                )
            }
        }
    }

    /**
     * Same format as getAnalysisValue, built from the enhancement quantity, limit and unlimited
     * flag.
     */
    private fun getEnhancementsValue(model: PreviewContactModel): String {
        return when {
            model.isUnlimitedEnhancementAdditionalInstance -> {
                String.format(
                    Locale.getDefault(), "%.0f / %s",
                    model.contactEnhancementQuantity,
                    SingletonContext.getString(R.string.infinity_str)
                )
            }
            else -> {
                String.format(
                    Locale.getDefault(),
                    "%.0f / %.0f",
                    model.contactEnhancementQuantity,
                    model.contactEnhancementLimit
                )
            }
        }
    }

    /**
     * The identity icon shows whenever an enhancement has already been used. The check mark needs
     * date-enhance availability and then either the unlimited flag, or quota plus searchable
     * elements, because && binds tighter than ||. For example, available with unlimited true is
     * checked; available with quota but no elements is unchecked.
     */
    private fun changeStateEnhance(model: PreviewContactModel) {
        val isDataEnhanceAvailable: Boolean = model.isDateEnhanceAvailable()
        val isEnhanceContactAvailableForUse: Boolean = model.isEnhanceContactAvailableForUse
        val isContactHasElements: Boolean = model.isContactHasElementsForSearch()
        val isEnhanceUsed: Boolean = model.isEnhancementUsed()
        val isUnlimitedEnhancements: Boolean = model.isUnlimitedEnhancementAdditionalInstance
        mIvEnhancementIdentity.visibility = if (isEnhanceUsed) VISIBLE else GONE
        if (isDataEnhanceAvailable) {
            mTvEnhanceContact.isChecked =
                isUnlimitedEnhancements ||
                    isEnhanceContactAvailableForUse && isContactHasElements
        } else {
            mTvEnhanceContact.isChecked = false
        }
    }

    /**
     * All three qualifying paths require LinkedIn: the unlimited flag, a lead search with quota,
     * or a used enhancement with quota. A qualifying contact is checked only when its analysis is
     * neither in progress nor already used. A used analysis shows the identity icon and leaves the
     * mark unchecked.
     */
    private fun changeStateAnalyze(model: PreviewContactModel) {
        model.contact?.let {
            val isEnhanceUsed: Boolean = model.isEnhancementUsed()
            val isLeadSearch: Boolean = model.isLeadSearch()
            val isAnalyzeContactAvailableForUse: Boolean =
                model.isAnalyzeContactAvailableForUse
            val isContactHasLinkedIn: Boolean = model.isContactHasLinkedIn()
            val isUnlimited: Boolean = model.isUnlimitedPersonalityAnalysisInstance
            if (isUnlimited && isContactHasLinkedIn ||
                isLeadSearch &&
                isAnalyzeContactAvailableForUse &&
                isContactHasLinkedIn ||
                isEnhanceUsed &&
                isAnalyzeContactAvailableForUse &&
                isContactHasLinkedIn
            ) {
                val isAnalysisUsed: Boolean = model.contact!!.isAnalysisUsed
                val isAnalysisInProgress: Boolean = model.contact!!.isAnalysisInProgress
                mIvAnalysisIdentity.visibility = if (isAnalysisUsed) VISIBLE else GONE
                if (isAnalysisInProgress) {
                    mTvAnalyzeContact.isChecked = false
                } else {
                    mTvAnalyzeContact.isChecked = !isAnalysisUsed
                }
            } else {
                mIvAnalysisIdentity.visibility = GONE
                mTvAnalyzeContact.isChecked = false
            }
        }
    }

    /**
     * Active colours and an enabled action for true; disabled colours and a disabled action for
     * false. Only mEnhancedAction's enabled flag changes here.
     */
    private fun changeStateEnhanced(isEnhance: Boolean) {
        mBaseEnhanced.setBackgroundColor(
            if (isEnhance) SingletonContext.getColor(R.color.layout_background)
            else SingletonContext.getColor(R.color.disabled_item_background)
        )
        mEnhancedIcon.setColorFilter(
            if (isEnhance) SingletonContext.getColor(R.color.imageDrawerTint)
            else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
        )
        mEnhancedText.setTextColor(
            if (isEnhance) SingletonContext.getColor(R.color.imageDrawerTint)
            else SingletonContext.getColor(R.color.disabled_item)
        )
        mEnhancedAction.setColorFilter(
            if (isEnhance) SingletonContext.getColor(R.color.imageDrawerTint)
            else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
        )
        mEnhancedAction.isEnabled = isEnhance
    }

    /**
     * When isAdditional is false the block is only hidden. Inside the visible branch isAdditional
     * is true, so each inner conditional picks the active colour. The action's enabled flag
     * follows the argument in both branches.
     */
    private fun changeStateAdditional(isAdditional: Boolean) {
        when {
            isAdditional -> {
                mBaseAdditional.visibility = VISIBLE
                mBaseAdditional.setBackgroundColor(
                    when {
                        isAdditional -> SingletonContext.getColor(R.color.layout_background)
                        else -> SingletonContext.getColor(R.color.disabled_item_background)
                    }
                )
                mAdditionalIcon.setColorFilter(
                    if (isAdditional) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
                mAdditionalText.setTextColor(
                    if (isAdditional) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item)
                )
                mAdditionalAction.setColorFilter(
                    if (isAdditional) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                mBaseAdditional.visibility = GONE
            }
        }
        mAdditionalAction.isEnabled = isAdditional
    }

    /**
     * Besides the colours, this sets mBaseAnalysis.isEnabled, which onClick checks before
     * forwarding the analysis action.
     */
    private fun changeStateAnalysis(isAnalysis: Boolean) {
        when {
            isAnalysis -> {
                mBaseAnalysis.visibility = VISIBLE
                mBaseAnalysis.setBackgroundColor(
                    when {
                        isAnalysis -> SingletonContext.getColor(R.color.layout_background)
                        else -> SingletonContext.getColor(R.color.disabled_item_background)
                    }
                )
                mAnalysisIcon.setColorFilter(
                    if (isAnalysis) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
                mAnalysisText.setTextColor(
                    if (isAnalysis) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item)
                )
                mAnalysisAction.setColorFilter(
                    if (isAnalysis) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                mBaseAnalysis.visibility = GONE
            }
        }
        mBaseAnalysis.isEnabled = isAnalysis
        mAnalysisAction.isEnabled = isAnalysis
    }

    /**
     * Mirrors changeStateAnalysis. mBaseTactics.isEnabled gates the tactics click in onClick.
     */
    private fun changeStateTactics(isTactics: Boolean) {
        when {
            isTactics -> {
                mBaseTactics.visibility = VISIBLE
                mBaseTactics.setBackgroundColor(
                    when {
                        isTactics -> SingletonContext.getColor(R.color.layout_background)
                        else -> SingletonContext.getColor(R.color.disabled_item_background)
                    }
                )
                mTacticsIcon.setColorFilter(
                    if (isTactics) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
                mTacticsText.setTextColor(
                    if (isTactics) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item)
                )
                mTacticsAction.setColorFilter(
                    if (isTactics) SingletonContext.getColor(R.color.imageDrawerTint)
                    else SingletonContext.getColor(R.color.disabled_item), PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                mBaseTactics.visibility = GONE
            }
        }
        mBaseTactics.isEnabled = isTactics
        mTacticsAction.isEnabled = isTactics
    }

    /**
     * Copies the profile's elements into a new list for the adapter and registers this class as
     * the adapter's listener, so taps arrive in onAction. When the elements are null or empty,
     * neither the container nor the adapter is touched.
     */
    private fun initElements(model: PreviewContactModel) {
        model.contact?.let { contact ->
            val publicProfile = contact.getPublicProfile()
            val elements = publicProfile.elements
            if (elements != null && elements.isNotEmpty()) {
                val contactElements: MutableList<Element> =
                    ArrayList(contact.publicProfile.elements.toList())
                if (contactElements.size > 0) {
                    mElementContainer.visibility = VISIBLE
                } else {
                    mElementContainer.visibility = GONE
                }
                mAdapter.setData(contactElements, this)
            }
        }
    }

    /**
     * The model transforms the contact's lists before they go into group 0. The group is collapsed
     * afterwards so a refresh starts with the section closed.
     */
    private fun initLists(model: PreviewContactModel) {
        model.contact?.let { contact ->
            mListAdapter?.let { adapter ->
                val oldLists: ArrayList<ContactListItem> = contact.lists

                val newList = model.modifyContactList(oldLists)

                mExpandableContactList.visibility = VISIBLE
                adapter.updateGroupItems(0, newList)
                collapseLists()
            }
        }
    }

    /**
     * Notes are reversed before display and placed in adapter group 1; the expandable view is then
     * collapsed.
     */
    private fun initNotes(model: PreviewContactModel) {
        model.contact?.let { contact ->
            mNoteAdapter?.let { adapter ->
                val notes = contact.notes
                notes.reverse()
                mExpandableContactNote.visibility = VISIBLE
                adapter.updateGroupItems(1, notes)
                collapseNotes()
            }
        }
    }

    /**
     * The position is looked up in mAdapter and cast to Element; a non-Element item would throw
     * ClassCastException here.
     */
    override fun onAction(childView: View?, position: Int) {
        mActionItemClicks.onNext(mAdapter.getItem(position) as Element)
    }

    override fun onLongAction(childView: View?, position: Int) {
    }

    /**
     * Fired by the swipe gesture and delegates the reload to the callback stored in initView.
     */
    override fun onRefresh() {
        mContactRefreshCallBack!!.refreshContact()
    }

    /**
     * Stops the swipe indicator; without this call it keeps spinning after the reload has
     * finished.
     */
    fun hideRefresh() {
        mSwipeRefreshLayout.isRefreshing = false
    }

    /**
     * 1 and 2 pick their own strings, and 3 or more all use three_clicks; for example, 7 shows
     * three_clicks. Zero or a negative count hides the container.
     */
    fun initSharedClickView(clickCount: Int) {
        when {
            clickCount > 0 -> {
                tvSharedClicksContainer.visibility = VISIBLE
                when {
                    clickCount == 1 ->
                        tvSharedClicks.text = SingletonContext.getString(R.string.one_clicks)
                    clickCount == 2 ->
                        tvSharedClicks.text = SingletonContext.getString(R.string.two_clicks)
                    clickCount == 3 ->
                        tvSharedClicks.text = SingletonContext.getString(R.string.three_clicks)
                    else ->
                        tvSharedClicks.text = SingletonContext.getString(R.string.three_clicks)
                }
            }
            else -> {
                tvSharedClicksContainer.visibility = GONE
            }
        }
    }

    fun isNavActivated(): Boolean {
        return swNavActivation.isChecked
    }

    /**
     * With copilot data present and a business profile id of -1, or with no copilot data at all,
     * the unselected icon shows and the switch is off. Any other case, including a null id, shows
     * the active icon with the switch on. Separately, a selected profile of -1 blanks and hides
     * the profile name, while null or any other value shows businessProfileValue.
     */
    fun updateNavView(model: PreviewContactModel) {
        val copilotData = model.mCopilotData
        if (copilotData != null) {
            val businessProfileId: Int? = copilotData.businessProfileId
            if (businessProfileId != null && businessProfileId == -1) {
                ivNavIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.new_nav_tab_icon_unselected))
                swNavActivation.isChecked = false
            } else {
                ivNavIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.nav_tab_icon))
                swNavActivation.isChecked = true
            }
        } else {
            ivNavIcon.setImageDrawable(SingletonContext.getDrawable(R.drawable.new_nav_tab_icon_unselected))
            swNavActivation.isChecked = false
        }
        val selectedBusinessProfile: Int? = model.selectedBusinessProfile
        if (selectedBusinessProfile != null && selectedBusinessProfile == -1) {
            tvSelectedBusinesProfile.text = ""
        } else {
            tvSelectedBusinesProfile.text = model.businessProfileValue
        }
        setBusinessProfileVisibility(if (selectedBusinessProfile != null && selectedBusinessProfile == -1) false else true)
    }

    private fun setBusinessProfileVisibility(isVisible: Boolean) {
        if (isVisible) {
            tvSelectedBusinesProfile.visibility = VISIBLE
        } else {
            tvSelectedBusinesProfile.visibility = GONE
        }
    }

    private fun setNavVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                clNavContainer.visibility = VISIBLE
            }
            else -> {
                clNavContainer.visibility = GONE
            }
        }
    }

    /**
     * The action's enabled flag follows visibility, so the hidden sales plan cannot be triggered.
     */
    fun setSalesPlanVisibility(isVisible: Boolean) {
        when (isVisible) {
            true -> {
                clSalesPlan.visibility = VISIBLE
                clSalesPlanAction.isEnabled = true
            }
            else -> {
                clSalesPlan.visibility = GONE
                clSalesPlanAction.isEnabled = false
            }
        }
    }

    fun hideContainer() {
        mScreenContainer.visibility = INVISIBLE
    }

    fun showContainer() {
        mScreenContainer.visibility = VISIBLE
    }

    /**
     * Counts above 999 show the _999 string instead of the number: 1500 shows that string, 42
     * shows "42", and 0 hides the badge.
     */
    fun setNavActivitiesSize(activitiesSize: Int) {
        when (activitiesSize > 0) {
            true -> {
                mNavActivitiesContainer.visibility = VISIBLE
                if (activitiesSize > 999) {
                    mNavActivitiesCount.text = SingletonContext.getString(R.string._999)
                } else {
                    mNavActivitiesCount.text = activitiesSize.toString()
                }
            }
            else -> {
                mNavActivitiesContainer.visibility = GONE
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the subject declarations it passes to the adapters; otherwise they would still be null
     * here.
     */
    init {
        model?.let {
            mListAdapter = ContactListExpandableAdapter(
                it,
                mItemClicks,
                mActionListItemClicks,
                mExpandableListClicks
            )

            mNoteAdapter = ContactNoteExpandableAdapter(
                it,
                mItemClicks,
                mDeleteNoteItemClicks,
                mEditNoteItemClicks,
                mExpandableNoteClicks
            )
        }
    }

    /**
     * The pattern is handed to SingletonContext.getDataFormat. A ParseException propagates to
     * initHeader, which catches it, while a null parse result raises NullPointerException through
     * requireNonNull, which that catch does not handle.
     */
    companion object {
        @Throws(ParseException::class)
        private fun parseData(data: String): Date =
            Objects.requireNonNull(SingletonContext.getDataFormat("yyyy-MM-dd'T'HH:mm:ss.S").parse(data))
    }
}
