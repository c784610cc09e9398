/*
 * Parcelable holder for a list of image URL strings, so the list can travel through an Intent or
 * Bundle. Each constructor fills its own new ArrayList: the public one copies the given list's
 * elements, and the parcel one reads back, in order, the strings that writeToParcel wrote.
 */
package com.soldavik.hychat.album;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HyImageUrlArrayListWrapper implements Parcelable {
    public ArrayList<String> mList;

    private HyImageUrlArrayListWrapper(Parcel source) {
        mList = new ArrayList<>();
        source.readStringList(mList);
    }

    public HyImageUrlArrayListWrapper(ArrayList<String> list) {
        mList = new ArrayList<>();
        mList.addAll(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mList);
    }

    /**
     * The Parcelable machinery uses this to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Creator CREATOR = new Creator<HyImageUrlArrayListWrapper>() {
        @Override
        public HyImageUrlArrayListWrapper createFromParcel(Parcel source) {
            return new HyImageUrlArrayListWrapper(source);
        }

        @Override
        public HyImageUrlArrayListWrapper[] newArray(int size) {
            return new HyImageUrlArrayListWrapper[size];
        }
    };
}
