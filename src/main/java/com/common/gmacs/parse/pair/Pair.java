/*
 * Parcelable user identity made of an id string plus an int source, with value equality so it can
 * serve as a key in hash maps and sets. writeToParcel and the Parcel constructor use the same
 * order, string then int, and CREATOR relies on that order to rebuild instances.
 */
package com.common.gmacs.parse.pair;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Pair implements Parcelable {
    public String userId;
    public int userSource;

    public Pair(String userId, int userSource) {
        this.userId = userId;
        this.userSource = userSource;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair))
            return false;
        Pair other = (Pair) o;
        // TextUtils.equals treats two null ids as equal, which matches hashCode mapping a null id
        // to zero.
        return TextUtils.equals(other.userId, userId) && (other.userSource == userSource);
    }

    @Override
    public int hashCode() {
        // XOR of the id's hash and the source, so a null id with source 3 hashes to 3.
        return (userId == null ? 0 : userId.hashCode()) ^ userSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(userSource);
    }

    protected Pair(Parcel in) {
        this.userId = in.readString();
        this.userSource = in.readInt();
    }

    public static final Parcelable.Creator<Pair> CREATOR = new Parcelable.Creator<Pair>() {
        @Override
        public Pair createFromParcel(Parcel source) {
            return new Pair(source);
        }

        @Override
        public Pair[] newArray(int size) {
            return new Pair[size];
        }
    };
}
