/*
 * Hosts one SourceListFragment, chosen by an int list id read from the launching intent's extras,
 * in the container of a transparent layout. If the id is missing, or a landing-type list arrives
 * without a landing card id, the activity finishes instead. The two newInstance builders write the
 * same keys that onCreate reads, and back presses are routed through the active fragment's tag.
 */
package com.prilenix.leads.e_list_source

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.e_list_source.view.SourceListFragment
import com.prilenix.leads.e_list_source.view.dagger.SourceListScope.SourceListID
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class SourceListActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)

        // The callback is registered with this activity as lifecycle owner, so it is only active
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
                // With no active fragment, or one whose tag RawTextUtils.isEmpty reports as empty,
                // back just pops the fragment back stack.
                if(activeFragment == null || RawTextUtils.isEmpty(activeFragment.tag)){
                    supportFragmentManager.popBackStack()
                } else if(activeFragment.tag == SourceListFragment.TAG){
                    // When the list fragment itself is on top, back closes the whole activity
                    // instead of popping it.
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        })

        // Without a list id there is nothing to show, so the else branch finishes the activity.
        if(intent != null && intent.extras != null && intent.extras!!.containsKey(SOURCE_LIST_ID_KEY)){
            val sourceListID = intent.extras!!.getInt(SOURCE_LIST_ID_KEY)
            when(sourceListID){
                // these list types need a landing card
                SourceListID.LANDING_LIST_SINGLE_ID, SourceListID.LANDING_LIST_SINGLE_OBJECT, SourceListID.CONTACT_LANDING_LIST_SINGLE_ID -> {
                    // Only the presence of the key is checked, so a card id stored as null by
                    // newInstance(context, id, null) still reaches the fragment as null.
                    if(intent.extras!!.containsKey(LANDING_CARD_ID_KEY)) {
                        val landingCardID = intent.extras!!.getString(LANDING_CARD_ID_KEY)
                        FragmentRouter.startFragment(
                            R.id.container,
                            supportFragmentManager,
                            SourceListFragment.newInstance(
                                sourceListID,
                                landingCardID
                            )
                        )
                    } else {
                        finish()
                    }
                }
                // Contact and multi-landing lists are opened with the id alone.
                SourceListID.CONTACTS_LIST, SourceListID.LANDING_LIST_MULTY -> {
                    FragmentRouter.startFragment(
                        R.id.container,
                        supportFragmentManager,
                        SourceListFragment.newInstance(
                            sourceListID
                        )
                    )
                }
            }

            intent.extras!!.clear()
        } else {
            finish()
        }
    }

    companion object {
        private const val SOURCE_LIST_ID_KEY: String = "SOURCE_LIST_ID"
        private const val LANDING_CARD_ID_KEY: String = "LANDING_CARD_ID"

        fun newInstance(context: Context?, listID: Int): Intent {
            val intent = Intent(context, SourceListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(SOURCE_LIST_ID_KEY, listID)
            intent.putExtras(bundle)
            return intent
        }

        fun newInstance(context: Context?, listID: Int, landingCardID: String?): Intent {
            val intent = Intent(context, SourceListActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(SOURCE_LIST_ID_KEY, listID)
            bundle.putString(LANDING_CARD_ID_KEY, landingCardID)
            intent.putExtras(bundle)
            return intent
        }
    }

}
