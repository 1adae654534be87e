/*
 * A ViewPager2 adapter for a single tab whose fragments are passed in from outside rather than
 * built here. setPages must be called before the pager asks for a fragment, because createFragment
 * and getItem read from that array. getTabView builds each tab header from a layout and fills in
 * its title and font later through a background executor and the main-thread handler.
 * setTabTextColor then recolors the same tab_text view inside a tab's custom view.
 */
package com.prilenix.leads.c_main.view.x_social

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.UiTab
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kom.raw.base_app.utilits.RawTextUtils

class MainSocialPagerAdapter (activity: RxAppCompatActivity) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle), UiTab {

    /**
     * Restricts position arguments at compile time; the only allowed value is
     * SOCIAL_CONTENT_FRAGMENT, which is 0.
     */
    @IntDef(TabType.SOCIAL_CONTENT_FRAGMENT)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TabType {
        companion object {
            const val SOCIAL_CONTENT_FRAGMENT = 0
        }
    }

    /**
     * Titles indexed by tab position; it has one entry, matching NUM_OF_TABS.
     */
    private val mTabTitles = intArrayOf(R.string.socials_title)

    /**
     * Stays null until setPages runs; createFragment and getItem dereference it with !!, so
     * calling them earlier throws a NullPointerException.
     */
    private var mPages: Array<Fragment>? = null

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    /**
     * Returns the page at index 0 for position 0; any other position yields null instead of
     * throwing.
     */
    fun getItem(@TabType position: Int): Fragment? {
        return when (position) {
            TabType.SOCIAL_CONTENT_FRAGMENT -> mPages!![TabType.SOCIAL_CONTENT_FRAGMENT]
            else -> null
        }
    }

    override fun createFragment(position: Int): Fragment {
        // The position is used directly as the array index, so the array needs at least
        // getItemCount() entries.
        return mPages!![position]
    }

    override fun getItemCount(): Int {
        return NUM_OF_TABS
    }

    override fun getTabView(position: Int, model: BaseModel): View {
        // The inflated layout must contain a TextView with id tab_text, which both this method and
        // setTextColor look up.
        val view = SingletonContext.getInflateView(R.layout.layout_tab_text_black, null) as LinearLayout
        val mText =
            view.findViewById<TextView>(R.id.tab_text)
        val executorService: ExecutorService =
            Executors.newSingleThreadExecutor()
        val mainThreadHandler =
            Handler(Looper.getMainLooper())
        // Title and font are applied later on the UI thread, only while the activity is alive
        executorService.execute {
            mainThreadHandler.post {
                // If the activity is null or finishing, the task exits and the returned view keeps
                // no title.
                if (model.activity == null || model.activity.isFinishing) {
                    return@post
                }
                model.activity.runOnUiThread {
                    // Only position 0 has a title; a larger position would index past mTabTitles
                    // inside the posted task.
                    mText.setText(mTabTitles[position])
                    RawTextUtils.setFont(model.activity, mText, R.font.font_poppins_bold)
                }
            }
        }
        return view
    }

    fun setTabTextColor(tab: TabLayout.Tab?, @ColorInt color: Int) {
        // A null tab, or a tab without a custom view, is ignored without error.
        if (tab != null && tab.customView != null) {
            setTextColor(tab.customView!!, color)
        }
    }

    private fun setTextColor(customView: View, @ColorInt color: Int) {
        val customTextView =
            customView.findViewById<TextView>(R.id.tab_text)
        customTextView.setTextColor(color)
    }

    companion object {
        private const val NUM_OF_TABS = 1
    }
}
