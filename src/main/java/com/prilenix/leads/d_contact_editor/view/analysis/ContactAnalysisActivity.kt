/*
 * Activity that opens the personality analysis page from the ContactEnhancementInfo carried in its
 * intent and handles back itself. The companion puts the info into the intent, onCreate reads it
 * back under the same key and hands it to the fragment. Without that extra the activity closes at
 * once.
 */
package com.prilenix.leads.d_contact_editor.view.analysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactEnhancementInfo
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.d_contact_editor.view.analysis.personal.PersonalAnalysisFragment
import com.prilenix.leads.d_contact_editor.view.analysis.personal.dagger.PersonalAnalysisScope
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Shows a contact's full personality analysis (PersonalAnalysisFragment).
 */
class ContactAnalysisActivity : BaseActivity() {
    companion object {
        /**
         * A null info is still stored under the key, so onCreate's containsKey check passes and
         * the fragment receives null.
         */
        fun newInstance(context: Context?, info: ContactEnhancementInfo?): Intent {
            val intent = Intent(context, ContactAnalysisActivity::class.java)
            intent.putExtra(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL, info)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_transparent)

        // Back closes the activity from the analysis page itself or when no tagged fragment is
        // active; any other tagged page above it is popped instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (activeFragment != null && !RawTextUtils.isEmpty(activeFragment.tag)
                        && activeFragment.tag != PersonalAnalysisFragment.TAG) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) return

        val extras = intent?.extras
        // Checking the key, not the value, means a null info still opens the page.
        if (extras != null && extras.containsKey(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL)) {
            val info: ContactEnhancementInfo? = extras.getParcelable(PersonalAnalysisScope.PERSONAL_ANALYSIS_MODEL)
            FragmentRouter.startFragment(R.id.container, supportFragmentManager,
                    PersonalAnalysisFragment.newInstance(info))
        } else {
            finish()
        }
    }
}
