/*
 * Exposes one HomeReserveListData as a public data field without accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HomeReserveListResponse implements Serializable {

    public HomeReserveListData data;
}
