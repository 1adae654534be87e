/*
 * Hosts the contacts screen. In onCreate a Dagger component supplies its view, presenter and
 * dialog, and the CREATE lifecycle event then attaches the view and starts the presenter.
 * Navigation requests from the model come back here as startActivityForResult calls with request
 * code 101, and an OK result triggers a filtered reload. While attached, the fragment is
 * registered on the default EventBus so that an update event can ask the presenter to scroll.
 * Errors passed on by the model are shown here, either as dialogs or as a snackbar.
 */
package com.prilenix.leads.c_main.view.a_contacts;

import android.app.Activity;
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
import com.prilenix.leads._base_leadsy.eventbus.SendUpdateViewEvent;
import com.prilenix.leads._base_leadsy.view.BaseFragment;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsPresenter;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;
import com.prilenix.leads.c_main.view.a_contacts.dagger.ContactsContextModule;
import com.prilenix.leads.c_main.view.a_contacts.dagger.ContactsModule;
import com.prilenix.leads.c_main.view.a_contacts.dagger.DaggerContactsComponent;
import com.prilenix.leads.d_contact_editor.PreviewContactActivity;
import com.prilenix.leads.e_local_contacts.LocalContactsActivity;

import javax.inject.Inject;

import kom.raw.rxdialog.ErrorMessages;
import kom.raw.rxdialog.view.RxDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactsFragment extends BaseFragment implements ErrorMessages {

    @Inject
    ContactsView mView;
    @Inject
    ContactsPresenter mPresenter;
    @Inject
    RxDialog mDialog;


    /**
     * Only non-null values are stored, so the presenter's containsKey checks find a key only when
     * a value was given. The arguments bundle is always set, even when it is empty.
     */
    public static ContactsFragment newInstance(String notificationContactId, String notificationContactEmail) {
        Bundle args = new Bundle();
        ContactsFragment fragment = new ContactsFragment();
        if (notificationContactId != null) {
            args.putString("NOTIFICATION_CONTACT_ID", notificationContactId);
        }
        if (notificationContactEmail != null) {
            args.putString("NOTIFICATION_CONTACT_EMAIL", notificationContactEmail);
        }
        fragment.setArguments(args);
        return fragment;
    }

    // подписываемся на события обновления вьюхи
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The isRegistered guard keeps a repeated attach from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // слушаем событие
    @Subscribe
    public void onUpdateView(SendUpdateViewEvent event) {
        // Only update id 2 is handled. mPresenter is checked because registration happens in
        // onAttach, before onCreate injects the fields.
        if (event.getUpdateId() == 2 && mPresenter != null) {
            mPresenter.scrollOnResume();
        }
    }

    // после возврата с RESULT_OK обновляем список контактов
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, and every launch here uses 101. A cancelled result
        // leaves the current list untouched.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.updateByFilterResetContacts();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the lifecycle subscription below, because both of its
        // handlers use the injected fields.
        DaggerContactsComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .contactsModule(new ContactsModule())
                .contactsContextModule(new ContactsContextModule(this, this))
                .build().inject(this);

        // When the stream is disposed, through bindUntilEvent at DESTROY or through
        // mDisposableLifeCycle, cleanup runs in this order: dialog, then presenter, then view.
        mDisposableLifeCycle = lifecycle()
                .doOnDispose(() -> {
                    mDialog.onCleanUp();
                    mPresenter.onDestroy();
                    mView.detachView();
                })
                .compose(this.<FragmentEvent>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(event -> {
                    if (FragmentEvent.CREATE == event) {
                        mView.attachView(mView);
                        // On recreation the saved state replaces the creation arguments as the
                        // presenter's input.
                        if (savedInstanceState != null) {
                            mPresenter.init(savedInstanceState);
                        } else {
                            mPresenter.init(getArguments());
                        }
                    }
                }, e -> {
                    // Action 1 is passed to the dialog as its retry action.
                    showErrorDialog(e, 1);
                });
    }

    /**
     * Error action 0 gets a single OK button. Any other action goes to the two-button overload, so
     * action 3, for example, shows try and close buttons carrying 3.
     */
    @Override
    public void showErrorDialog(Throwable e) {
        if (isNeedShowErrorDialog(e)) {
            final int errorAction = getErrorAction(e);

            if (errorAction == 0) {
                mDialog.onRequestDialogShow(
                        false,
                        getErrorTitle(e),
                        getErrorMessage(e),
                        getString(android.R.string.ok)
                );
            } else {
                showErrorDialog(e, errorAction);
            }
        }
    }

    @Override
    public void showErrorDialog(Throwable e, int errorAction) {
        if (isNeedShowErrorDialog(e)) {
            mDialog.onRequestDialogShow(
                    false,
                    getErrorTitle(e),
                    getErrorMessage(e),
                    getString(R.string.try_btn),
                    getString(R.string.close_btn),
                    errorAction
            );
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // If the snackbar cannot be shown, the message is lost and no error surfaces.
        try {
            SingletonContext.displaySnackbar(mView.view(), message);
        } catch (Exception e) {
            // ошибку показа снекбара игнорируем
        }
    }

    // по нему строится иерархия вьюх во фрагменте
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected view supplies the root, so the inflater and container are unused.
        return mView.view();
    }

    public void gotoContactDetails(String contactId) {
        // Mode 2 opens a contact by id. The presenter's new-contact button passes an empty id
        // here.
        startActivityForResult(PreviewContactActivity.newInstance(getContext(), contactId, 2), 101);
    }

    // запускаем окно импорта контактов
    public void gotoLocalContacts() {
        startActivityForResult(LocalContactsActivity.Companion.newInstance(getContext(), 0), 101);
    }

    // функция перейти в окно сортировки контактов
    public void gotoContactSortScreen() {
        // Mode 4 is launched without a contact id, and its result also goes through
        // onActivityResult.
        startActivityForResult(PreviewContactActivity.newInstance(getContext(), 4), 101);
    }
}
