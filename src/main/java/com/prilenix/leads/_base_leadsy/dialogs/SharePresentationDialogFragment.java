/*
 * Shows a dialog with a title, an image, a description and a yes/no pair, set up through the
 * arguments that newInstance builds. onCreateView inflates the layout, binds the views with
 * ButterKnife, copies each argument that is present into a field and fills the views from those
 * fields. The caller opens it with the show overload that also stores a DialogListener. Both
 * buttons go to onClick, which reports a yes press to that listener with the stored action code
 * and then dismisses, but only for the two presentation-share actions. onDestroy releases the
 * bindings made in onCreateView.
 */
package com.prilenix.leads._base_leadsy.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prilenix.leads.R;

import kom.raw.rxdialog.dialogsInterfaces.DialogListener;
import kom.raw.rxdialog.dialogsInterfaces.DialogOptionActions;

public class SharePresentationDialogFragment extends BaseRxFragmentDialog {

    private final static String TAG = SharePresentationDialogFragment.class.getSimpleName();

    /**
     * Bundle keys shared by newInstance, onSaveInstanceState and onCreateView, so a value must be
     * stored under the same key it is read back with.
     */
    private final static String DESCRIPTION = "DESCRIPTION";
    private final static String POSITIVE = "POSITIVE";
    private final static String ACTION = "ACTION";
    private final static String IMAGE_ID = "IMAGE_ID";
    private final static String TITLE = "TITLE";


    @BindView(R.id.presetn_image)
    ImageView mImage;
    @BindView(R.id.tv_yes)
    TextView mYes;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_description)
    TextView mDescription;

    private String mStrBtnPositive;
    private String mStrTitle;
    private String mStrDescription;
    private int mImageId;
    private int mAction;
    private Unbinder mUnbinder;

    /**
     * Every parameter goes into the arguments Bundle, so the values are still there when the
     * framework recreates the fragment. isCancelable decides whether back press or an outside
     * touch can close the dialog.
     */
    public static SharePresentationDialogFragment newInstance(int action,
                                                             String title,
                                                             String description,
                                                             String btnPositive,
                                                             int imageId,
                                                             boolean isCancelable) {
        SharePresentationDialogFragment mDialog = new SharePresentationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION, action);
        bundle.putString(TITLE, title);
        bundle.putInt(IMAGE_ID, imageId);
        bundle.putString(DESCRIPTION, description);
        bundle.putString(POSITIVE, btnPositive);
        mDialog.setArguments(bundle);
        mDialog.setCancelable(isCancelable);
        return mDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, mStrTitle);
        outState.putString(DESCRIPTION, mStrDescription);
        outState.putInt(IMAGE_ID, mImageId);
        outState.putString(POSITIVE, mStrBtnPositive);
        outState.putInt(ACTION, mAction);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //noinspection ConstantConditions
        View view = inflater.inflate(R.layout.dialog_presenation_layout, container, false);
        // Fills mImage, mYes, mTitle and mDescription and attaches the click handlers; the
        // returned Unbinder is released in onDestroy.
        mUnbinder = ButterKnife.bind(this, view);
        ButterKnife.setDebug(true);
        //noinspection ConstantConditions
        if (getArguments() != null) {
            //noinspection ConstantConditions
            Bundle args = getArguments();
            // Each key is checked before it is read, so a missing key leaves its field at the
            // default value, 0 or null.
            if (args.containsKey(ACTION)) {
                mAction = args.getInt(ACTION);
            }
            if (args.containsKey(TITLE)) {
                mStrTitle = args.getString(TITLE);
            }
            if (args.containsKey(IMAGE_ID)) {
                mImageId = args.getInt(IMAGE_ID);
            }
            if (args.containsKey(DESCRIPTION)) {
                mStrDescription = args.getString(DESCRIPTION);
            }
            if (args.containsKey(POSITIVE)) {
                mStrBtnPositive = args.getString(POSITIVE);
            }
        }
        mTitle.setText(TextUtils.isEmpty(mStrTitle) ? "" : mStrTitle);
        mImage.setImageResource(mImageId);
        mDescription.setText(!TextUtils.isEmpty(mStrDescription) ? mStrDescription : "");
        // A null or empty label falls back to "YES", while the title and description fall back to
        // an empty string.
        mYes.setText(TextUtils.isEmpty(mStrBtnPositive) ? "YES" : mStrBtnPositive);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder.unbind();
    }

    /**
     * The listener is assigned after super.show and kept on this instance; onClick ignores clicks
     * while it is still null.
     */
    public void show(DialogListener listener, FragmentManager manager, String tag) {
        super.show(manager, tag);
        mListener = listener;
    }

    @OnClick({R.id.tv_yes, R.id.tv_no})
    public void onClick(View view) {
        if (mListener != null) {
            // Any other action code leaves the dialog open and reports nothing. For the two share
            // actions, tv_no only dismisses, while tv_yes reports mAction first and then
            // dismisses.
            if (mAction == DialogOptionActions.OPTION_PRESENTATION_SHARE_GPS || mAction == DialogOptionActions.OPTION_PRESENTATION_SHARE_INTRO) {
                if (view.getId() == R.id.tv_yes) {
                    mListener.onOptionPositiveButtonPressed(mAction);
                }
                dismiss();
            }
        }
    }

}
