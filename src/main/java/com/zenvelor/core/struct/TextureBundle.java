/*
 * Describes one rendered texture, with its id, size, rotation and two timestamps, and lets it pass
 * through an Android Parcel. filterTime is not written, so a bundle read back from a Parcel has
 * filterTime 0.
 */
package com.zenvelor.core.struct;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextureBundle implements Parcelable {
    public int textureId;
    public int width;
    public int height;
    public int orientation; /// 旋转角度
    public long nanoTime;
    public long filterTime;

    public TextureBundle(int textureId, int w, int h, int deg) {
        this.textureId = textureId;
        this.width = w;
        this.height = h;
        this.orientation = deg;
    }

    @Override
    public String toString() {
        // Appends the fields after Object's default class-and-hash text. nanoTime and filterTime
        // are left out.
        return super.toString() + "," + textureId + "," + width + "," + height + "," + orientation;
    }

    // interface Parcelable

    public static final Creator<TextureBundle> CREATOR = new Creator<TextureBundle>() {
        @Override
        public TextureBundle createFromParcel(Parcel in) {
            return new TextureBundle(in);
        }

        @Override
        public TextureBundle[] newArray(int size) {
            return new TextureBundle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor, because a Parcel
     * returns values by position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(textureId);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(orientation);
        out.writeLong(nanoTime);
    }

    public TextureBundle(Parcel in) {
        textureId = in.readInt();
        width = in.readInt();
        height = in.readInt();
        orientation = in.readInt();
        nanoTime = in.readLong();
    }

}
