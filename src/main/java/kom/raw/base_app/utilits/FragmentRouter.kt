/*
 * Wraps FragmentManager transactions so that each fragment is committed under its class's simple
 * name, which serves as both its tag and its back stack entry name. startFragment clears any
 * existing entry for that name before it commits, and getActiveFragment reads the top entry's name
 * back as a tag. The remove and clear helpers pop entries, and the rest only log task and back
 * stack state.
 */
package kom.raw.base_app.utilits

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentRouter {
    private const val TAG = "FragmentRouter"
    @JvmStatic
    fun startFragment(fragment_container: Int, manager: FragmentManager, fragment: Fragment) {
        startFragment(fragment_container, manager, fragment, true, false)
    }

    @JvmStatic
    fun startFragment(
        fragment_container: Int,
        manager: FragmentManager,
        fragment: Fragment,
        isAdd: Boolean
    ) {
        // This overload always adds the change to the back stack, and isAdd chooses add over
        // replace.
        startFragment(fragment_container, manager, fragment, true, isAdd)
    }

    @JvmStatic
    fun startFragment(
        fragment_container: Int,
        manager: FragmentManager?,
        fragment: Fragment?,
        isAddToBackStack: Boolean,
        isAdd: Boolean
    ) {
        if (fragment == null || manager == null) return
        val tag = fragment.javaClass.simpleName
        // An anonymous class has an empty simple name, so such a fragment is ignored rather than
        // committed.
        if (RawTextUtils.isEmpty(tag)) return
        try {
            // With flags 0 the pop is not inclusive: it removes the entries above the one named
            // tag, leaves that entry on top, and returns true if anything was popped. The second
            // test covers the case where that entry is already on top.
            if (manager.popBackStackImmediate(tag, 0) || (manager.backStackEntryCount > 0 &&
                        manager.getBackStackEntryAt(manager.backStackEntryCount - 1).name == tag)
            ) {
                // Removes the older instance found by this tag and pops its entry, so the new
                // fragment is not stacked over one with the same tag.
                removeFragmentFromStack(manager, getInstance(manager, tag))
            }
            val fragmentTransaction = manager.beginTransaction()
            if (isAdd) fragmentTransaction.add(
                fragment_container,
                fragment,
                tag
            ) else fragmentTransaction.replace(fragment_container, fragment, tag)
            if (isAddToBackStack) fragmentTransaction.addToBackStack(tag)
            // Allowing state loss lets the commit run after the host has saved its state. An
            // IllegalStateException from any step above is swallowed without being reported.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
        }
    }

    fun clearFragmentsStack(fragmentManager: FragmentManager) {
        try {
            val picker = fragmentManager.backStackEntryCount
            // popBackStack only queues a pop, so the count is read once up front and one pop is
            // queued per entry.
            for (i in 0 until picker) fragmentManager.popBackStack()
        } catch (ignored: IllegalStateException) {
        }
    }

    fun removeFragmentFromStack(fragmentManager: FragmentManager, fragment: Fragment?) {
        if (fragment != null) {
            try {
                if (getInstance(fragmentManager, fragment.tag) == null) return
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
                // This pops whichever entry is on top when the queue runs, which is not
                // necessarily the entry for this fragment.
                fragmentManager.popBackStack()
            } catch (ignored: Exception) {
            }
        }
    }

    fun removeFragmentsFromStack(fragmentManager: FragmentManager, vararg fragments: Fragment?) {
        for (fragment in fragments) {
            removeFragmentFromStack(fragmentManager, fragment)
        }
    }

    fun getInstance(fragmentManager: FragmentManager?, tag: String?): Fragment? {
        return if (fragmentManager == null || tag == null) null else fragmentManager.findFragmentByTag(
            tag
        )
    }

    @JvmStatic
    fun getActiveFragment(fragmentManager: FragmentManager): Fragment? {
        return if (fragmentManager.backStackEntryCount == 0) {
            null
        } else getActiveFragment(
            fragmentManager,
            fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1).name
        )
    }

    private fun getActiveFragment(fragmentManager: FragmentManager, fragmentTag: String?): Fragment? {
        return if (fragmentManager.backStackEntryCount == 0 || RawTextUtils.isEmpty(fragmentTag)
        ) null else fragmentManager.findFragmentByTag(fragmentTag)
    }

    fun showActivityStack(activity: Activity) {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Logs the short class name of the top activity for each of at most 10 tasks.
        val taskInfo: List<ActivityManager.RunningTaskInfo> = am.getRunningTasks(10)
        for (info in taskInfo) {
            val id = info.id
            val description = info.description
            val numActivities = info.numActivities
            val topActivity = info.topActivity
            val nameActivity = topActivity!!.shortClassName

            Log.d(TAG, "topActivity: $nameActivity")
        }
    }

    fun getTagFragments(fragmentManager: FragmentManager) {
        Log.e(TAG, "-----------START----------")
        for (i in fragmentManager.backStackEntryCount downTo 1) {
            Log.e(
                TAG,
                "Fragment tag : " + fragmentManager.getBackStackEntryAt(i - 1)
            )
        }
        Log.e(TAG, "------------END-----------")
    }
}
