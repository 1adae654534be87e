/*
 * Holds the paging state and accumulated activity entries for one contact and builds the API
 * request for the next page. The presenter asks for the request, then stores the paging info and
 * result list from the response, and the view reads the accumulated list. Error reports are
 * forwarded to the fragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.activity.core;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.AccountActivityModel;
import com.prilenix.leads._base_leadsy.retrofit.model.contacts.ListAccountActivityModel;
import com.prilenix.leads._base_leadsy.view.BaseModel;
import com.prilenix.leads.d_contact_editor.view.preview.view.activity.ContactActivityFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ContactActivityModel extends BaseModel {

    /**
     * Page numbers start at 1 and advance by 1 per request.
     */
    private static final int PRELOAD = 1;
    private static final int NEXT_PAGE = 1;

    private final ContactActivityFragment mContext;
    private final Api mApi;

    private ArrayList<AccountActivityModel> mAnalyticList;
    private PagingModel mPagingModel;

    private String mContactID;

    public ContactActivityModel(ContactActivityFragment context, Api api,
                                RxSharedPreferences sharedPreferences) {
        // The fragment's host activity must be an RxAppCompatActivity or construction fails on
        // this cast.
        super((RxAppCompatActivity) context.getActivity(), sharedPreferences);
        mContext = context;
        mApi = api;
    }

    @Override
    public void showErrorDialog(Throwable throwable) {
        mContext.showErrorDialog(throwable);
    }

    @Override
    public void showErrorDialog(Throwable throwable, int action) {
        mContext.showErrorDialog(throwable, action);
    }

    @Override
    public void showErrorMessage(String msg) {
        mContext.showErrorMessage(msg);
    }

    Observable<Response<ListAccountActivityModel>> getContactEngagementStats(
            String contactId) {
        // Example: the first call has no paging or list, so it asks for page 1. After a response
        // carrying page 1 it asks for page 2. With no paging info but entries already loaded it
        // asks for page 2.
        int page = PRELOAD;
        if (mPagingModel != null) {
            page = mPagingModel.getPageNo() + NEXT_PAGE;
        } else if (mAnalyticList != null && mAnalyticList.size() > 0) {
            page = PRELOAD + NEXT_PAGE;
        }
        return mApi.getContactEngagementStats(getTokenAccountSavedPreference(),
                page,
                20,
                contactId);
    }

    ArrayList<AccountActivityModel> getAnalyticList() {
        return mAnalyticList;
    }

    void setPagingModel(final PagingModel pagingModel) {
        mPagingModel = pagingModel;
    }

    void setAnalytic(List<AccountActivityModel> analyticsList) {
        // Without paging info the new result replaces the list; with paging info it is appended.
        // The presenter therefore has to call setPagingModel before this.
        if (mPagingModel == null && mAnalyticList != null) {
            mAnalyticList.clear();
        }
        if (mAnalyticList == null) {
            mAnalyticList = new ArrayList<>();
        }
        mAnalyticList.addAll(analyticsList);
    }

    public void setContactID(String contactID) {
        this.mContactID = contactID;
    }

    public String getContactID() {
        return mContactID;
    }
}
