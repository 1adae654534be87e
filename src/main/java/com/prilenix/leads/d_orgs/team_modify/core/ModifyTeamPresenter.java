/*
 * Drives the team and account edit screen. init restores the mode id and the edited object from
 * the saved bundle and hands the model to the view. It then subscribes to four event streams and
 * adds each disposable to mDisposable. Switch clicks, sales-target actions 0 and 1, and debounced
 * name edits rerun setSaveEnabled. That method picks validation and change rules by mode id, then
 * enables or greys out the save button. Image picking runs through onActivityResult in two steps:
 * a gallery result starts the cropper, and the crop result stores the URI in the model.
 * askToDelete sends the delete request, shows the outcome and, on success, posts an organization
 * update and closes the activity.
 */
package com.prilenix.leads.d_orgs.team_modify.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTarget;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.SalesTargetActionModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.UpdateOrganizationModel;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.d_orgs.team_modify.dagger.ModifyTeamScope.TeamModifyType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.ThemeViewUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;
import kom.raw.image_cropper.media.cropper.CropImage;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class ModifyTeamPresenter extends BasePresenter {

    private final ModifyTeamView mView;
    public final ModifyTeamModel mModel;
    private RawGIFPD mProgressDialog;

    public ModifyTeamPresenter(ModifyTeamView view,
                               ModifyTeamModel model,
                               RxSchedulers rxSchedulers,
                               CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    /**
     * Only the gallery case checks resultCode; the crop case runs for any result code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            // result of the crop activity
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                String uri;

                // With no data the URI becomes "", so in edit modes the image counts as unchanged,
                // since those checks only test for a non-empty string.
                if (data != null) {
                    CropImage.ActivityResult activityResult = CropImage.getActivityResult(data);

                    uri = activityResult.getUri().toString();
                } else {
                    uri = "";
                }

                // The URI is stored first because the view is given the model and the value read
                // back from it.
                mModel.setTeamImage(uri);


                mView.setTeamImage(mModel, mModel.getRawTeamImage());
                // A new or cleared image can change whether saving is allowed, so the button state
                // is recomputed.
                setSaveEnabled();

                break;
            // image picked from the gallery
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getData() != null) {

                        Uri uriImageFromGalery = Uri.parse(data.getData().toString());
                        // Starts the cropper with a fixed aspect ratio on the model's activity;
                        // its result comes back under CROP_IMAGE_ACTIVITY_REQUEST_CODE and is
                        // handled by the first case.
                        CropImage.activity(uriImageFromGalery).setFixAspectRatio(true).start(mModel.getActivity());
                    }
                }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Without a bundle nothing is restored here and the model keeps whatever values it already
        // holds.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("TEAM_MODIFY_ID")) {
                mModel.setTeamModifyId(savedInstanceState.getInt("TEAM_MODIFY_ID"));
                // Account mode restores through setAccountModifyObject, which also makes the
                // baseline clone; create and edit team modes restore the team. Any other id
                // restores no object.
                switch (mModel.getTeamModifyId()) {
                    case TeamModifyType.ACCOUNT_EDIT:
                        if (savedInstanceState.containsKey("TEAM_MODIFY_OBJECT")) {
                            mModel.setAccountModifyObject(savedInstanceState.getParcelable("TEAM_MODIFY_OBJECT"));
                        }
                        break;
                    case TeamModifyType.TEAM_CREATE:
                    case TeamModifyType.TEAM_EDIT:
                        if (savedInstanceState.containsKey("TEAM_MODIFY_OBJECT")) {
                            mModel.setTeamModifyObject(savedInstanceState.getParcelable("TEAM_MODIFY_OBJECT"));
                        }
                        break;
                }
            }
        }

        // The view is set up before the subscriptions below, which listen to its streams and
        // widgets.
        mView.initView(mModel);

        // Each subscription goes into mDisposable so they can be released together.
        mDisposable.add(
                respondToShowPointsClick()
        );

        mDisposable.add(
                respondToClick()
        );

        mDisposable.add(
                setTextListener()
        );

        mDisposable.add(
                salesTargetActionClicks()
        );


    }

    /**
     * Only actions 0 and 1 recompute the save state; any other action value is ignored.
     */
    private Disposable salesTargetActionClicks() {
        return mView.salesTargetActionClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<SalesTargetActionModel>() {
                    @Override
                    public void accept(SalesTargetActionModel salesTargetActionModel) throws Exception {

                        switch (salesTargetActionModel.getAction()) {
                            case 0:
                            case 1:
                                setSaveEnabled();
                                break;
                        }
                    }
                });

    }


    /**
     * Only these four switch ids recompute the save state; clicks on other ids emitted by this
     * stream do nothing.
     */
    private Disposable respondToShowPointsClick() {
        return mView.itemClickShowPoints()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        switch (integer) {
                            case R.id.switch_showJoinApproval:
                            case R.id.switch_showStreak:
                            case R.id.switch_showPoints:
                            case R.id.switch_showSalesGoals:
                                setSaveEnabled();
                                break;
                        }
                    }
                });

    }

    /**
     * tv_save only writes a debug log in this handler.
     */
    private Disposable respondToClick() {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(integer -> {
                    switch (integer) {
                        case R.id.fl_close:
                            mModel.onBackPressedActivity();
                            break;
                        case R.id.rl_header:
                            startAddAvatar();
                            break;
                        case R.id.ll_deleteTeam:
                            mModel.showDeleteTeamDialog();
                            break;
                        case R.id.tv_save:
                            Timber.d("ModifyTeamPresenter: respondToClick-tv_save");
                            break;
                    }
                });
    }

    /**
     * Walks the baseline sales targets by index, compares each amount with the view's value at the
     * same position, and stops at the first difference. Example: baseline 100, 200 against view
     * 100, 250 gives false at index 0, then true at index 1 and a break. A null or empty list
     * gives false. The baseline account must have been set.
     */
    private boolean isMonthlyPointsChanged() {
        ArrayList<SalesTarget> salesTargetList = mModel.getRootAccountModifyObject().getSalesTarget();

        boolean isMonthlyPointsChanged = false;

        if (salesTargetList != null && salesTargetList.size() > 0) {
            for (int i = 0; i < salesTargetList.size(); i++) {
                if (salesTargetList.get(i).getTargetAmount() != mView.getSalesTargetByPosition(i)) {
                    isMonthlyPointsChanged = true;
                } else {
                    isMonthlyPointsChanged = false;
                }

                if (isMonthlyPointsChanged) {
                    break;
                }
            }
        }

        return isMonthlyPointsChanged;
    }

    private void startAddAvatar() {
        mModel.showImageCardChooserActivity();
    }

    /**
     * textChanges emits the current text on subscribe; after the 500 ms debounce, skip(1) drops
     * that first value, so only user edits count. Typing "abc" quickly yields one event 500 ms
     * after the last key. Errors go to doError.
     */
    private Disposable setTextListener() {
        return RxTextView.textChanges(mView.mName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .skip(1)
                .subscribe(
                        new Consumer<CharSequence>() {
                            @Override
                            public void accept(CharSequence charSequence) throws Exception {
                                setSaveEnabled();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                doError(throwable);
                            }
                        }
                );
    }


    /*
     * true when any of the display switches differs from the stored account settings
     * */

    private boolean isDisplaySettingsChanged() {

        // Each status is true when the stored flag equals its switch, so the result is true as
        // soon as any one of the three pairs differs.
        PreviewAccountMemberItemModel accountMemberItemModel = mModel.getAccountModifyObject();

        boolean showSalesGoalsStatus = accountMemberItemModel.getShowTotalPoint() == mView.mSwitchShowSalesGoals.isChecked();
        boolean showStreakStatus = accountMemberItemModel.getShowUplineStreak() == mView.mSwitchShowStreak.isChecked();
        boolean showPointsStatus = accountMemberItemModel.getShowGoals() == mView.mSwitchShowPoints.isChecked();

        boolean isValid = !(showPointsStatus) || !showStreakStatus || !showSalesGoalsStatus;

        return isValid;

    }

    /*
     * true when the join approval switch differs from the stored team setting
     * */

    private boolean isApprovalSettingsChanged() {

        // Needs the team object set; the result is true only when the view's private choice
        // differs from the stored one.
        Team team = mModel.getTeamModifyObject();

        boolean isValid = team.isIsPrivate() != mView.getIsPrivate();

        return isValid;
    }

    /**
     * Requires a non-empty name of 3 to 50 characters that splits on single spaces into exactly
     * one piece. "john doe" gives 2 pieces and fails. "john " passes, because split drops trailing
     * empty strings. " john" fails, because the leading empty piece is kept.
     */
    private boolean isAccountNameValid(CharSequence charSequence) {

        boolean isEmpty = !RawTextUtils.isEmpty(charSequence);

        boolean isValidWords = charSequence.toString().split(" ").length == 1;

        boolean isValidSize = charSequence.length() >= 3 && charSequence.length() <= 50 && isValidWords;

        return isEmpty && isValidSize;
    }

    /**
     * Same length range as account names, but spaces are allowed.
     */
    private boolean isTeamNameValid(CharSequence charSequence) {

        boolean isEmpty = !RawTextUtils.isEmpty(charSequence);

        boolean isValidSize = charSequence.length() >= 3 && charSequence.length() <= 50;

        return isEmpty && isValidSize;
    }

    private void setSaveEnabled() {

        // The default branch covers TEAM_CREATE and any id that has no case of its own.
        switch (mModel.getTeamModifyId()) {
            default:

                String teamName = mView.mName.getText().toString();

                if (isTeamNameValid(teamName)) {

                    // With no team object, for example when creating, any valid name enables
                    // saving; with one, an unchanged name keeps the button disabled and returns
                    // early.
                    if (mModel.getTeamModifyObject() != null) {
                        if (mModel.getTeamModifyObject().getName().equals(teamName)) {
                            mView.mTeamSave.setEnabled(false);
                            mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                            return;
                        }
                    }

                    resetTextInputLayoutError(mView.mTilTeamName);
                    mView.mTeamSave.setEnabled(true);
                    // The enabled color comes from the stored primary color preference; the
                    // disabled color is a fixed resource.
                    mView.mTeamSave.setTextColor(ThemeViewUtils.parseColor(mModel.getColorPrimary().get()));
                } else {
                    setTextInputLayoutError(mView.mTilTeamName, SingletonContext.getString(R.string.length_domain_name_error));
                    mView.mTeamSave.setEnabled(false);
                    mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                }
                break;
            case TeamModifyType.ACCOUNT_EDIT:

                String url = mView.mName.getText().toString();

                if (isAccountNameValid(url)) {
                    resetTextInputLayoutError(mView.mTilTeamName);

                    // Any stored image URI counts as a change; it is not compared with the current
                    // avatar.
                    boolean isImageChanged = !RawTextUtils.isEmpty(mModel.getRawTeamImage());
                    boolean isNameChanged = isAccountNameChanged(url);
                    boolean isDisplaySettingsChanged = isDisplaySettingsChanged();
                    boolean isMonthlyPointsChanged = isMonthlyPointsChanged();

                    // Saving is enabled if at least one of the four checks reports a change.
                    // Example: only a display switch toggled makes isDisplaySettingsChanged true,
                    // so the button is enabled.
                    if (!(!isImageChanged && !isNameChanged && !isDisplaySettingsChanged && !isMonthlyPointsChanged)) {
                        mView.mTeamSave.setEnabled(true);
                        mView.mTeamSave.setTextColor(ThemeViewUtils.parseColor(mModel.getColorPrimary().get()));
                    } else {
                        mView.mTeamSave.setEnabled(false);
                        mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                    }
                } else {
                    setTextInputLayoutError(mView.mTilTeamName, SingletonContext.getString(R.string.account_error_nik));
                    mView.mTeamSave.setEnabled(false);
                    mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                }
                break;
            // This branch needs the team object set, because both change checks read it.
            case TeamModifyType.TEAM_EDIT:
                String editedTeamName = mView.mName.getText().toString();

                if (isTeamNameValid(editedTeamName)) {

                    resetTextInputLayoutError(mView.mTilTeamName);

                    boolean isImageChanged = !RawTextUtils.isEmpty(mModel.getRawTeamImage());
                    boolean isTeamNameChanged = isTeamNameChanged(editedTeamName);
                    boolean isApprovalSettingsChanged = isApprovalSettingsChanged();

                    if (!isImageChanged && !isTeamNameChanged && !isApprovalSettingsChanged) {
                        mView.mTeamSave.setEnabled(false);
                        mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                    } else {
                        mView.mTeamSave.setEnabled(true);
                        mView.mTeamSave.setTextColor(ThemeViewUtils.parseColor(mModel.getColorPrimary().get()));
                    }
                } else {
                    setTextInputLayoutError(mView.mTilTeamName, SingletonContext.getString(R.string.team_error_nik));
                    mView.mTeamSave.setEnabled(false);
                    mView.mTeamSave.setTextColor(SingletonContext.getColor(R.color.colorTextEnabled));
                }

                break;
        }
    }

    /**
     * The comparison is exact and case-sensitive, so "Bob" against "bob" counts as changed; a null
     * stored nickname would throw.
     */
    private boolean isAccountNameChanged(String name) {
        return !mModel.getAccountModifyObject().getNickname().equals(name);
    }

    private boolean isTeamNameChanged(String name) {
        return !mModel.getTeamModifyObject().getName().equals(name);
    }

    /**
     * The UI is blocked and progress shown before the request; both are undone on the success path
     * and the error path.
     */
    public void askToDelete() {
        mModel.blockUi();
        mView.showProgress();
        mDisposable.add(
                mModel
                        .askToDelete()
                        .subscribeOn(mRxSchedulers.internet())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap((Function<Response<BooleanDto>, ObservableSource<Boolean>>) response -> {
                            mView.hideProgress();
                            boolean isDelete = false;

                            BooleanDto booleanDto = response.body();

                            // Retrofit leaves the body null for unsuccessful responses, so that
                            // case shows the generic error.
                            if (booleanDto != null) {

                                // On a true result the message includes the team name and the
                                // ask-to-delete button is hidden.
                                if (booleanDto.getResult()) {
                                    doError(String.format(SingletonContext.getString(R.string.ask_to_delete_team_true), mModel.getTeamModifyObject().getName()));
                                    mView.hideBtnAskToDelete();
                                    isDelete = true;
                                } else {
                                    doError(SingletonContext.getString(R.string.unexpected_error));
                                }
                            } else {
                                doError(SingletonContext.getString(R.string.unexpected_error));
                            }

                            // Failure paths still emit false, so the subscriber runs and unblocks
                            // the UI without closing.
                            return Observable.just(isDelete);
                        })
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.internet())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(isChecked -> {
                            mModel.unblockUi();

                            if (isChecked) {
                                // A true flag with the deleted team is posted on the default
                                // EventBus before the activity closes with RESULT_OK.
                                EventBus.getDefault().post(new UpdateOrganizationModel(mModel.getTeamModifyObject(), true));
                                mModel.finishDeleteTeamActivity();
                            }

                        }, throwable -> {
                            mModel.unblockUi();
                            // Progress is hidden here too, because an error can occur before the
                            // flatMap step has hidden it.
                            mView.hideProgress();
                            doError(throwable);
                        })

        );


    }

}
