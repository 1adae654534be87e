package com.prilenix.leads._base_leadsy.retrofit.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Paging counters of one list response (pageNo, pageSize, pageCount, totalRecordCount), also used
 * as a local page counter; isLastPageField is set by the client from the size of a loaded page.
 */
public class PagingModel implements Parcelable {

    @SerializedName("pageNo")
    private int mPageNo;
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("pageCount")
    private int mPageCount;
    @SerializedName("totalRecordCount")
    private int mTotalRecordCount;

    private transient boolean mIsLastPageField;

    public PagingModel() {
    }

    public PagingModel(int pageNo, int pageSize, int pageCount, int totalRecordCount) {
        mPageNo = pageNo;
        mPageSize = pageSize;
        mPageCount = pageCount;
        mTotalRecordCount = totalRecordCount;
    }

    protected PagingModel(Parcel in) {
        mPageNo = in.readInt();
        mPageSize = in.readInt();
        mPageCount = in.readInt();
        mTotalRecordCount = in.readInt();
        mIsLastPageField = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPageNo);
        dest.writeInt(mPageSize);
        dest.writeInt(mPageCount);
        dest.writeInt(mTotalRecordCount);
        dest.writeByte((byte) (mIsLastPageField ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PagingModel> CREATOR = new Creator<PagingModel>() {
        @Override
        public PagingModel createFromParcel(Parcel in) {
            return new PagingModel(in);
        }

        @Override
        public PagingModel[] newArray(int size) {
            return new PagingModel[size];
        }
    };

    public int getPageNo() {
        return mPageNo;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public int getTotalRecordCount() {
        return mTotalRecordCount;
    }

    public void incrementPage() {
        mPageNo++;
    }

    public void resetPaging() {
        mPageNo = 0;
        mPageCount = 0;
        mTotalRecordCount = 0;
        mIsLastPageField = false;
    }

    /**
     * Server pages start at 1, local counters at 0; both count as the first page.
     */
    public boolean isFirstPage() {
        return mPageNo <= 1;
    }

    /**
     * True once the page number reaches the page count the server reported (also when it is 0).
     */
    public boolean isLastPage() {
        return mPageCount <= mPageNo;
    }

    public boolean isLastPageField() {
        return mIsLastPageField;
    }

    public boolean getLastPageField() {
        return mIsLastPageField;
    }

    public void setLastPageField(boolean isLastPageField) {
        mIsLastPageField = isLastPageField;
    }

    public void setIsLastPageField(boolean isLastPageField) {
        mIsLastPageField = isLastPageField;
    }
}
