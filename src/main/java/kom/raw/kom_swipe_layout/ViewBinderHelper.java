package kom.raw.kom_swipe_layout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open/closed state of the {@link SwipeRevealLayout}s of a list by row id, so a recycled
 * layout shows the state of the row it is bound to; with openOnlyOne, opening a row closes the
 * others.
 */
public class ViewBinderHelper {

    private final Map<String, SwipeRevealLayout> mLayouts = new HashMap<>();
    private final Set<String> mOpenedIds = new HashSet<>();
    private boolean mOpenOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        mOpenOnlyOne = openOnlyOne;
    }

    /** Binds the layout to the row id and shows that row's state without animation. */
    public void bind(final SwipeRevealLayout layout, final String id) {
        mLayouts.values().remove(layout);
        mLayouts.put(id, layout);
        layout.mBinderListener = new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onClosed(SwipeRevealLayout view) {
                mOpenedIds.remove(id);
            }

            @Override
            public void onOpened(SwipeRevealLayout view) {
                if (mOpenOnlyOne) closeOthers(id);
                mOpenedIds.add(id);
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
            }
        };
        if (mOpenedIds.contains(id)) layout.open(false); else layout.close(false);
    }

    /** Closes the row with the given id. */
    public void closeLayout(String id) {
        mOpenedIds.remove(id);
        SwipeRevealLayout layout = mLayouts.get(id);
        if (layout != null) layout.close(true);
    }

    /** Closes every row. */
    public void closeAll() {
        for (String id : new HashSet<>(mLayouts.keySet())) closeLayout(id);
        mOpenedIds.clear();
    }

    private void closeOthers(String id) {
        Set<String> ids = new HashSet<>(mLayouts.keySet());
        ids.addAll(mOpenedIds);
        for (String other : ids) {
            if (!other.equals(id)) closeLayout(other);
        }
    }
}
