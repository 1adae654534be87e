/*
 * Drives the AI navigation chat screen: it inflates one layout, binds its views with ButterKnife
 * and sets up the lists and controls that the presenter updates. These lists are the reversed
 * message list, a shimmer skeleton placeholder for it, a horizontal image preview strip, the
 * business-profile popup list and a horizontal strip of suggested sales actions. User input leaves
 * the view through three PublishSubjects exposed as Observables: raw view ids from bound clicks,
 * tapped action items and business-profile actions. Most visibility decisions are derived from a
 * NavChatModel passed into each call. attachView must run before initView or any update method,
 * because the lateinit view fields are only filled by ButterKnife.bind.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.NavAILiteMessageItem
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.a_home.list.NavActionFieldItem
import com.prilenix.leads.c_main.view.a_home.list.NavActionsAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavBusinessProfilesActionModel
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatBusinessProfilesPopupMenuAdapter
import com.prilenix.leads.d_nav_chat.NavFragment.list.NavChatMessagesAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.view.custom.HorizontalSpacesItemDecoration

/**
 * The fragment is used only for its context; mModel is shared with both message adapters and the
 * profile popup adapter, and showPopupMenu reads profiles from it.
 */
class NavChatView(
    context: NavChatFragment,
    val mModel: NavChatModel
) : BaseParamsView(), BaseView {
    /**
     * Public so it can be handed to the profile popup adapter at construction;
     * respondProfilesListener subscribers receive whatever that adapter emits into it.
     */
    val mActionProfileListener = PublishSubject.create<NavBusinessProfilesActionModel>()
    fun respondProfilesListener(): Observable<NavBusinessProfilesActionModel> {
        return mActionProfileListener
    }

    private val mClicks = PublishSubject.create<Int>()
    fun onClicks(): Observable<Int> {
        return mClicks
    }

    /**
     * Passed into NavActionsAdapter, so taps on suggested-action items reach onNavActivitiesClicks
     * subscribers.
     */
    private val mItemClicks = PublishSubject.create<NavActionFieldItem>()
    fun onNavActivitiesClicks(): Observable<NavActionFieldItem> {
        return mItemClicks
    }

    /**
     * Assigned in initView; showSkeleton and hideSkeleton check isInitialized, so calls made
     * before initView do nothing.
     */
    private lateinit var mSkeleton: Skeleton
    /**
     * The real chat adapter; mAiChatAdapterSkeleton is a second instance that receives no data
     * here and only backs the skeleton list.
     */
    private val mAiChatAdapter: NavChatMessagesAdapter = NavChatMessagesAdapter(mModel)
    /**
     * Reconfigured in init to a reversed vertical layout.
     */
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.getContext())
    private val mNavActionsAdapter = NavActionsAdapter(mItemClicks)
    private val mNavActionsLinearLayoutManager = LinearLayoutManager(mModel.getContext(), RecyclerView.HORIZONTAL, false)
    private val mAiChatAdapterSkeleton: NavChatMessagesAdapter = NavChatMessagesAdapter(mModel)
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager =
        LinearLayoutManager(context.getContext())


    private val mPreviewGalleryAdapter = HMRGalleryAdapter(null)
    /**
     * reverseLayout is true, so the first preview item sits at the end of the horizontal strip.
     */
    private val mPreviewGalleryLayoutManager: LinearLayoutManager = LinearLayoutManager(
        context.getContext(),
        LinearLayoutManager.HORIZONTAL,
        true
    )
    private val mNavChatBusinessProfilesAdapter: NavChatBusinessProfilesPopupMenuAdapter =
        NavChatBusinessProfilesPopupMenuAdapter(
            mModel,
            mActionProfileListener
        )

    private val mNavChatBusinessProfilesLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(mModel.getContext())

    /**
     * With a null root the attachToRoot flag has no effect, so mView is the layout's own root and
     * the caller must add it to a parent.
     */
    private val mView: View = LayoutInflater.from(context.getContext())
        .inflate(R.layout.fragment_new_nav_chat, null, true)

    @BindView(R.id.rv_imagePreviewContainer)
    lateinit var mImagePreviewContainer: RecyclerView

    @BindView(R.id.cv_sendBase)
    lateinit var mMessageEditContainer: ConstraintLayout

    @BindView(R.id.iv_nav_postfixEmptySessionTeamName)
    lateinit var mEmptySessionTeamName: TextView

    @BindView(R.id.cl_not_availableEmptySession)
    lateinit var mEmptySessionContainer: ConstraintLayout

    @BindView(R.id.ctv_progressDataShow)
    lateinit var mSalesHeaderShowButton: CheckedTextView

    @BindView(R.id.cl_dataContainer)
    lateinit var mSalesActivitiesDataContainer: ConstraintLayout

    @BindView(R.id.nav_cardViewProgressBase)
    lateinit var mSalesActivitiesBase: ConstraintLayout

    @BindView(R.id.v_clickable)
    lateinit var mOpenMessageEditor: View

    @BindView(R.id.cv_selectBusinessProfile)
    lateinit var mBusinessProfileNameContainer: CardView

    @BindView(R.id.tv_selectedBusinessProfile)
    lateinit var mSelectedProfile: TextView

    @BindView(R.id.cl_not_available)
    lateinit var mBusinessProfileEmptyView: ConstraintLayout

    @BindView(R.id.cl_emptyBusinessProfile)
    lateinit var mNotAvailableBusinessProfileContainer: ConstraintLayout

    @BindView(R.id.cl_notSelectedBusinessProfile)
    lateinit var mInitSelectBusinessProfileContainer: ConstraintLayout

    @BindView(R.id.cv_businessProfilesClickable)
    lateinit var mBusinessProfilesClickable: ConstraintLayout

    @BindView(R.id.cv_businessProfilesContainer)
    lateinit var mBusinessProfilesContainer: CardView

    @BindView(R.id.rv_businessProfiles)
    lateinit var mMenuBusinessProfilesRecyclerView: RecyclerView

    @BindView(R.id.tv_ysa)
    lateinit var mSalesActivitiesCounterTitle: TextView

    @BindView(R.id.tv_activitiesState)
    lateinit var mSalesActivitiesCounter: TextView

    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.nav_recycler_view)
    lateinit var mNavProgressRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.et_textMessage)
    lateinit var mTextMessage: EditText

    @BindView(R.id.iv_close_nav)
    lateinit var mCloseNav: ImageView

    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout

    @BindView(R.id.nav_progressContainer)
    lateinit var mNavProgressContainer: ConstraintLayout

    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView


    /**
     * With reverseLayout true, adapter position 0 is drawn at the bottom of the chat, which is why
     * scrollToBottom targets position 0.
     */
    init {
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    }


    fun view(): View {
        return mView
    }


    /**
     * Wires all lists in one pass and must be called once after attachView; the skeleton is shown
     * at the end, so the real list starts hidden until hideSkeleton.
     */
    fun initView(listener: OnLoadMoreListener, model: NavChatModel) {
        val window: Window = model.window
        initView(window)

        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Gives the adapter the listener together with the same list and layout manager it is
        // shown in, for its load-more handling while scrolling the reversed list.
        mAiChatAdapter.setNavChatReversLoadMoreScrollLastViewListener(
            listener,
            mRecyclerView,
            mLinearLayoutManager
        )
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter the list's
        // own size, so it skips a relayout of the parent.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton
        // Replaces the skeleton list's rows with one placeholder row from nav_chat_list_skeleton;
        // shimmer animates it while shown.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.nav_chat_list_skeleton, 1)
        mSkeleton.showShimmer = true
        // Only takes effect if mRecyclerView is not already GONE in the inflated layout.
        showSkeleton()

        mImagePreviewContainer.adapter = mPreviewGalleryAdapter
        mImagePreviewContainer.layoutManager = mPreviewGalleryLayoutManager
        mImagePreviewContainer.setHasFixedSize(true)
        mImagePreviewContainer.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mMenuBusinessProfilesRecyclerView.layoutManager = mNavChatBusinessProfilesLinearLayoutManager
        mMenuBusinessProfilesRecyclerView.adapter = mNavChatBusinessProfilesAdapter

        // Both the page loader and the send loader use the same tint, applied through
        // indeterminateTintList because they are indeterminate.
        setPrimaryProgressColor(mProgressBar, SingletonContext.getColor(R.color.colorNowSiteStatic))
        setPrimaryProgressColor(mSendLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))

        // Send starts disabled; it is re-evaluated only when updateMessage or updateSend is
        // called.
        initSendButton()
        setVisibilityOfActivitiesMenu(model)
        initNavProgress()
    }


    /**
     * Makes the host window full-screen with a transparent background colour.
     */
    private fun initView(window: Window) {

        ThemeScreenUtils.applyPopupFullScreenThemeTransparent(
            window,
            R.color.fragmentTransparent,
            null,
            null
        )

    }


    private fun setPrimaryProgressColor(progressBar: ProgressBar, colorInstance: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }


    /**
     * Stores the Unbinder so detachView can release the bindings made here.
     */
    override fun attachView(baseView: BaseView?) {
        super.attachView(baseView)
        mUnbinder = ButterKnife.bind(this, mView)
    }


    /**
     * Safe call because mUnbinder stays null if attachView never ran.
     */
    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }


    /**
     * INVISIBLE instead of GONE keeps the icon's space, so the loader replaces it without shifting
     * the input row.
     */
    fun showSendProgress() {
        mSendAction.visibility = View.INVISIBLE
        mSendLoader.visibility = View.VISIBLE
    }


    fun hideSendProgress() {
        mSendAction.visibility = View.VISIBLE
        mSendLoader.visibility = View.INVISIBLE
    }


    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }


    override fun hideProgress() {
        mProgressBar.visibility = View.GONE
    }

    /**
     * The visibility check makes repeated calls no-ops: once mRecyclerView is GONE, the skeleton
     * is already showing.
     */
    fun showSkeleton() {
        if (::mSkeleton.isInitialized && mRecyclerView.visibility != View.GONE) {
            mSkeleton.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }


    /**
     * Mirror of showSkeleton: it only swaps back when the real list is not yet VISIBLE.
     */
    fun hideSkeleton() {
        if (::mSkeleton.isInitialized && mRecyclerView.visibility != View.VISIBLE) {
            mSkeleton.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }


    /**
     * cv_close has no bound field here, but its clicks are still forwarded by id like the others.
     */
    @OnClick(
        R.id.cl_chatContainer,
        R.id.iv_close_nav,
        R.id.cl_notSelectedBusinessProfile,
        R.id.iv_send_action,
        R.id.cv_close,
        R.id.cv_selectBusinessProfile,
        R.id.cv_businessProfilesClickable,
        R.id.ctv_progressDataShow
    )
    /**
     * The !! throws if ButterKnife ever delivers a null view; otherwise the id is emitted
     * unchanged.
     */
    override fun onClick(v: View?) {
        mClicks.onNext(
            v!!.id
        )
    }


    /**
     * Example: an empty list with isNeedToShowPreview false changes nothing, so the adapter keeps
     * its previous messages; only the true case clears and stops updates.
     */
    fun initList(chats: List<NavAILiteMessageItem>, isNeedToShowPreview: Boolean) {
        if (chats.size > 0) {
            mAiChatAdapter.setData(chats)
        } else if (isNeedToShowPreview) {
            mAiChatAdapter.clearData()
            mAiChatAdapter.stopUpdate()
        }
    }

    /**
     * Adds a single message to the adapter's data.
     */
    fun updateList(message: NavAILiteMessageItem) {
        mAiChatAdapter.addData(message)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    /**
     * Guarded because it can be called before binding; position 0 is the bottom row of the
     * reversed list.
     */
    fun scrollToBottom() {
        if (::mRecyclerView.isInitialized)
            mRecyclerView.smoothScrollToPosition(0)
    }

    /**
     * Both the empty-state frame and the "not available" container switch together.
     */
    fun showBusinessProfileNotAvailable(isEmptyList: Boolean) {
        if (isEmptyList) {
            mBusinessProfileEmptyView.visibility = View.VISIBLE
            mNotAvailableBusinessProfileContainer.visibility = View.VISIBLE
        } else {
            mBusinessProfileEmptyView.visibility = View.GONE
            mNotAvailableBusinessProfileContainer.visibility = View.GONE
        }
    }

    fun updateView(model: NavChatModel) {
        setBusinessProfile(model, model.getBusinessProfileValue())
    }

    /**
     * Example: with two profiles and a name equal to R.string.business_profile, the empty frame
     * and the "select a profile" prompt show. With zero profiles, the "not available" view shows
     * instead and mSelectedProfile keeps its old text. The name container is made visible in every
     * branch.
     */
    private fun setBusinessProfile(model: NavChatModel, spannableBusinessProfileName: SpannableString) {
        (spannableBusinessProfileName.toString()).let { fullName ->
            if (model.getBusinessProfilesSize() > 0) {
                mNotAvailableBusinessProfileContainer.visibility = View.GONE
                if (RawTextUtils.isEmpty(fullName) || fullName == SingletonContext.getString(R.string.business_profile)) {
                    mBusinessProfileEmptyView.visibility = View.VISIBLE
                    mInitSelectBusinessProfileContainer.visibility = View.VISIBLE
                } else {
                    mBusinessProfileEmptyView.visibility = View.GONE
                    mInitSelectBusinessProfileContainer.visibility = View.GONE
                }
                mSelectedProfile.text = fullName
            } else {
                mBusinessProfileEmptyView.visibility = View.VISIBLE
                mNotAvailableBusinessProfileContainer.visibility = View.VISIBLE
                mInitSelectBusinessProfileContainer.visibility = View.GONE
            }

            mBusinessProfileNameContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the text first, because sendEnabled reads it back from mTextMessage to decide the send
     * state.
     */
    fun updateMessage(
        isOldChat: Boolean,
        message: String,
        model: NavChatModel,
    ) {
        mTextMessage.setText(message)

        sendEnabled(isOldChat, model)
    }

    /**
     * Hides the activities strip, resets the header's checked flag to collapsed and empties the
     * chat adapter.
     */
    fun clearList(model: NavChatModel) {
        initNavActivitiesView(false, model)
        mSalesHeaderShowButton.isChecked = false
        mAiChatAdapter.clearData()
    }

    /**
     * Passing true enables the editor and shows the cursor; passing false disables all three.
     */
    fun disableShowEditor(isEnabled: Boolean) {
        mOpenMessageEditor.isEnabled = isEnabled
        mTextMessage.isEnabled = isEnabled
        mTextMessage.isCursorVisible = isEnabled
    }

    /**
     * Enabled, clickable and activated all follow whether the field has text; for example, an
     * empty field gets the disabled tint and ignores taps.
     */
    private fun sendEnabled(
        isOldChat: Boolean,
        model: NavChatModel,
    ) {
        val isNotEmpty: Boolean = !RawTextUtils.isEmpty(
            mTextMessage.text
        )


        mSendAction.isEnabled = isNotEmpty
        mSendAction.isClickable = isNotEmpty
        mSendAction.isActivated = isNotEmpty
        if (isNotEmpty) {
            mSendAction.imageTintList = ColorStateList.valueOf(
                SingletonContext.getColor(R.color.imageWhiteEnabledTint)
            )
        } else {
            mSendAction.imageTintList = ColorStateList.valueOf(
                SingletonContext.getColor(R.color.imageWhiteDisabledTint)
            )
        }
    }

    /**
     * Forces send on regardless of the text, so a failed message can be resent.
     */
    fun sendRetryEnabled() {
        mSendAction.isEnabled = true
        mSendAction.isClickable = true
        mSendAction.isActivated = true
        mSendAction.imageTintList = ColorStateList.valueOf(
            SingletonContext.getColor(R.color.imageWhiteEnabledTint)
        )
    }


    /**
     * Same send-state rule as sendEnabled, and it also reveals the message edit container.
     */
    fun updateSend() {
        val isNotEmpty: Boolean = !RawTextUtils.isEmpty(
            mTextMessage.text
        )


        mSendAction.isEnabled = isNotEmpty
        mSendAction.isClickable = isNotEmpty
        mSendAction.isActivated = isNotEmpty
        if (isNotEmpty) {
            mSendAction.imageTintList = ColorStateList.valueOf(
                SingletonContext.getColor(R.color.imageWhiteEnabledTint)
            )
        } else {
            mSendAction.imageTintList = ColorStateList.valueOf(
                SingletonContext.getColor(R.color.imageWhiteDisabledTint)
            )
        }

        mMessageEditContainer.visibility = View.VISIBLE
    }




    /**
     * Initial state: send is fully disabled with the disabled tint until text is present.
     */
    private fun initSendButton() {

        mSendAction.isEnabled = false
        mSendAction.isClickable = false
        mSendAction.isActivated = false
        mSendAction.imageTintList = ColorStateList.valueOf(
            SingletonContext.getColor(R.color.imageWhiteDisabledTint)
        )
    }

    /**
     * When no session exists, the empty-session panel shows the profile name as plain text,
     * dropping any spans.
     */
    fun updateSessionVisibility(
        isSessionExist: Boolean,
        businessProfileValue: SpannableString
    ) {
        if (isSessionExist) {
            mEmptySessionContainer.visibility = View.GONE
        } else {
            mEmptySessionContainer.visibility = View.VISIBLE
            mEmptySessionTeamName.text = businessProfileValue.toString()
        }
    }

    /**
     * Builds the action strip from the model's suggested actions. An item without trackedLeadId
     * becomes a generic suggestion. An item with one is included only if the model resolves a
     * non-empty lead name, which also becomes its title. Example: three items, one without an id,
     * one resolving to a name and one resolving to null, give a count of two.
     */
    fun updateNavActivities(model: NavChatModel) {
        val data = model.mNavActivitiesSuggestedActionsModel
        val counter = ArrayList<NavActionFieldItem>()
        data?.let { result ->
            for (item in result) {
                item.also { tool ->
                    var text = item.text
                    if (tool.trackedLeadId == null) {
                        counter.add(
                            NavActionFieldItem(
                                SingletonContext.getString(R.string.nav_suggests),
                                text ?: "",
                                Color.parseColor("#FBF0FC"),
                                null
                            )
                        )
                    } else {
                        val leadName: String? = model.getTrackLeadValue(tool.trackedLeadId)
                        if (!RawTextUtils.isEmpty(leadName)) {
                            counter.add(
                                NavActionFieldItem(
                                    leadName!!,
                                    text ?: "",
                                    Color.parseColor("#E5F1FF"),
                                    leadName
                                )
                            )
                        }
                    }
                }
            }
        }

        // The count shown in the header is the number of items kept, not the raw number of
        // suggestions.
        val size: Int = counter.size

        if (size > 0) {
            initNavActivitiesView(true, model)
            mNavActionsAdapter.setData(counter)

            // Alpha 255 makes the header toggle fully opaque; alpha 40 in the else branch dims it
            // while it is disabled.
            mSalesHeaderShowButton.background.alpha = 255
            mSalesHeaderShowButton.isEnabled = true
            mSalesActivitiesCounter.text = size.toString()
            mSalesActivitiesCounter.visibility = View.VISIBLE
            mSalesActivitiesCounterTitle.text =
                SingletonContext.getString(R.string.your_sales_activities_without_number)
        } else {
            initNavActivitiesView(false, model)
            // Passing the empty list still clears any previously shown actions.
            mNavActionsAdapter.setData(counter)

            mSalesHeaderShowButton.background.alpha = 40
            mSalesHeaderShowButton.isEnabled = false
            mSalesActivitiesCounter.text = 0.toString()
            mSalesActivitiesCounter.visibility = View.GONE
            mSalesActivitiesCounterTitle.text =
                SingletonContext.getString(R.string.no_activities_today)
        }
    }

    /**
     * Each call adds another spacing decoration, so it must only run once, from initView.
     */
    private fun initNavProgress() {
        mNavProgressRecyclerView.layoutManager = mNavActionsLinearLayoutManager
        mNavProgressRecyclerView.addItemDecoration(
            HorizontalSpacesItemDecoration(
                SingletonContext.getDimenPixel(R.dimen.padding_x3),
                0,
                SingletonContext.getDimenPixel(R.dimen.padding_x3)
            )
        )
        mNavProgressRecyclerView.setHasFixedSize(true)
        mNavProgressRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)
        mNavProgressRecyclerView.isNestedScrollingEnabled = false
        mNavProgressRecyclerView.adapter = mNavActionsAdapter
    }


    /**
     * The strip is shown only when actions exist and the model's availability flag is set; either
     * one false hides it.
     */
    private fun initNavActivitiesView(
        isExistNavActivities: Boolean,
        model: NavChatModel,
    ) {
        if (isExistNavActivities && model.isNavSalesActivitiesAvailableInstance) {
            mSalesActivitiesBase.visibility = View.VISIBLE
        } else {
            mSalesActivitiesBase.visibility = View.GONE
        }

        setVisibilityOfActivitiesMenu(model)
    }


    /**
     * Toggles on the current checked state and swaps the arrow drawable; the expanded state uses
     * arrow_bottom and shows the data container.
     */
    fun updateProgressDataVisibility() {
        if (mSalesHeaderShowButton.isChecked) {
            mSalesHeaderShowButton.background = SingletonContext.getDrawable(R.drawable.arrow_right)
            mSalesActivitiesDataContainer.visibility = View.GONE
            mSalesHeaderShowButton.isChecked = false
        } else {
            mSalesHeaderShowButton.background = SingletonContext.getDrawable(R.drawable.arrow_bottom)
            mSalesActivitiesDataContainer.visibility = View.VISIBLE
            mSalesHeaderShowButton.isChecked = true
        }
    }

    /**
     * Sets the collapsed state directly, without reading the current checked state.
     */
    fun setCollapsedStateSalesActivities() {
        mSalesActivitiesDataContainer.visibility = View.GONE
        mSalesHeaderShowButton.background = SingletonContext.getDrawable(R.drawable.arrow_right)
        mSalesHeaderShowButton.isChecked = false
    }

    /**
     * Sets the expanded state directly, matching the "checked" branch of the toggle.
     */
    fun setExpandedStateSalesActivities() {
        mSalesActivitiesDataContainer.visibility = View.VISIBLE
        mSalesHeaderShowButton.background = SingletonContext.getDrawable(R.drawable.arrow_bottom)
        mSalesHeaderShowButton.isChecked = true
    }

    /**
     * Profiles come from mModel while the selected id comes from the argument; -1 is passed when
     * no selection is stored.
     */
    fun showPopupMenu(model: NavChatModel) {
        mBusinessProfilesClickable.visibility = View.VISIBLE
        mBusinessProfilesContainer.visibility = View.VISIBLE

        val businessProfiles = mModel.getBusinessProfiles()
        val navSelectedBusinessProfileIDInstance: Int = model.navSelectedBusinessProfileIDInstance ?: -1
        mNavChatBusinessProfilesAdapter.setData(businessProfiles, navSelectedBusinessProfileIDInstance)
    }

    /**
     * Hides the popup and its click-catcher, and empties the adapter with no selected id.
     */
    fun hidePopupMenu(model: NavChatModel) {
        mBusinessProfilesClickable.visibility = View.GONE
        mBusinessProfilesContainer.visibility = View.GONE
        mNavChatBusinessProfilesAdapter.setData(ArrayList(), -1)
    }

    fun setVisibilityOfActivitiesMenu(model: NavChatModel) {
    }

    /**
     * Null until attachView binds the views.
     */
    private var mUnbinder: Unbinder? = null
}
