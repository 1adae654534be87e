/*
 * Moves a LinearLayout in step with a sibling AppBarLayout as it collapses. On each app bar change
 * the collapse fraction is its absolute Y over its total scroll range, and the child's top and
 * left margin are interpolated from that fraction. Margins are read from resources on first use.
 * Below API 21 the child is also hidden while the bar is fully collapsed.
 */
package kom.raw.base_app.view.custom.paralax_header;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kom.raw.base_app.R;

public class ViewBehavior extends CoordinatorLayout.Behavior<LinearLayout> {
    /**
     * Pixel margins from dimension resources; 0 means not yet read, see shouldInitProperties.
     */
    private int mStartMarginLeft, mEndMargintLeft, mStartMarginBottom, mMarginRight;
    private Context mContext;
    private boolean isHide;

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in a
     * layout's layout_behavior attribute.
     */
    public ViewBehavior(Context context, AttributeSet attrs) {
        mContext = context;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, LinearLayout child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {
        shouldInitProperties(child, dependency);

        int maxScroll = ((AppBarLayout) dependency).getTotalScrollRange();
        // Example: Y of -150 with a scroll range of 300 gives 0.5; expanded gives 0, fully
        // collapsed 1.
        float percentage = Math.abs(dependency.getY()) / (float) maxScroll;

        // At 0 the child's bottom sits mStartMarginBottom above the bar's bottom; at 1, with Y at
        // minus the range, its centre meets the middle of a toolbar-height band ending at the
        // bar's visible bottom.
        float childPositionY = dependency.getHeight() + dependency.getY() - child.getHeight() - (getToolbarHeight() - child.getHeight()) * percentage / 2 - mStartMarginBottom * (1 - percentage);

        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Grows from mStartMarginLeft to the sum of both margins; with 16 and 56 px, a fraction of
        // 0.5 gives 16 + 28 = 44.
        lp.leftMargin = (int) (mEndMargintLeft * percentage) + mStartMarginLeft;
        lp.rightMargin = mMarginRight;
        child.setLayoutParams(lp);

        child.setY(childPositionY);

        // isHide limits setVisibility to the moments the bar reaches or leaves full collapse.
        if (Build.VERSION.SDK_INT < 21) {
            if (isHide && percentage < 1) {
                child.setVisibility(View.VISIBLE);
                isHide = false;
            } else if (!isHide && percentage == 1) {
                child.setVisibility(View.GONE);
                isHide = true;
            }
        }

        return true;
    }

    private void shouldInitProperties(LinearLayout child, View dependency) {
        // A dimension that resolves to 0 is read again on every call.
        if (mStartMarginLeft == 0) {
            mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
        }

        if (mEndMargintLeft == 0) {
            mEndMargintLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
        }

        if (mStartMarginBottom == 0) {
            mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
        }

        if (mMarginRight == 0) {
            mMarginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
        }
    }

    public int getToolbarHeight() {
        final TypedValue styledAttributes = new TypedValue();
        // Gives 0 when the theme does not resolve actionBarSize, leaving only the child's height
        // in the Y term.
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, styledAttributes, true)) {
            return TypedValue.complexToDimensionPixelSize(styledAttributes.data, mContext.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
