package kom.raw.base_app.abstracts;

import com.google.android.material.tabs.TabLayout;

/**
 * An OnTabSelectedListener with empty callbacks: subclasses override only the ones they need.
 */
public abstract class AbsTabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
