/*
 * Shows a non-cancelable waiting dialog with a coloured spinner, a message made by formatting a
 * pattern with one argument, and an optional 30-second countdown. newInstance stores the settings
 * as arguments. onCreateView binds the views, reads the settings back, starts the countdown if it
 * was requested and dismisses the dialog at once when the pattern or the argument is empty.
 * onDestroy releases the countdown subscription and the view bindings. Callers close the dialog
 * through dismissDialog, reached via getDismissListener.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prilenix.leads.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.spinnerimage.SpinKitView;

public class SpinnerDialogFragment extends BaseRxFragmentDialog implements DialogDismissListener{

    public static final String TAG = SpinnerDialogFragment.class.getSimpleName();

    private static final String SPINNER_COUNTER = "SPINNER_COUNTER";
    private static final String MESSAGE_PATTERN = "MESSAGE_PATTERN";
    private static final String SPINNER_COLOR = "SPINNER_COLOR";
    private static final String ACTION = "ACTION";
    private static final String ARG_1 = "ARG_1";



    @BindView(R.id.skw_spinner)
    SpinKitView mSpinner;
    @BindView(R.id.tv_counter)
    TextView mCounter;
    @BindView(R.id.tv_text)
    TextView mText;

    /**
     * When true, the countdown is shown; when false, tv_counter is set to GONE so it takes no
     * space.
     */
    private boolean mSpinnerCounter;
    private Unbinder mUnbinder;
    private int mSpinnerColor;
    private String mStrArg_1;
    private String mStrMessagePattern;
    private int mAction = 0;
    /**
     * Countdown subscription; it stays null unless initCounter runs, which happens only when
     * mSpinnerCounter is true.
     */
    private Disposable  mSubscribeCounter;

    public SpinnerDialogFragment() {
    }

    public static SpinnerDialogFragment newInstance(String messagePattern,
                                                    String arg_1,
                                                    int spinnerColor,
                                                    boolean spinnerCounter) {
        SpinnerDialogFragment dialog = new SpinnerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_PATTERN, messagePattern);
        bundle.putString(ARG_1, arg_1);
        bundle.putInt(SPINNER_COLOR, spinnerColor);
        bundle.putBoolean(SPINNER_COUNTER, spinnerCounter);
        // Always non-cancelable, so back press and outside touch do not close it.
        dialog.setCancelable(false);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ACTION, mAction);
        outState.putString(MESSAGE_PATTERN, mStrMessagePattern);
        outState.putString(ARG_1, mStrArg_1);
        outState.putInt(ARG_1, mSpinnerColor);
        outState.putInt(SPINNER_COLOR, mSpinnerColor);
        outState.putBoolean(SPINNER_COUNTER, mSpinnerCounter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_spinner, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.setDebug(true);
        //noinspection ConstantConditions
        if (getArguments() != null) {
            //noinspection ConstantConditions
            Bundle args = getArguments();
            if (args.containsKey(ACTION)) {
                mAction = args.getInt(ACTION);
            }
            if (args.containsKey(MESSAGE_PATTERN)) {
                mStrMessagePattern = args.getString(MESSAGE_PATTERN);
            }
            if (args.containsKey(ARG_1)) {
                mStrArg_1 = args.getString(ARG_1);
            }
            if (args.containsKey(SPINNER_COLOR)) {
                mSpinnerColor = args.getInt(SPINNER_COLOR);
            }
            if (args.containsKey(SPINNER_COUNTER)) {
                mSpinnerCounter = args.getBoolean(SPINNER_COUNTER, false);
            }
        }
        mCounter.setVisibility( mSpinnerCounter ? View.VISIBLE : View.GONE);
        // The countdown starts before the message check below, so a dialog that dismisses itself
        // still has a running subscription, which onDestroy disposes.
        if (mSpinnerCounter) {
            initCounter();
        }
        // Pattern and argument must both be non-empty per RawTextUtils. For example, pattern
        // "Loading %s" with argument "clients" shows "Loading clients".
        if (!RawTextUtils.isEmpty(mStrMessagePattern) && !RawTextUtils.isEmpty(mStrArg_1)) {
            mSpinner.setColor(mSpinnerColor);
            mText.setText(String.format(mStrMessagePattern, mStrArg_1));
        } else {
            dismiss();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer, so its callbacks stop updating mCounter once the fragment is
        // destroyed.
        if (mSubscribeCounter != null && !mSubscribeCounter.isDisposed()) {
            mSubscribeCounter.dispose();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Opens the dialog through the FragmentManager, then keeps the listener on this instance.
     */
    public void show(DialogListener listener, FragmentManager manager, String tag) {
        super.show(manager, tag);
        mListener = listener;
    }

    @Override
    public void dismissDialog() {
        try {
            // A call made while the dialog is not added or not visible does nothing, so a repeated
            // call closes it only once.
            if (isAdded() && isVisible()) {
                // Also closes it once the host state has been saved, where dismiss() would throw.
                dismissAllowingStateLoss();
            }
        }catch (IllegalStateException illegalStateException){
        }
    }

    private void initCounter() {
        // Emits 0 to 29, the first at once and then one each second, and delivers them on the main
        // thread. The text shows 30 minus the value, so it reads 30, 29 and so on, down to 1 after
        // 29 seconds.
        mSubscribeCounter = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // unbind sets mCounter to null, so a tick that arrives after that is
                        // skipped.
                        if (mCounter != null) {
                            mCounter.setText(String.valueOf(30 - aLong));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Returns this fragment typed as the narrower interface, so a holder can close it without
     * access to the rest of the fragment.
     */
    public DialogDismissListener getDismissListener() {
        return this;
    }
}
