package kom.raw.base_app.abstracts;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerListener with empty callbacks: subclasses override only the ones they need.
 */
public abstract class AbsDrawerListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
