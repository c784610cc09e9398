package com.telnetor.sdk.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单详情的一行(名称: 内容), 由接入方经Pay58.setOrderDetailAvailable传入
 */
public class OrderDetailModel implements Parcelable {
    public String name;
    public String value;

    public OrderDetailModel() {
    }

    protected OrderDetailModel(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderDetailModel> CREATOR = new Creator<OrderDetailModel>() {
        @Override
        public OrderDetailModel createFromParcel(Parcel in) {
            return new OrderDetailModel(in);
        }

        @Override
        public OrderDetailModel[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    };
}
