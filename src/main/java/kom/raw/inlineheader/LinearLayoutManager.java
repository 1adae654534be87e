package kom.raw.inlineheader;

/**
 * The section layout that lays a section's items out one under the other.
 */
public final class LinearLayoutManager {

    /** Id of this section layout in {@link LayoutManager.LayoutParams#setSlm(int)}. */
    public static final int ID = 1;

    private LinearLayoutManager() {
    }
}
