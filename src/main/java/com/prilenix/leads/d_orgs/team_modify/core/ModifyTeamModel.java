/*
 * Holds the state of the team or account edit screen and sends UI work to the owning fragment. The
 * state is the cropped image URI, a description, the mode id, and the team or account being
 * edited. The presenter writes this state and reads it back to decide whether the save button is
 * enabled. For an account, setAccountModifyObject also keeps a cloned baseline. askToDelete only
 * builds the delete request; the caller subscribes to it. Getters for the edited objects return
 * null until their setters or the presenter's restore step have run.
 */
package com.prilenix.leads.d_orgs.team_modify.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.eventbus.team.UpdateModelEvent;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.OwnerOrganizationRequest;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.service.analytics.FireBaseAnalyticsModel;
import com.prilenix.leads._base_leadsy.view.BaseActivity;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;

import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;

import kom.raw.base_app.utilits.ImageUtility;
import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.image_cropper.utilitys.FileUtility;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class ModifyTeamModel extends BaseModel {

    /**
     * Owning fragment; dialogs, error display, the chooser screen, the activity and the context
     * are all reached through it.
     */
    private final ModifyTeamFragment mContext;
    private final Api mApi;
    private final RxSchedulers mRxSchedulers;

    /**
     * URI string of the last crop result; the presenter stores an empty string when the crop
     * returns no data, and treats any non-empty value as a changed image.
     */
    private String mRawTeamImage;
    private String mDescription;
    private Team mTeamModifyObject;
    private PreviewAccountMemberItemModel mAccountModifyObject;
    private PreviewAccountMemberItemModel mRootAccountModifyObject;
    /**
     * Mode id that the presenter matches against the TeamModifyType constants; it stays 0 until
     * set.
     */
    private int mTeamModifyId;

    /**
     * Created once, so every call to getUpdateModelEvent returns the same instance.
     */
    private UpdateModelEvent mUpdateModelEvent = new UpdateModelEvent();

    public ModifyTeamModel(ModifyTeamFragment context,
                           Api api,
                           RxSchedulers rxSchedulers,
                           RxSharedPreferences rxSharedPreferences) {
        // The host activity must be an RxAppCompatActivity and the fragment must already be
        // attached, or this cast fails or passes null to the base model.
        super((RxAppCompatActivity) context.getActivity(), rxSharedPreferences);
        mContext = context;
        mApi = api;
        mRxSchedulers = rxSchedulers;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int whatToDo) {
        mContext.showErrorDialog(throwable, whatToDo);
    }

    @Override
    public void showErrorMessage(String msg) {
        mContext.showErrorMessage(msg);
    }

    public RxSchedulers getRxSchedulers() {
        return mRxSchedulers;
    }

    public void hideSearchKeyboard() {
        KeyUtil.hideKeyboard(mContext.getActivity());
    }

    public void showImageCardChooserActivity() {
        mContext.showImageCardChooserActivity();
    }

    public void setTeamImage(String rawTeamImage) {
        mRawTeamImage = rawTeamImage;
    }

    public String getRawTeamImage() {
        return mRawTeamImage;
    }

    public String getDescription() {
        // Turns null or empty into "", so callers never get null.
        return RawTextUtils.isEmpty(mDescription) ? "" : mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Context getContext() {
        return mContext.getContext();
    }

    /**
     * Only packs the given values into a request object; it does no loading or network work.
     */
    public OwnerOrganizationRequest makeTeam(String objectId, String name, String avatar, boolean isPrivate)
            throws ExecutionException, InterruptedException {
        return new OwnerOrganizationRequest(objectId, name, avatar, isPrivate);
    }

    /**
     * mTeamModifyObject must be set first, because its team id is read here along with the saved
     * account token; the presenter subscribes to the returned stream.
     */
    public Observable<Response<BooleanDto>> askToDelete() {
        return mApi
                .askToDelete(
                        getTokenAccountSavedPreference(),
                        mTeamModifyObject.getTeamId()
                );
    }

    /**
     * Loads the image at the URI as a bitmap and returns it encoded by FileUtility; a null or
     * empty URI returns null and touches no file.
     */
    public String getNewTeamBase64Image(String rawImageUri) throws ExecutionException, InterruptedException {
        if (!RawTextUtils.isEmpty(rawImageUri)) {
            Bitmap bm = ImageUtility.loadImageAsBitmap(mContext.getContext(), rawImageUri);
            return FileUtility.encodeBitmap(bm);
        } else {
            return null;
        }
    }

    /**
     * Same steps as getNewTeamBase64Image: null for an empty URI, otherwise the bitmap is loaded
     * and encoded.
     */
    public String getTeamBase64Image(String rawImageUri) throws ExecutionException, InterruptedException {
        if (!RawTextUtils.isEmpty(rawImageUri)) {
            Bitmap bm = ImageUtility.loadImageAsBitmap(mContext.getContext(), rawImageUri);
            return FileUtility.encodeBitmap(bm);
        } else {
            return null;
        }
    }

    /**
     * Does nothing if the fragment is already detached and getActivity returns null; otherwise the
     * activity returns RESULT_OK to its caller and closes.
     */
    public void finishDeleteTeamActivity() {
        if (mContext != null) {
            if (mContext.getActivity() != null) {
                mContext.getActivity().setResult(Activity.RESULT_OK);
                mContext.getActivity().finish();
            }
        }
    }

    public void setTeamModifyId(int teamModifyId) {
        this.mTeamModifyId = teamModifyId;
    }

    public int getTeamModifyId() {
        return mTeamModifyId;
    }

    public void setTeamModifyObject(Team teamModifyObject) {
        this.mTeamModifyObject = teamModifyObject;
    }

    public Team getTeamModifyObject() {
        return mTeamModifyObject;
    }

    public UpdateModelEvent getUpdateModelEvent() {
        return mUpdateModelEvent;
    }

    public void showDeleteTeamDialog() {
        mContext.showDeleteTeamDialog();
    }

    /**
     * The event is forwarded only when the host is a BaseActivity; otherwise it is dropped with no
     * error.
     */
    public void initFirebaseAnalytics(String eventName, FireBaseAnalyticsModel... fireBaseAnalyticsModel) {
        if (mContext.getActivity() != null) {
            if (mContext.getActivity() instanceof BaseActivity) {
                ((BaseActivity) mContext.getActivity()).initFirebaseAnalytics(eventName, fireBaseAnalyticsModel);
            }
        }
    }

    /**
     * accountModifyObject must be non-null because it is cloned; the field keeps the caller's
     * reference while the clone stays as the comparison baseline.
     */
    public void setAccountModifyObject(PreviewAccountMemberItemModel accountModifyObject) {
        mAccountModifyObject = accountModifyObject;

        // untouched copy used to detect later changes
        mRootAccountModifyObject = accountModifyObject.cloneParsel();

    }

    public PreviewAccountMemberItemModel getAccountModifyObject() {
        return mAccountModifyObject;
    }

    /**
     * Baseline read by the presenter's monthly-points check; null until setAccountModifyObject has
     * run.
     */
    public PreviewAccountMemberItemModel getRootAccountModifyObject() {
        return mRootAccountModifyObject;
    }
}
