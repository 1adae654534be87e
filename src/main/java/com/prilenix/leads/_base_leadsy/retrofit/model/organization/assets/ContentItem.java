/*
 * One organization of a list answer, parsed by Gson from id, name, domain and assets and passed
 * between screens as a Parcelable. Its only constructor reads a Parcel, so instances come from
 * Gson or from CREATOR.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.assets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One organization of the organizations list: its name, its domain and its branding assets.
 */
public class ContentItem implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("domain")
    private String domain;
    @SerializedName("assets")
    private Assets assets;

    protected ContentItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        domain = in.readString();
        // assets is read after the three strings, in the order writeToParcel writes them, with the
        // Assets class loader; a null assets comes back as null because writeParcelable marks it.
        assets = in.readParcelable(Assets.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(domain);
        dest.writeParcelable(assets, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentItem> CREATOR = new Creator<ContentItem>() {
        @Override
        public ContentItem createFromParcel(Parcel in) {
            return new ContentItem(in);
        }

        @Override
        public ContentItem[] newArray(int size) {
            return new ContentItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public Assets getAssets() {
        return assets;
    }
}
