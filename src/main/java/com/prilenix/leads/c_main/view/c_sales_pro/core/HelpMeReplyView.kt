/*
 * Drives the screen for an AI reply-helper chat. The layout is inflated once in the constructor,
 * ButterKnife binds its views in attachView, and initView then configures three lists: the real
 * chat (laid out in reverse), a skeleton placeholder copy of it, and a horizontal image-preview
 * strip. Clicks on a fixed set of view ids are pushed as raw ids into one PublishSubject for the
 * caller to subscribe to. The caller feeds in state through the other methods: chat history, typed
 * text, objective and profile labels, and the send-button state checked against the model.
 * attachView must run before initView, because initView touches the lateinit views that only
 * binding fills in.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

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
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_main.view.c_sales_pro.HelpMeReplyFragment
import com.prilenix.leads.c_main.view.c_sales_pro.list.HelpMeReplyMessagesAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryAdapter
import com.prilenix.leads.d_help_reply.list.HMRGalleryItem

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.day_picker.TypefaceHelper

/**
 * Holds no chat data of its own; the adapters and the passed-in model carry it, and this class
 * maps their state onto view visibility, enabled flags and tints.
 */
class HelpMeReplyView(context: HelpMeReplyFragment, model: HelpMeReplyModel) : BaseParamsView(), BaseView {

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.recycler_view_content_skeleton)
    lateinit var mRecyclerViewSkeleton: RecyclerView

    @BindView(R.id.iv_send_action)
    lateinit var mSendAction: AppCompatImageView

    @BindView(R.id.pb_aiLoader)
    lateinit var mSendLoader: ProgressBar

    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView

    @BindView(R.id.tv_selectObjective)
    lateinit var mObjectives: TextView

    @BindView(R.id.tv_selectBusinessProfile)
    lateinit var mProfiles: TextView

    @BindView(R.id.cl_examples)
    lateinit var mSamplesContainer: ConstraintLayout

    @BindView(R.id.tv_title_text)
    lateinit var mTitle: TextView

    @BindView(R.id.tv_textMessage)
    lateinit var mTextMessage: TextView

    @BindView(R.id.cl_not_available)
    lateinit var mErrorView: ConstraintLayout

    @BindView(R.id.cv_sendBase)
    lateinit var mMessageEditContainer: ConstraintLayout

    @BindView(R.id.rv_imagePreviewContainer)
    lateinit var mImagePreviewContainer: RecyclerView

    @BindView(R.id.llc_titleAction)
    lateinit var mTitleAction: LinearLayoutCompat

    @BindView(R.id.cl_chatContainer)
    lateinit var mChatContainer: ConstraintLayout


    /**
     * Emits the id of each clicked view. As a PublishSubject, it delivers only clicks made after a
     * subscriber attaches; earlier clicks are lost.
     */
    private val mClicks = PublishSubject.create<Int>()
    fun onClicks(): Observable<Int> = mClicks

    /**
     * Inflated with a null parent, so attachToRoot has no effect and the root view is returned
     * without parent layout params; the caller gets it through view().
     */
    private val mView: View

    private val mAiChatAdapter: HelpMeReplyMessagesAdapter
    private val mLinearLayoutManager: LinearLayoutManager

    private val mAiChatAdapterSkeleton: HelpMeReplyMessagesAdapter
    private val mLinearLayoutManagerSkeleton: LinearLayoutManager

    private fun setPrimaryProgressColor(progressBar: ProgressBar, colorInstance: Int) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(colorInstance)
    }

    /**
     * Stays null until initView applies the skeleton, so showSkeleton and hideSkeleton do nothing
     * before then.
     */
    private var mSkeleton: Skeleton? = null

    private var mUnbinder: Unbinder? = null

    fun view(): View {
        return mView
    }


    private val mPreviewGalleryAdapter: HMRGalleryAdapter
    private val mPreviewGalleryLayoutManager: LinearLayoutManager

    /**
     * reverseLayout puts adapter position 0 at the bottom, which is why scrollToBottom targets
     * position 0 rather than the last index.
     */
    init {
        mAiChatAdapter = HelpMeReplyMessagesAdapter(model)
        mLinearLayoutManager = LinearLayoutManager(context.context)
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = false
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL

        // A separate adapter instance, so the placeholder list never shares item state with the
        // real chat list.
        mAiChatAdapterSkeleton = HelpMeReplyMessagesAdapter(model)
        mLinearLayoutManagerSkeleton = LinearLayoutManager(context.context)

        mView = LayoutInflater.from(context.context)
            .inflate(R.layout.fragment_help_me_reply_old_design, null, true)


        mPreviewGalleryAdapter = HMRGalleryAdapter(null)
        // Horizontal and reversed, so the first preview image sits at the right-hand end of the
        // strip.
        mPreviewGalleryLayoutManager = LinearLayoutManager(context.context, LinearLayoutManager.HORIZONTAL, true)
    }


    /**
     * Must be called after attachView. It leaves the skeleton showing and the send button disabled
     * until the caller pushes data and text.
     */
    fun initView(listener: OnLoadMoreListener, flagListener: OnClickHelpMeReplyListener, model: HelpMeReplyModel) {

        // The full-screen light theme is applied only on API 23 and up; older devices keep the
        // default window styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }

        ImageUtility.loadImageWithTint(model.activity as Activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        mAiChatAdapter.setListener(flagListener)
        mRecyclerView.adapter = mAiChatAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // The load-more hook gets the same reversed layout manager, so reaching the top of the
        // list (oldest messages) is what triggers paging.
        mAiChatAdapter.setHelpMeReplyReversLoadMoreScrollLastViewListener(listener, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        mRecyclerViewSkeleton.layoutManager = mLinearLayoutManagerSkeleton
        mRecyclerViewSkeleton.setHasFixedSize(true)
        mRecyclerViewSkeleton.adapter = mAiChatAdapterSkeleton
        // Masks the skeleton list with the given layout repeated for one item.
        mSkeleton = mRecyclerViewSkeleton.applySkeleton(R.layout.ai_chat_list_skeleton, 1)
        showSkeleton()

        mImagePreviewContainer.adapter = mPreviewGalleryAdapter
        mImagePreviewContainer.layoutManager = mPreviewGalleryLayoutManager
        mImagePreviewContainer.setHasFixedSize(true)
        mImagePreviewContainer.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        setPrimaryProgressColor(mSendLoader, SingletonContext.getColor(R.color.colorNowSiteStatic))
        initSendButton()
    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        if (mUnbinder != null) mUnbinder!!.unbind()
    }

    /**
     * INVISIBLE rather than GONE keeps the send icon's space, so the input row does not shift
     * while the loader spins.
     */
    override fun showProgress() {
        mSendAction.visibility = View.INVISIBLE
        mSendLoader.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        mSendAction.visibility = View.VISIBLE
        mSendLoader.visibility = View.INVISIBLE
    }

    /**
     * In an old chat only typed text counts; otherwise an attached image is enough. Example: with
     * empty text and one image, an old chat gives disabled and a new chat gives enabled.
     */
    private fun sendEnabled(isOldChat: Boolean, model: HelpMeReplyModel) {
        val sendEnabled = if (isOldChat) !RawTextUtils.isEmpty(mTextMessage.text) else !RawTextUtils.isEmpty(mTextMessage.text) || model.isImageAvailable()

        mSendAction.isEnabled = sendEnabled
        mSendAction.isClickable = sendEnabled
        mSendAction.isActivated = sendEnabled

        if (sendEnabled) {
            mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
        } else {
            mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
        }
    }

    /**
     * Enables sending unconditionally, ignoring the text and image checks, so a failed message can
     * be re-sent.
     */
    fun sendRetryEnabled() {
        mSendAction.isEnabled = true
        mSendAction.isClickable = true
        mSendAction.isActivated = true
        mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
    }


    fun showSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showSkeleton()
            mRecyclerView.visibility = View.GONE
            mRecyclerViewSkeleton.visibility = View.VISIBLE
        }
    }

    fun hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton!!.showOriginal()
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerViewSkeleton.visibility = View.GONE
        }
    }

    /**
     * Every listed id goes into the same stream; subscribers have to tell the actions apart by
     * comparing the emitted id.
     */
    @OnClick(R.id.iv_exit, R.id.iv_emoji, R.id.iv_send_action, R.id.iv_sendBlock_select_sample, R.id.iv_sendBlock_select_sample_mic, R.id.ll_sendCont,
             R.id.iv_home)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * With an empty list and isNeedToShowPreview false, nothing changes and whatever the adapter
     * already held stays on screen. With an empty list and the flag true, the chat is cleared, the
     * samples block is shown and the adapter's updating is stopped.
     */
    fun initList(chats: List<AIBotHistoryResponseElement>, isArchiveChat: Boolean, isNeedToShowPreview: Boolean) {
        if (chats.size > 0) {
            mSamplesContainer.visibility = View.GONE
            mAiChatAdapter.setData(chats, isArchiveChat)
        } else {
            if (isNeedToShowPreview) {
                mAiChatAdapter.clearData()
                mSamplesContainer.visibility = View.VISIBLE
                mAiChatAdapter.stopUpdate()
            }
        }
    }

    /**
     * An empty list both hides the strip and clears its adapter, so stale previews cannot reappear
     * when it is shown again.
     */
    fun initPreviewImagesList(images: MutableList<HMRGalleryItem>) {
        if (images.size > 0) {
            mImagePreviewContainer.visibility = View.VISIBLE
            mPreviewGalleryAdapter.set(images)
        } else {
            mImagePreviewContainer.visibility = View.GONE
            mPreviewGalleryAdapter.clear()
        }
    }


    /**
     * Any appended message hides the samples block, because the chat is then no longer empty.
     */
    fun updateList(message: AIBotHistoryResponseElement, isArchiveChat: Boolean) {
        mSamplesContainer.visibility = View.GONE
        mAiChatAdapter.addData(message, isArchiveChat)
    }

    fun setIsLoaded(isLoaded: Boolean) {
        mAiChatAdapter.setIsLoaded(isLoaded)
    }

    /**
     * The isInitialized guard makes this a no-op if it is called before ButterKnife has bound the
     * views.
     */
    fun scrollToBottom() {
        if (this::mRecyclerView.isInitialized) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    fun updateFlag(item: AIBotHistoryResponseElement) {
        mAiChatAdapter.updateFlagData(item)
    }

    fun showSocialNotAvailable(errorExist: Boolean) {
        if (errorExist) {
            mErrorView.visibility = View.VISIBLE
        } else {
            mErrorView.visibility = View.GONE
        }
    }

    /**
     * Both labels are rebuilt from the model's current objective type and business profile value.
     */
    fun updateView(model: HelpMeReplyModel) {
        setObjective(model, model.getObjectiveValue(model.mObjectiveType))
        setBusinessProfile(model, model.businessProfileValue)
    }

    /**
     * Text containing the select-objective prompt is treated as the unselected placeholder and
     * shown at normal weight; a chosen objective is shown bold. Without a context the family is
     * null, so Typeface.create falls back to the default family.
     */
    private fun setObjective(model: HelpMeReplyModel, text: SpannableString) {
        this.mObjectives.text = text
        if (text.contains(SingletonContext.getString(R.string.select_objective))) {
            mObjectives.typeface = Typeface.create(if (model?.getContext() != null) TypefaceHelper.get(
                model?.getContext(), "poppins"
            ) else null, Typeface.NORMAL
            )
        } else {
            mObjectives.typeface = Typeface.create(if (model?.getContext() != null) TypefaceHelper.get(
                model?.getContext(), "poppins"
            ) else null, Typeface.BOLD
            )
        }
    }

    /**
     * Same placeholder rule as setObjective, using the select-business-profile prompt.
     */
    private fun setBusinessProfile(model: HelpMeReplyModel, text: SpannableString) {
        this.mProfiles.text = text

        if (text.contains(SingletonContext.getString(R.string.select_business_profile))) {
            mProfiles.typeface = Typeface.create(if (model?.getContext() != null) TypefaceHelper.get(
                model?.getContext(), "poppins"
            ) else null, Typeface.NORMAL
            )
        } else {
            mProfiles.typeface = Typeface.create(if (model?.getContext() != null) TypefaceHelper.get(
                model?.getContext(), "poppins"
            ) else null, Typeface.BOLD
            )
        }
    }

    /**
     * The text is set before the check, because sendEnabled reads the send state back from
     * mTextMessage.
     */
    fun updateMessage(isOldChat: Boolean, message: String, model: HelpMeReplyModel) {
        this.mTextMessage.text = message
        sendEnabled(isOldChat, model)
    }

    fun clearList() {
        mAiChatAdapter.clearData()
    }

    /**
     * An archived chat gets a disabled send icon and a hidden input row. Otherwise the row is
     * shown and sending is enabled when there is text or an image. Example: empty text and no
     * image gives disabled; "hi" gives enabled.
     */
    fun disableSend(model: HelpMeReplyModel) {
        if (model.isArchiveChat()) {
            mSendAction.isEnabled = false
            mSendAction.isClickable = false
            mSendAction.isActivated = false
            mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
            mMessageEditContainer.visibility = View.GONE
        } else {

            val show = !(if (model.isArchiveChat()) RawTextUtils.isEmpty(mTextMessage.text) else RawTextUtils.isEmpty(mTextMessage.text) && !model.isImageAvailable())


            mSendAction.isEnabled = show
            mSendAction.isClickable = show
            mSendAction.isActivated = show


            if (show) {
                mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteEnabledTint))
            } else {
                mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
            }

            mMessageEditContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The initial state is disabled with the disabled tint; it stays that way until updateMessage,
     * disableSend or sendRetryEnabled re-evaluates it.
     */
    fun initSendButton() {
        mSendAction.isEnabled = false
        mSendAction.isClickable = false
        mSendAction.isActivated = false
        mSendAction.imageTintList = ColorStateList.valueOf(SingletonContext.getColor(R.color.imageWhiteDisabledTint))
    }

}
