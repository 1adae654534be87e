/*
 * Runs the social content list screen. In onCreate, Dagger injects a view, a presenter and a
 * dialog helper. A lifecycle stream then starts the presenter on CREATE, resets its share marker
 * on RESUME, and tears all three down at DESTROY. EventBus events that arrive while the fragment
 * is registered are passed straight to the presenter. The public redirection methods open the
 * preview, editor, share, web and tutorial activities, four of them for a result under request
 * codes 110, 111 and 112. Every activity result goes back to the presenter through
 * onActivityResult.
 */
package com.prilenix.leads.c_main.view.d_social.list.social_content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.dialogs.ConfirmOrCancelDialogFragment;
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent;
import com.prilenix.leads._base_leadsy.eventbus.share.SocialPostStatisticRequest;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToBlogAction;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialAddToFollowersAction;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostDisableListener;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostFabAction;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateImage;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialPostUpdateSuggestion;
import com.prilenix.leads._base_leadsy.eventbus.social.SocialUpdatePageAction;
import com.prilenix.leads._base_leadsy.retrofit.model.share.ShareObject;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialCard;
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCard;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads._base_leadsy.view.WebActivity;
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentPresenter;
import com.prilenix.leads.c_main.view.d_social.list.social_content.core.SocialContentView;
import com.prilenix.leads.c_main.view.d_social.list.social_content.dagger.DaggerSocialContentComponent;
import com.prilenix.leads.c_main.view.d_social.list.social_content.dagger.SocialContentContextModule;
import com.prilenix.leads.c_main.view.d_social.list.social_content.dagger.SocialContentModule;
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity;
import com.prilenix.leads.d_social_editor.social_edit.SocialPostCreatorActivity;
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity;
import com.prilenix.leads.f_share.ShareActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SocialContentFragment extends BaseFragment
        implements ErrorMessages {

    /**
     * Also used as the prefix of the tag under which showPostDialog adds its confirmation dialog.
     */
    public static final String TAG = "SocialContentFragment";

    /**
     * These three fields are set by the injector during onCreate and are null before that; the
     * view also supplies the root that onCreateView returns.
     */
    @Inject
    SocialContentView mView;
    @Inject
    SocialContentPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    /* Instance */
    public static SocialContentFragment newInstance() {
        // No arguments are set here, so getArguments() returns null and a fresh instance passes
        // null to presenter.init unless the caller adds a Bundle.
        return new SocialContentFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, including request codes 110, 111 and 112 from the
        // redirection methods below, so the presenter alone decides what each one means.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // EventBus.register throws if this subscriber is already registered. The guard matters
        // because onDetach can leave the fragment registered, and it may then be attached again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // While the presenter reports a share in progress, the fragment stays registered. Events
        // posted during the share activity, such as statistic requests, then still reach it.
        if (!mPresenter.shareStarted())
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
    }

    /**
     * Every handler uses EventBus's default posting thread mode, so it runs on whichever thread
     * posted the event.
     */
    @Subscribe
    public void onAddToBlog(final SocialAddToBlogAction action) {
        mPresenter.onAddToBlog(action);
    }

    @Subscribe
    public void onAddToFollowers(final SocialAddToFollowersAction action) {
        mPresenter.onAddToFollowers(action);
    }

    @Subscribe
    public void onFabSocialPost(final SocialPostFabAction action) {
        mPresenter.showNewSocialView();
    }

    @Subscribe
    public void onUpdateView(SendUpdateViewEvent event) {
        // Only update id 1 triggers a scroll; any other id is ignored. The null check covers an
        // event delivered after onAttach registers but before onCreate has injected the presenter.
        if (event.getUpdateId() == 1)
            if (mPresenter != null)
                mPresenter.scrollOnResume();
    }

    /**
     * EventBus dispatches by parameter type, so both doUpdate overloads share a name and still
     * receive separate events.
     */
    @Subscribe
    public void doUpdate(final SocialPostUpdateImage action) {
        mPresenter.initUpdateImage(action.getNewURL(), action.getNewSubdomain());
    }

    @Subscribe
    public void doUpdate(final SocialPostUpdateSuggestion action) {
        mPresenter.initUpdateSuggestion(action.getNewURL(), action.getNewSubdomain());
    }

    @Subscribe
    public void doDisableListener(final SocialPostDisableListener action) {
        // The same reset also runs on every RESUME in the lifecycle stream below.
        mPresenter.resetShareMarker();
    }

    @Subscribe
    public void onUpdatePage(final SocialUpdatePageAction action) {
        mPresenter.initSocialsContents();
    }

    @Subscribe
    public void cachePostStatistic(final SocialPostStatisticRequest action) {
        mPresenter.cachePostStatistic(action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the lifecycle subscription below, which dereferences all
        // three injected fields. The context module receives this fragment for both of its
        // constructor arguments.
        DaggerSocialContentComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .socialContentModule(new SocialContentModule())
                .socialContentContextModule(new SocialContentContextModule(this, this))
                .build()
                .inject(this);

        // The stream is cut by bindUntilEvent at DESTROY, which disposes the upstream and fires
        // this cleanup: dialog first, then presenter, then view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    switch (event) {
                        // This case runs only if lifecycle() delivers CREATE to this subscription,
                        // which is made after super.onCreate has already returned.
                        case CREATE:
                            mView.attachView(mView);

                            // Saved state takes precedence over the arguments, so a recreated
                            // fragment restores from its Bundle. On a fresh newInstance() both may
                            // be null.
                            if (savedInstanceState != null)
                                mPresenter.init(savedInstanceState);
                            else
                                mPresenter.init(getArguments());
                            break;
                        case RESUME:
                            mPresenter.resetShareMarker();
                            break;
                    }
                }, this::showErrorDialog);
    }

    @Override
    public void onOptionPositiveButtonPressed(int requestCode) {
        super.onOptionPositiveButtonPressed(requestCode);
        // Code 29 is the one showPostDialog gives its confirmation dialog; positive presses from
        // dialogs with other codes do nothing here.
        switch (requestCode) {
            case 29:
                mPresenter.doSocialItemPosted();
                break;
        }
    }

    @Override
    public void onNegativeButtonPressed() {
        super.onNegativeButtonPressed();
        // This handler has no request code, so any negative press reaches it. Each one clears the
        // cached statistic by passing null, then reloads the content list.
        mPresenter.cachePostStatistic(null);
        mPresenter.initSocialsContents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable error) {
        super.showErrorDialog(error);
        if (isNeedShowErrorDialog(error)) {
            int action = getErrorAction(error);
            // Action 0 gives a one-button OK dialog. A nonzero action, say 3, goes to the overload
            // below, which shows retry and close buttons and carries 3 back with the dialog.
            if (action == 0)
                mDialog.onRequestDialogShow(false, this.getErrorTitle(error), this.getErrorMessage(error), getString(android.R.string.ok));
            else this.showErrorDialog(error, action);
        }
    }

    @Override
    public void showErrorDialog(Throwable error, int action) {
        super.showErrorDialog(error, action);
        if (isNeedShowErrorDialog(error))
            mDialog.onRequestDialogShow(false, this.getErrorTitle(error), this.getErrorMessage(error), getString(R.string.try_btn), getString(R.string.close_btn), action);
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        try {
            // Any exception from showing the snackbar is caught and ignored, so the message is
            // then not displayed.
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {
        }
    }

    public void showPostDialog() {
        // The request code 29 here must match the case in onOptionPositiveButtonPressed for a yes
        // press to reach doSocialItemPosted.
        ConfirmOrCancelDialogFragment.newInstance(29, this.getString(R.string.social_posted), this.getString(R.string.social_posted_description),
                this.getString(R.string.yes), this.getString(R.string.no), false)
                .show(this, getFragmentManager(), TAG + " dialog ");
    }

    // --- REDIRECTION ---
    public void showEditorSocialView(final SocialCard socialDisplayable) {
        // Both preview screens use request code 111, so onActivityResult cannot tell them apart by
        // code alone.
        this.startActivityForResult(SocialPreviewActivity.newInstance(getContext(), socialDisplayable), 111);
    }

    public void showEditorSocialView(SocialContentCard content, boolean isManager) {
        this.startActivityForResult(SocialContentPreviewActivity.newInstance(getContext(), content, isManager), 111);
    }

    public void showNewSocialView() {
        // Results from the post creator return under request code 110.
        this.startActivityForResult(SocialPostCreatorActivity.newInstance(getContext(), 1), 110);
    }

    public void showWebPageSocialViewCard(String pageURL) {
        // Started without a result, so nothing comes back through onActivityResult.
        this.startActivity(WebActivity.newInstance(getContext(), pageURL));
    }

    public void startShareChooser(final ShareObject sharableDisplayable) {
        // Code 112 marks results from the share screen.
        this.startActivityForResult(ShareActivity.newInstance(getContext(), sharableDisplayable), 112);
    }

    public void showTutorialContent(SocialContentCard content) {
        // Also started without a result, like the web page.
        this.startActivity(SocialPostTutorialActivity.newInstance(getContext(), content));
    }

}
