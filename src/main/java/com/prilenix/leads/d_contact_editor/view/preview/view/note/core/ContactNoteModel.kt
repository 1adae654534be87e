/*
 * Holds the state of one note being edited and builds the edited contact that gets uploaded. The
 * presenter sets contactID and noteID first, since apiGetContact needs contactID. For an existing
 * note, findNote and findTitle read the stored note out of a fetched contact into mCurrentNote and
 * mCurrentTitle, which getNote and getTitle then give to the view. createNote, updateNote and
 * deleteNote change the notes list of a freshly fetched contact in place and return that contact,
 * ready for updateContact. Error display calls are passed on to the fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.core

import android.app.Activity
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._base_leadsy.retrofit.EastusApi
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.BasicInfo
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.EastusContact
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023.NotesItem
import com.prilenix.leads._base_leadsy.utility.TimeUtility
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Response

class ContactNoteModel(private val mContext: ContactNoteFragment,
                       private val apiHolder: APIServiceHolder,
                       rxSharedPreferences: RxSharedPreferences
) : BaseModel(mContext.activity as RxAppCompatActivity?, rxSharedPreferences) {

    /**
     * Must be set before apiGetContact runs, because the !! there throws if it is still null.
     */
    var contactID: String? = null
    /**
     * A null value means a new note is being written. Otherwise it is matched by equality against
     * NotesItem.id to find the note to read, replace or remove.
     */
    var noteID: String? = null
    /**
     * Holds the createdOn string of the stored note, which getTitle parses with the
     * yyyy-MM-dd'T'HH:mm:ss.S pattern.
     */
    var mCurrentTitle = ""
    /**
     * The text as loaded from the server. The presenter compares it with the editor text to skip
     * uploading when nothing changed.
     */
    var mCurrentNote = ""
    /**
     * The !! makes construction fail if the holder returns null.
     */
    private val mApi: Api = apiHolder.apiInigo()!!
    private val mEastusApi: EastusApi = apiHolder.apiEastus()!!

    override fun showErrorDialog(throwable: Throwable) {
        mContext.showErrorDialog(throwable)
    }

    override fun showErrorDialog(throwable: Throwable, action: Int) {
        mContext.showErrorDialog(throwable, action)
    }

    override fun showErrorMessage(errorMessage: String) {
        mContext.showErrorMessage(errorMessage)
    }

    fun backResult() {
        // Runs only while the fragment is attached, so requireActivity cannot throw here. It
        // reports RESULT_OK and then leaves through onBackPressedActivity.
        if (mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            onBackPressedActivity()
        }
    }

    fun updateResult() {
        // Called after a successful upload and follows the same attached check and RESULT_OK exit
        // as backResult.
        if (mContext.activity != null) {
            mContext.requireActivity().setResult(Activity.RESULT_OK)
            onBackPressedActivity()
        }
    }

    fun apiGetContact(): Observable<Response<EastusContact>> {
        // The token is sent with the Bearer scheme.
        return mEastusApi.getContact("Bearer " + getTokenAccountInstance(), contactID!!, true)
    }

    fun updateContact(contactId: String?, contact: EastusContact)
            : Observable<Response<EastusContact>> {
        return mEastusApi.updateContact("Bearer " + getTokenAccountInstance(), contactId!!, contact)
    }

    /**
     * The new note gets an empty id and the current time formatted with the same pattern that
     * getTitle parses. If the contact has no basicInfo or notes, both are created, so such a
     * contact ends up with exactly one note.
     */
    fun createNote(contact: EastusContact, text: String): EastusContact {
        val timeStamp: Long = System.currentTimeMillis()
        val createdOn: String = TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", timeStamp)
        val note = NotesItem(text, "", createdOn)
        if (contact.basicInfo == null) contact.basicInfo = BasicInfo()
        var notes: ArrayList<NotesItem>? = contact.basicInfo!!.notes
        if (notes == null) notes = java.util.ArrayList()
        notes.add(note)
        contact.basicInfo!!.notes = notes
        return contact
    }

    fun updateNote(contact: EastusContact, text: String): EastusContact {
        val timeStamp: Long = System.currentTimeMillis()
        val updatedOn: String = TimeUtility.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S", timeStamp)
        // The replacement keeps the edited note's id and carries the edit time in its timestamp
        // field.
        val note = NotesItem(text, noteID, updatedOn)
        if (contact.basicInfo == null) {
            contact.basicInfo = BasicInfo()
        }
        val notes: ArrayList<NotesItem> = contact.basicInfo!!.notes ?: java.util.ArrayList()
        // A new list is built in the original order. Every entry whose id matches is swapped for
        // the new item. If nothing matches, the list comes back unchanged and the text is not
        // added.
        val updatedNotes = java.util.ArrayList<NotesItem>()
        for (n in notes) {
            if (n.id == noteID) {
                updatedNotes.add(note)
            } else {
                updatedNotes.add(n)
            }
        }
        contact.basicInfo!!.notes = updatedNotes
        return contact
    }

    fun deleteNote(contact: EastusContact): EastusContact {
        if (contact.basicInfo == null) {
            contact.basicInfo = BasicInfo()
        }
        val notes: ArrayList<NotesItem> = contact.basicInfo!!.notes ?: java.util.ArrayList()
        // Keeps every entry whose id differs from noteID, so all entries sharing that id are
        // dropped and the order of the rest is preserved.
        val updatedNotes = java.util.ArrayList<NotesItem>()
        for (n in notes) {
            if (n.id != noteID) updatedNotes.add(n)
        }
        contact.basicInfo!!.notes = updatedNotes
        return contact
    }

    /**
     * Returns the content of the first note whose id matches. It returns "" when there are no
     * notes, no match or null content.
     */
    fun findNote(contact: EastusContact): String {
        val notes: ArrayList<NotesItem>? = contact.basicInfo?.notes
        if (notes != null) {
            for (note in notes) {
                if (note.id == noteID) return note.content ?: ""
            }
        }
        return ""
    }

    fun setNote(currentNote: String) {
        mCurrentNote = currentNote
    }

    fun getNote(): String {
        return mCurrentNote
    }

    fun getTitle(): String {
        // A new note gets the plain title. An existing note appends its creation date, shown as
        // day, short month name and year in the device locale.
        if (noteID == null) {
            return SingletonContext.getString(R.string.title_my_note)
        }
        val date: Date = SingletonContext.parseData("yyyy-MM-dd'T'HH:mm:ss.S", mCurrentTitle)
        val format = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
        return SingletonContext.getString(R.string.title_my_note) + " - " + format.format(date)
    }

    /**
     * Uses the same lookup as findNote but returns the note's createdOn, or "" if nothing is
     * found.
     */
    fun findTitle(contact: EastusContact): String {
        val notes: ArrayList<NotesItem>? = contact.basicInfo?.notes
        if (notes != null) {
            for (note in notes) {
                if (note.id == noteID) return note.createdOn ?: ""
            }
        }
        return ""
    }

    fun setTitle(currentTitle: String) {
        mCurrentTitle = currentTitle
    }
}
