/*
 * Lays out two children on top of each other and lets ViewDragHelper drag the second one sideways,
 * within the width of the first. The first child sits against the drag edge. The second covers the
 * full width and is shifted by the menu's width when open. A release, open and close all go
 * through moveTo, which either animates through the drag helper and computeScroll or jumps at
 * once. They then go through setOpened, which notifies listeners only on a real change. Children
 * are picked up in onFinishInflate, so children added after inflation are not used.
 */
package kom.raw.kom_swipe_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import kom.raw.base_app.R;

/**
 * A row with a menu under it: the first child is the menu (secondary view), the second the row
 * (main view). Dragging the main view sideways reveals the menu at the drag edge (app:dragEdge,
 * right by default); released past half the menu's width it opens, otherwise it closes.
 */
public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /**
     * These are the values of the dragEdge attribute. Only DRAG_EDGE_RIGHT is ever tested, so any
     * other value behaves as left.
     */
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;

    private View mMainView;
    private View mSecondaryView;
    private final ViewDragHelper mDragHelper;
    private int mDragEdge = DRAG_EDGE_RIGHT;
    /**
     * This holds the target state: it is set as soon as an open or close starts, before any
     * animation has finished.
     */
    private boolean mOpened;
    private boolean mLocked;
    private SwipeListener mSwipeListener;
    /** Told of open/close so that {@link ViewBinderHelper} can keep the state per row. */
    SwipeListener mBinderListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout);
            mDragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT);
            a.recycle();
        }
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Whichever child is touched, the main view is captured directly and false is
                // returned, so a touch on the menu also drags the row. A locked layout, or one
                // missing a child, never starts a drag.
                if (mLocked || mMainView == null || mSecondaryView == null) return false;
                mDragHelper.captureChildView(mMainView, pointerId);
                return false;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // For the right edge, left is kept within [-range, 0]. With a 200 px menu, a drag
                // to -260 stops at -200 and a drag to 30 stops at 0. The left edge mirrors this to
                // [0, range].
                int range = mSecondaryView.getWidth();
                return mDragEdge == DRAG_EDGE_RIGHT ? Math.max(-range, Math.min(0, left)) : Math.max(0, Math.min(range, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat sideways movement as a drag even when the
                // children could take the touch themselves.
                return mSecondaryView.getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                int range = mSecondaryView.getWidth();
                if (mSwipeListener != null && range > 0) {
                    // slideOffset runs from 0 when closed to 1 when fully open; a 200 px menu with
                    // the row at -50 gives 0.25. A zero-width menu sends nothing, which avoids
                    // dividing by zero.
                    mSwipeListener.onSlide(SwipeRevealLayout.this, Math.abs(left) / (float) range);
                }
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // The menu opens only past half its width. With a 200 px menu, a release at -120
                // opens it, while a release at -100 closes it because 100 is not greater than 100.
                // Velocity is ignored.
                int half = mSecondaryView.getWidth() / 2;
                if (Math.abs(mMainView.getLeft()) > half) open(true); else close(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order is fixed: index 0 is the menu and index 1 is the row. With fewer children,
        // the missing views are null and dragging never starts.
        mSecondaryView = getChildAt(0);
        mMainView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout is as large as its largest child in each direction, then fitted to the
        // parent's measure spec.
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mSecondaryView != null) {
            int w = mSecondaryView.getMeasuredWidth();
            // The menu sits at the edge it is revealed from. For example, in a 400 px wide layout,
            // a 120 px menu on the right spans 280 to 400.
            int left = mDragEdge == DRAG_EDGE_RIGHT ? width - w : 0;
            mSecondaryView.layout(left, 0, left + w, height);
        }
        if (mMainView != null) {
            // Every layout pass puts the row back at its open or closed position, so a relayout
            // keeps the state. This uses the measured width, while open uses the current width.
            int offset = mOpened && mSecondaryView != null
                    ? (mDragEdge == DRAG_EDGE_RIGHT ? -mSecondaryView.getMeasuredWidth() : mSecondaryView.getMeasuredWidth()) : 0;
            mMainView.layout(offset, 0, offset + width, height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always consumes the event, so the helper keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves a smooth slide forward one frame at a time until the helper reports that the
        // target is reached.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public boolean isClosed() {
        return !mOpened;
    }

    public void setLockDrag(boolean lock) {
        mLocked = lock;
    }

    /** Reveals the menu. */
    public void open(boolean animation) {
        // The target is minus the menu width for the right edge and plus the menu width for the
        // left edge; without a menu it is 0.
        int target = mSecondaryView == null ? 0
                : mDragEdge == DRAG_EDGE_RIGHT ? -mSecondaryView.getWidth() : mSecondaryView.getWidth();
        moveTo(target, animation);
        setOpened(true);
    }

    /** Covers the menu again. */
    public void close(boolean animation) {
        moveTo(0, animation);
        setOpened(false);
    }

    private void moveTo(int left, boolean animation) {
        if (mMainView == null) return;
        // smoothSlideViewTo returns false when the view is already at the target, which leads to
        // the direct move. abort stops any running slide before the jump.
        if (animation && mDragHelper.smoothSlideViewTo(mMainView, left, mMainView.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            mDragHelper.abort();
            // Moves the row by the difference, so going from -200 to 0 offsets it by 200.
            mMainView.offsetLeftAndRight(left - mMainView.getLeft());
        }
    }

    private void setOpened(boolean opened) {
        // Repeated opens or closes send no callbacks, so listeners see only real changes.
        if (mOpened == opened) return;
        mOpened = opened;
        // The binder listener is told first, so with openOnlyOne the other rows have already
        // started closing when the swipe listener runs.
        if (mBinderListener != null) {
            if (opened) mBinderListener.onOpened(this); else mBinderListener.onClosed(this);
        }
        if (mSwipeListener != null) {
            if (opened) mSwipeListener.onOpened(this); else mSwipeListener.onClosed(this);
        }
    }
}
