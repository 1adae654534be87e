package kom.raw.inlineheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * The section layout that lays a section's items out in columns.
 */
public final class GridInlineManager {

    /** Id of this section layout in {@link LayoutManager.LayoutParams#setSlm(int)}. */
    public static final int ID = 2;

    private GridInlineManager() {
    }

    public static class LayoutParams extends LayoutManager.LayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** The given params as section params (the same object when they are already). */
        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other == null) {
                return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return other instanceof LayoutParams ? (LayoutParams) other : new LayoutParams(other);
        }
    }
}
