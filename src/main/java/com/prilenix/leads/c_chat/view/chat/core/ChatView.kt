/*
 * Builds and drives the chat screen's UI from a ChatModel. It inflates the chat layout, binds its
 * widgets with ButterKnife in attachView, and then styles the toolbar, send bar and title in
 * initView. Clicks on four controls go out as view ids through a subject that callers read via
 * onClicks. Message lists flow into a ChatAdapter laid out bottom-up, and scrolling targets
 * position 0. attachView must run before initView, initTitle or any list call, because the bound
 * lateinit views are unset until then.
 */
package com.prilenix.leads.c_chat.view.chat.core

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessageContainerModel
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_chat.view.chat.ChatFragment
import com.prilenix.leads.c_chat.view.chat.list.ChatAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils
import kom.raw.base_app.utilits.UiUtils

/**
 * The fragment is used only for its Android context, which is needed for inflation and the layout
 * manager. The model is handed to the adapter at construction and passed again to initView.
 */
class ChatView(context: ChatFragment, model: ChatModel) : BaseParamsView(), BaseView {

    private var mUnbinder: Unbinder? = null
    /**
     * A PublishSubject does not replay, so only subscribers already attached when a click happens
     * receive its view id.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create()
    fun onClicks(): Observable<Int> = mClicks

    /**
     * With a null root, the attachToRoot flag has no effect, and the inflated layout's own root
     * view is returned.
     */
    private val mView: View = LayoutInflater.from(context.context).inflate(R.layout.fragment_chat, null, true)
    fun view(): View = mView

    /**
     * These fields are filled only by ButterKnife.bind in attachView. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.iv_home)
    lateinit var mHome: AppCompatImageView
    @BindView(R.id.iv_actionSettings)
    lateinit var mSettings: AppCompatImageView
    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.cv_sendBase)
    lateinit var mSendBar: CardView
    @BindView(R.id.iv_showContent)
    lateinit var mShowContent: AppCompatImageView
    @BindView(R.id.et_textMessage)
    lateinit var mTextMessage: EditText
    @BindView(R.id.fab_recycler_action)
    lateinit var mSendMessage: FloatingActionButton
    @BindView(R.id.iv_chatAvatar)
    lateinit var mAvatar: AppCompatImageView
    @BindView(R.id.tv_chatDescription)
    lateinit var mDescription: TextView

    private val mChatAdapter: ChatAdapter = ChatAdapter(model)
    private val mLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(context.context)

    /**
     * reverseLayout draws item 0 at the bottom, and stackFromEnd makes a short list sit against
     * the send bar instead of the top.
     */
    init {
        mLinearLayoutManager.reverseLayout = true
        mLinearLayoutManager.stackFromEnd = true
    }


    /**
     * Applies theming, wires the list, fills the title, consumes any shared URL and decides
     * whether the send bar shows. The two !! reads of colorPrimary throw if that value is null.
     */
    fun initView(listener: OnLoadMoreListener?, model: ChatModel) {

        // The full-screen light theme is applied only on API 23 (M) and above; older devices keep
        // the default window style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)

        // Focusing the input on setup puts the cursor in the message box as soon as the screen
        // opens.
        mTextMessage.isFocusableInTouchMode = true
        mTextMessage.requestFocus()
        mSendMessage.backgroundTintList = ColorStateList.valueOf(
                ThemeViewUtils.parseColor(model.colorPrimary.get()!!))
        mSendMessage.rippleColor = ThemeViewUtils.parseColor(model.colorPrimary.get()!!)
        mSendMessage.supportImageTintList = ColorStateList
                .valueOf(SingletonContext.getColor(R.color.layout_background))

        toolbarLeftImageActionParams(mHome)

        ImageUtility.loadImageWithTint(model.activity, mHome,
                model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))

        ThemeViewUtils.setDrawableColorTint(mShowContent.drawable,
                SingletonContext.getColor(R.color.controlItemNormal))

        mRecyclerView.adapter = mChatAdapter

        mRecyclerView.layoutManager = mLinearLayoutManager
        // Registered after the layout manager is set, with the same recycler and manager, so the
        // adapter can watch scrolling toward the end of a reversed list.
        mChatAdapter.setReversLoadMoreScrollLastViewListener(listener, mRecyclerView, mLinearLayoutManager)
        mRecyclerView.isNestedScrollingEnabled = false
        // Declaring a fixed size tells the RecyclerView that adapter changes never change its own
        // size, which skips relayouts of the parent.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        initTitle(model)

        // The shared URL is put into the input once and then cleared on the model, so a later
        // initView does not insert it again.
        if (!RawTextUtils.isEmpty(model.shareContentURL)) {
            initShareMessage(model.shareContentURL)
            model.shareContentURL = null
        }

        // In team chats the send bar shows only when ifOwner accepts the owner id, and a null
        // owner id is passed as an empty string. Every other chat type always shows the bar.
        if (model.isTeamChat) {
            if (model.ifOwner(model.ownerID ?: "")) {
                mSendBar.visibility = View.VISIBLE
            } else {
                mSendBar.visibility = View.GONE
            }
        } else {
            mSendBar.visibility = View.VISIBLE
        }

    }

    fun initShareMessage(shareContentURL: String?) {
        mTextMessage.setText(shareContentURL)
    }


    /**
     * Sets the avatar, title and member line according to the chat type. When participants is null
     * or empty, or the type matches none of the three branches, no view is changed.
     */
    fun initTitle(model: ChatModel) {
        val nameStringBuilder = StringBuilder()
        val chat = model.getChat()
        val participants = chat.participants
        if (participants != null && participants.size > 0) {
            when (model.getChat().type) {
                "TEAM" -> {
                    val picture = chat.picture
                    if (RawTextUtils.isEmpty(picture)) {
                        mAvatar.setImageResource(R.drawable.ic_chat_team)
                    } else {
                        ImageUtility.load(model.activity, picture,
                                mAvatar, 2)
                    }
                    // Counts JOINED participants and joins their nicknames, adding the separator
                    // before each name once the builder is non-empty. For example, joined A, B and
                    // C give "A" + sep + "B" + sep + "C" with num = 3.
                    var num = 0
                    for (i in participants.indices) {
                        if (participants[i].status == AppScope.JOINED) {
                            if (!RawTextUtils.isEmpty(nameStringBuilder.toString())) {
                                nameStringBuilder.append(SingletonContext.getString(R.string.coma_str))
                            }
                            num++
                            nameStringBuilder.append(participants[i].nickname)
                        }
                    }
                    // The chat's own name wins. Otherwise the joined nicknames are used, and if
                    // both are empty the title keeps its previous text.
                    if (!RawTextUtils.isEmpty(chat.name)) {
                        mTitle.text = chat.name
                    } else if (!RawTextUtils.isEmpty(nameStringBuilder.toString())) {
                        mTitle.text = nameStringBuilder.toString()
                    }
                    mDescription.visibility = View.VISIBLE
                    // The joined count is formatted into the num_members string with the default
                    // locale.
                    mDescription.text = String.format(Locale.getDefault(),
                            SingletonContext.getString(R.string.num_members), num)
                }
                "GROUP" -> {
                    // Same logic as the TEAM branch, except the avatar is always the fixed group
                    // icon and chat.picture is ignored.
                    mAvatar.setImageResource(R.drawable.ic_chat_group)
                    var num = 0
                    for (i in participants.indices) {
                        if (participants[i].status == AppScope.JOINED) {
                            if (!RawTextUtils.isEmpty(nameStringBuilder.toString())) {
                                nameStringBuilder.append(SingletonContext.getString(R.string.coma_str))
                            }
                            num++
                            nameStringBuilder.append(participants[i].nickname)
                        }
                    }
                    if (!RawTextUtils.isEmpty(chat.name)) {
                        mTitle.text = chat.name
                    } else if (!RawTextUtils.isEmpty(nameStringBuilder.toString())) {
                        mTitle.text = nameStringBuilder.toString()
                    }
                    mDescription.visibility = View.VISIBLE
                    mDescription.text = String.format(Locale.getDefault(),
                            SingletonContext.getString(R.string.num_members), num)
                }
                "INDIVIDUAL" -> {
                    // Show the first participant other than the current customer
                    for (i in participants.indices) {
                        // The current customer is skipped, and the first other participant
                        // supplies both avatar and title before the loop breaks. If every entry is
                        // the customer, the avatar and title stay unchanged, but the description
                        // is still hidden.
                        if (participants[i].id == model.crmCustomerID) {
                            continue
                        }
                        ImageUtility.load(model.activity, participants[i].pictureURL,
                                mAvatar, 2)
                        val nameString = participants.get(i).getNameStringBuilder(participants.get(i))
                        mTitle.text = nameString
                        break
                    }
                    mDescription.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Progress display is not used by this view, so both BaseView hooks are empty.
     */
    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens after the base attach. detachView unbinds the same Unbinder after the
        // base detach.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        mUnbinder?.unbind()
    }

    @OnClick(R.id.iv_home, R.id.iv_actionSettings,
            R.id.fab_recycler_action, R.id.iv_showContent)
    /**
     * Emits the clicked view's id, and subscribers tell the four bound controls apart by comparing
     * it with their R.id values.
     */
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    /**
     * Replaces the adapter contents, bracketing setData with setIsLoaded(true/false). A null or
     * empty list calls stopUpdate instead and registers no scroll listener.
     */
    fun initList(chats: ArrayList<ChatMessageContainerModel>?, isLast: Boolean) {
        if (chats != null && chats.size > 0) {
            mChatAdapter.setIsLoaded(true)
            mChatAdapter.setData(chats, isLast)
            mChatAdapter.setIsLoaded(false)
            showNewMessages()
        } else {
            mChatAdapter.stopUpdate()
        }
    }

    // After the first layout, scroll to the newest message whenever the list gets shorter
    private fun showNewMessages() {
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (this@ChatView::mRecyclerView.isInitialized) {
                            // The listener removes itself on its first global layout, so the
                            // layout-change hook below is added only once per showNewMessages
                            // call.
                            UiUtils.removeOnGlobalLayoutListener(mRecyclerView, this)
                            if (this@ChatView::mRecyclerView.isInitialized) {
                                mRecyclerView.addOnLayoutChangeListener(View.OnLayoutChangeListener
                                { v, left, top, right, bottom,
                                  oldLeft, oldTop, oldRight, oldBottom ->
                                    if (bottom < oldBottom) {
                                        if (this@ChatView::mRecyclerView.isInitialized) {
                                            mRecyclerView.postDelayed(
                                                    Runnable { scrollToBottom() }, AppScope.DURATION_500)
                                        }
                                    }
                                })
                            }
                        }
                    }
                })
    }

    /**
     * Adds pages to the existing data through addData without scrolling. As in initList, an empty
     * or null page calls stopUpdate.
     */
    fun updateList(chats: ArrayList<ChatMessageContainerModel>?, isLast: Boolean) {
        if (chats != null && chats.size > 0) {
            mChatAdapter.setIsLoaded(true)
            mChatAdapter.addData(chats, isLast)
            mChatAdapter.setIsLoaded(false)
        } else {
            mChatAdapter.stopUpdate()
        }
    }

    fun updateFirstMessage(chatMessage: ChatMessageContainerModel) {
        mChatAdapter.addFirstData(chatMessage)
        // Jumps to the bottom only when the user is already near it. For example, a first visible
        // position of 2 scrolls, while 10 leaves the user reading older messages.
        if (mLinearLayoutManager.findFirstVisibleItemPosition() <= 3) {
            scrollToBottom()
        }
    }

    fun scrollToBottom() {
        // Before attachView has bound the list, this call does nothing instead of throwing.
        if (::mRecyclerView.isInitialized) {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

}
