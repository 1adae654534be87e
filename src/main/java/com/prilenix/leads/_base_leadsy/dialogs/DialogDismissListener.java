/*
 * Declares one callback, dismissDialog(), which SpinnerDialogFragment implements.
 */
package com.prilenix.leads._base_leadsy.dialogs;

public interface DialogDismissListener {
    void dismissDialog();
}
