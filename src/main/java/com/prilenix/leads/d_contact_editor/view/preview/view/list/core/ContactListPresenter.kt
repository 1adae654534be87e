/*
 * Drives a screen that shows which contact lists a contact belongs to and lets the user add or
 * remove those memberships before saving. On init it restores a contact id from the bundle, sets
 * up the view, subscribes to header clicks and item toggles, then loads the contact and all lists
 * together. Item toggles only change relations held in the model. The home button either sends the
 * edited relations in an update request or, when the model's isNeedSave is false, leaves with the
 * back result. Each network call blocks the UI and shows progress until its result or error
 * arrives.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListItem
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactListRelations
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContactList
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class ContactListPresenter(
    private val mView: ContactListView,
    val mModel: ContactListModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    mView,
    mModel
) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The id is set only when the bundle carries that key; otherwise the model keeps whatever
        // id it already holds.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(AppScope.CONTACT_ITEM_ID)) {
                val contactID = savedInstanceState.getString(AppScope.CONTACT_ITEM_ID)
                mModel.setContactID(contactID)
            }
        }
        mView.initView(mModel)
        // Both click subscriptions go into the shared composite so they are disposed along with
        // the presenter's other work.
        mDisposable.add(respondToClick())
        mDisposable.add(respondToItemClick())
        getContact()
    }

    private fun respondToItemClick(): Disposable {
        return mView.onItemClick().subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe({
                // Action 0 adds a relation for the card's list and 1 deletes it; any other value
                // is silently ignored.
                when (it.action) {
                    0 -> mModel.addRelations(it.card.contactListID)
                    1 -> mModel.deleteRelations(it.card.contactListID)
                }
            }, {
                doError(it)
            })
    }

    private fun respondToClick(): Disposable {
        return mView.listener().subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                when (it) {
                    // Only the ll_home id is handled; any other id the view emits does nothing.
                    R.id.ll_home -> if (mModel.isNeedSave) sendRelationsList() else mModel.backResult()
                }
            }
    }

    private fun getContact() {
        mView.showProgress()
        mModel.blockUi()
        // combineLatest calls the combiner only after both requests have emitted, so the screen
        // waits for the slower of the two.
        mDisposable.add(
            Observable.combineLatest(
                mModel.apiGetContact(),
                mModel.apiContactLists()
            ) { contactResponse, listsResponse ->
                val eastusContact: EastusContact? = contactResponse.body()
                val contactLists: ArrayList<EastusContactList>? = listsResponse.body()
                return@combineLatest if (eastusContact != null && contactLists != null) {
                    // Order matters: the local lists must be built before they are cloned as the
                    // baseline relations and returned for display.
                    mModel.setContact(eastusContact)
                    mModel.initContactLists(contactLists)
                    mModel.initCloneRelations(mModel.getLocalContactLists())
                    mModel.getLocalContactLists()
                } else {
                    // If both bodies are null, only the lists response is reported. An empty list
                    // is still emitted, so the view is cleared and progress is hidden.
                    if (contactLists == null) doError(listsResponse) else doError(contactResponse)
                    ArrayList()
                }
            }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.setContactLists(it)
                    mView.hideProgress()
                    mModel.unblockUi()
                }, {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                }))
    }

    private fun sendRelationsList() {
        val eastusContact = mModel.eastusContact
        mView.showProgress()
        mModel.blockUi()
        // The model's current relations are turned into the selected lists on the contact. If
        // basicInfo is null the assignment is skipped and the contact is sent without them.
        val contactLists: ContactListRelations = ContactListRelations(mModel.getContactRelations())
        eastusContact.basicInfo?.contactLists = mModel.getSelectedContactLists(contactLists)
        mDisposable.add(
            mModel.updateContact(eastusContact)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val contact: EastusContact? =
                        it.body()
                    if (contact != null) {
                        // The saved contact's lists become both the new baseline relations and the
                        // displayed data before the result is reported.
                        initResponse(useContactAdapter(contact).lists)
                        mView.hideProgress()
                        mModel.unblockUi()
                        mModel.updateResult()
                    } else {
                        mView.hideProgress()
                        mModel.unblockUi()
                        doError(it)
                    }
                }, {
                    mView.hideProgress()
                    mModel.unblockUi()
                    doError(it)
                })
        )
    }

    /**
     * A null list leaves both the baseline relations and the view unchanged.
     */
    private fun initResponse(response: ArrayList<ContactListItem>?) {
        if (response != null) {
            mModel.initCloneRelations(response)
            mView.setContactLists(response)
        }
    }


}
