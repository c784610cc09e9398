package com.soldavik.hychat.eventbus;

/**
 * A picked place to send as a location message.
 */
public class SendLocationMessageEvent {
    private final double longitude;
    private final double latitude;
    private final String address;

    public SendLocationMessageEvent(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "SendLocationMessageEvent{" + "longitude=" + longitude + ", " + "latitude=" + latitude + ", " + "address=" + address + "}";
    }
}
