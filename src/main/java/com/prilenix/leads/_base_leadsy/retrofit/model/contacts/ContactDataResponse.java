/*
 * Holds one page of contacts together with its paging counters, and lets both travel between
 * Android components as a Parcel. The outer object writes the paging block through its own
 * Parcelable and the contacts as a typed list, and the Parcel constructor reads them back in that
 * same order, so the two must always change together. PagingBean packs four ints in a fixed order
 * and reports whether the current page is the final one.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ContactDataResponse implements Parcelable {

    private PagingBean paging;
    private List<Contact> data;

    /**
     * Reads the fields in exactly the order writeToParcel writes them, paging first and then the
     * contact list; reordering either side would corrupt the data.
     */
    protected ContactDataResponse(Parcel in) {
        paging = in.readParcelable(PagingBean.class.getClassLoader());
        // If a null list was written, createTypedArrayList returns null, so data can still be null
        // after unparcelling.
        data = in.createTypedArrayList(Contact.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paging, flags);
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public List<Contact> getData() {
        return data;
    }

    public void setData(List<Contact> data) {
        this.data = data;
    }

    /**
     * The Android Parcel framework looks up this public static CREATOR field by name to rebuild
     * instances, so it must stay public, static and final.
     */
    public static final Creator<ContactDataResponse> CREATOR = new Creator<ContactDataResponse>() {
        @Override
        public ContactDataResponse createFromParcel(Parcel in) {
            return new ContactDataResponse(in);
        }

        @Override
        public ContactDataResponse[] newArray(int size) {
            return new ContactDataResponse[size];
        }
    };

    public static class PagingBean implements Parcelable {

        private int pageNo;
        private int pageSize;
        private int pageCount;
        private int totalRecordCount;

        /**
         * The four ints are read in the order writeToParcel writes them: pageNo, pageSize,
         * pageCount, totalRecordCount.
         */
        protected PagingBean(Parcel in) {
            pageNo = in.readInt();
            pageSize = in.readInt();
            pageCount = in.readInt();
            totalRecordCount = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(pageNo);
            dest.writeInt(pageSize);
            dest.writeInt(pageCount);
            dest.writeInt(totalRecordCount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PagingBean> CREATOR = new Creator<PagingBean>() {
            @Override
            public PagingBean createFromParcel(Parcel in) {
                return new PagingBean(in);
            }

            @Override
            public PagingBean[] newArray(int size) {
                return new PagingBean[size];
            }
        };

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        /**
         * Uses exact equality, so pageNo 3 with pageCount 3 gives true and pageNo 2 of 3 gives
         * false. When both counters are 0 the page also counts as the last one.
         */
        public boolean isLastPage() {
            return pageCount == pageNo;
        }
    }
}
