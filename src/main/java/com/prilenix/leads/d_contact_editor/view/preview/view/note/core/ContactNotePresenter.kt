/*
 * Runs the note screen. It restores the contact and note ids, loads the existing note when one is
 * being edited, and handles clicks from the view. Every save or delete first fetches the current
 * contact, has the model create, edit or delete the note in it, and uploads the whole contact.
 * Each network flow shows progress and hides it on every success and failure branch, sending
 * failures to doError. All subscriptions go into the shared mDisposable.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers
import retrofit2.Response

class ContactNotePresenter(
        private val mView: ContactNoteView,
        val mModel: ContactNoteModel,
        schedulers: RxSchedulers,
        disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The ids are restored only when the bundle has their keys; when it does not, any earlier
        // model values stay as they are.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_ID)) mModel.contactID = savedInstanceState.getString(AppScope.CONTACT_ITEM_ID)
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.CONTACT_ITEM_NOTE_ID)) mModel.noteID = savedInstanceState.getString(AppScope.CONTACT_ITEM_NOTE_ID)

        // A new note opens the editor straight away. An existing note waits for getContact, so the
        // view is initialised with the loaded text and date.
        if (mModel.noteID == null) mView.initView(mModel)
        else getContact()
        mDisposable.add(respondToClick())
    }

    private fun respondToClick(): Disposable {
        return mView.listener()
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { integer: Int? ->
                    if (integer == null) return@subscribe
                    // The delete button maps to tag 2. The home button saves or leaves depending
                    // on the editor text.
                    when (integer) {
                        R.id.iv_actionDelete -> updateContact(2)
                        R.id.ll_home -> {
                            val finalText = mView.mNoteContainer.text.toString()
                            when {
                                // Unchanged text exits with RESULT_OK and no network call. For
                                // example, if nothing is typed in a new note, mCurrentNote ""
                                // equals the editor's "" and no empty note is created.
                                mModel.getNote() == finalText -> {
                                    mModel.backResult()
                                }
                                // A changed new note is created with tag 0, and a changed existing
                                // note is edited with tag 1.
                                mModel.noteID == null -> {
                                    updateContact(0)
                                }
                                else -> {
                                    updateContact(1)
                                }
                            }
                        }
                    }
                }
    }

    private fun getContact() {
        mView.showProgress()
        mDisposable.add(
                mModel.apiGetContact().subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                { response: Response<EastusContact> ->
                                    val contact: EastusContact? = response.body()
                                    if (contact != null) {
                                        // Both values are stored before initView so the view reads
                                        // the loaded note and title.
                                        mModel.setNote(mModel.findNote(contact))
                                        mModel.setTitle(mModel.findTitle(contact))
                                        mView.initView(mModel)
                                    } else {
                                        // A response with no body, for example an unsuccessful
                                        // HTTP status, is passed to doError as the response
                                        // itself.
                                        doError(response)
                                    }
                                    mView.hideProgress()
                                },
                                { throwable: Throwable ->
                                    mView.hideProgress()
                                    doError(throwable)
                                }
                        )
        )
    }

    // updateTag: 0 = create note, 1 = edit note, 2 = delete note
    private fun updateContact(updateTag: Int) {
        // The progress shown here covers both requests. It is hidden here only on a failed fetch
        // or an unknown tag; otherwise updateContactNote hides it.
        mView.showProgress()
        mDisposable.add(
                mModel.apiGetContact().subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(
                                { response: Response<EastusContact> ->
                                    val contact: EastusContact? = response.body()
                                    // The edit is applied to the contact just fetched, so the
                                    // other fields and notes uploaded reflect the server's current
                                    // copy.
                                    if (contact != null) {
                                        when (updateTag) {
                                            // The editor text is read when the fetch returns, not
                                            // when the button was clicked.
                                            0 -> updateContactNote(mModel.createNote(contact, mView.mNoteContainer.text.toString()))
                                            1 -> updateContactNote(mModel.updateNote(contact, mView.mNoteContainer.text.toString()))
                                            2 -> updateContactNote(mModel.deleteNote(contact))
                                            else -> mView.hideProgress()
                                        }
                                    } else {
                                        mView.hideProgress()
                                        doError(response)
                                    }
                                },
                                { throwable: Throwable ->
                                    mView.hideProgress()
                                    doError(throwable)
                                }
                        )
        )
    }

    private fun updateContactNote(contact: EastusContact) {
        // The contact id comes from the fetched body, and the upload runs on the runOnBackground
        // scheduler.
        mDisposable.add(mModel.updateContact(contact.id, contact)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(
                        { response: Response<EastusContact> ->
                            mView.hideProgress()
                            // A non-null body counts as success and closes the screen through
                            // updateResult with RESULT_OK.
                            if (response.body() != null) {
                                mModel.updateResult()
                            } else {
                                doError(response)
                            }
                        },
                        { throwable: Throwable ->
                            mView.hideProgress()
                            // Upload failures pass action code 2 to doError, unlike the other
                            // error branches in this class.
                            doError(throwable, 2)
                        }
                )
        )
    }
}
