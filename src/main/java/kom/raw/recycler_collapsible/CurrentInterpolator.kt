package kom.raw.recycler_collapsible

import android.view.animation.Interpolator

/**
 * Ease-in-out curve for expanding and collapsing: slow at both ends, fastest in the middle.
 */
class CurrentInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (Math.cos((input + 1) * Math.PI) / 2.0).toFloat() + 0.5f
}
