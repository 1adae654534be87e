/*
 * Holds the data series of a dashboard graph as a list of floats plus a stored maximum, and
 * carries both through a Parcel.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PointsGraph implements Parcelable {

    @SerializedName("max")
    private String mMax;

    @SerializedName("points")
    private ArrayList<Float> mPoints;

    public PointsGraph(){

    }

    /**
     * Reads the maximum and then the list, matching writeToParcel. A list written as null comes
     * back null, and getPoints turns it into an empty list.
     */
    protected PointsGraph(Parcel in) {
        mMax = in.readString();
        mPoints = in.readArrayList(Float.class.getClassLoader());
    }

    public static final Creator<PointsGraph> CREATOR = new Creator<PointsGraph>() {
        @Override
        public PointsGraph createFromParcel(Parcel in) {
            return new PointsGraph(in);
        }

        @Override
        public PointsGraph[] newArray(int size) {
            return new PointsGraph[size];
        }
    };

    /**
     * Scans the points for the largest value, starting from 0 and ignoring mMax. The result is
     * truncated to an int, so points 3.7, 12.9 and 5 give "12". A null, empty or all-negative list
     * gives "0".
     */
    public String getMaxFromPoints() {
        float max = 0;
        if( mPoints != null ){
            for (float value : mPoints){
                if (max < value){
                    max = value;
                }
            }
        }
        return String.valueOf( (int)max );
    }

    public ArrayList<Float> getPoints() {
        return mPoints == null ? new ArrayList<>() : mPoints;
    }

    public void setMax(String mMax) {
        this.mMax = mMax;
    }

    public void setPoints(ArrayList<Float> mPoints) {
        this.mPoints = mPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMax);
        dest.writeList(mPoints);
    }
}
