/*
 * Holds the contacts screen's data and links the presenter to the fragment. It keeps the
 * accumulated contact list and the ids from a notification, builds the filter and search API calls
 * from saved preference values, and passes navigation, keyboard and error display on to the
 * fragment. Sort, filter and page state lives in preferences inherited from TranslateModel.
 * Because of that, resetContactsState and increaseContactsLoadPageSavedPreference change what the
 * next apiGetContactsFilter call requests.
 */
package com.prilenix.leads.c_main.view.a_contacts.core;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads.R;
import com.prilenix.leads._base_leadsy.application.SingletonContext;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.Contact;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactDataResponse;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ContactsFilter;
import com.prilenix.leads._base_leadsy.utility.TimeUtility;
import com.prilenix.leads._base_leadsy.view.TranslateModel;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kom.raw.base_app.utilits.ListUtils;
import kom.raw.keyboard_events.util.KeyUtil;

import retrofit2.Response;

public class ContactsModel extends TranslateModel {

    private final ContactsFragment mContext;
    private final Api mApi;
    /**
     * Grows page by page through setContacts and is emptied only by resetContacts.
     */
    private List<Contact> mContacts = new ArrayList<>();
    private String mNotificationContactId;
    private String mNotificationContactEmail;

    public ContactsModel(ContactsFragment contactsFragment, Api api, RxSharedPreferences rxSharedPreferences) {
        // The model must be built while the fragment is attached to an RxAppCompatActivity,
        // otherwise the cast fails.
        super((RxAppCompatActivity) contactsFragment.getActivity(), rxSharedPreferences);
        mContext = contactsFragment;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable e) {
        mContext.showErrorDialog(e);
    }

    @Override
    public void showErrorDialog(Throwable e, int title) {
        mContext.showErrorDialog(e, title);
    }

    @Override
    public void showErrorMessage(String mess) {
        mContext.showErrorMessage(mess);
    }

    // сброс состояния модели. если !reset то оставляем фильтры
    public void resetContactsState(boolean reset) {
        // A true reset sets the sort to 0 (name order), clears list and source ids, sets both
        // dates to -1 (no bound) and resets the filter object. In every case the contacts are
        // cleared and the page goes back to 1, so the next load starts from the first page.
        if (reset) {
            // сброс настроек фильтра и сортировки
            setContactsSortOrderSavedPreference(0);
            setContactListIDs("");
            setContactSourceIDs("");
            setContactFilterBeforeTimePreference(-1L);
            setContactFilterAfterTimePreference(-1L);
            setContactFilterObjectPreference(new ContactsFilter());
            setContactsFilterSingleListName("");
        }
        // сброс контактов
        resetContacts();
        // сброс страниц по API запросу (с каждым обновлением требуются начальные данные)
        setContactsLoadPageSavedPreference(1);
    }


    // вызов окна сортировки контактов
    void showContactSortScreen() {
        mContext.gotoContactSortScreen();
    }

    // вызов окна локальных контактов
    void showLocalContacts() {
        mContext.gotoLocalContacts();
    }

    // перейти в окно контакта
    void showContactDetails(String uuid) {
        mContext.gotoContactDetails(uuid);
    }


    /* отдаем http запрос на фильтр контактов */
    Observable<Response<ContactDataResponse>> apiGetContactsFilter(int start) {

        // A date stored as -1 counts as unset and is sent as null. Any other value is formatted
        // with millisecond precision.
        final String filterOrderStatus = getContactFilterObjectPreference().getFilterOrderStatus();
        final String listIDs = getContactListIDs();
        final String sourceIDs = getContactSourceIDs();
        String beforeTime;
        String afterTime;

        if (getContactFilterBeforeTimePreference() != -1L) {
            beforeTime = TimeUtility.Companion.getTimeCreatedOn(
                    "yyyy-MM-dd'T'HH:mm:ss.S",
                    getContactFilterBeforeTimePreference());
        } else {
            beforeTime = null;
        }
        if (getContactFilterAfterTimePreference() != -1L) {
            afterTime = TimeUtility.Companion.getTimeCreatedOn(
                    "yyyy-MM-dd'T'HH:mm:ss.S",
                    getContactFilterAfterTimePreference());
        } else {
            afterTime = null;
        }

        // The page size of 20 must match the presenter's full-page check. The start value is the
        // saved page number: the first load asks for page 1, and after two full pages it asks for
        // page 3.
        return mApi.getContactsSort(getTokenAccountSavedPreference(), start,
                20, getOrderString(getOrder()),
                filterOrderStatus, beforeTime, afterTime, listIDs, sourceIDs);
    }

    // отдаем запрос на поиск контактов по строке
    Observable<Response<ContactDataResponse>> apiGetContactsSearch(String query) {

        final String filterOrderStatus = getContactFilterObjectPreference().getFilterOrderStatus();
        final String listIDs = getContactListIDs();
        final String sourceIDs = getContactSourceIDs();
        String beforeTime;
        String afterTime;

        if (getContactFilterBeforeTimePreference() != -1L) {
            beforeTime = TimeUtility.Companion.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S",
                    getContactFilterBeforeTimePreference());
        } else {
            beforeTime = null;
        }
        if (getContactFilterAfterTimePreference() != -1L) {
            afterTime = TimeUtility.Companion.getTimeCreatedOn("yyyy-MM-dd'T'HH:mm:ss.S",
                    getContactFilterAfterTimePreference());
        } else {
            afterTime = null;
        }

        // Search always requests page 1 with up to 100 results and has no paging, but it applies
        // the same sort and filters as the list.
        return mApi.getContactsSearch(getTokenAccountSavedPreference(), 1,
                100, query, getOrderString(getOrder()),
                filterOrderStatus, beforeTime, afterTime, listIDs, sourceIDs);
    }

    // строка сортировки для апи по сохраненному порядку
    private String getOrderString(int order) {
        // Order 1 gives name descending, 2 date descending and 3 date ascending. Order 0 and any
        // unknown value fall back to name ascending.
        switch (order) {
            case 1:
                return SingletonContext.getString(R.string.searchContactsOrderNameDesc);
            case 3:
                return SingletonContext.getString(R.string.searchContactsOrderDate);
            case 2:
                return SingletonContext.getString(R.string.searchContactsOrderDateDesc);
            default:
                return SingletonContext.getString(R.string.searchContactsOrderName);
        }
    }

    int getHeaderType() {
        boolean searchByDate;
        // The date orders, 2 and 3, give header type 17, and every other order gives 26. The
        // presenter passes this value to the view together with each list.
        switch (getContactsSortOrderSavedPreference()) {
            case 2:
            case 3:
                searchByDate = true;
                break;
            default:
                searchByDate = false;
        }

        return searchByDate
                ? 17
                : 26;
    }

    int getOrder() {
        return getContactsSortOrderSavedPreference();
    }

    // увеличение значения сохраненной страницы
    void increaseContactsLoadPageSavedPreference() {
        // The presenter calls this only after a full page of 20 arrives. A shorter last page keeps
        // the page number, so the next load requests that page again and merges it through
        // setContacts.
        setContactsLoadPageSavedPreference(getContactsLoadPageSavedPreference() + 1);
    }

    private void resetContacts() {
        mContacts.clear();
    }

    public void setContacts(List<Contact> contacts) {
        // Merges new contacts through ListUtils.addUniqueToList instead of replacing the list.
        ListUtils.addUniqueToList(mContacts, contacts);
    }

    public List<Contact> getContacts() {
        return translate(mContacts);
    }

    void showSearchKeyboard(SearchView searchView) {
        KeyUtil.showSoftKeyboard(mContext.getActivity(), searchView);
    }

    public void hideSearchKeyboard() {
        // The activity can be gone after detach, hence the null check. showSearchKeyboard has no
        // such check.
        if (mContext.getActivity() != null)
            KeyUtil.hideKeyboard(mContext.getActivity());
    }

    /**
     * Filled by the presenter from the init bundle. A non-empty id opens that contact's details
     * right after start.
     */
    void setNotificationContactId(String notificationContactId) {
        mNotificationContactId = notificationContactId;
    }

    String getNotificationContactId() {
        return mNotificationContactId;
    }

    void setNotificationContactEmail(String notificationContactEmail) {
        mNotificationContactEmail = notificationContactEmail;
    }

    String getNotificationContactEmail() {
        return mNotificationContactEmail;
    }

    public Context getContext() {
        return mContext.getContext();
    }
}
