package com.prilenix.leads.c_main.view.c_social_ai.view.compliance

import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BaseModel
import com.prilenix.leads._base_leadsy.view.UiTab

import kom.raw.base_app.utilits.RawTextUtils

/**
 * setPages must be called before the adapter is queried. mPages is lateinit, so getItemCount
 * throws UninitializedPropertyAccessException until it is set.
 */
class CompliancePagerAdapter(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle),
    UiTab {

    private lateinit var mPages: Array<Fragment>
    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    /**
     * Returns the stored fragment instances rather than new ones. Positions outside 0 to 2 fall
     * back to the first page.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> mPages[0]
            1 -> mPages[1]
            2 -> mPages[2]
            else -> mPages[0]
        }
    }

    /**
     * Indexed by tab position in getTabView, so the order must match the page order: improvements,
     * suggested, original.
     */
    val mTabTitles = intArrayOf(
        R.string.improvements_tab,
        R.string.suggested_tab,
        R.string.original_tab
    )

    /**
     * Returns the two tabs other than the selected one so they can be greyed. Any position outside
     * 0 to 2 gives null, which makes tabDynamicSelector do nothing.
     */
    private fun getDisabledTabArray(tabLayout: TabLayout, position: Int): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2))
            }
            1 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(2))
            }
            2 -> {
                arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(0))
            }
            else -> null
        }
    }

    override fun getItemCount(): Int {
        return mPages.size
    }

    override fun getTabView(position: Int, model: BaseModel): View {
        val tabView: View = SingletonContext.getInflateView(R.layout.layout_tab_text_small, null)
        val linearLayout = tabView as LinearLayout
        val tabText = linearLayout.findViewById<TextView>(R.id.tab_text)
        // Text and font are applied through runOnUiThread after a background hop. The view is
        // returned before its title is set, and the update is skipped when the activity is
        // finishing.
        AsyncTask.execute {
            if (!model.activity?.isFinishing!!) {
                model.activity?.runOnUiThread {
                    tabText.isAllCaps = false
                    tabText.setText(mTabTitles[position])
                    RawTextUtils.setFont(model.activity, tabText, R.font.font_poppins_bold)
                }
            }
        }
        return tabView
    }

    /**
     * Custom tab defined selection set text color
     *
     * @param model     using to get the primary color
     * @param tabLayout using to get the unselected tabs
     * @param tab       From a tab layout
     * @param position  to know what tab is selected
     */
    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Color.parseColor throws IllegalArgumentException if the primary color string is
        // malformed.
        val disableArray = getDisabledTabArray(tabLayout, position)

        // Dynamic Tabs
        if (tab.customView != null && disableArray != null) {

            // Set unselected tabs text color as subtext color
            for (extra in disableArray) {
                setTabTextColor(
                    extra,
                    SingletonContext.getColor(R.color.subText)
                )
            }

            // Set selected text color as primary color
            setTabTextColor(
                tab,
                Color.parseColor(model.colorPrimaryNowsite.get())
            )
        }
    }

    /**
     * Set the tab text color
     *
     * @param tab             using to set a tab text color
     * @param textColorIntRes new tab text color int
     */
    fun setTabTextColor(tab: TabLayout.Tab?, @ColorInt textColorIntRes: Int) {
        // Tabs without a custom view have no tab_text view, so they are left unchanged.
        if (tab != null && tab.customView != null) {
            setTextColor(tab.customView!!, textColorIntRes)
        }
    }

    /**
     * Private helper method to set the text color
     *
     * @param tabView   view of the tab
     * @param colorInt  color int to set the tab
     */
    private fun setTextColor(tabView: View, @ColorInt colorInt: Int) {
        val tabTextView = tabView.findViewById<TextView>(R.id.tab_text)
        tabTextView.setTextColor(colorInt)
    }
}
