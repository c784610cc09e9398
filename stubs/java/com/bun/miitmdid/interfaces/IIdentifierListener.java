/*
 * Stand-in for the device identifier SDK (com.bun.miitmdid), a vendor SDK with a native library that no
 * registry serves. The listener that receives the identifiers.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
