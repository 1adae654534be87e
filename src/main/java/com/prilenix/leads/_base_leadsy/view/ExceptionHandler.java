/*
 * Handles uncaught exceptions by logging the thread and throwable and trying to show the message
 * in a snackbar on the activity's decor view. It then always forwards to the default handler that
 * was in place when this object was created, so the usual crash handling still runs.
 */
package com.prilenix.leads._base_leadsy.view;

import com.prilenix.leads._base_leadsy.application.SingletonContext;

import timber.log.Timber;

class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private BaseActivity mContext;
    /**
     * Captured at construction, before this handler is installed, so forwarding reaches the
     * previous handler and not this one.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public ExceptionHandler() {
        Timber.e("ExceptionHandler    Create ERROR handler");
    }

    public ExceptionHandler(BaseActivity context) {
        Timber.e("ExceptionHandler    Create ERROR handler");
        mContext = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Timber.e("uncaughtException     ERROR Thread ---------------------------"+t);
        Timber.e("uncaughtException     ERROR Throwable ------------------------"+e);
        try {
            SingletonContext.displaySnackbar(mContext.getWindow().getDecorView(), e.getMessage());
        } catch (Throwable ignored) {
            // The snackbar cannot be shown here (no activity, or not on the main thread).
        } finally {
            if (mDefaultHandler != null) {
                mDefaultHandler.uncaughtException(t, e);
            }
        }
    }
}
