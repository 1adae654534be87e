/*
 * Holds one account domain, parsed by Gson from the JSON keys on its fields and passed between
 * Android components as a Parcelable. Its getters turn a null or empty value into 0 or an empty
 * string, so callers never get null from them. Equality and hashing depend only on the id, so two
 * instances with the same id count as one domain in sets and maps.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kom.raw.base_app.utilits.RawTextUtils;

public class Domain implements Parcelable{

    @SerializedName("id")
    private Integer mId; // (optional) Domain identifier.
    @SerializedName("name")
    private String mName; // (string,   optional)   Domain name. ,
    @SerializedName("domain")
    private String mDomain; // (string,    optional)   Domain address. ,
    @SerializedName("logoURL")
    private String mLogoUrl; // (string,   optional)   Url to domain logo. ,
    @SerializedName("isSelfRegistered")
    private boolean mIsSelfRegistered = true; // Является ли домен зарегистрированным самостоятельно

    /**
     * Флаг спинера.
     */
    private boolean isPanding = false;


    public Domain() {
        //Обязательный конструктор!
    }

    /**
     * @return The id, 0 if not set
     */
    public Integer getId() {
        // An unset id reads as 0. A caller therefore cannot tell a missing id from a real id of 0.
        return mId == null ? 0 : mId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return RawTextUtils.isEmpty(mName) ? "" : mName;
    }

    /**
     * @return The domain
     */
    public String getDomain() {
        return RawTextUtils.isEmpty(mDomain) ? "" : mDomain;
    }

    public void setId(Integer id) {
        this.mId = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getLogoUrl() {
        return RawTextUtils.isEmpty(mLogoUrl) ? "" : mLogoUrl;
    }

    protected Domain(Parcel in) {
        // A presence byte comes before the id: 0 means null, and any other value means an int
        // follows. The fields must be read in exactly the order writeToParcel writes them.
        if (in.readByte() == 0) {
            mId = null;
        } else {
            mId = in.readInt();
        }
        mName = in.readString();
        mDomain = in.readString();
        mLogoUrl = in.readString();
        // Each boolean travels as a single byte, and any nonzero byte reads as true.
        mIsSelfRegistered = in.readByte() == 0 ? false : true;
        isPanding = in.readByte() == 0 ? false : true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Java has no int slot for null, so the 0/1 marker byte stands in for it.
        if (mId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(mId);
        }
        dest.writeString(mName);
        dest.writeString(mDomain);
        dest.writeString(mLogoUrl);
        dest.writeByte((byte) (mIsSelfRegistered ? 1 : 0));
        dest.writeByte((byte) (isPanding ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Domain> CREATOR = new Creator<Domain>() {
        @Override
        public Domain createFromParcel(Parcel in) {
            return new Domain(in);
        }

        @Override
        public Domain[] newArray(int size) {
            return new Domain[size];
        }
    };

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // The hash uses getId, so an unset id hashes like 0: 31*1+0 = 31. An id of 5 gives 36.
        // This matches equals, which also compares getId.
        result = PRIME * result + this.getId();
        return result;
    }

    /**
     * Домены равны, если совпадают их идентификаторы.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Domain other = (Domain) obj;
        // getId never returns null, so this check always passes. Two domains with unset ids both
        // read 0 and compare equal.
        if (getId() != null && other.getId() != null) {
            // equals compares the boxed values; == would compare Integer references.
            if (this.getId().equals(other.getId()))
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Example: id 5, domain "a.b" and an empty name give "5 , a.b , ".
        sb.append(getId()).append(" , ").append(getDomain()).append(" , ").append(getName());
        return sb.toString();
    }
}
