/*
 * Checks that ClickGuard.guard lets one click on a view through and drops a second one until the
 * clock has moved on by ClickGuard.WATCH_PERIOD milliseconds.
 */
package kom.raw.base_app.utilits

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A picture in the image pickers opens once however fast it is tapped twice. */
@RunWith(RobolectricTestRunner::class)
class ClickGuardTest {

    @Test
    fun aSecondTapWithinTheWatchPeriodIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClickListener { clicks++ }
        ClickGuard.guard(view)

        view.performClick()
        view.performClick()
        assertEquals(1, clicks)

        // Both taps above come at the same clock time, so the second is dropped. Advancing by
        // exactly one period lets the third tap count, so a tap at the very end of the period is
        // no longer dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickGuard.WATCH_PERIOD))
        view.performClick()
        assertEquals(2, clicks)
    }
}
