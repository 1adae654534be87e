/*
 * Runs the local-contacts screen by connecting the view's clicks and search box to the model's
 * contact list, paging and sending. Contacts arrive in pages through the `contacts` getter and
 * `onLoadMore`, or all at once through a search or a bulk raw load. Each Rx chain is added to the
 * shared `mDisposable`, and most of them run on the Android main thread after a short delay. The
 * select-all box and the model flags `isAllRawLoaded` and `isAllFullLoaded` decide whether a send
 * can use the checked rows directly or must first load every raw contact. Long jobs report
 * progress back through `updateProgress`.
 */
package com.prilenix.leads.e_local_contacts.core

import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.dialogs.LocalContactsDialogFragment
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.LocalContact
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.interfaces.OnLoadMoreListener
import kom.raw.base_app.utilits.RawTextUtils
import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.base_app.view.custom.RawGIFPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException
import java.text.ParseException
import java.util.concurrent.TimeUnit

/**
 * Presenter that reacts to view events, asks the model for data and pushes results back to the
 * view. It also receives per-contact and progress callbacks from `LocalContact` and model helpers,
 * and load-more requests from the list.
 */
class LocalContactsPresenter
constructor(private val mView: LocalContactsView,
            val mModel: LocalContactsModel,
            schedulers: RxSchedulers,
            disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView,mModel),
        LocalContactListener, OnContactUpdateProgressListener, OnLoadMoreListener {

    // True while the list shows search results rather than paged contacts. When true, `initSave`
    // sends the checked rows without a bulk load.
    private var mIsSearchLoad : Boolean = false
    // Full-screen dialog for the select-all toggle and full reloads. `showProgress` and
    // `hideProgress` check `isShowing` so repeated calls neither stack nor fail.
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.getActivity(), "")
    // Smaller dialog shown only while checked contacts are uploaded in `saveToUpline`.
    private var mProgressDialogLoad: RawGIFPD = RawGIFPD(mModel.getActivity())
    // Stays null until a bulk load opens the update dialog, so `updateProgress` does nothing
    // before then.
    private var mLocalContactsDialogFragment: LocalContactsDialogFragment? = null
    // Set to true each time a bulk raw load starts. Other code reads it through `isNeedUpdate`.
    private var needUpdate = true
    // Guards `initSearchContactListeners` so the view can call it more than once and still get
    // only one text-change subscription.
    private var isNeedSearchListener = true

    override fun isNeedUpdate() = needUpdate

    override fun setNeedUpdate(isNeedUpdate: Boolean) {
        this.needUpdate = isNeedUpdate
    }

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // If the model flags a contacts-permission error, permission is requested with code 7 and
        // no page is loaded yet. Otherwise the first page loads through the `contacts` getter.
        if (mModel.activity_2.isVisibilityPermissionContactError) {
            mModel.activity_2.requestPermission(7)
        } else {
            contacts
        }
        // The send action and optional team are restored from the bundle. When the bundle or its
        // send-id key is missing, `onBackPressedActivity` is called instead.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.LOCAL_CONTACTS_SEND_ID)) {
            mModel.setSendAction(savedInstanceState.getInt(AppScope.LOCAL_CONTACTS_SEND_ID))
            if (savedInstanceState.containsKey(AppScope.ORGANIZATION_TEAM)) {
                mModel.setSendTeam(savedInstanceState.getParcelable<Team>(AppScope.ORGANIZATION_TEAM))
            }
        } else {
            mModel.onBackPressedActivity()
        }
        // The view is built before click handling is wired, so `itemClicks` exists when
        // `respondToClick` subscribes.
        mView.initView(mModel, this)
        respondToClick()
    }

    // Routes view clicks by id. The upload button branches on the send action: 0 saves, and 1 or 2
    // invites to the upline. Any other value does nothing.
    private fun respondToClick() {
        mDisposable.add(
                mView.itemClicks()
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ view ->
                            when (view) {
                                R.id.ll_home -> mModel.onBackPreset()
                                R.id.mb_actionUpload -> {
                                    when (mModel.getSendAction()) {
                                        0 -> initSave()
                                        1,
                                        2 -> inviteToUpline()
                                    }
                                }
                                R.id.ctv_selectAll -> updateAllVisibleItemsCheckedState()
                            }
                        })
        )
    }

    // Each text change passes the filter only if it is empty or at least
    // `MIN_SEARCH_LOCAL_CONTACTS` long. `skip(1)` drops the first text that passes. A spinner
    // appears at once, and the text is handled only after a 2000 ms debounce plus a further 2000
    // ms delay. Long text runs a name search and replaces the list. Shorter or empty text leaves
    // search mode, clears checks and reloads pages from the current offset.
    override fun initSearchContactListeners(searchView: EditText) {
        if (isNeedSearchListener) {
            isNeedSearchListener = false
            mDisposable.add(
                    RxTextView.textChanges(searchView)
                            .filter { text ->
                                text.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS || text.isEmpty()
                            }
                            .skip(1)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .flatMap { t: CharSequence ->
                                mView.showProgress()
                                Observable.just(t)
                            }
                            .debounce(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .toFlowable(BackpressureStrategy.LATEST)
                            .subscribe { text ->
                                mView.hideProgress()
                                if (!RawTextUtils.isEmpty(text) && text.length >= AppScope.MIN_SEARCH_LOCAL_CONTACTS) {
                                    if (mModel.activity_2.isVisibilityPermissionContactError) {
                                        mModel.activity_2.requestPermission(7)
                                    } else {
                                        mIsSearchLoad = true
                                        mView.mLocalContactAdapter.setIsLoaded(true)
                                        resetCheckedItems(false)
                                        // The query is read again from the EditText rather than
                                        // taken from the debounced value, so the search uses
                                        // whatever the box holds when the timers end.
                                        val list = mModel.getLocalContactsByName(searchView.getText().toString())
                                        mModel.setContacts(list.toMutableList())
                                        mView.initList(list)
                                    }
                                } else {
                                    mIsSearchLoad = false
                                    resetCheckedItems(true)
                                    mView.mLocalContactAdapter.setIsLoaded(false)
                                    contacts
                                }
                            }
            )
        }
    }

    // Acts only when select-all is on and not every contact is fully loaded. It then starts a bulk
    // raw load, and in every other case does nothing.
    private fun inviteToUpline() {
        if (mView.mCheckedTextView.isChecked && !mModel.isAllFullLoaded) {
            inviteToUplineAllRawContacts()
        }
    }

    // `Observable.just` evaluates `getRawLocalContacts()` on the calling thread when the chain is
    // built. Only the dialog and the update run on the background scheduler.
    private fun inviteToUplineAllRawContacts() {
        mDisposable.add(
                Observable.just(mModel.getRawLocalContacts())
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap { localRawContacts ->
                            mLocalContactsDialogFragment = mModel.showContactsUpdateDialog(localRawContacts.size, Color.parseColor(mModel.colorPrimary.get()))
                            Observable.just(localRawContacts)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .subscribe { localContacts ->
                            setNeedUpdate(true)
                            // A null result ends the chain with no change to state. A non-null
                            // result becomes the model list and marks everything fully loaded.
                            val contacts = LocalContact.localContactsUpdateAllForSave(mModel.getSendAction(), this, localContacts, mModel.getActivity()!!.contentResolver)
                            if (contacts != null) {
                                mModel.setContacts(contacts)
                                mModel.isAllFullLoaded = true
                                inviteToUpline()
                            }
                        }
        )
    }

    private fun initSave() {
        // Sends the checked rows directly in search mode, when select-all is off, or when
        // select-all is on and all contacts are fully loaded. With select-all on but
        // `isAllFullLoaded` false, a bulk load runs first. That load sets the flag and calls this
        // method again, so the second pass takes the first branch.
        if (mIsSearchLoad || (mView.mCheckedTextView.isChecked && mModel.isAllFullLoaded) || !mView.mCheckedTextView.isChecked) {
            val localContactsList = mModel.getAllCheckedContacts()
            val listSaved = mModel.createContacts(localContactsList)
            saveToUpline(listSaved)
        } else if (mView.mCheckedTextView.isChecked && !mModel.isAllFullLoaded) {
            saveToUplineAllRawContacts()
        }
    }

    private fun saveToUpline(listSaved: List<Contact>?) {
        // An empty or null list never reaches the network and only shows the please-select
        // message.
        if (listSaved != null && !listSaved.isNullOrEmpty()) {
            showLocalProgress()
            mDisposable.add(
                    mModel.saveLocalContacts(listSaved)
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.runOnBackground())
                            .flatMap { basicResponse ->
                                val bulkContactsResult = basicResponse.body()
                                hideLocalProgress()
                                if (bulkContactsResult != null) {
                                    doError(SingletonContext.getString(R.string.contacts_sent_processing))
                                    Observable.just(true)
                                } else {
                                    doError(basicResponse.message())
                                    Observable.just(false)
                                }
                            }
                            .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(mRxSchedulers.runOnBackground())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ isFinish ->
                                if (isFinish) {
                                    mModel.onBackPreset()
                                }
                            }, { error ->
                                doError(error)
                            })
            )
        } else {
            doError(SingletonContext.getString(R.string.please_select_contact))
        }
    }

    // Does the same work as `inviteToUplineAllRawContacts`, except that after a successful load it
    // calls `initSave` again to send.
    private fun saveToUplineAllRawContacts() {
        mDisposable.add(
                Observable.just(mModel.getRawLocalContacts())
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .flatMap { localRawContacts ->
                            mLocalContactsDialogFragment = mModel.showContactsUpdateDialog(localRawContacts.size, Color.parseColor(mModel.colorPrimary.get()))
                            Observable.just(localRawContacts)
                        }
                        .subscribeOn(mRxSchedulers.runOnBackground())
                        .observeOn(mRxSchedulers.runOnBackground())
                        .subscribe { localContacts ->
                            setNeedUpdate(true)
                            val contacts = LocalContact.localContactsUpdateAllForSave(mModel.getSendAction(), this, localContacts, mModel.getActivity()!!.contentResolver)
                            if (contacts != null) {
                                mModel.setContacts(contacts)
                                mModel.isAllFullLoaded = true
                                initSave()
                            }
                        }
        )
    }

    private fun updateAllVisibleItemsCheckedState() {

        // The new state is the opposite of the box's current state, and it is applied to the box
        // at once, before the list update runs.
        val isChecked = !mView.mCheckedTextView.isChecked
        setCheckedState(isChecked)

        mDisposable.add(
                Observable.just(mFullScreenProgressDialogLoad)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap {
                            it.show()
                            Observable.just(true)
                        }
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .delay(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
                        .flatMap {
                            val localContacts = LocalContact.localContactsUpdateAllForView(mModel.getSendAction(), isChecked, mModel.mContacts,  mModel.getActivity()!!.contentResolver)
                            Observable.just(localContacts)
                        }
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ contacts ->
                            hideProgress()
                            // Once every raw page is in memory, checking all rows also counts as
                            // fully loaded. Otherwise a later send still needs the bulk load.
                            if (mModel.isAllRawLoaded) {
                                mModel.isAllFullLoaded = true
                            }
                            mView.updateAllLocalContact(isChecked, contacts)
                        }, { error ->
                            hideProgress()
                            doError(error)
                        })
        )
    }

    // The label names the next action: "deselect all" while checked, "select all" while not.
    private fun setCheckedState(checkBtnState: Boolean) {
        mView.mCheckedTextView.isChecked = checkBtnState
        if (checkBtnState) {
            mView.mCheckedTextView.text = SingletonContext.getString(R.string.deselect_all)
        } else {
            mView.mCheckedTextView.text = SingletonContext.getString(R.string.select_all)
        }
    }

    // Receives progress from bulk updates. It is ignored until a bulk dialog exists.
    override fun updateProgress(progress: Int) {
        if (mLocalContactsDialogFragment != null) {
            mLocalContactsDialogFragment!!.setProgress(progress)
        }
    }

    // A getter with side effects: each read starts a load of the page at the model's current
    // offset. `@Synchronized` guards only the building of the chain, not the delayed load itself.
    val contacts: Unit
        @Synchronized get() {

            // Offset and select-all state are captured now, so a toggle during the 300 ms delay
            // does not change this request.
            val offsetPage = mModel.getContactsOffsetPage()
            val isAllChecked = mView.mCheckedTextView.isChecked
            mView.showProgress()

            mDisposable.add(
                    Observable.just(true)
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .delay(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
                            .flatMap {
                                val localContacts = mModel.getLocalContacts(isAllChecked, offsetPage)
                                Observable.just(localContacts)
                            }
                            .subscribeOn(mRxSchedulers.androidThread())
                            .observeOn(mRxSchedulers.androidThread())
                            .subscribe({ list ->

                                mView.hideProgress()
                                mView.hideSkeleton()
                                // A short page means the end of the data. For example, if the
                                // limit is 50 and 20 rows come back, `isAllRawLoaded` becomes
                                // true, and with select-all on, `isAllFullLoaded` does too. A null
                                // list or a full page leaves more to load.
                                if (list != null && list.size < AppScope.CONTACTS_LIMIT) {
                                    mModel.isAllRawLoaded = true
                                    if (isAllChecked) {
                                        mModel.isAllFullLoaded = true
                                    }
                                } else {
                                    mModel.isAllRawLoaded = false
                                }
                                if (!list.isNullOrEmpty()) {
                                    // New rows are appended to the model, and the view receives
                                    // the whole accumulated list, not only this page.
                                    mModel.addContacts(list)
                                    mView.addList(mModel.mContacts)
                                    mView.mLocalContactAdapter.setIsLoaded(false)
                                }

                            }, { error ->
                                mView.hideProgress()
                                mView.hideSkeleton()
                                doError(error)
                            })
            )

        }

    // Reloads from offset 0 behind the full-screen dialog and replaces the list instead of
    // appending. It applies the same end-of-data rule as `contacts`. An empty result leaves the
    // current list on screen.
    @Synchronized fun newContacts() {

        val isAllChecked = mView.mCheckedTextView.isChecked

        mDisposable.add(
                Observable.just(mFullScreenProgressDialogLoad)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap {
                            it.show()
                            Observable.just(true)
                        }
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .delay(AppScope.DURATION_300, TimeUnit.MILLISECONDS)
                        .flatMap {
                            val localContacts = mModel.getLocalContacts(isAllChecked, 0)
                            Observable.just(localContacts)
                        }
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({ list ->

                            hideProgress()
                            if (list != null && list.size < AppScope.CONTACTS_LIMIT) {
                                mModel.isAllRawLoaded = true
                                if (isAllChecked) {
                                    mModel.isAllFullLoaded = true
                                }
                            } else {
                                mModel.isAllRawLoaded = false
                            }
                            if (list != null && list.size > 0) {
                                mModel.setContacts(list)
                                mView.initList(list)
                                mView.mLocalContactAdapter.setIsLoaded(false)
                            }

                        }, { error ->
                            hideProgress()
                            doError(error)
                        })
        )

    }

    // Clears the model list, the paging (through `setEmptyPage`) and the view's rows. It also sets
    // select-all to the given state, so the next page load starts from scratch.
    private fun resetCheckedItems(checkState: Boolean) {
        setCheckedState(checkState)
        mModel.setContacts(arrayListOf())
        mModel.setEmptyPage()
        mView.updateAllLocalContact(checkState, arrayListOf())
    }

    override fun updateLocalContact(localContact: LocalContact) {
        mView.updateLocalContact(localContact)
    }

    // A null id is passed on as an empty string. The update is posted to the main thread, and
    // errors go to `doError`.
    override fun setContactCheckState(contactId: String?, isChecked: Boolean) {
        mDisposable.add(
                Observable.just(true)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe({
                            mModel.setContactCheckedState(this, contactId ?: "", isChecked)
                        }, { error ->
                            doError(error)
                        })
        )
    }

    override fun startEditContact(contactId: String?) {
        mModel.startEditContact(contactId)
    }

    // Advances the offset before the load, because the `contacts` getter reads the offset when it
    // runs.
    @Synchronized override fun onLoadMore() {
        mModel.addNextOffsetPage()
        contacts
    }

    fun showProgress() {
        if (!mFullScreenProgressDialogLoad.isShowing) {
            mFullScreenProgressDialogLoad.show()
        }
    }

    fun hideProgress() {
        if (mFullScreenProgressDialogLoad.isShowing) {
            mFullScreenProgressDialogLoad.dismiss()
        }
    }

    fun showLocalProgress() {
        if (!mProgressDialogLoad.isShowing) {
            mProgressDialogLoad.show()
        }
    }

    fun hideLocalProgress() {
        if (mProgressDialogLoad.isShowing) {
            mProgressDialogLoad.dismiss()
        }
    }
}
