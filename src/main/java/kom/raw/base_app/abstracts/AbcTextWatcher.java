package kom.raw.base_app.abstracts;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with empty callbacks: subclasses override only the ones they need.
 */
public abstract class AbcTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
