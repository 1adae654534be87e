package kom.raw.base_app.utilits.rx_anim

import android.animation.ObjectAnimator
import android.view.View

/**
 * One-shot view animations.
 */
object ViewAnimatorCreator {

    /** Makes the view visible and fades it from transparent to opaque. */
    @JvmStatic
    fun animateFadeIn(view: View, duration: Int) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(duration.toLong()).start()
    }

    /** Fades the view from its current alpha to transparent; its visibility stays as it is. */
    @JvmStatic
    fun animateFadeOut(view: View, duration: Int) {
        ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, 0f).setDuration(duration.toLong()).start()
    }

    /** Slides the view horizontally, its translationX going from [from] to [to] pixels. */
    @JvmStatic
    fun animateTranslateXFrom(view: View, from: Int, to: Int, duration: Int) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, from.toFloat(), to.toFloat())
            .setDuration(duration.toLong()).start()
    }
}
