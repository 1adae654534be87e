/*
 * Turns a pager kind and a page position into tab icons for a ViewPager2 adapter. getSelector maps
 * the pair to a platform key. typeSelector loads that key's selected and unselected drawables and
 * combines them through ThemeViewUtils into one drawable that switches on the selected state.
 * typeIndicatorSelector builds the tab underline the same way. Subclasses supply the pages and the
 * tab views, and all resources come from SingletonContext.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message

import android.graphics.drawable.Drawable
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.UiTab
import kom.raw.base_app.utilits.ThemeViewUtils

abstract class BaseSocialAIPagerAdapter(
    activity: RxAppCompatActivity,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle), UiTab {

    //region SELECTORS
    fun getSelector(pagerID: Int, pagePosition: Int) : Drawable? {
        // Pager IDs -2 to 3 and 5 share one seven-tab order, while 4 uses an eight-tab order that
        // adds Facebook reels, YouTube and TikTok. Example: pagerID 4, position 3 gives YouTube,
        // but pagerID 1, position 3 gives X. An unlisted ID, or a position past the list, returns
        // null, which getTabView treats as no icon.
        return when(pagerID){
            -2,
            -1,
            0,
            1,
            2,
            3,
            5 -> when (pagePosition) {
                0 -> typeSelector("facebook")
                1 -> typeSelector("instagram")
                2 -> typeSelector("linkedIn")
                3 -> typeSelector("x")
                4 -> typeSelector("kakao")
                5 -> typeSelector("viber")
                6 -> typeSelector("line")
                else -> null
            }
            4 -> when (pagePosition) {
                0 -> typeSelector("facebook")
                1 -> typeSelector("facebook_reel")
                2 -> typeSelector("instagram")
                3 -> typeSelector("youtube")
                4 -> typeSelector("tiktok")
                5 -> typeSelector("kakao")
                6 -> typeSelector("viber")
                7 -> typeSelector("line")
                else -> null
            }
            else -> null
        }
    }

    /**
     * Keys are matched exactly and case-sensitively, so "linkedIn" must be spelled as getSelector
     * passes it. An unknown key leaves both drawables null before the combine call.
     */
    fun typeSelector(postType: String): Drawable? {
        var drawable1: Drawable? = null
        var drawable2: Drawable? = null

        when (postType) {
            "facebook" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_facebook_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_facebook_unselected)
            }
            "facebook_reel" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_faceboocreel_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_facebookreel_unselected)
            }
            "instagram" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_instagram_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_instagram_unselected)

            }
            "tiktok" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_tiktok_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_tiktok_unselected)

            }
            "linkedIn" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_linkedin_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_linkedin_unselected)
            }
            "line" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_line_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_line_unselected)
            }
            "x" -> {
                // The "x" key loads the twitter-named drawables.
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_twitter_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_twitter_unselected)

            }
            "kakao" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_kakao_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_kakao_unselected)

            }
            "viber" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_viber_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_viber_unselected)
            }
            "youtube" -> {
                drawable1 = SingletonContext.getDrawable(R.drawable.ic_social_youtube_selected)
                drawable2 = SingletonContext.getDrawable(R.drawable.ic_social_youtube_unselected)
            }
            else -> {}
        }
        // A null result, as happens for unknown keys, is returned as is.
        return ThemeViewUtils.makeDrawableSelectorSelected(drawable1, drawable2)
    }

    /**
     * Both resources are fixed, so the result is cast to non-null; the cast throws if
     * ThemeViewUtils returns null.
     */
    fun typeIndicatorSelector() : Drawable {
        val drawable1 = SingletonContext.getDrawable(R.drawable.shape_tab_selected_blue)
        val drawable2 = SingletonContext.getDrawable(R.drawable.background_transparent)
        return ThemeViewUtils.makeDrawableSelectorSelected(drawable1, drawable2) as Drawable
    }
    //endregion
}
