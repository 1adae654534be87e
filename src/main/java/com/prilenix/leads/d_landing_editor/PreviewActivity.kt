/*
 * Shows a landing card preview in a transparent container activity. The caller builds the launch
 * intent with newInstance, which puts a LandingCard into the extras. onCreate reads that card back
 * and opens a PreviewFragment for it in R.id.container. If the extra is missing, the activity
 * finishes at once. A back-press callback closes the activity when the preview fragment is on top,
 * and otherwise pops the fragment back stack.
 */
package com.prilenix.leads.d_landing_editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import com.prilenix.leads._base_leadsy.view.PermissionActivity
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment
import kom.raw.base_app.utilits.FragmentRouter
import kom.raw.base_app.utilits.RawTextUtils

class PreviewActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container_transparent)

        // The callback is enabled from the start, so it takes every back press in place of the
        // default behaviour. With no active fragment or an empty tag, it just pops the back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activeFragment: Fragment? = FragmentRouter.getActiveFragment(supportFragmentManager)
                if (activeFragment == null || RawTextUtils.isEmpty(activeFragment.tag)) {
                    supportFragmentManager.popBackStack()
                    return
                }

                // Back on the preview screen closes the whole activity, while back on any other
                // tagged fragment returns to the one below it.
                if (activeFragment.tag == PreviewFragment.TAG)
                    finish()
                else
                    supportFragmentManager.popBackStack()

            }
        })

        // Only the presence of the key is checked. Without it nothing would fill the container, so
        // the activity finishes instead of staying open empty.
        if(intent != null && intent.extras != null && intent.extras!!.containsKey(AppScope.LANDING_CARD)) {
            val landingCard = intent.extras!!.getParcelable<LandingCard>(AppScope.LANDING_CARD)
            FragmentRouter.startFragment(R.id.container, supportFragmentManager, PreviewFragment.newInstance(landingCard))
        }else {
            finish()
        }
    }

    companion object {
        /**
         * The extra key must stay AppScope.LANDING_CARD, because onCreate looks up exactly that
         * key.
         */
        fun newInstance(context: Context, landingCard: LandingCard): Intent {
            return Intent(context, PreviewActivity::class.java).apply {
                putExtra(AppScope.LANDING_CARD, landingCard)
            }
        }
    }
}
