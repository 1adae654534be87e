/*
 * Opens a compliance review screen that hosts CompliancePagerFragment, built from a language code,
 * message text and a reanalyze flag passed as intent extras. The companion newInstance writes
 * those three values under CompliancePagerScope keys. onCreate reads them back and finishes early
 * when a key is missing or a string is empty. The back handler finishes the activity while the
 * pager fragment is active and otherwise pops the back stack.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope

import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

import kotlin.jvm.JvmStatic

class ComplianceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The CompliancePagerFragment tag marks the root screen, so pressing back there
                // leaves the activity. A fragment with any other tag, or with none, is popped to
                // reveal the one beneath.
                override fun handleOnBackPressed() {
                    val fragment =
                        FragmentRouter.getActiveFragment(
                            supportFragmentManager
                        )
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        if (fragment.tag == CompliancePagerFragment.TAG) {
                            if (FragmentRouter.getInstance(
                                    supportFragmentManager,
                                    CompliancePagerFragment.TAG
                                ) is CompliancePagerFragment
                            ) {
                                // Close Activity
                                finish()

                            } else {
                                finish()
                            }
                        } else {
                            supportFragmentManager.popBackStack()
                        }
                    } else {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
        )

        // The intent extras are read on every creation, including recreation. The language and
        // message keys must therefore be present in them.
        val bundle: Bundle? = if (intent.extras != null) intent.extras else null
        // Both string keys must be present, but the reanalyze key is optional because getBoolean
        // falls back to false.
        if (bundle == null || !bundle.containsKey(CompliancePagerScope.Names.COMPLIANCE_LANGUAGE)
            || !bundle.containsKey(CompliancePagerScope.Names.COMPLIANCE_MESSAGE)
        ) {
            // Returning right after finish stops the rest of onCreate from starting a fragment on
            // a closing activity.
            finish()
            return
        }
        val languageCode = bundle.getString(CompliancePagerScope.Names.COMPLIANCE_LANGUAGE)
        val messageContent = bundle.getString(CompliancePagerScope.Names.COMPLIANCE_MESSAGE)
        val reanalyze = bundle.getBoolean(CompliancePagerScope.Names.COMPLIANCE_REANALYZE)
        // The keys may exist with values that RawTextUtils.isEmpty rejects, such as an empty
        // message passed to newInstance. Such input closes the activity rather than showing an
        // empty analysis.
        if (RawTextUtils.isEmpty(languageCode) || RawTextUtils.isEmpty(messageContent)) {
            finish()
            return
        } else {
            FragmentRouter.startFragment(
                R.id.container,
                supportFragmentManager,
                CompliancePagerFragment.newInstance(languageCode, messageContent, reanalyze)
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            context: Context?,
            languageCode: String,
            complianceText: String,
            isReanalyze: Boolean
        ): Intent {
            val intent = Intent(context, ComplianceActivity::class.java)
            val bundle = Bundle()

            bundle.putString(
                CompliancePagerScope.Names.COMPLIANCE_LANGUAGE,
                languageCode
            )

            bundle.putString(
                CompliancePagerScope.Names.COMPLIANCE_MESSAGE,
                complianceText
            )

            bundle.putBoolean(
                CompliancePagerScope.Names.COMPLIANCE_REANALYZE,
                isReanalyze
            )

            intent.putExtras(bundle)

            return intent
        }
    }
}
