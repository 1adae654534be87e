/*
 * Backs a four-page ViewPager2 with fragments supplied by the caller and styles the matching
 * TabLayout tabs. setPages must run before the pager requests a page, because createFragment only
 * indexes the stored array. getTabView builds each tab's custom view, titled from mTabTitles in
 * page order. On selection, tabDynamicSelector paints the chosen tab in an accent color and the
 * other three in subText through setTabTextColor.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel

import kom.raw.base_app.utilits.RawTextUtils

class SocialAIAttachmentsPagerAdapter(activity: RxAppCompatActivity) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    /**
     * Reading this before setPages throws, since it is lateinit; it needs at least four entries.
     */
    private lateinit var mPages: Array<Fragment>
    /**
     * Title resources by page index, read by getTabView; keep this order in step with the pages
     * array.
     */
    val mTabTitles = intArrayOf(R.string.ai_search, R.string.my_images, R.string.library, R.string.hint_search)

    companion object {
        private const val NUM_OF_TABS = 4
    }

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    override fun getItemCount(): Int = NUM_OF_TABS

    /**
     * Returns the stored instance rather than a new one; any position outside 0..3 falls back to
     * page 0.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mPages[0]
            1 -> mPages[1]
            2 -> mPages[2]
            3 -> mPages[3]
            else -> mPages[0]
        }
    }

    /**
     * Does nothing unless the selected tab has a custom view; Color.parseColor throws
     * IllegalArgumentException if colorPrimary cannot be parsed.
     */
    fun tabDynamicSelector(model: BaseModel, tabLayout: TabLayout, tab: TabLayout.Tab, position: Int) {
        val disableArr = getDisabledTabArray(tabLayout, position)
        if (tab.customView != null) {
            setTabTextColor(tab, Color.parseColor(model.colorPrimary.get()))

            // Entries may be null because getTabAt returns null for an index the TabLayout lacks.
            disableArr[0]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
            disableArr[1]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
            disableArr[2]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
        }
    }

    fun tabDynamicSelector(color: Int, tabLayout: TabLayout, tab: TabLayout.Tab, position: Int) {
        val disableArr = getDisabledTabArray(tabLayout, position)
        if (tab.customView != null) {
            setTabTextColor(tab, color)

            disableArr[0]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
            disableArr[1]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
            disableArr[2]?.let { setTabTextColor(it, SingletonContext.getColor(R.color.subText)) }
        }
    }

    /**
     * Returns the other three tab indices; position 1 and any unlisted position give tabs 0, 2 and
     * 3, and position 2 gives 0, 1 and 3.
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int): Array<TabLayout.Tab?> {
        val disabled: Array<TabLayout.Tab?>
        when (position) {
            0 -> disabled = arrayOfTabsAiPixabay(tabLayout)
            2 -> disabled = arrayOfTabsLibrary(tabLayout)
            3 -> disabled = arrayOfTabsPixabay(tabLayout)
            else -> disabled = arrayOfTabsImages(tabLayout)
        }
        return disabled
    }

    private fun arrayOfTabsAiPixabay(tabLayout: TabLayout): Array<TabLayout.Tab?> {
        return arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3))
    }

    private fun arrayOfTabsImages(tabLayout: TabLayout): Array<TabLayout.Tab?> {
        return arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(3))
    }

    private fun arrayOfTabsLibrary(tabLayout: TabLayout): Array<TabLayout.Tab?> {
        return arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(3))
    }

    private fun arrayOfTabsPixabay(tabLayout: TabLayout): Array<TabLayout.Tab?> {
        return arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(2))
    }

    /**
     * The view is always inflated, but its title and font are set only while the activity exists
     * and is not finishing, so otherwise the tab has no text.
     */
    fun getTabView(position: Int, model: BaseModel): View {
        val v = SingletonContext.getInflateView(R.layout.layout_tab_text_black, null) as LinearLayout
        val mTab: TextView = v.findViewById(R.id.tab_text) as TextView
        if (model.activity != null && !model.activity.isFinishing) {
            // runOnUiThread posts the block when called off the UI thread, so the text may appear
            // after this returns.
            model.activity.runOnUiThread {
                mTab.isAllCaps = false // prevent text make all caps
                mTab.setText(mTabTitles[position])
                RawTextUtils.setFont((model.activity as Context), mTab, R.font.font_poppins_bold)
            }
        }

        return v
    }

    fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        if (tab.customView != null)
            setTextColor((tab.customView) as View, color)
    }

    /**
     * Expects a TextView with id tab_text inside v, as in the layout getTabView inflates.
     */
    private fun setTextColor(v: View, color: Int) {
        val mTab: TextView = v.findViewById(R.id.tab_text)
        mTab.setTextColor(color)
    }


}
