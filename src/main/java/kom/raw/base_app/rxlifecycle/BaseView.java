package kom.raw.base_app.rxlifecycle;

import android.view.View;

/**
 * The view side of the MVP contract: a screen view shows/hides its progress and receives the
 * clicks of the widgets it binds.
 */
public interface BaseView extends View.OnClickListener {

    void showProgress();

    void hideProgress();
}
