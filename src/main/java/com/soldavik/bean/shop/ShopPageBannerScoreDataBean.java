/*
 * Holds one list of small ShopBannerListBean banners and renders it in toString.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class ShopPageBannerScoreDataBean implements Serializable {

	private List<ShopBannerListBean> bannerSmallList;

	public List<ShopBannerListBean> getBannerSmallList() {
		return bannerSmallList;
	}

	public void setBannerSmallList(List<ShopBannerListBean> bannerSmallList) {
		this.bannerSmallList = bannerSmallList;
	}

	/**
	 * Relies on the list's own toString, so a null list prints as
	 * ShopPageBannerScoreDataBean{bannerSmallList=null}.
	 */
	@Override
	public String toString() {
		return "ShopPageBannerScoreDataBean{" +
				"bannerSmallList=" + bannerSmallList +
				'}';
	}

}
