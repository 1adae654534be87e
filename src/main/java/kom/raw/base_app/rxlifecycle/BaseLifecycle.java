package kom.raw.base_app.rxlifecycle;

/**
 * Lifecycle of a screen view: the owner attaches the view when its screen is created and detaches
 * it when the screen goes away; the attached view is held only in between.
 */
public class BaseLifecycle<V> {

    private V mAttachedView;

    public void attachView(V view) {
        mAttachedView = view;
    }

    public void detachView() {
        mAttachedView = null;
    }
}
