/*
 * Holds one page of social cards that Gson parses from the keys data and paging, and lets that
 * page travel inside an Android Parcel. The no-arg constructor starts with an empty list and a new
 * PagingModel. The Parcel constructor rebuilds both fields in the order writeToParcel wrote them:
 * the card list first, then paging.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel;

import java.util.ArrayList;

public class SocialCards implements Parcelable {
    /**
     * Android uses this to recreate instances and arrays from a Parcel; single instances go
     * through the protected Parcel constructor.
     */
    public static final Creator<SocialCards> CREATOR = new Creator<SocialCards>() {
        @Override
        public SocialCards createFromParcel(Parcel in) {
            return new SocialCards(in);
        }

        @Override
        public SocialCards[] newArray(int size) {
            return new SocialCards[size];
        }
    };
    @SerializedName("paging")
    private PagingModel mPaging;
    @SerializedName("data")
    private ArrayList<SocialCard> mSocialCards;

    public SocialCards() {
        mSocialCards = new ArrayList<>();
        mPaging = new PagingModel();
    }

    /**
     * These reads must match the write order in writeToParcel exactly; swapping them would read
     * the paging bytes as the card list and misalign the rest.
     */
    protected SocialCards(Parcel in) {
        mSocialCards = in.createTypedArrayList(SocialCard.CREATOR);
        mPaging = in.readParcelable(PagingModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mSocialCards);
        dest.writeParcelable(mPaging, flags);
    }

    public ArrayList<SocialCard> getSocialCards() {
        return mSocialCards;
    }

    public PagingModel getPaging() {
        return mPaging;
    }

    public void setSocialCards(ArrayList<SocialCard> socialCards) {
        mSocialCards = socialCards;
    }

    public void setPaging(PagingModel paging) {
        mPaging = paging;
    }
}
