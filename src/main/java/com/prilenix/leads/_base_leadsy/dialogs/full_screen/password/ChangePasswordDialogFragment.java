/*
 * Shows a full-screen dialog that asks for a new password twice and hands it to a DialogListener
 * once both entries pass validation. newInstance stores the action, title, description and color
 * as arguments, and onCreateView applies them and subscribes two debounced text-change streams.
 * Each stream runs its own check and passes the result to initSave, which toggles the error
 * display and the Save button. Save is disabled until a check passes, and onClick sends the first
 * field's text only for the OPTION_CHANGE_ACCOUNT_PASSWORD action.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.password;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.view.custom.RoundedBorderedTextInputLayout;
import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions;

public class ChangePasswordDialogFragment extends BaseRxFragmentDialogFullScreen
{

    private static final String TITLE = "TITLE";
    private static final String DESCRIPTION = "DESCRIPTION";
    /**
     * Matches a whole string of 8 to 16 characters that contains at least one digit, one
     * lower-case and one upper-case letter; "Abcdefg1" matches, while "abcdefg1" fails because it
     * has no upper-case letter.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,16})";
    private static final String COLOR = "COLOR";
    private static final String ACTION = "ACTION";
    @BindView(R.id.et_topPassword)
    EditText mEditTopPassword;
    @BindView(R.id.tv_adSave)
    TextView mYes;
    @BindView(R.id.cv_adSave)
    CardView mAdSave;
    @BindView(R.id.iv_home)
    ImageView mHome;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.til_botPassword)
    RoundedBorderedTextInputLayout mTilBotPassword;
    @BindView(R.id.et_botPassword)
    EditText mEditBotPassword;
    /**
     * Filled from the arguments in onCreateView; the description is stored and saved but not put
     * into any view here.
     */
    private String mStrTitle;
    private String mStrDescription;
    private int mColor;
    private int mAction;
    private Unbinder mUnbinder;

    /**
     * The cancel flag goes straight to setCancelable and is not put into the bundle.
     */
    public static ChangePasswordDialogFragment newInstance(
            int action,
            String title,
            String description,
            boolean cancel,
            @ColorInt int color)
    {

        ChangePasswordDialogFragment fragmentDialog = new ChangePasswordDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ACTION, action);
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putInt(COLOR, color);
        fragmentDialog.setArguments(args);
        fragmentDialog.setCancelable(cancel);
        return fragmentDialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(ACTION, mAction);
        outState.putString(TITLE, mStrTitle);
        outState.putString(DESCRIPTION, mStrDescription);
        outState.putInt(COLOR, mColor);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_change_password, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.setDebug(true);
        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey(ACTION))
            {
                mAction = args.getInt(ACTION);
            }
            if (args.containsKey(TITLE))
            {
                mStrTitle = args.getString(TITLE);
            }
            if (args.containsKey(DESCRIPTION))
            {
                mStrDescription = args.getString(DESCRIPTION);
            }
            if (args.containsKey(COLOR))
            {
                mColor = args.getInt(COLOR);
            }
        }
        // A null or empty title is shown as "".
        mTitle.setText(!TextUtils.isEmpty(mStrTitle) ? mStrTitle : "");
        // If no COLOR argument was given, mColor stays 0, which as a color int is fully
        // transparent.
        mAdSave.setCardBackgroundColor(mColor);
        toolbarLeftImageActionParams(mHome);
        ImageUtility.loadImageWithTint(getActivity(), mHome, mModel.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));

        int textEnabledColor = SingletonContext.getColor(R.color.colorTextEnabled);
        int textWhiteColor   = SingletonContext.getColor(R.color.textWhite);
        mYes.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(textWhiteColor,textEnabledColor));
        // Save starts disabled; only initSave(true) enables it.
        mYes.setEnabled(false);

        // Both subscriptions are added to mModel.mDisposable, so their disposal depends on that
        // container.
        mModel.mDisposable.add(setTopPasswordListener());
        mModel.mDisposable.add(setBotPasswordListener());
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mUnbinder.unbind();
    }

    public void show(DialogListener listener, FragmentManager manager, String tag)
    {
        super.show(manager, tag);
        mListener = listener;
    }

    @OnClick({R.id.tv_adSave, R.id.ll_home})
    public void onClick(View view)
    {
        if (mListener != null)
        {
            // Any other action makes both buttons do nothing and leaves the dialog open.
            if (mAction == DialogOptionActions.OPTION_CHANGE_ACCOUNT_PASSWORD)
            {
                switch (view.getId())
                {
                    case R.id.tv_adSave:
                        // Only the first field's text is sent; because Save is enabled only after
                        // a check passes, the two fields were equal at that check.
                        mListener.onOptionPositiveButtonPressed(mAction, mEditTopPassword.getText().toString());
                        dismiss();
                        break;
                    case R.id.ll_home:
                        // Home closes the dialog without calling the listener.
                        dismiss();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Checks run in order: first field empty, first field shorter than 8, first field not matching
     * PASSWORD_PATTERN, then the two fields differing; the first failing check sets the error and
     * the rest are skipped. Errors are written to the layout passed in, which is the retype
     * field's layout.
     */
    private boolean validateTopPassword(EditText topPassword, TextInputLayout lay, EditText botPassword)
    {
        boolean isValid = false;
        String stringTopPassword = topPassword.getText().toString();
        String stringBotPassword = botPassword.getText().toString();
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(stringTopPassword);

        if (stringTopPassword.isEmpty())
        {
            lay.setError(getString(R.string.error_empty_password));
        }
        else if (!(topPassword.getText().toString().length() >= 8))
        {
            lay.setError(getString(R.string.passwordMatcherError));
        }
        else if (!matcher.matches())
        {
            lay.setError(getString(R.string.passwordMatcherError));
        }
        else if (!stringTopPassword.equals(stringBotPassword))
        {
            // With "Abcdefg1" and "Abcdefg2", every earlier check passes and this branch reports
            // the mismatch.
            lay.setError(getString(R.string.error_empty_password_retype_wrong));

        }
        else
        {
            // An empty error clears any earlier message; initSave then disables the error display.
            lay.setError("");
            isValid = true;
        }
        return isValid;
    }

    /**
     * Checks run in order: retype empty, retype not equal to the first field, first field shorter
     * than 8, first field not matching PASSWORD_PATTERN.
     */
    private boolean validateBotPassword(EditText topPassword, TextInputLayout lay, EditText botPassword)
    {
        // Unlike validateTopPassword, a mismatch is reported before the length and pattern of the
        // first field.
        boolean isValid = false;
        String stringTopPassword = topPassword.getText().toString();
        String stringBotPassword = botPassword.getText().toString();
        if (stringBotPassword.isEmpty())
            lay.setError(getString(R.string.error_empty_password_retype));

        else if (!stringTopPassword.equals(stringBotPassword))
            lay.setError(getString(R.string.error_empty_password_retype_wrong));

        else if (!(topPassword.getText().toString().length() >= 8))
            lay.setError(getString(R.string.passwordMatcherError));
        else if (!Pattern.compile(PASSWORD_PATTERN).matcher(stringTopPassword).matches())
            lay.setError(getString(R.string.passwordMatcherError));
        else
        {
            lay.setError("");
            isValid = true;
        }
        return isValid;
    }

    private Disposable setTopPasswordListener()
    {
        // The check runs only after 1000 ms without a change. skip(1) discards the first value
        // that survives the debounce; textChanges emits the current text on subscription, so if
        // nothing is typed in the first second the discarded value is the initial empty text.
        return RxTextView.textChanges(mEditTopPassword)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mModel.mRxSchedulers.androidThread())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .skip(1)
                .subscribe(new Consumer<CharSequence>()
                {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception
                    {
                        // Only re-validate once the retype field has been filled in
                        if (!(RawTextUtils.isEmpty(mEditBotPassword.getText())))
                        {
                            // Save remains disabled while the retype field is empty, because no
                            // check runs and nothing calls initSave.
                            initSave(validateTopPassword(mEditTopPassword, mTilBotPassword, mEditBotPassword));
                        }
                    }
                });
    }

    private Disposable setBotPasswordListener()
    {
        return RxTextView.textChanges(mEditBotPassword)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mModel.mRxSchedulers.androidThread())
                .observeOn(mModel.mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .skip(1)
                .subscribe(new Consumer<CharSequence>()
                {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception
                    {
                        // This runs on every debounced change, so an empty retype field sets an
                        // error and disables Save.
                        initSave(validateBotPassword(mEditTopPassword, mTilBotPassword, mEditBotPassword));
                    }
                });
    }

    /**
     * The single place that enables or disables Save, so the button always reflects the latest
     * check from either stream.
     */
    private void initSave(boolean isValid)
    {
        if (isValid)
        {
            // Turning error display off hides the message area after a passing check; a failing
            // check turns it back on to show the new message.
            mTilBotPassword.setErrorEnabled(false);
            mYes.setEnabled(true);
        }
        else
        {
            mTilBotPassword.setErrorEnabled(true);
            mYes.setEnabled(false);
        }
    }
}
