/*
 * Backs a TabLayout with fragment pages and restyles the tabs when one is selected. Subclasses
 * pass in pages, titles and image tags through setPages, and the fields it fills stay unset until
 * then. On selection, tabDynamicSelector asks getDisabledTabArray which other tabs to dim. That
 * method picks a tab count of two, three, four or five from the model's feature flags, and a
 * getTabN helper lists every index except the selected one. Each listed tab gets the drawer tint
 * and loses its identity image, while the selected tab gets the highlight colour and shows its
 * image.
 */
package com.prilenix.leads._base_leadsy.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext

abstract class MainPagerAdapter protected constructor(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle),
    UiTagTab {

    /**
     * Page fragments, tab titles and tab image tags; they are lateinit, so reading any of them
     * before setPages has run throws UninitializedPropertyAccessException.
     */
    protected lateinit var mPages: Array<Fragment>
    protected lateinit var mTitles: Array<String>
    protected lateinit var mImageTags: Array<Int>

    /**
     * Set from pages.size alone; titles and imageTags are stored with no check that their lengths
     * match it.
     */
    protected var mPagesCount: Int = 0

    /**
     * Replaces all four fields together, keeping the caller's array references.
     */
    fun setPages(pages: Array<Fragment>, titles: Array<String>, imageTags: Array<Int>) {
        this.mPagesCount = pages.size
        this.mPages = pages
        this.mTitles = titles
        this.mImageTags = imageTags
    }

    /**
     * Hides the identity marker inside a tab's custom layout; a null view, as from a tab with no
     * custom view, is skipped.
     */
    private fun setIdentityDisable(customView: View?) {
        if (customView != null)
            customView.findViewById<AppCompatImageView>(R.id.tab_image_identity).visibility = View.GONE
    }

    /**
     * Counterpart of setIdentityDisable, called here only for the selected tab.
     */
    private fun setIdentityEnable(customView: View?) {
        if (customView != null)
            customView.findViewById<AppCompatImageView>(R.id.tab_image_identity).visibility =View.VISIBLE
    }

    /**
     * Tabs that are null or have no custom view are left as they are, which also covers null
     * entries in the arrays built below.
     */
    fun setTabTextColor(tab: TabLayout.Tab?, color: Int) {
        if(tab != null && tab.customView != null){
            setTextColor(tab.customView, color)
        }
    }

    /**
     * Expects the custom view to contain a TextView with id tab_text.
     */
    private fun setTextColor(customView: View?, color: Int) {
        if (customView != null)
            customView.findViewById<TextView>(R.id.tab_text).setTextColor(color)
    }

    /**
     * Pass the tab just selected and its position in tabLayout. Example: a model with AI social
     * on, AI chat off, refer available and not a reseller gets five tabs, so position 2 highlights
     * tab 2 and dims tabs 0, 1, 3 and 4.
     */
    fun tabDynamicSelector(
        model: BaseModel,
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {


        // Null when position is past the tab count chosen for this model, and then the method
        // changes nothing.
        val disabledTabArray = getDisabledTabArray(model, tabLayout, position)



        // Nothing is restyled unless the selected tab has a custom view, so the other tabs are not
        // dimmed either.
        if (null != tab.customView && null != disabledTabArray) {
            // The highlight goes on the selected tab before the loop dims the rest.
            setTabTextColor(tab, SingletonContext.getColor(R.color.colorNowSiteStatic))
            setIdentityEnable(tab.customView)

            // Entries can be null when tabLayout holds fewer tabs than the chosen helper asks for,
            // because getTabAt returns null for an index out of range; setTabTextColor and
            // setIdentityDisable both skip them.
            for (tabVariant in disabledTabArray) {
                setTabTextColor(tabVariant, SingletonContext.getColor(R.color.imageDrawerTint))
                setIdentityDisable(tabVariant?.customView)
            }
        }
    }

    // Returns every tab except the one at position, sized by the features the model enables.
    private fun getDisabledTabArray(
        model: BaseModel,
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        val mIsAiSocial = model.isAISocialAvailable
        val mIsAiChat = model.isAiChatAvailebleInstance
        // Referral counts only when the model is not a reseller instance.
        val mIsRefAvalable = !model.isResellerInstance && model.isReferAvailableInstance

        // Branch order sets the size. Any AI flag together with referral gives five tabs, an AI
        // flag without referral gives four, referral alone gives three, and nothing gives two. The
        // first two branches give the same result.
        return if (mIsAiSocial && mIsAiChat && mIsRefAvalable) {
            getTab5(tabLayout, position)
        } else if ((mIsAiSocial || mIsAiChat) && mIsRefAvalable) {
            getTab5(tabLayout, position)
        } else if ((mIsAiSocial || mIsAiChat) && !mIsRefAvalable) {
            getTab4(tabLayout, position)
        } else if ((!mIsAiSocial && !mIsAiChat) && mIsRefAvalable) {
            getTab3(tabLayout, position)
        } else {
            getTab2(tabLayout, position)
        }
    }

    /**
     * Two-tab layout: position 0 dims tab 1 and position 1 dims tab 0; any other position gives
     * null.
     */
    private fun getTab2(
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(tabLayout.getTabAt(1)) }
            1 -> {
                arrayOf(tabLayout.getTabAt(0))
            }
            else -> {
                null
            }
        }
    }

    /**
     * Three tabs: each valid position returns the other two indices in ascending order, otherwise
     * null.
     */
    private fun getTab3(
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2))
            }
            1 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(2))
            }
            2 -> {
                arrayOf(tabLayout.getTabAt(0), tabLayout.getTabAt(1))
            }
            else -> {
                null
            }
        }

    }

    /**
     * Four tabs, positions 0 to 3; for example, position 1 yields tabs 0, 2 and 3.
     */
    private fun getTab4(
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3))
            }
            1 -> {
                arrayOf(
                    tabLayout.getTabAt(0),

                    tabLayout.getTabAt(2), tabLayout.getTabAt(3)
                )
            }
            2 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),

                    tabLayout.getTabAt(3)
                )
            }
            3 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2)
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Five tabs, positions 0 to 4; for example, position 4 yields tabs 0 to 3.
     */
    private fun getTab5(
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(

                    tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4)
                )
            }
            1 -> {
                arrayOf(

                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(2), tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4)
                )
            }
            2 -> {
                arrayOf(

                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),

                    tabLayout.getTabAt(3), tabLayout.getTabAt(4)
                )
            }
            3 -> {
                arrayOf(

                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),

                    tabLayout.getTabAt(4)
                )
            }
            4 -> {
                arrayOf(

                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3)
                )
            }
            else -> {
                null
            }
        }

    }

    /**
     * Six tabs, positions 0 to 5, built the same way as the smaller helpers.
     */
    private fun getTab6(
        tabLayout: TabLayout,
        position: Int
    ): Array<TabLayout.Tab?>? {
        return when (position) {
            0 -> {
                arrayOf(
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }
            1 -> {
                arrayOf(
                    tabLayout.getTabAt(0),

                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }
            2 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),

                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }
            3 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),

                    tabLayout.getTabAt(4),
                    tabLayout.getTabAt(5)
                )
            }
            4 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),

                    tabLayout.getTabAt(5)
                )
            }
            5 -> {
                arrayOf(
                    tabLayout.getTabAt(0),
                    tabLayout.getTabAt(1),
                    tabLayout.getTabAt(2),
                    tabLayout.getTabAt(3),
                    tabLayout.getTabAt(4)
                )
            }
            else -> {
                null
            }
        }
    }
}
