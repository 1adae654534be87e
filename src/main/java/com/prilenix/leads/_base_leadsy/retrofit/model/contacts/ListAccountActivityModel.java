/*
 * Wraps one page of account activity records from a JSON response, the list under "data" and
 * paging details under "paging", and lets the pair travel as a Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;

import java.util.ArrayList;

public class ListAccountActivityModel implements Parcelable {

    //region Fields
    @SerializedName("data") private final ArrayList<AccountActivityModel> mResult;
    /**
     * Both fields are final, so once set by the parcel constructor or by Gson they are never
     * reassigned here.
     */
    @SerializedName("paging") private final PagingModel mPagingModel;
    //endregion

    //region Parcelable
    protected ListAccountActivityModel(Parcel in) {
        // Read back in the order writeToParcel stores them; a null list written by writeTypedList
        // comes back as null, not as an empty list.
        mResult = in.createTypedArrayList(AccountActivityModel.CREATOR);
        mPagingModel = in.readParcelable(PagingModel.class.getClassLoader());
    }

    public static final Creator<ListAccountActivityModel> CREATOR = new Creator<ListAccountActivityModel>() {
        @Override
        public ListAccountActivityModel createFromParcel(Parcel in) {
            return new ListAccountActivityModel(in);
        }

        @Override
        public ListAccountActivityModel[] newArray(int size) {
            return new ListAccountActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mResult);
        dest.writeParcelable(mPagingModel, flags);
    }
    //endregion

    //region Getters
    public ArrayList<AccountActivityModel> getResult() {
        // Returns the held list itself, so a caller's changes show in this model.
        return mResult;
    }

    public PagingModel getPagingModel() {
        return mPagingModel;
    }

    //endregion
}
