/*
 * Exposes one HomeMyShopData as a public data field without accessors.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HomeMyShopResponse implements Serializable {

    public HomeMyShopData data;
}
