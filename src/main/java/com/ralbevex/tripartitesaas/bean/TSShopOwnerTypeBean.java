package com.ralbevex.tripartitesaas.bean;

import com.soldavik.saas.bean.SShopOwnerTypeBean;

import java.io.Serializable;

/**
 * One row of a page list: its view type, a name and the data that the row shows.
 */
public class TSShopOwnerTypeBean<T> extends SShopOwnerTypeBean<T> implements Serializable {
}
