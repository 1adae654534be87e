/*
 * Shows a full-screen dialog with two length-capped text fields, a title, a description and a Save
 * button tinted with a caller-chosen color, and hands the entered pair to a DialogListener.
 * newInstance packs the inputs into the arguments bundle, and onCreateView copies them into the
 * m-fields and fills the views from them. show stores the listener, and onClick reads both fields
 * and decides between the positive callback, the negative callback and an error hint. Clicks only
 * do something when the action equals OPTION_CHANGE_ACCOUNT_NAME.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.name;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputFilter;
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

import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.full_screen.BaseRxFragmentDialogFullScreen;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.image_cropper.utilitys.InigoTextUtils;
import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions;

public class ChangeTwoTextFieldDialogFragment extends BaseRxFragmentDialogFullScreen
{

    /**
     * Each key is used both in the arguments bundle from newInstance and in onSaveInstanceState,
     * so one key must not be reused for a different value.
     */
    private static final String FIRST_NAME     = "FIRST_NAME";
    private static final String LAST_NAME      = "LAST_NAME";
    private static final String TITLE          = "TITLE";
    private static final String DESCRIPTION    = "DESCRIPTION";
    private static final String MAX_LENGTH     = "MAX_LENGTH";
    private static final String COLOR          = "COLOR";
    private static final String ACTION         = "ACTION";
    @BindView(R.id.tv_adSave)
    TextView                                         mYes;
    @BindView(R.id.cv_adSave)
    CardView                                         mAdSave;
    @BindView(R.id.iv_home)
    ImageView                                        mHome;
    @BindView(R.id.tv_title)
    TextView                                         mTitle;
    @BindView(R.id.tv_description)
    TextView                                         mDescription;
    @BindView(R.id.first_name)
    EditText                                         mEditTextFirstName;
    @BindView(R.id.last_name)
    EditText                                         mEditTextLastName;
    @BindView(R.id.textViewDialogChangeTextTip)
    TextView                 mErrorMessage;
    /**
     * These hold copies of the arguments and are filled in onCreateView; a key missing from the
     * bundle leaves its field null or 0.
     */
    private              String                      mStrFirstName;
    private              String                      mStrLastName;
    private              String                      mStrTitle;
    private              String                      mStrDescription;
    /**
     * A value above 0 shows both fields and caps their length. A value of 0 or less hides both
     * fields, which leaves them empty, so Save can then only show the error hint.
     */
    private              int                         mMaxLength;
    private              int                         mColor;
    /**
     * onClick compares this against DialogOptionActions.OPTION_CHANGE_ACCOUNT_NAME; any other
     * value makes both buttons do nothing.
     */
    private              int                         mAction;
    private              Unbinder                    mUnbinder;

    /**
     * The cancel flag goes straight to setCancelable and is not put into the bundle; every other
     * parameter is read back from the bundle in onCreateView.
     */
    public static ChangeTwoTextFieldDialogFragment newInstance(
            int action,
            String first_name,
            String last_name,
            String title,
            String description,
            int max_length,
            boolean cancel,
            @ColorInt int color)
    {

        ChangeTwoTextFieldDialogFragment fragmentDialog = new ChangeTwoTextFieldDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ACTION, action);
        args.putString(FIRST_NAME, first_name);
        args.putString(LAST_NAME, last_name);
        args.putString(TITLE, title);
        args.putString(DESCRIPTION, description);
        args.putInt(COLOR, color);
        args.putInt(MAX_LENGTH, max_length);
        fragmentDialog.setArguments(args);
        fragmentDialog.setCancelable(cancel);
        return fragmentDialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString(FIRST_NAME, mStrFirstName);
        outState.putString(LAST_NAME, mStrLastName);
        outState.putString(TITLE, mStrTitle);
        outState.putInt(MAX_LENGTH, mMaxLength);
        outState.putInt(ACTION, mAction);
        outState.putInt(COLOR, mColor);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_change_text_two_field, container, false);
        // The views must be bound before any m-view field below is used; mUnbinder is kept so that
        // onDestroy can release the bindings.
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.setDebug(true);
        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey(ACTION))
            {
                mAction = args.getInt(ACTION);
            }
            if (args.containsKey(FIRST_NAME))
            {
                mStrFirstName = args.getString(FIRST_NAME);
            }
            if (args.containsKey(LAST_NAME))
            {
                mStrLastName = args.getString(LAST_NAME);
            }
            if (args.containsKey(TITLE))
            {
                mStrTitle = args.getString(TITLE);
            }
            if (args.containsKey(DESCRIPTION))
            {
                mStrDescription = args.getString(DESCRIPTION);
            }
            if (args.containsKey(MAX_LENGTH))
            {
                mMaxLength = args.getInt(MAX_LENGTH);
            }
            if (args.containsKey(COLOR))
            {
                mColor = args.getInt(COLOR);
            }
        }
        // A null or empty title or description becomes "", so the text views never receive null.
        mTitle.setText(!TextUtils.isEmpty(mStrTitle) ? mStrTitle : "");
        mDescription.setText(!TextUtils.isEmpty(mStrDescription) ? mStrDescription : "");
        // If no COLOR argument was given, mColor stays 0, which as a color int is fully
        // transparent.
        mAdSave.setCardBackgroundColor(mColor);
        toolbarLeftImageActionParams(mHome);
        ImageUtility.loadImageWithTint(getActivity(), mHome, mModel.getActionBarBack(), SingletonContext.getColor(R.color.imageTint));

        int textEnabledColor  = SingletonContext.getColor(R.color.colorTextEnabled);
        int textWhiteColor   = SingletonContext.getColor(R.color.textWhite);
        // The Save text color comes from a selector that depends on the enabled state; this dialog
        // never disables mYes.
        mYes.setTextColor(ThemeViewUtils.makeColorSelectorEnabled(textWhiteColor,textEnabledColor));

        if (mMaxLength > 0)
        {
            if (!RawTextUtils.isEmpty(mStrFirstName))
            {
                // The preset text is applied before the filters are installed, so a preset name
                // longer than mMaxLength is shown in full; only later edits are capped.
                mEditTextFirstName.setText(mStrFirstName);
            }
            if (!RawTextUtils.isEmpty(mStrLastName))
            {
                mEditTextLastName.setText(mStrLastName);
            }
            // The same two filters go on both fields: a LengthFilter of mMaxLength, for example
            // 20, stops input at 20 characters.
            mEditTextFirstName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength), InigoTextUtils.getFilterCharDigit()});
            mEditTextLastName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength), InigoTextUtils.getFilterCharDigit()});
        }
        else
        {
            mEditTextFirstName.setVisibility(View.GONE);
            mEditTextLastName.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears every view field through the unbinder; a second call to unbind throws
        // IllegalStateException.
        mUnbinder.unbind();
    }

    public void show(DialogListener listener, FragmentManager manager, String tag)
    {
        super.show(manager, tag);
        // The listener is stored only after the dialog is shown; onClick checks it for null, so
        // clicks that arrive before it is set are ignored.
        mListener = listener;
    }

    @OnClick({R.id.tv_adSave, R.id.ll_home})
    public void onClick(View view)
    {
        if (mListener != null)
        {
            // Both values are read before the action check; the callbacks below read the fields
            // again rather than reusing these locals.
            String firstName = mEditTextFirstName.getText().toString();
            String lastName = mEditTextLastName.getText().toString();
            if (mAction == DialogOptionActions.OPTION_CHANGE_ACCOUNT_NAME)
            {
                // If either field is empty, the whole pair counts as incomplete.
                boolean isEmptyField = InigoTextUtils.isEmpty(firstName) || InigoTextUtils.isEmpty(lastName);

                if (!isEmptyField)
                {
                    switch (view.getId())
                    {
                        case R.id.tv_adSave:
                            // Save with both fields filled passes the action and both texts to the
                            // listener; the dismiss below then closes the dialog.
                            mListener.onOptionPositiveButtonPressed(mAction, mEditTextFirstName.getText().toString(), mEditTextLastName.getText().toString());
                            break;
                        case R.id.ll_home:
                            mListener.onOptionNegativeButtonPressed(mAction, mEditTextFirstName.getText().toString(), mEditTextLastName.getText().toString());
                            break;
                        default:
                            break;
                    }
                    // Reached only when both fields are filled, so either button closes the dialog
                    // here.
                    dismiss();
                }
                else
                {
                    // Saving with an empty field only shows the hint; the dialog stays open
                    switch (view.getId())
                    {
                        case R.id.tv_adSave:
                            mErrorMessage.setVisibility(View.VISIBLE);
                            break;
                        case R.id.ll_home:
                            // Home still reports the current, possibly empty, texts through the
                            // negative callback and closes the dialog, so it is the way out while
                            // a field is empty.
                            mListener.onOptionNegativeButtonPressed(mAction, mEditTextFirstName.getText().toString(), mEditTextLastName.getText().toString());
                            dismiss();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
