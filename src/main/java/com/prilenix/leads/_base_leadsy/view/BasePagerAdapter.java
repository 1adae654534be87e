/*
 * Base FragmentPagerAdapter that stores a page array and an adapter-type code, and recolors tab
 * labels when a tab is selected. tabDynamicSelector reads three saved flags from the MainModel:
 * reseller, social available and refer available. It asks getDisabledTabArray for every tab except
 * the selected one. It then paints the selected label with the model's primary color and each
 * other label with a default tint. Both methods derive the layout from the same flag test, so the
 * array length must agree: five, four or three unselected tabs for six-, five- or four-tab
 * layouts.
 */
package com.prilenix.leads._base_leadsy.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads.c_main.core.MainModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BasePagerAdapter extends FragmentPagerAdapter implements UiTab {
    /**
     * Defaults to ALL_PAGES until setAdapterType is called.
     */
    protected int mAdapterType = MainAdapterType.ALL_PAGES;
    protected Fragment[] mPages;
    protected int mPagesCount = 0;

    protected BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Keeps the caller's array itself rather than a copy and caches its length; a null array
     * throws NullPointerException when the length is read.
     */
    public void setPages(Fragment[] fragments) {
        mPagesCount = fragments.length;
        mPages = fragments;
    }

    public void setAdapterType(@MainAdapterType int type) {
        mAdapterType = type;
    }

    public int getAdapterType() {
        return mAdapterType;
    }

    /**
     * Skips null tabs and tabs without a custom view. getTabAt returns null for an index past the
     * tab count, so missing tabs are ignored here.
     */
    public void setTabTextColor(TabLayout.Tab tab, @ColorInt int color) {
        if (tab == null || tab.getCustomView() == null) return;
        setTextColor(tab.getCustomView(), color);
    }

    /**
     * The custom view must contain a TextView with id tab_text. Otherwise findViewById yields null
     * and the setTextColor call throws, or the cast fails.
     */
    private void setTextColor(View customView, @ColorInt int color) {
        ((TextView) customView.findViewById(R.id.tab_text)).setTextColor(color);
    }

    /**
     * selectedTab is used as given and is not looked up from selectedItem, so the caller must pass
     * a matching pair. If selectedItem is outside the layout's range, the array is null and
     * nothing is recolored, not even the selected tab. Color.parseColor throws
     * IllegalArgumentException if the primary color string cannot be parsed.
     */
    public void tabDynamicSelector(MainModel model, TabLayout tabLayout, TabLayout.Tab selectedTab, int selectedItem) {
        TabLayout.Tab[] mTabs = getDisabledTabArray(model, tabLayout, selectedItem);
        if (selectedTab.getCustomView() == null || mTabs == null) return;
        boolean isReseller = model.getIsResellerSavedPreference();
        boolean isSocialAvailable = model.getIsSocialAvailableSavedPreference();
        boolean isReferAvailable = model.getIsReferAvailableSavedPreference();

        setTabTextColor(selectedTab, Color.parseColor(model.getColorPrimary().get()));
        // Every layout has at least three unselected tabs, so entries 0 to 2 are always painted;
        // the branches below add the extra entries.
        setTabTextColor(mTabs[0], SingletonContext.getColor(R.color.imageDefaultTint));
        setTabTextColor(mTabs[1], SingletonContext.getColor(R.color.imageDefaultTint));
        setTabTextColor(mTabs[2], SingletonContext.getColor(R.color.imageDefaultTint));

        // The number of unselected tabs depends on which sections are available
        if (!isReseller && isReferAvailable && isSocialAvailable) {
            setTabTextColor(mTabs[3], SingletonContext.getColor(R.color.imageDefaultTint));
            setTabTextColor(mTabs[4], SingletonContext.getColor(R.color.imageDefaultTint));
        } else if (!isReseller && isReferAvailable) {
            setTabTextColor(mTabs[3], SingletonContext.getColor(R.color.imageDefaultTint));
        } else if (isSocialAvailable) {
            setTabTextColor(mTabs[3], SingletonContext.getColor(R.color.imageDefaultTint));
        }
    }

    // Returns the tabs other than the selected one, or null for an unknown position
    private TabLayout.Tab[] getDisabledTabArray(MainModel model, TabLayout tabLayout, int selectedItem) {
        // Example: a non-reseller with social and refer available who selects item 3 gets tabs 0,
        // 5, 2, 1 and 4. The order inside each array varies between cases but has no effect, since
        // every entry gets the same tint.
        boolean isReseller = model.getIsResellerSavedPreference();
        boolean isSocialAvailable = model.getIsSocialAvailableSavedPreference();
        boolean isReferAvailable = model.getIsReferAvailableSavedPreference();

        // Not a reseller, social and refer available: six tabs
        if (!isReseller && isSocialAvailable && isReferAvailable) {
            switch (selectedItem) {
                case 0:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(2), tabLayout.getTabAt(5), tabLayout.getTabAt(1), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 1:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(5), tabLayout.getTabAt(2), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 2:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(5), tabLayout.getTabAt(1), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 3:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(5), tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(4)};
                case 4:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(5), tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(3)};
                case 5:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                default:
                    return null;
            }

            // Either refer (not a reseller) or social available: five tabs
        } else if (!isReseller && isReferAvailable || isSocialAvailable) {
            if (!isReseller && isReferAvailable) {
                switch (selectedItem) {
                    case 0:
                        return new TabLayout.Tab[]{tabLayout.getTabAt(1), tabLayout.getTabAt(4), tabLayout.getTabAt(2), tabLayout.getTabAt(3)};
                    case 1:
                        return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(4), tabLayout.getTabAt(2), tabLayout.getTabAt(3)};
                    case 2:
                        return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(4), tabLayout.getTabAt(1), tabLayout.getTabAt(3)};
                    case 3:
                        return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(4), tabLayout.getTabAt(1), tabLayout.getTabAt(2)};
                    case 4:
                        return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3)};
                    default:
                        return null;
                }
            }
            // Reached only when social is available and refer is not usable, because the user is a
            // reseller or refer is off. That gives five tabs, with index 5 never used.
            switch (selectedItem) {
                case 0:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 1:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 2:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(3), tabLayout.getTabAt(4)};
                case 3:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(4)};
                case 4:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(1), tabLayout.getTabAt(3)};
                default:
                    return null;
            }
            // Neither available: four tabs
        } else {
            switch (selectedItem) {
                case 0:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(1), tabLayout.getTabAt(2), tabLayout.getTabAt(3)};
                case 1:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(2), tabLayout.getTabAt(3)};
                case 2:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(3)};
                case 3:
                    return new TabLayout.Tab[]{tabLayout.getTabAt(0), tabLayout.getTabAt(1), tabLayout.getTabAt(2)};
                default:
                    return null;
            }
        }
    }

    /**
     * Source retention drops the annotation at compile time and adds no runtime check, so
     * setAdapterType stores any int it is given.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MainAdapterType {
        int ALL_PAGES = 0;
        int CMC_PAGES = 1;
        int SCMC_PAGES = 2;
        int CMCR_PAGES = 3;
    }
}
