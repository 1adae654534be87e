/*
 * Pages six tab fragments in a ViewPager2 and styles the matching TabLayout tabs. A caller must
 * pass the fragments in through setPages before the pager asks for any page, because
 * createFragment reads the lateinit array. getTabView builds each tab's custom label from
 * mTabTitles. tabDynamicSelector paints the chosen tab in the model's primary color and the other
 * five in the subText color. Tab positions, page positions and title indices all share the same
 * numbers, 0 to 5.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.list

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

class SalesAttachmentsPagerAdapter(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    /**
     * Fixed at six to match mTabTitles; the array given to setPages needs at least six fragments,
     * or createFragment throws for the higher positions.
     */
    override fun getItemCount(): Int = Companion.NUM_OF_TABS

    val mTabTitles: IntArray = intArrayOf(
        R.string.my_images, R.string.library, R.string.hint_search, R.string.files,
        R.string.links, R.string.my_websites
    )

    /**
     * Reading this before setPages has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mPages: Array<Fragment>

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    /**
     * Each position maps to the same index in mPages, and anything outside 1 to 5, negatives
     * included, falls back to page 0.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> {
                mPages[1]
            }
            2 -> {
                mPages[2]
            }
            3 -> {
                mPages[3]
            }
            4 -> {
                mPages[4]
            }
            5 -> {
                mPages[5]
            }
            else -> {
                mPages[0]
            }
        }
    }

    /**
     * The position argument decides which five tabs get greyed out: every tab except that
     * position. For example, position 3 greys tabs 0, 1, 2, 4 and 5, while tab itself gets the
     * primary color. The model's colorPrimary must hold a string that Color.parseColor accepts.
     */
    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {

        // getTabAt returns null for a missing index, so the array is nullable and each entry is
        // checked before recoloring.
        val tabs: Array<TabLayout.Tab?> = getDisabledTabArray(tabLayout, position)

        // If the chosen tab has no custom view, nothing is recolored at all, not even the other
        // tabs.
        tab.customView?.apply {
            //select current tab
            setTabTextColor(tab, Color.parseColor(model.colorPrimary.get() as String?))
            tabs[0]?.let {
                setTabTextColor(it, SingletonContext.getColor(R.color.subText))
            }
            tabs[1]?.let {
                setTabTextColor(it, SingletonContext.getColor(R.color.subText))
            }
            tabs[2]?.let {
                setTabTextColor(it, SingletonContext.getColor(R.color.subText))
            }
            tabs[3]?.let {
                setTabTextColor(it, SingletonContext.getColor(R.color.subText))
            }
            tabs[4]?.let {
                setTabTextColor(it, SingletonContext.getColor(R.color.subText))
            }

        }

    }

    /**
     * The else branch covers position 0 and any out-of-range value, greying tabs 1 to 5.
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int) =
        when (position) {
            1 -> {
                arrayOfTabsLibrary(tabLayout)
            }
            2 -> {
                arrayOfTabsPixabay(tabLayout)
            }
            3 -> {
                arrayOfTabsFiles(tabLayout)
            }
            4 -> {
                arrayOfTabsLinks(tabLayout)
            }
            5 -> {
                arrayOfTabsWebsites(tabLayout)
            }
            else -> {
                arrayOfTabsImages(tabLayout)
            }
        }

    /**
     * Each helper lists, in rising order, the five tab indices other than its own page; this one
     * leaves out 5.
     */
    private fun arrayOfTabsWebsites(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(0),
        tabLayout.getTabAt(1),
        tabLayout.getTabAt(2),
        tabLayout.getTabAt(3),
        tabLayout.getTabAt(4),
    )

    private fun arrayOfTabsLibrary(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(0),
        tabLayout.getTabAt(2),
        tabLayout.getTabAt(3),
        tabLayout.getTabAt(4),
        tabLayout.getTabAt(5)
    )

    private fun arrayOfTabsPixabay(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(0),
        tabLayout.getTabAt(1),
        tabLayout.getTabAt(3),
        tabLayout.getTabAt(4),
        tabLayout.getTabAt(5)
    )

    private fun arrayOfTabsFiles(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(0),
        tabLayout.getTabAt(1),
        tabLayout.getTabAt(2),
        tabLayout.getTabAt(4),
        tabLayout.getTabAt(5),
    )

    private fun arrayOfTabsLinks(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(0),
        tabLayout.getTabAt(1),
        tabLayout.getTabAt(2),
        tabLayout.getTabAt(3),
        tabLayout.getTabAt(5)
    )

   private fun arrayOfTabsImages(tabLayout: TabLayout) = arrayOf(
        tabLayout.getTabAt(1),
        tabLayout.getTabAt(2),
        tabLayout.getTabAt(3),
        tabLayout.getTabAt(4),
        tabLayout.getTabAt(5)
    )

    /**
     * Inflates a new label with no parent and returns it at once. The title and font are applied
     * inside runOnUiThread, so a call made off the UI thread returns a view that does not yet show
     * its title. If the activity is null or finishing, the label keeps the layout's own text.
     * Position must lie in 0 to 5, or reading mTabTitles throws inside the runnable.
     */
    fun getTabView(position: Int, model: BaseModel): View? {

        val view = SingletonContext.getInflateView(
            R.layout.layout_tab_text_black, null
        ) as LinearLayout

        val tabText = view.findViewById<TextView>(R.id.tab_text)

               if (model.activity != null && !model.activity.isFinishing()) {
                   model.activity.runOnUiThread {
                       // Turning off all-caps keeps each title in the letter case of its string
                       // resource.
                       tabText.setAllCaps(false)
                       tabText.setText(mTabTitles[position])
                       RawTextUtils.setFont(
                           model.activity,
                           tabText,
                           R.font.font_poppins_bold
                       )
                   }
               }

        return view
    }

    /**
     * Does nothing for a tab without a custom view. Otherwise it expects a view from getTabView
     * that contains a TextView with id tab_text.
     */
    fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        tab.customView?.apply {
            setTextColor(this, color)
        }

    }

    /**
     * Custom text color
     */
    private fun setTextColor(customView: View, color: Int) {
        customView.findViewById<TextView>(R.id.tab_text).setTextColor(color)
    }



    companion object {
         private const val NUM_OF_TABS = 6
    }

}
