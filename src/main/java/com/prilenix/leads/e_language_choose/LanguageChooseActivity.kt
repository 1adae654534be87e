/*
 * Hosts the language chooser in one container. It starts the chooser fragment only on first
 * creation and decides what Back does from the active fragment's tag.
 */
package com.prilenix.leads.e_language_choose

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BaseActivity
import com.prilenix.leads.e_language_choose.view.LanguageChooseFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class LanguageChooseActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun newInstance(context: Context): Intent {
            return Intent(context, LanguageChooseActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)


        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val fragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)

                    // A null fragment or an empty tag falls through to popBackStack. With the
                    // chooser on top, Back finishes the activity. Any other tagged fragment is
                    // popped instead.
                    if (fragment != null && !RawTextUtils.isEmpty(fragment.tag)) {
                        when {
                            fragment.tag == LanguageChooseFragment.TAG -> {
                                finish()
                            }

                            else -> {
                                supportFragmentManager.popBackStack()
                            }
                        }
                    } else supportFragmentManager.popBackStack()
                }
            })


        //region ======================= Start first Fragment ==============

        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the fragment by itself, so adding it
            // again here would create a second copy.
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, LanguageChooseFragment.newInstance())
        }

        //endregion
    }
}
