/*
 * Wires the account screen's view events to AccountModel's requests and presents the results. init
 * loads the member from the bundle, sets up the view, then subscribes to team clicks, team action
 * clicks, item clicks and email text changes, keeping all of them in the shared
 * CompositeDisposable. Each request blocks the UI and shows progress before it starts, and its
 * success and error paths both release them again. Results return as view updates, as navigation
 * through the model, or as messages through doError.
 */
package com.prilenix.leads.d_orgs.account.core;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.eventbus.chat.EventNewChatModel;
import com.prilenix.leads._base_leadsy.retrofit.model._app.BooleanDto;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.LeaveTeamModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.PreviewAccountMemberItemModel;
import com.prilenix.leads._base_leadsy.retrofit.model.organization.Team;
import com.prilenix.leads._base_leadsy.view.BasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.ValidationUtility;
import kom.raw.base_app.utilits.rx.RxSchedulers;
import kom.raw.base_app.view.custom.RawGIFPD;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AccountPresenter extends BasePresenter {

    private final AccountView mView;
    public final AccountModel mModel;

    @Nullable
    private Disposable mSalesTargetRequestModel;

    /**
     * Created anew by each getOrganizationsDetail call and dismissed when that request ends.
     */
    private RawGIFPD mProgressDialog;

    public AccountPresenter(@NonNull AccountView view,
                            @NonNull AccountModel model,
                            @NonNull RxSchedulers rxSchedulers,
                            @NonNull CompositeDisposable disposable) {
        super(rxSchedulers, disposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(@Nullable Bundle bundle) {
        super.init(bundle);

        // The bundle is cleared after reading, so a later init with the same bundle keeps the
        // member already loaded and does not reset the rooted reference. When the key is absent, a
        // member must already be set, because the next lines read it.
        if (bundle != null && bundle.containsKey("ACCOUNT_MEMBER")) {
            mModel.setAccountMember(bundle.getParcelable("ACCOUNT_MEMBER"));
            mModel.initRootedAccountMember();
            bundle.clear();
        }

        // Runs before the subscriptions, since the click streams and the email field come from the
        // view.
        mView.initView(mModel);
        boolean isAccountItem = String.valueOf(mModel.getAccountMember()
                .getAccountID())
                .equals(mModel.getAccountId());
        mDisposable.add(teamClick());
        mDisposable.add(teamActionClick());
        mDisposable.add(respondToClick());
        mDisposable.add(initSearchContactListeners());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSalesTargetRequestModel != null && !mSalesTargetRequestModel.isDisposed()) {
            mSalesTargetRequestModel.dispose();
        }
    }

    private Disposable initSearchContactListeners() {
        // skip(1) drops the value RxTextView emits on subscribe, and the 500 ms debounce checks
        // the text only once typing pauses; the connect button is enabled only while the text is a
        // valid email.
        return RxTextView
                .textChanges(mView.mConnectionEmail)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe(charSequence -> {
                    if (ValidationUtility.isValidEmail(charSequence)) mView.mConnectionBtn.setEnabled(true);
                    else mView.mConnectionBtn.setEnabled(false);

                }, throwable -> doError(throwable));
    }

    public void onResume() {
        // The flag is cleared before redrawing so that the next resume does not redraw again.
        if (mModel.getIsNeedUpdate() && mModel.getUpdateEventModel() == null) {
            mModel.setIsNeedUpdate(false);
            mView.updateView(mModel);
        }
        mView.scrollOnResume();
    }

    private Disposable respondToClick() {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(viewId -> {
                    switch (viewId) {
                        case R.id.cv_uplineStreakContainer:
                            mModel.showStreakActivity();
                            break;
                        case R.id.fl_home:
                            mModel.onBackPressedActivity();
                            break;
                        case R.id.ll_chat:
                            PreviewAccountMemberItemModel accMember = mModel.getAccountMember();
                            // A chat with this member starts only when no team details are stored.
                            if (mModel.getTeamDetails() == null)
                                getCreateChat(accMember.getAccountID());
                            break;
                        case R.id.ll_edit:
                            mModel.showAccountEditFragment(1);
                            break;
                        case R.id.show_analytic_items:
                            // The organization list is expanded only when the member has at least
                            // one team.
                            if (mModel.getOrganizationDetailsList() != null && mModel.getOrganizationDetailsList().size() > 0)
                                mView.updateOrganization(1, mModel.getOrganizationDetailsList());
                            break;
                        case R.id.tv_connectBtn:
                            makeConnection();
                            break;
                        case R.id.et_connectionEmail:
                            // Lets the container hand focus to the email field, then opens the
                            // keyboard and scrolls so the field stays in view.
                            mView.mBlocksDescendants.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                            mView.mConnectionEmail.requestFocus();
                            mModel.showSearchKeyboard(mView.mConnectionEmail);
                            mView.scrollToBottom();
                            break;
                    }
                });
    }

    /**
     * Looks up the typed email: a true result hides the connection block and shows a message, a
     * false result keeps the block visible, and an empty body sends the whole response to doError.
     */
    private void makeConnection() {
        mView.showProgress();
        mModel.blockUi();

        mDisposable.add(
                mModel.getChatMemberByEmail(mView.mConnectionEmail.getText().toString())
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(response -> {
                            BooleanDto action = response.body();
                            if (action != null) {
                                mView.mConnectionBase.setVisibility(action.getResult() ? View.GONE : View.VISIBLE);

                                if (action.getResult()) {
                                    doError(SingletonContext.getString(R.string.the_connection_true));
                                }
                            } else doError(response);

                            mView.hideProgress();
                            mModel.unblockUi();
                        }, throwable -> {
                            mView.hideProgress();
                            mModel.unblockUi();
                            doError(throwable);
                        })
        );
    }

    /**
     * Creates a chat with this member, announces it on EventBus with EventNewChatModel, shows a
     * message, waits two seconds, then opens the chat.
     */
    private void getCreateChat(@Nullable Integer accountID) {
        mView.showProgress();
        mModel.blockUi();
        ArrayList<String> arrayID = mModel.getArrayID(accountID);

        mDisposable.add(
                mModel.getNewChat(arrayID)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .flatMap((Function<Response<ChatBaseModel>, ObservableSource<ChatBaseModel>>)  response -> {
                            ChatBaseModel model = response.body();
                            if (model != null) {
                                EventBus.getDefault().post(new EventNewChatModel((byte) 1, model));
                                doError(SingletonContext.getString(R.string.chat_created));
                                return Observable.just(model);
                            } else {
                                doError(response.message());
                                mModel.unblockUi();
                                mView.hideProgress();
                            }

                            return Observable.empty();
                        })
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .delay(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.androidThread())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(dataChat -> {
                            // The chat sits two levels down in the response, under getData twice.
                            Chat data = dataChat.getData().getData();
                            mModel.showTeamChatActivity(data);
                            mModel.unblockUi();
                            mView.hideProgress();
                        }, throwable -> {
                            mView.hideProgress();
                            mModel.unblockUi();
                            doError(throwable);
                        })
        );
    }

    private Disposable teamClick() {
        return mView.teamClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(team -> {
                    // Each team click loads that team's details, which open in the team fragment.
                    getOrganizationsDetail(team.getTeamId());
                });
    }

    private Disposable teamActionClick() {
        return mView.teamActionClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(team -> {
                    doError("AccountPresenter: teamActionClick");
                });
    }

    private void initAction(Team team, Integer teamAction) {
        if (teamAction != null) switch (teamAction) {
            case 0:
                mModel.showAccountEditFragment(2, team);
                break;
            case 1:
            case 2:
                mModel.showLeaveTeamDialog(new LeaveTeamModel(team));
                break;
            default:
                mModel.showLeaveTeamDialog(new LeaveTeamModel(team));
        }
    }

    private void getOrganizationsDetail(String idOrganization) {
        mModel.blockUi();
        mProgressDialog = createProgressDialog(mModel.getContext());
        mProgressDialog.show();

        mDisposable.add(
                mModel.getOrganizationDetail(idOrganization)
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(mRxSchedulers.io())
                        .observeOn(mRxSchedulers.androidThread())
                        .subscribe(team -> {
                            mProgressDialog.dismiss();
                            Team teamDetails = team.body();
                            // A missing body passes the whole response to doError, and the team
                            // fragment is not opened.
                            if (teamDetails != null) mModel.showTeamFragment(teamDetails);
                            else doError(team);
                            mModel.unblockUi();
                        }, throwable -> {
                            mProgressDialog.dismiss();
                            mModel.unblockUi();
                            doError(throwable, 39);
                        })
        );
    }

    /**
     * Asks to leave the given team on the internet scheduler. A true result shows a message
     * containing the team's name, redraws the view and sets RESULT_OK; a false result or an empty
     * body shows the unexpected-error text.
     */
    public void askToLeave(Team teamItemAction) {
        mModel.blockUi();
        mView.showProgress();
        mDisposable.add(mModel.askToLeave(teamItemAction.getTeamId())
                .subscribeOn(mRxSchedulers.internet())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(response -> {
                    mModel.unblockUi();
                    mView.hideProgress();
                    BooleanDto action = response.body();

                    if (action != null) {
                        if (action.getResult()) {
                            doError(String.format(SingletonContext.getString(R.string.ask_to_leave_true), teamItemAction.getName()));
                            mView.updateView(mModel);
                            mModel.setResultStatusTeamActivity();
                        } else doError(SingletonContext.getString(R.string.unexpected_error));
                    } else doError(SingletonContext.getString(R.string.unexpected_error));
                }, throwable -> {
                    mModel.unblockUi();
                    mView.hideProgress();
                    doError(throwable);
                })
        );
    }
}
