/*
 * Drives the screen for creating a chat or adding people to an existing one, sitting between
 * ChatCreateView and ChatCreateModel. init restores the mode and chat from saved state, then wires
 * the view, loads the first page of members and subscribes to clicks and search-text changes.
 * Members come from two sources: paged organization members (members, also used for load-more) and
 * a debounced query search (searchMembers); both update the model's members and paging and hand
 * the list to the view. The action button runs createChat or addMembersToChat by mode; on success
 * each posts an EventBus event, shows a message and closes the screen after a fixed delay.
 */
package com.prilenix.leads.c_chat.view.chat_create.core

import android.os.Build
import android.os.Bundle
import android.view.View

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_chat.view.chat_create.dagger.ChatCreateScope

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

import org.greenrobot.eventbus.EventBus

class ChatCreatePresenter(private val mView: ChatCreateView,
                          val mModel: ChatCreateModel,
                          schedulers: RxSchedulers,
                          disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel), OnLoadMoreListener {

    /**
     * Held outside mDisposable so members can dispose an earlier page request before starting a
     * new one; onDestroy disposes it explicitly.
     */
    private var mDisposableOrgMembers: Disposable? = null
    /**
     * Same role for the search request started by searchMembers.
     */
    private var mDisposableEmailMember: Disposable? = null

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // State is restored only when a bundle exists, and the chat is read only if the mode key
        // is also present, so a bundle holding a chat but no mode restores nothing.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(ChatCreateScope.CREATE_CHAT_ID_TYPE)) {
                mModel.chatCreateIdentity = savedInstanceState.getInt(ChatCreateScope.CREATE_CHAT_ID_TYPE)
                if (savedInstanceState.containsKey(ChatCreateScope.CURRENT_CHAT)) {
                    // getParcelable with a class argument is the API 33 form; older releases use
                    // the untyped variant.
                    mModel.setChat(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        savedInstanceState.getParcelable(ChatCreateScope.CURRENT_CHAT,
                                Chat::class.java)
                    } else {
                        savedInstanceState.getParcelable<Chat>(ChatCreateScope.CURRENT_CHAT)
                    })
                }
            }
            savedInstanceState.clear()
        }
        // The view is initialised first because members and the listeners below use its adapter,
        // search field and clear button.
        mView.initView(mModel, this)
        // Reading the property runs its getter, which starts the first page request.
        members
        respondToClick()
        initSearchContactListeners()
    }

    override fun onDestroy() {
        mView.showProgress()
        // Only the two separately held requests are disposed here; subscriptions in mDisposable
        // are not touched in this method.
        if (mDisposableOrgMembers != null && !mDisposableOrgMembers!!.isDisposed) {
            mDisposableOrgMembers!!.dispose()
        }
        if (mDisposableEmailMember != null && !mDisposableEmailMember!!.isDisposed) {
            mDisposableEmailMember!!.dispose()
        }
        super.onDestroy()
    }

    private fun respondToClick() {
        mDisposable.add(mView.onClicks().subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread()).subscribe { viewId: Int? ->
                    if (viewId != null && viewId == R.id.ll_home) {
                        mModel.onBackPressedActivity()
                    } else if (viewId != null && viewId == R.id.tv_action_card) {
                        // Mode 0 creates a new chat, mode 1 adds members to the existing one; any
                        // other value does nothing.
                        when (mModel.chatCreateIdentity) {
                            0 -> createChat
                            1 -> addMembersToChat
                        }
                    } else if (viewId != null && viewId == R.id.iv_clear_search) {
                        // Nothing happens when the field is already empty.
                        if (!RawTextUtils.isEmpty(mView.mSearchText.text.toString())) {
                            mView.hideProgress()
                            // The model's members, paging and query are reset before the
                            // unfiltered list is reloaded below.
                            mModel.setMembers(null)
                            mModel.setPaging(null)
                            mModel.searchQuery = null
                            // Emptying the field also emits through textChanges, so after its
                            // debounce the search listener resets members and paging again and
                            // hides the clear button.
                            mView.mSearchText.setText("")
                            mView.refreshAdapter()
                            members
                        }
                    }
                })
    }

    // Adds the selected people to the current chat; reading the property starts the request
    private val addMembersToChat: Unit
        get() {
            mView.showProgress()
            mModel.blockUi()
            // Ids come from the people currently selected in the view.
            val selectedPerson = mView.getVelcroObjects()
            val arrayID = mModel.getArrayID(selectedPerson)
            mDisposable.add(mModel.getAddMembersToChat(arrayID).subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread()).flatMap { result ->
                        var success = true
                        if (result.body() != null) {
                            // Event code 0 marks an add-members result; createChat posts code 1
                            // for a new chat.
                            EventBus.getDefault().post(
                                    EventNewChatModel(0, result.body()!!))
                            // doError here shows the confirmation text; one id gives the singular
                            // wording, two or more the plural.
                            if (arrayID.size == 1) {
                                doError(SingletonContext.getString(R.string.add_member_to_chat))
                            } else {
                                doError(SingletonContext.getString(R.string.add_members_to_chat))
                            }
                        } else {
                            // A null body counts as failure: the screen stays open and the
                            // response message is shown.
                            success = false
                            doError(result.message())
                        }
                        mView.hideProgress()
                        // The delay below holds back both the close and the UI unblock by
                        // AppScope.DURATION_2000 milliseconds after the message is shown.
                        Observable.just(success)
                    }
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .subscribe({ res: Boolean ->
                        if (res) {
                            mModel.finishAddMembersToChatActivity()
                        }
                        // unblockUi runs for success and failure alike; on success it follows the
                        // finish call.
                        mModel.unblockUi()
                    }) { error: Throwable ->
                        mView.hideProgress()
                        mModel.unblockUi()
                        // Stream errors bypass the delay and unblock the UI at once.
                        doError(error)
                    })
        }

    // Creates a new chat with the selected people; reading the property starts the request
    private val createChat: Unit
        get() {
            mView.showProgress()
            mModel.blockUi()
            val selectedPerson = mView.getVelcroObjects()
            val arrayID = mModel.getArrayID(selectedPerson)
            mDisposable.add(mModel.getNewChat(arrayID).subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread()).flatMap { result ->
                        var success = true
                        if (result.body() != null) {
                            EventBus.getDefault().post(
                                    EventNewChatModel(1, result.body()!!))
                            // The new chat's id is kept in the model; it is null if any nested
                            // data level is missing.
                            mModel.newChatId = result.body()!!.data?.data?.id
                            // doError displays the confirmation text, not an error.
                            doError(SingletonContext.getString(R.string.chat_created))
                        } else {
                            success = false
                            doError(result.message())
                        }
                        mView.hideProgress()
                        Observable.just(success)
                    }
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .subscribe({ res: Boolean ->
                        if (res) {
                            // Closing happens only on success, after the delay.
                            mModel.finishCreateChatActivity()
                        }
                        mModel.unblockUi()
                    }) { error: Throwable ->
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(error)
                    })
        }

    // Loads the next page of possible members, cancelling a request still in flight
    val members: Unit
        get() {
            mView.showProgress()
            // A page request still running is disposed, so only the latest call delivers results.
            if (mDisposableOrgMembers != null && !mDisposableOrgMembers!!.isDisposed) {
                mDisposableOrgMembers!!.dispose()
            }
            mDisposableOrgMembers = mModel.getObservableOrgMembers().subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe({ response ->
                        if (response.body() != null) {
                            mView.getMLocalChatMembersAdapter().setIsLoaded(true)
                            // Details are read before setPaging; null selects the replace branch
                            // below, anything else the append branch.
                            val organizationDetails = mModel.getOrganizationDetails()
                            mModel.setPaging(response.body()!!.paging)
                            if (organizationDetails == null) {
                                mModel.setMembers(response.body()!!.organizationMembers)
                                // The page goes through deleteExistingMembers before display; a
                                // null member list passes null to initData together with the
                                // empty-list text.
                                mView.initData(response.body()!!.organizationMembers?.let { mModel.deleteExistingMembers(it) }
                                        , SingletonContext.getString(R.string.chat_no_results_list))
                            } else {
                                if (response.body()!!.organizationMembers != null) {
                                    // A null or empty page appends nothing and leaves the adapter
                                    // untouched.
                                    if (response.body()!!.organizationMembers!!.size > 0) {
                                        mModel.addMembers(response.body()!!.organizationMembers)
                                        mView.updateData(mModel.deleteExistingMembers(response.body()!!.organizationMembers!!))
                                    }
                                }
                            }
                            // The adapter flag, set true above, goes back to false only when the
                            // model's details hold at least AppScope.LIST_ITEMS_SIZE items; a
                            // smaller result leaves it true.
                            if (mModel.getOrganizationDetails() != null) {
                                if (mModel.getOrganizationDetails()!!.size >= AppScope.LIST_ITEMS_SIZE)
                                    mView.getMLocalChatMembersAdapter().setIsLoaded(false)
                            }
                        } else {
                            // A null body clears the flag and reports the whole response.
                            mView.getMLocalChatMembersAdapter().setIsLoaded(false)
                            doError(response)
                        }
                        mView.hideProgress()
                    }) { error: Throwable ->
                        mView.hideProgress()
                        doError(error)
                    }
        }

    // Runs the member search for the current query, cancelling a search still in flight
    private val searchMembers: Unit
        get() {
            mView.showProgress()
            if (mDisposableEmailMember != null && !mDisposableEmailMember!!.isDisposed) {
                mDisposableEmailMember!!.dispose()
            }
            // Responses are debounced by AppScope.DATA_RESPONSE_DELAY; unlike members, search
            // results always replace the list rather than append.
            mDisposableEmailMember = mModel.getChatMemberByEmail()
                    .debounce(AppScope.DATA_RESPONSE_DELAY, TimeUnit.MILLISECONDS)
                    .subscribeOn(mRxSchedulers.androidThread()).observeOn(mRxSchedulers.androidThread())
                    .subscribe({ response ->
                        if (response.body() != null) {
                            mView.getMLocalChatMembersAdapter().setIsLoaded(true)
                            mModel.setMembers(response.body()?.organizationMembers)
                            mModel.setPaging(response.body()?.paging)
                            mView.initData(
                                    response.body()?.organizationMembers?.let { mModel.deleteExistingMembers(it) },
                                    SingletonContext.getString(R.string.chat_no_results_user))
                            if (mModel.getOrganizationDetails() != null) {
                                if (mModel.getOrganizationDetails()!!.size >= AppScope.LIST_ITEMS_SIZE)
                                    mView.getMLocalChatMembersAdapter().setIsLoaded(false)
                            }
                        } else {
                            // On a failed search the list is emptied and the no-user text shown.
                            mView.initData(null
                                    , SingletonContext.getString(R.string.chat_no_results_user))
                            mView.getMLocalChatMembersAdapter().setIsLoaded(false)
                            doError(response)
                        }
                        mView.hideProgress()
                    }) { error: Throwable ->
                        mView.hideProgress()
                        doError(error)
                    }
        }

    private fun initSearchContactListeners() {
        // skip(1) drops the current text that textChanges emits on subscription, the debounce of
        // AppScope.DURATION_1000 milliseconds waits for typing to pause, and LATEST keeps only the
        // newest text under backpressure.
        mDisposable.add(RxTextView.textChanges(mView.mSearchText)
                .skip(1)
                .debounce(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe({ searchEmail: CharSequence ->
                    mView.getMLocalChatMembersAdapter().setIsLoaded(true)
                    // Every emitted text resets members and paging, whether or not a search
                    // follows.
                    mModel.setMembers(null)
                    mModel.setPaging(null)
                    // A search runs only for non-empty text of at least AppScope.MIN_SEARCH
                    // characters; text one character shorter only hides the clear button and drops
                    // the query, without reloading the list.
                    if (!RawTextUtils.isEmpty(searchEmail) && searchEmail.length >= AppScope.MIN_SEARCH) {
                        mView.mClearSearch.visibility = View.VISIBLE
                        mModel.searchQuery = searchEmail.toString()
                        // The adapter is refreshed before searchMembers replaces its data.
                        mView.refreshAdapter()
                        searchMembers
                    } else {
                        mView.mClearSearch.visibility = View.GONE
                        mModel.searchQuery = null
                    }
                }) { error: Throwable -> doError(error) }
        )
    }

    /**
     * The load-more callback fetches the next page through members, which appends when the model
     * already has details.
     */
    override fun onLoadMore() {
        members
    }
}
