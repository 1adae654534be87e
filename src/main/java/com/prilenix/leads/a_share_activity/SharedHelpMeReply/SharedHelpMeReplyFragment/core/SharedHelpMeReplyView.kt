/*
 * Builds the chat screen for replying to shared content. It inflates the layout once, binds its
 * views with ButterKnife and drives three lists: a reversed message list, a skeleton placeholder
 * list and a horizontal strip of attached image previews. Callers must call attachView before
 * initView or any other method that touches a bound view, because the @BindView fields are only
 * filled by that bind. Every click on the annotated views is pushed as its view id into one
 * PublishSubject exposed by onClicks, so the owning code decides what each click means. The send
 * button's state and the loader are switched here from the text, the image flag and the archive
 * flag read from the model.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.core

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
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
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getColor
import com.prilenix.leads._base_leadsy.application.SingletonContext.Companion.getString
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.SharedHelpMeReplyFragment
import com.prilenix.leads.a_share_activity.SharedHelpMeReply.SharedHelpMeReplyFragment.list.SharedHelpMeReplyMessagesAdapter
import com.prilenix.leads.c_main.view.c_sales_pro.core.OnClickHelpMeReplyListener
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility.loadImageWithTint
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.day_picker.TypefaceHelper

class SharedHelpMeReplyView(
    context: SharedHelpMeReplyFragment,
    model: SharedHelpMeReplyModel
): BaseParamsView(), BaseView{
    /**
     * Set by attachView and released in detachView; null until the first attach.
     */
    private var mUnbinder: Unbinder? = null

    /**
     * Emits view ids from onClick. A PublishSubject replays nothing, so clicks made before a
     * subscriber attaches are dropped.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()

    private val mAiChatAdapter: SharedHelpMeReplyMessagesAdapter
    private val mLinearLayoutManager: LinearLayoutManager

    /**
     * A second adapter instance that backs only the skeleton list, separate from mAiChatAdapter.
     */
    private val mAiChatAdapterSkeleton: SharedHelpMeReplyMessagesAdapter
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager

    private val mPreviewGalleryAdapter: HMRGalleryAdapter
    private val mPreviewGalleryLayoutManager: LinearLayoutManager

    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout

    @BindView(R.id.cl_examples)
    lateinit var mSamplesContainer: ConstraintLayout

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.tv_textMessage)
    lateinit var mTextMessage: TextView

    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView

    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_title_text)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_selectObjective)
    lateinit var mObjectives: TextView

    @BindView(R.id.tv_selectBusinessProfile)
    lateinit var mProfiles: TextView

    @BindView(R.id.cl_not_available)
    lateinit var mErrorView: ConstraintLayout

    @BindView(R.id.llc_titleAction)
    lateinit var mTitleAction: LinearLayoutCompat

    @BindView(R.id.cv_sendBase)
    lateinit var mMessageEditContainer: ConstraintLayout

    @BindView(R.id.rv_imagePreviewContainer)
    lateinit var mImagePreviewContainer: RecyclerView

    /**
     * Created in initView. While it is null, showSkeleton and hideSkeleton do nothing.
     */
    private var mSkeleton: Skeleton? = null

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun view(): View {
        // Returns the inflated root, which exists from construction, before any binding has
        // happened.
        return mView
    }

    init{
        mAiChatAdapter = SharedHelpMeReplyMessagesAdapter(model)
        mLinearLayoutManager = LinearLayoutManager(context.context)
        // With reverseLayout, adapter position 0 is drawn at the bottom and the list grows upward,
        // which is why scrollToBottom targets position 0.
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        mAiChatAdapterSkeleton = SharedHelpMeReplyMessagesAdapter(model)
        mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)


        mPreviewGalleryAdapter = HMRGalleryAdapter(null)
        // Horizontal and reversed, so the first preview item sits at the right end of the strip.
        mPreviewGalleryLayoutManager = LinearLayoutManager(context.context, LinearLayoutManager.HORIZONTAL, true)
    }

    /**
     * Declared after the init block, so it is inflated after the adapters are built; with a null
     * parent the attach flag has no effect and the root is returned unattached.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_help_me_reply_old_design, null, true)

    fun initView(listener: OnLoadMoreListener, flagListener: OnClickHelpMeReplyListener, model: SharedHelpMeReplyModel) {

        // The light full-screen theme is applied only from API 23 upward; older devices keep the
        // default window look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.getWindow(), R.color.background, null, null)
        }

        loadImageWithTint(model.getActivity() as Activity, mHome, model.getActionBarBack(), getColor(R.color.imageTint))

        mAiChatAdapter.setListener(flagListener)
        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Gives the adapter the load-more listener together with this list and its reversed layout
        // manager, so the adapter can track scrolling on this exact list.
        mAiChatAdapter.setSharedHelpMeReplyReversLoadMoreScrollLastViewListener(
            listener, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton

        // The skeleton library draws 20 placeholder rows from the skeleton item layout; the
        // showSkeleton call right after keeps the real list hidden until hideSkeleton is called.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_item_skeleton, 20)
        showSkeleton()

        mImagePreviewContainer.adapter = mPreviewGalleryAdapter
        mImagePreviewContainer.layoutManager = mPreviewGalleryLayoutManager
        mImagePreviewContainer.setHasFixedSize(true)
        mImagePreviewContainer.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        // Colours the indeterminate spinner that showProgress displays.
        setPrimaryProgressColor(mSendLoader, getColor(R.color.colorNowSiteStatic))

        // Send starts disabled and is turned back on only through updateMessage, disableSend or
        // sendRetryEnabled.
        initSendButton()
    }

    private fun setPrimaryProgressColor(progressBar: ProgressBar,
                                        colorInstance: Int){
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    override fun attachView(view: BaseView?) {
        super.attachView(view)

        // Fills every @BindView field and wires the @OnClick handler; bound views cannot be used
        // before this call.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) {
            // After unbinding, the bound views should not be touched until attachView binds again.
            mUnbinder!!.unbind()
        }
    }

    override fun showProgress() {
        // INVISIBLE rather than GONE keeps the button's space, so the loader swaps in without
        // shifting neighbouring views.
        mSendAction.visibility = View.INVISIBLE
        mSendLoader.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mSendAction.visibility = View.VISIBLE
        mSendLoader.visibility = View.INVISIBLE
    }

    private fun sendEnabled(isOldChat: Boolean, model: SharedHelpMeReplyModel) {
        // An old chat needs typed text, while a new chat can also send with only an image.
        // Example: empty text with one image attached gives false for an old chat and true for a
        // new one.
        val enabled = if(isOldChat) {
            !RawTextUtils.isEmpty(mTextMessage.text)
        } else {
            !RawTextUtils.isEmpty(mTextMessage.text) || model.isImageAvailable()
        }

        // Enabled, clickable and activated are set together and the tint follows, so the button's
        // look matches its behaviour.
        mSendAction.isEnabled = enabled
        mSendAction.isClickable = enabled
        mSendAction.isActivated = enabled

        if(enabled) {
            mSendAction.imageTintList = ColorStateList.valueOf(
                getColor(R.color.imageWhiteEnabledTint)
            )
        } else {
            mSendAction.imageTintList = ColorStateList.valueOf(
                getColor(R.color.imageWhiteDisabledTint)
            )
        }

    }

    /**
     * Forces send back on without checking the text or images.
     */
    fun sendRetryEnabled() {
        mSendAction.isEnabled = true
        mSendAction.isClickable = true
        mSendAction.isActivated = true
        mSendAction.imageTintList = ColorStateList.valueOf(
            getColor(R.color.imageWhiteEnabledTint)
        )
    }

    fun showSkeleton(){
        if(mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            // The real list is hidden while placeholders show, so these two methods never display
            // both lists at once.
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if(mSkeleton != null) {
            mSkeleton!!.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    @OnClick(
        R.id.iv_home,
        R.id.iv_send_action,
        R.id.iv_history,
        R.id.iv_new_chat,
        R.id.tv_selectObjective,
        R.id.tv_selectBusinessProfile,
        R.id.v_clickable
    )
    /**
     * Only the ids in the annotation above reach this method. Each id is forwarded unchanged, so
     * subscribers compare it with R.id values.
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    fun initList(chats: List<AIBotHistoryResponseElement>,
                 isArchiveChat: Boolean,
                 isNeedToShowPreview: Boolean) {
        // With messages, the samples panel is hidden. With an empty list and isNeedToShowPreview
        // true, the adapter is cleared and the samples are shown. With an empty list and false,
        // nothing changes, so the previous messages and panel state stay.
        if(chats.size > 0) {

            mSamplesContainer.visibility = View.GONE
            mAiChatAdapter.setData(chats, isArchiveChat)

        } else {
            if(isNeedToShowPreview) {

                mAiChatAdapter.clearData()

                mSamplesContainer.visibility = View.VISIBLE
                mAiChatAdapter.stopUpdate()
            }

        }
    }

    fun initPreviewImagesList(images: MutableList<HMRGalleryItem>) {
        // An empty list hides the strip and also clears the adapter, so stale previews are not
        // left behind.
        if(images.size > 0) {
            mImagePreviewContainer.visibility = View.VISIBLE
            mPreviewGalleryAdapter.set(images)
        } else {
            mImagePreviewContainer.visibility = View.GONE
            mPreviewGalleryAdapter.clear()
        }
    }

    fun updateList(message: AIBotHistoryResponseElement, isArchiveChat: Boolean) {

        // Any appended message hides the samples panel, even if initList showed it.
        mSamplesContainer.visibility = View.GONE
        mAiChatAdapter.addData(message, isArchiveChat)

    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    fun scrollToBottom() {
        // Guards against a call made before attachView has bound the list.
        if(this::mRecyclerView.isInitialized){
            // Position 0 is the bottom edge because the layout is reversed.
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The result the share activity hands back to the app that shared into it, e.g.
     * HelpMeReplyViewModelScope.RESULT_DISMISS when the editor sheet is cancelled.
     */
    fun setCode(code: Int) {
        (mView.context as? Activity)?.setResult(code)
    }

    /**
     * Redraws the message list from the adapter's current data.
     */
    fun updateData() {
        mAiChatAdapter.notifyDataSetChanged()
    }

    fun updateFlag(item: AIBotHistoryResponseElement){
        mAiChatAdapter.updateFlagData(item)
    }

    fun showSocialNotAvailable(errorExist: Boolean) {
        if(errorExist) {
            mErrorView.visibility = View.VISIBLE
        } else {
            mErrorView.visibility = View.GONE
        }
    }

    fun updateView(model: SharedHelpMeReplyModel) {
        // Both labels are redrawn from the model's current objective and business profile values.
        setObjective(model, model.getObjectiveValue(model.mObjectiveType))
        setBusinessProfile(model, model.businessProfileValue)
    }

    private fun setObjective(model: SharedHelpMeReplyModel, text: SpannableString){
        mObjectives.text = text
        // While the text still holds the placeholder prompt, the label uses normal weight, and any
        // chosen value is shown bold. If the model has no context, Typeface.create gets a null
        // family and falls back to the default font with that style.
        if(text.contains(getString(R.string.select_objective))){
            mObjectives.typeface = Typeface.create(model.getContext()?.let{
                TypefaceHelper.get(
                    it,
                    "poppins"
                )
            }, Typeface.NORMAL)
        } else {
            mObjectives.typeface = Typeface.create(model.getContext()?.let {
                TypefaceHelper.get(
                    it,
                    "poppins"
                )
            }, Typeface.BOLD)
        }
    }

    private fun setBusinessProfile(model: SharedHelpMeReplyModel, text: SpannableString){
        mProfiles.text = text
        // Same placeholder check as setObjective, made against the business profile prompt.
        if(text.contains(getString(R.string.select_business_profile))){
            mProfiles.typeface = Typeface.create(model.getContext()?.let{
                TypefaceHelper.get(
                    it,
                    "poppins"
                )
            }, Typeface.NORMAL)
        } else {
            mProfiles.typeface = Typeface.create(model.getContext()?.let{
                TypefaceHelper.get(
                    it,
                    "poppins"
                )
            }, Typeface.BOLD)
        }
    }

    fun updateMessage(isOldChat: Boolean,
                      message: String,
                      model: SharedHelpMeReplyModel) {
        mTextMessage.text = message
        // The button state is recomputed from the text just set, so this call must come after the
        // assignment.
        sendEnabled(isOldChat, model)
    }

    /**
     * Empties only the message list and leaves the samples panel as it is, unlike initList.
     */
    fun clearList() {
        mAiChatAdapter.clearData()
    }

    fun disableSend(model: SharedHelpMeReplyModel) {
        // An archived chat hides the message input and keeps send disabled. Otherwise the button
        // follows the same text-or-image rule that sendEnabled uses for a new chat, and the input
        // is shown again.
        if(model.isArchiveChat()) {
            mSendAction.isEnabled = false
            mSendAction.isClickable = false
            mSendAction.isActivated = false
            mSendAction.imageTintList = ColorStateList.valueOf(
                getColor(R.color.imageWhiteDisabledTint)
            )

            mMessageEditContainer.visibility = View.GONE

        } else {

            val enabled = if(model.isArchiveChat()) {
                !RawTextUtils.isEmpty(mTextMessage.text)
            } else {
                !RawTextUtils.isEmpty(mTextMessage.text) || model.isImageAvailable()
            }
            mSendAction.isEnabled = enabled
            mSendAction.isClickable = enabled
            mSendAction.isActivated = enabled

            if(enabled) {
                mSendAction.imageTintList = ColorStateList.valueOf(
                    getColor(R.color.imageWhiteEnabledTint)
                )
            } else {
                mSendAction.imageTintList = ColorStateList.valueOf(
                    getColor(R.color.imageWhiteDisabledTint)
                )
            }

            mMessageEditContainer.visibility = View.VISIBLE

        }
    }

    private fun initSendButton() {
        mSendAction.isEnabled = false
        mSendAction.isClickable = false
        mSendAction.isActivated = false
        mSendAction.imageTintList = ColorStateList.valueOf(
            getColor(R.color.imageWhiteDisabledTint)
        )
    }

}
