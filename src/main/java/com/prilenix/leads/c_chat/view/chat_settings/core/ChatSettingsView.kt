/*
 * Builds and drives the chat settings screen. The constructor inflates the layout and creates the
 * members adapter. attachView then binds the annotated views, and initView styles the screen, sets
 * up the list and fills the header. User taps go out through two PublishSubjects: header action
 * taps as view ids via onClicks, and member taps via onClickChatMember, whose subject is handed to
 * the adapter. The @BindView fields are lateinit and are set only by ButterKnife.bind, so
 * attachView must run before initView, the list methods or the progress methods.
 */
package com.prilenix.leads.c_chat.view.chat_settings.core

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember
import com.prilenix.leads._base_leadsy.view.BaseParamsView
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import com.prilenix.leads.c_chat.view.chat_settings.list.ChatSettingsMembersAdapter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kom.raw.base_app.rxlifecycle.BaseView
import kom.raw.base_app.utilits.ImageUtility
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.ThemeScreenUtils
import kom.raw.base_app.utilits.ThemeViewUtils

class ChatSettingsView(context: ChatSettingsFragment) : BaseParamsView(), BaseView {

    @BindView(R.id.iv_home) lateinit var mHome: AppCompatImageView
    @BindView(R.id.iv_chatAvatar) lateinit var mAvatar: AppCompatImageView
    @BindView(R.id.tv_title) lateinit var mTitle: TextView

    @BindView(R.id.ll_baseActions) lateinit var mBase: LinearLayout
    @BindView(R.id.ll_addBase) lateinit var mAddBase: LinearLayout
    @BindView(R.id.ll_editBase) lateinit var mEditBase: LinearLayout
    @BindView(R.id.ll_deleteBase) lateinit var mDeleteBase: LinearLayout
    @BindView(R.id.tv_leaveDelete) lateinit var mTvLeaveDelete: TextView

    @BindView(R.id.recycler_view) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.progress_bar) lateinit var mProgressBar: ProgressBar

    private var mUnbinder: Unbinder? = null
    /**
     * Emits only the four view ids listed on onClick, so subscribers tell the actions apart by
     * comparing against those R.id values.
     */
    private val mClicks: PublishSubject<Int> = PublishSubject.create<Int>()
    private val mClickChatMember: PublishSubject<ChatMember> = PublishSubject.create<ChatMember>()

    private val mLinearLayoutManager: LinearLayoutManager
    private val mChatSettingsMembersAdapter: ChatSettingsMembersAdapter

    private val mView: View

    fun onClicks(): Observable<Int> {
        return mClicks
    }

    fun onClickChatMember(): Observable<ChatMember> {
        return mClickChatMember
    }

    fun view(): View {
        return mView
    }

    init {
        // The FrameLayout is passed as the parent to inflate without an attachToRoot flag, so the
        // layout is attached to it and mView is this FrameLayout, not the inflated layout root.
        val frameLayout = FrameLayout(context.requireContext())
        frameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mLinearLayoutManager = LinearLayoutManager(context.getContext())
        mChatSettingsMembersAdapter = ChatSettingsMembersAdapter(context.requireContext(), mClickChatMember)
        mView = LayoutInflater
                .from(context.getContext())
                .inflate(R.layout.fragment_chat_settings, frameLayout)
    }

    // region --- init view ---
    fun initView(model: ChatSettingsModel) {
        // The light full-screen theme is applied only on API 23 and later; older devices keep the
        // window's default styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeScreenUtils.applyMainFullScreenThemeLight(model.window, R.color.background, null, null)
        }
        ImageUtility.loadImageWithTint(model.activity, mHome, model.getActionBarBack(), SingletonContext.getColor(R.color.imageTint))
        ThemeViewUtils.setDrawableColorTint(mProgressBar.indeterminateDrawable, model.colorPrimary.get())

        mRecyclerView.adapter = mChatSettingsMembersAdapter
        mRecyclerView.layoutManager = mLinearLayoutManager
        // Nested scrolling is turned off and a fixed size is declared, so adapter content changes
        // do not make RecyclerView re-measure its own size.
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.setItemViewCacheSize(AppScope.LIST_ITEMS_CASH_SIZE)

        // Runs after the list is wired, but it only touches the bound header views and the action
        // rows.
        initLayoutData(model)
    }
    // endregion --- init view ---

    // region --- view life cycle ---
    override fun attachView(view: BaseView) {
        super.attachView(view)
        // Binding happens here rather than in the constructor, so the lateinit view fields stay
        // unset until the view is attached.
        mUnbinder = ButterKnife.bind(this, mView)
    }

    override fun detachView() {
        super.detachView()
        // The null check covers detachView being called without an earlier attachView.
        if (mUnbinder != null) mUnbinder!!.unbind()
    }
    // endregion --- view life cycle ---

    // region --- ui actions ---
    override fun showProgress() {
        mProgressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so neighbouring views do
        // not shift when loading ends.
        mProgressBar.visibility = View.INVISIBLE
    }

    @OnClick(R.id.iv_home, R.id.ll_addBase, R.id.ll_editBase, R.id.ll_deleteBase)
    override fun onClick(view: View) {
        mClicks.onNext(view.id)
    }

    fun initList(model: ChatSettingsModel) {
        // An empty member list is ignored, so the adapter keeps whatever items it already shows
        // instead of being cleared; the same holds for updateList and addToList.
        if (!model.getChatMembersList().isEmpty()) mChatSettingsMembersAdapter.setData(model)
    }

    fun updateList(model: ChatSettingsModel) {
        if (!model.getChatMembersList().isEmpty()) mChatSettingsMembersAdapter.updateItems(model)
    }

    fun addToList(model: ChatSettingsModel) {
        if (!model.getChatMembersList().isEmpty()) mChatSettingsMembersAdapter.addItems(model)
    }
    // endregion --- ui actions ---

    // region --- ui update ---
    fun initLayoutData(model: ChatSettingsModel) {
        // The header is filled only when participants is non-null and non-empty. Otherwise, or for
        // any type other than the three handled, the avatar, title and action visibility stay as
        // the layout left them.
        val currentChat: Chat = model.getCurrentChat()
        val teamYour: Boolean = model.isTeamYour(model, currentChat)
        val nameSb = StringBuilder()
        val participants = currentChat.participants
        if (participants != null && participants.size > 0) {
            when (currentChat.type) {
                "INDIVIDUAL" -> {
                    for (chatMember in participants) {
                        // The first participant whose id differs from crmCustomerID supplies both
                        // avatar and title. For example, [me, Anna, Bob] shows Anna. If every
                        // entry is the current user, neither is set, but the action rows below are
                        // still updated.
                        if (chatMember.id == model.crmCustomerID) continue  // exclude current user

                        ImageUtility.load(model.activity, chatMember.pictureURL, mAvatar, 2)

                        val contact: String = chatMember.getNameStringBuilder(chatMember)
                        mTitle.text = contact
                        break
                    }

                    mAddBase.visibility = View.GONE
                    mBase.visibility = View.VISIBLE
                    mDeleteBase.visibility = View.VISIBLE

                    // teamYour picks the label: delete when true, leave otherwise.
                    if (teamYour) mTvLeaveDelete.text = SingletonContext.getString(R.string.delete_conversation)
                    else mTvLeaveDelete.text = SingletonContext.getString(R.string.leave_conversation)
                }
                "GROUP" -> {
                    mAvatar.setImageResource(R.drawable.ic_chat_group)

                    // The title is the chat name when set. Otherwise it joins the nicknames of
                    // JOINED participants in list order. For example, A joined, B left, C joined
                    // gives A, then coma_str, then C. If nobody is JOINED, the title is left
                    // unchanged.
                    if (!RawTextUtils.isEmpty(currentChat.name)) mTitle.text = currentChat.name
                    else {
                        for (i in 0 until participants.size) {
                            if (participants[i].status == AppScope.JOINED) {
                                // The separator is added only once the builder already holds text,
                                // so no leading separator appears. A JOINED member with an empty
                                // nickname adds nothing, and the next name then gets no separator
                                // before it.
                                if (!RawTextUtils.isEmpty(nameSb.toString())) nameSb.append(SingletonContext.getString(R.string.coma_str))
                                nameSb.append(participants[i].nickname)
                            }
                        }
                        if (!RawTextUtils.isEmpty(nameSb.toString())) mTitle.text = nameSb.toString()
                    }

                    // The group branch never touches mAddBase, so its visibility comes from the
                    // layout.
                    mBase.visibility = View.VISIBLE
                    mEditBase.visibility = View.VISIBLE
                    mDeleteBase.visibility = View.VISIBLE
                    mTvLeaveDelete.text = SingletonContext.getString(R.string.leave_conversation)
                }
                "TEAM" -> {
                    val picture = currentChat.picture
                    // The team avatar uses the chat's own picture and falls back to the team icon
                    // when that string is empty.
                    if (RawTextUtils.isEmpty(picture)) mAvatar.setImageResource(R.drawable.ic_chat_team)
                    else ImageUtility.load(model.activity, picture, mAvatar, 2)

                    if (!RawTextUtils.isEmpty(currentChat.name)) mTitle.text = currentChat.name
                    else {
                        for (i in 0 until participants.size) {
                            if (participants[i].status == AppScope.JOINED) {
                                if (!RawTextUtils.isEmpty(nameSb.toString())) nameSb.append(SingletonContext.getString(R.string.coma_str))
                                nameSb.append(participants[i].nickname)
                            }
                        }
                        if (!RawTextUtils.isEmpty(nameSb.toString())) mTitle.text = nameSb.toString()
                    }

                    // Team chats hide the whole action block, including the leave/delete row, so
                    // this screen offers no actions for them.
                    mDeleteBase.visibility = View.GONE
                    mBase.visibility = View.GONE
                    mEditBase.visibility = View.GONE
                    mAddBase.visibility = View.GONE
                }
            }
        }
    }
    // endregion --- ui update ---
}
