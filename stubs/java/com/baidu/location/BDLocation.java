/* Stand-in for the location SDK's position fix (the SDK is not served by any registry). */
package com.baidu.location;

public class BDLocation {
    /** A fix from satellites. */
    public static final int TypeGpsLocation = 61;
    /** A fix from the network provider. */
    public static final int TypeNetWorkLocation = 161;
    /** A fix from the offline database. */
    public static final int TypeOffLineLocation = 66;
    /** No fix could be had. */
    public static final int TypeCriteriaException = 62;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float direction;
    float radius;
    Address address = new Address(null, null);

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getDirection() {
        return direction;
    }

    public float getRadius() {
        return radius;
    }

    public Address getAddress() {
        return address;
    }

    public String getAddrStr() {
        return address.address;
    }

    public String getCity() {
        return address.city;
    }
}
