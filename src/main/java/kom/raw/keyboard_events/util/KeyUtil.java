package kom.raw.keyboard_events.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public final class KeyUtil {

    /** Share of the screen height above which the root view is taken to be covered by the keyboard. */
    private static final float KEYBOARD_MIN_SHARE = 0.15f;

    private KeyUtil() {
    }

    /** Hides the soft keyboard from the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(activity, view);
    }

    /** Hides the soft keyboard shown for the window the view is in. */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Gives the view the focus and opens the soft keyboard for it. */
    public static void showSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Moves the focus to the view and puts the cursor at the end of its text, with the keyboard open. */
    public static void setKeyFocus(Activity activity, View view) {
        if (view instanceof android.widget.EditText) {
            android.widget.EditText editText = (android.widget.EditText) view;
            editText.setSelection(editText.getText().length());
        }
        showSoftKeyboard(activity, view);
    }

    /** Whether the soft keyboard covers part of the given root view. */
    public static boolean keyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        int heightDiff = screenHeight - r.bottom;
        return heightDiff > screenHeight * KEYBOARD_MIN_SHARE;
    }
}
