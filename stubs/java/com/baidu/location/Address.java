/* Stand-in for the location SDK's address (the SDK is not served by any registry). */
package com.baidu.location;

public class Address {
    public final String address;
    public final String city;

    Address(String address, String city) {
        this.address = address;
        this.city = city;
    }
}
