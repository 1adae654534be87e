/*
 * Hosts one of three contact-editing fragments, chosen from the extras of the Intent that started
 * it. The newInstance factories put the contact id and, optionally, a preview action and note id
 * into the Intent; onCreate installs the layout, registers a back handler, and then routes: no
 * action means the contact editor, action 5 or 6 means the list or note page, and a missing
 * contact id closes the activity. Back presses close the activity from any of the three entry
 * fragments and otherwise pop the fragment back stack.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

public class EditorContactActivity : PermissionActivity() {

    companion object {
        public val TAG: String = EditorContactActivity::class.java.simpleName

        /**
         * Without CONTACT_PREVIEW_ACTION, onCreate takes the first branch and opens
         * EditContactFragment.
         */
        public fun newInstance(context: Context?, contactID: String?): Intent {
            val intent = Intent(context, EditorContactActivity::class.java)
            intent.putExtra(AppScope.CONTACT_ITEM_ID, contactID)
            return intent
        }

        /**
         * onCreate acts on action 5 or 6 only; other values leave the container empty.
         */
        public fun newInstance(context: Context?, contactPreviewAction: Int, contactID: String?): Intent {
            val intent = Intent(context, EditorContactActivity::class.java)
            intent.putExtra(AppScope.CONTACT_PREVIEW_ACTION, contactPreviewAction)
            intent.putExtra(AppScope.CONTACT_ITEM_ID, contactID)
            return intent
        }

        /**
         * The note id is read only for action 6; for 5 it is ignored.
         */
        public fun newInstance(context: Context?, contactPreviewAction: Int, contactID: String?, noteID: String?): Intent {
            val intent = Intent(context, EditorContactActivity::class.java)
            intent.putExtra(AppScope.CONTACT_PREVIEW_ACTION, contactPreviewAction)
            intent.putExtra(AppScope.CONTACT_ITEM_ID, contactID)
            intent.putExtra(AppScope.CONTACT_ITEM_NOTE_ID, noteID)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container_transparent)

        // Registered with this activity as lifecycle owner, so the callback is enabled only while
        // the activity is at least started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)

                // Tags are compared as exact strings, so a fragment added under another tag, or
                // with none, is popped instead of finishing.
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)) {
                    if (activeFragment.tag!!.equals("EditContactFragment")) {
                        finish()
                    } else if (activeFragment.tag!!.equals("ContactListFragment")) {
                        finish()
                    } else if (activeFragment.tag!!.equals("ContactNoteFragment")) {
                        finish()
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // Both branches need CONTACT_ITEM_ID; its value may still be null, which each show method
        // handles differently.
        if (intent != null && intent.extras != null && !intent.extras!!.containsKey(AppScope.CONTACT_PREVIEW_ACTION) && intent.extras!!.containsKey(AppScope.CONTACT_ITEM_ID)) {
            showContactEditor(intent.extras!!.getString(AppScope.CONTACT_ITEM_ID))
        } else if (intent != null && intent.extras != null && intent.extras!!.containsKey(AppScope.CONTACT_PREVIEW_ACTION)
            && intent.extras!!.containsKey(AppScope.CONTACT_ITEM_ID)) {

            val contactId = intent.extras!!.getString(AppScope.CONTACT_ITEM_ID)
            // Null when the Intent carries no note id.
            val noteId = intent.extras!!.getString(AppScope.CONTACT_ITEM_NOTE_ID)
            // 5 opens the contact list page, 6 the contact note page
            when (intent.extras!!
                .getInt(AppScope.CONTACT_PREVIEW_ACTION)) {
                5 ->  showContactListEditor(contactId)
                6 ->  showContactNoteEditor(contactId, noteId)
            }
        } else {
            finish()
        }
    }

    private fun showContactEditor(contactID: String?) {
        // A null id is passed as "".
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, EditContactFragment.newInstance(contactID ?: ""))
    }

    private fun showContactListEditor(contactID: String?) {
        // Unlike showContactEditor, the id is passed through even when null.
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, ContactListFragment.newInstance(contactID))
    }

    private fun showContactNoteEditor(contactID: String?, noteID: String?) {
        FragmentRouter.startFragment(R.id.container, supportFragmentManager, ContactNoteFragment.newInstance(contactID, noteID))
    }
}
