/*
 * Single-tab counterpart of SalesAttachmentsPagerAdapter: the pager holds one page, which is
 * always mPages[0], and its lone tab is titled from one string resource. setPages must run before
 * the pager creates that page. With only one tab there is nothing to grey out, so
 * tabDynamicSelector only paints the given tab in the model's primary color.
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

class SalesLinksAttachmentsPagerAdapter(activity: RxAppCompatActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int = NUM_OF_TABS

    val mTabTitles: IntArray = intArrayOf(R.string.links)

    private lateinit var mPages: Array<Fragment>

    fun setPages(pages: Array<Fragment>) {
        mPages = pages
    }

    /**
     * The position is not read; with an item count of 1, the pager only asks for position 0.
     */
    override fun createFragment(position: Int): Fragment {

        return mPages[0]
    }

    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {

        tab.customView?.apply {
            //select current tab
            setTabTextColor(tab, Color.parseColor(model.colorPrimary.get() as String?))
        }

    }

    /**
     * Position must be 0, the only index in mTabTitles; any other value throws inside the
     * UI-thread runnable, not at this call.
     */
    fun getTabView(position: Int, model: BaseModel): View? {

        val view = SingletonContext.getInflateView(
            R.layout.layout_tab_text_black, null
        ) as LinearLayout

        val tabText = view.findViewById<TextView>(R.id.tab_text)

        if (model.activity != null && !model.activity.isFinishing()) {
            model.activity.runOnUiThread {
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
     * Does nothing for a tab without a custom view; otherwise it expects the tab_text TextView
     * that getTabView inflates.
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
        private const val NUM_OF_TABS = 1
    }

}
