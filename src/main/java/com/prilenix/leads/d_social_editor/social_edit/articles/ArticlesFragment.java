/*
 * Hosts the articles screen and wires its view, presenter and dialog together. In onCreate it
 * builds a Dagger component that fills the injected fields. It then subscribes to the fragment
 * lifecycle: on CREATE it attaches the view and starts the presenter with either the saved state
 * or the arguments. When that subscription is disposed, it cleans up the dialog, presenter and
 * view in that order. onCreateView returns the layout the view already inflated. The error
 * methods, which ArticlesModel also forwards to, show dialogs or a snackbar.
 */
package com.prilenix.leads.d_social_editor.social_edit.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.BaseApplication;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesPresenter;
import com.prilenix.leads.d_social_editor.social_edit.articles.core.ArticlesView;
import com.prilenix.leads.d_social_editor.social_edit.articles.dagger.ArticlesContextModule;
import com.prilenix.leads.d_social_editor.social_edit.articles.dagger.ArticlesModule;
import com.prilenix.leads.d_social_editor.social_edit.articles.dagger.DaggerArticlesComponent;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

public class ArticlesFragment extends BaseFragment implements ErrorMessages {
    /**
     * Tag string under which this fragment can be identified.
     */
    public static final String TAG = "ArticlesFragment";

    @Inject
    ArticlesView mView;
    @Inject
    ArticlesPresenter mPresenter;
    @Inject
    RxDialog mDialog;

    /**
     * No arguments are set, so on a fresh start getArguments returns null and the presenter is
     * initialised with null.
     */
    public static ArticlesFragment newInstance() {
        ArticlesFragment fragment = new ArticlesFragment();

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before the lifecycle subscription below, because its callbacks use
        // mView, mPresenter and mDialog.
        DaggerArticlesComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .articlesModule(new ArticlesModule())
                .articlesContextModule(new ArticlesContextModule(this, this))
                .build().inject(this);

        // The cleanup runs when the subscription is disposed, which bindUntilEvent triggers at
        // DESTROY, so the presenter and view are released together with the fragment.
        mDisposableLifeCycle = lifecycle().doOnDispose(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                mDialog.onCleanUp();
                mPresenter.onDestroy();
                mView.detachView();
            }
        })
                .compose(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<FragmentEvent>() {
                    @Override
                    public void accept(FragmentEvent event) {
                        // Only CREATE is acted on; any other lifecycle event passes through
                        // without effect.
                        if (event == FragmentEvent.CREATE) {
                            mView.attachView(mView);
                            // Saved state takes priority, so a recreated fragment restores itself
                            // instead of reading its original arguments again.
                            if (savedInstanceState != null) {
                                mPresenter.init(savedInstanceState);
                            } else {
                                mPresenter.init(getArguments());
                            }
                        }
                    }
                }, this::showErrorDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated once in ArticlesView's constructor, so every call returns the
        // same View instance.
        return mView.view();
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        super.showErrorDialog(throwable);
        if (isNeedShowErrorDialog(throwable)) {
            int errorAction = getErrorAction(throwable);
            // An action code of 0 gives a single OK dialog; any other code goes to the two-button
            // retry and close dialog, which carries that code.
            if (errorAction == 0) {
                mDialog.onRequestDialogShow(false, getErrorTitle(throwable), getErrorMessage(throwable), getString(android.R.string.ok));
            } else {
                showErrorDialog(throwable, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable throwable, int actionCode) {
        super.showErrorDialog(throwable, actionCode);
        if (isNeedShowErrorDialog(throwable)) {
            // The action code is passed to the dialog along with the retry and close labels.
            mDialog.onRequestDialogShow(false,
                    getErrorTitle(throwable), getErrorMessage(throwable), getString(R.string.try_btn), getString(R.string.close_btn), actionCode);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showErrorMessage(message);
        // Any exception from showing the snackbar is swallowed, so reporting a message cannot
        // itself fail.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception ignored) {
        }
    }
}
