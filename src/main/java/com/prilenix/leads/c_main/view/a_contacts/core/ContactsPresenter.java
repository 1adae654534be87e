package com.prilenix.leads.c_main.view.a_contacts.core;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding2.support.v7.widget.SearchViewQueryTextEvent;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactDataResponse;
import com.prilenix.leads._base_leadsy.view.BasePresenter;
import com.prilenix.leads.c_main.view.a_contacts.list_menu.ContactsStateListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kom.raw.base_app.utilits.RawTextUtils;
import kom.raw.base_app.utilits.rx.RxSchedulers;

import retrofit2.Response;

/**
 * Ties the list, the search field and the FAB menu to the model. All subscriptions go into
 * mDisposable.
 */
public class ContactsPresenter extends BasePresenter implements ContactsStateListener {

    private final ContactsView mView;
    public final ContactsModel mModel;

    public ContactsPresenter(ContactsView view, ContactsModel model, RxSchedulers rxSchedulers, CompositeDisposable compositeDisposable) {
        super(rxSchedulers, compositeDisposable, view, model);
        mView = view;
        mModel = model;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        // The keys exist only when newInstance received non-null values.
        if (bundle != null && bundle.containsKey("NOTIFICATION_CONTACT_ID")) {
            mModel.setNotificationContactId(bundle.getString("NOTIFICATION_CONTACT_ID"));
        }

        if (bundle != null && bundle.containsKey("NOTIFICATION_CONTACT_EMAIL")) {
            mModel.setNotificationContactEmail(bundle.getString("NOTIFICATION_CONTACT_EMAIL"));
        }

        // связываем состояние вьюхи с ответами от модели
        mView.initView(this, this, mModel);

        // если ContactID из нотификации пришел, то кидаем пользователя сразу на детали контакта
        if (!RawTextUtils.isEmpty(mModel.getNotificationContactId())) {
            // Opening the notification contact does not stop the list load below.
            showContactDetails(mModel.getNotificationContactId());
        }

        // если выставлен флаг перезагрузки, то сбрасываем его и перезагружаем весь список
        if (mModel.getIsNeedReloadContactsPreference()) {
            // The flag is cleared first so the next init loads normally instead of resetting
            // filters again.
            mModel.setIsNeedReloadContactsPreference(false);
            refreshAllContacts(true);
        } else {
            // грузим все контакты
            mDisposable.add(getContacts(1));
        }

        // слушаем searchView на изменение значения
        mDisposable.add(setSearchEventListener());

        // слушаем нажатия на кнопки меню и поиска
        mDisposable.add(respondToClick());
        // слушаем нажатия на items листа контактов
        mDisposable.add(respondToItemClick());
    }

    // слушаем нажатия по списку
    private Disposable respondToItemClick() {
        return mView.respondItemClickListener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(itemClick -> {
                    // Null click items are ignored.
                    if (itemClick != null)
                        mView.onItemClicked(itemClick.getContact());
                });
    }

    // слушаем нажатия по FabMenu
    private Disposable respondToClick() {
        return mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(id -> {
                    switch (id) {
                        // An empty id opens the contact screen without an existing contact.
                        case R.id.action_new_contact:
                            // Fab collapse если пользователь кликает на кнопку создать контакт
                            mView.fabCollapseImmediately();
                            // и вызываем PreviewContactActivity для редактирования контакта
                            mModel.showContactDetails("");
                            break;
                        case R.id.action_local_contacts:
                            // Fab collapse если пользователь кликнул на локальные контакты
                            mView.fabCollapseImmediately();
                            // и вызываем LocalContactsActivity для работы с локальными контактами
                            mModel.showLocalContacts();
                            break;
                        case R.id.iv_actionShowSearch:
                            // если нажали на иконку поиска
                            openContactsSearch();
                            break;
                        case R.id.iv_clear_search:
                            // если нажали на крестик поиска
                            closeContactsSearch();
                            break;
                        case R.id.menu_btn_sort:
                            // открыть окно сортировки контактов
                            mModel.showContactSortScreen();
                            break;
                    }
                });
    }

    //// после работы с фильтром и сортировкой списка контактов надо обновить его
    public void updateByFilterResetContacts() {
        // если в поле поиска есть запрос, то ничего не делаем
        if (!mView.getSearchView().getQuery().toString().isEmpty())
            return;

        // иначе сбрасываем значения на начальные и грузим все заново
        mModel.resetContactsState(false);

        // resetContactsState(false) keeps the filters but sets the page to 1, so this loads page 1
        // again.
        initVariableLoad();
    }

    // загрузка контактов, зависит от сохраненной в модели страницы в SharedPreferences
    public void initVariableLoad() {
        // The page read here has already advanced past the last full page.
        mDisposable.add(getContacts(mModel.getContactsLoadPageSavedPreference()));
    }

    // обновляем листы с контактами
    @Override
    public void refreshAllContacts(boolean isRefresh) {

        // Runs on the main thread: reset the model (filters too if isRefresh), clear the view,
        // then load page 1.
        mDisposable.add(Observable.just(isRefresh)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(b -> {
                    // сброс состояния модели. если !reset то оставляем фильтры
                    mModel.resetContactsState(b);

                    mView.clearContacts();
                    mView.hideRefresh();
                    mDisposable.add(getContacts(1));
                }, e -> {
                    doError(e);
                }));
    }


    // слушаем событие прокрутки списка контактов
    @Override
    public void onLoadMore() {
        initVariableLoad();
    }

    // функция показа контакта по переданному объекту
    @Override
    public void showContactDetails(Contact contact) {
        mModel.showContactDetails(contact.getId());
    }

    // функция показа контакта
    @Override
    public void showContactDetails(String contactId) {
        mModel.showContactDetails(contactId);
    }

    // функция подгрузки контактов (через апи)
    private Disposable getContacts(Integer start) {
        // показываем прогрессбар загрузки
        mView.showProgress();
        // обращение к апи за контактами
        return mModel.apiGetContactsFilter(start)
                .subscribeOn(mRxSchedulers.runOnBackground())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(res -> {
                    // прогрессбар больше не нужен
                    mView.hideProgress();
                    // если ответ не пуст
                    if (res.body() != null) {
                        // то берем контакты
                        List<Contact> getContact = res.body().getData();
                        if (getContact != null) {
                            // полная страница - следующая загрузка пойдет со следующей страницы
                            if (getContact.size() != 0 && getContact.size() == 20) {
                                mModel.increaseContactsLoadPageSavedPreference();
                            }
                            // и привязываем их к модели
                            mModel.setContacts(getContact);
                            // The view gets the whole accumulated list, not only the new page.
                            mView.initContactsList(mModel.getContacts(), false, mModel.getOrder(), mModel.getHeaderType());
                        }
                    } else {
                        // A null body is reported as an error response.
                        doError(res);
                    }
                }, e -> {
                    mView.hideProgress();
                    doError(e);
                });
    }

    // реакция на изменение значения в поле поиска
    @Override
    public Disposable setSearchEventListener() {
        // skip(1) drops the query emitted on subscription, and debounce waits 500 ms after the
        // last keystroke.
        return RxSearchView.queryTextChangeEvents(mView.getSearchView())
                .skip(1)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .filter(queryTextEvent -> {
                    // Empty queries are dropped, so clearing the text starts no request. Closing
                    // search restores the list from the model.
                    final boolean empty = RawTextUtils.isEmpty(queryTextEvent.queryText());
                    if (!empty) {
                        mView.showProgress();
                    }
                    return !empty;
                })
                // ответ апи на поиск контакта
                .flatMap((Function<SearchViewQueryTextEvent, ObservableSource<Response<ContactDataResponse>>>) queryTextEvent -> mModel.apiGetContactsSearch(queryTextEvent.queryText().toString())
                        .observeOn(mRxSchedulers.androidThread())
                        .doOnError(e -> {
                            mView.hideProgress();
                            doError(e);
                        })
                        .onErrorResumeNext(Observable.<Response<ContactDataResponse>>empty()))
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe(res -> {
                    mView.hideProgress();
                    mModel.hideSearchKeyboard();

                    // Search results go to the view only. The model's paged contacts stay
                    // unchanged for when search closes.
                    if (res.body() != null && res.body().getData() != null && (res.body().getData().size() > 0)) {
                        mView.initContactsList(res.body().getData(), true, mModel.getOrder(), mModel.getHeaderType());
                    } else if (res.body() != null && res.body().getData() != null && (res.body().getData().size() == 0)) {
                        // An empty result shows a message instead of replacing the list.
                        doError(SingletonContext.getString(R.string.contacts_empty_search_list));
                    } else {
                        doError(res);
                    }
                }, e -> {
                    mView.hideProgress();
                    doError(e);
                });
    }

    //// открытие поля поиска
    private void openContactsSearch() {
        final SearchView searchView = mView.getSearchView();

        // Show the view first, then the keyboard for that same searchView.
        mView.showSearchView();
        mModel.showSearchKeyboard(searchView);
    }

    //// закрытие поля поиска
    private void closeContactsSearch() {
        // очищаем значение searchView
        mView.getSearchView().setQuery("", false);
        // прячем блок окна поиска
        mView.hideSearchView();
        // и восстанавливаем старый список контактов
        mView.initContactsList(mModel.getContacts(), false, mModel.getOrder(), mModel.getHeaderType());
        // и прячем клаву
        mModel.hideSearchKeyboard();
    }

    // прокрутка списка при возврате на экран
    public void scrollOnResume() {
        if (mView != null) {
            mView.scrollOnResume();
        }
    }
}
