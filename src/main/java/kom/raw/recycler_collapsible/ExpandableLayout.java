/*
 * Animates a FrameLayout's height between nothing and its content's full height. expand, collapse
 * and toggle go through setExpanded, which either runs a ValueAnimator over the expansion fraction
 * or sets the fraction at once. Every step ends in setExpansion, which stores the fraction,
 * updates the state and visibility, tells the listener and requests layout, so that onMeasure
 * scales the height again.
 */
package kom.raw.recycler_collapsible;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

/**
 * A layout whose height animates between 0 (collapsed) and its content's height (expanded).
 */
public class ExpandableLayout extends FrameLayout {

    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction 0 collapsed .. 1 expanded
         * @param state one of {@link State}
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public interface State {
        int COLLAPSED = 0;
        int COLLAPSING = 1;
        int EXPANDING = 2;
        int EXPANDED = 3;
    }

    private static final int DEFAULT_DURATION = 300;

    private float mExpansion;
    private int mState = State.COLLAPSED;
    private Interpolator mInterpolator = new CurrentInterpolator();
    private ValueAnimator mAnimator;
    private OnExpansionUpdateListener mListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // For example, content measured at 200 px with an expansion of 0.25 gives a height of 50
        // px.
        int expandedHeight = Math.round(height * mExpansion);
        setMeasuredDimension(getMeasuredWidth(), expandedHeight);
    }

    public void setInterpolator(Interpolator interpolator) {
        // Only animations started after this call use it, because animateTo reads the interpolator
        // when it builds the animator.
        mInterpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        // A layout still opening counts as expanded, so toggle during EXPANDING collapses it, and
        // expand then does nothing.
        return mState == State.EXPANDING || mState == State.EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // A request in the direction already under way is ignored, which leaves a running
        // animation untouched.
        if (expand == isExpanded()) return;
        float target = expand ? 1 : 0;
        if (animate) {
            animateTo(target);
        } else {
            if (mAnimator != null) mAnimator.cancel();
            setExpansion(target);
        }
    }

    private void animateTo(final float target) {
        if (mAnimator != null) mAnimator.cancel();
        // Starting from the current fraction lets a reversed animation continue from where the
        // last one stopped, with no jump.
        mAnimator = ValueAnimator.ofFloat(mExpansion, target);
        mAnimator.setInterpolator(mInterpolator);
        mAnimator.setDuration(DEFAULT_DURATION);
        mAnimator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationStart(Animator animation) {
                mState = target == 0 ? State.COLLAPSING : State.EXPANDING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag keeps a
                // cancelled run from writing its final state over the animation that replaced it.
                if (!mCanceled) {
                    // The state is set before setExpansion so that the listener receives COLLAPSED
                    // or EXPANDED along with the final fraction.
                    mState = target == 0 ? State.COLLAPSED : State.EXPANDED;
                    setExpansion(target);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }
        });
        mAnimator.start();
    }

    private void setExpansion(float expansion) {
        // While an animator runs, the state stays as its start listener set it; otherwise a
        // fraction of exactly 0 or 1 sets COLLAPSED or EXPANDED, and any other value keeps the old
        // state.
        if (mAnimator == null || !mAnimator.isRunning()) {
            mState = expansion == 0 ? State.COLLAPSED : expansion == 1 ? State.EXPANDED : mState;
        }
        mExpansion = expansion;
        setVisibility(expansion == 0 ? View.GONE : View.VISIBLE);
        if (mListener != null) mListener.onExpansionUpdate(expansion, mState);
        requestLayout();
    }
}
