/*
 * Stand-in for the device identifier SDK (com.bun.miitmdid), a vendor SDK with a native library that no
 * registry serves. The identifiers that the SDK hands to its listener.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
