/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: a drama.
 */
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public int total;
    public int freeSet;
}
