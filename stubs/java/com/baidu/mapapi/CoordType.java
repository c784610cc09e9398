/*
 * Stand-in for the map SDK's coordinate types (the SDK is not served by any registry).
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
