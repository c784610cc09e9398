/*
 * Contract through which the selector requests each of its three levels; each answer comes back
 * through AddressReceiver.send.
 */
package com.soldavik.ui.businessdialog;

import com.soldavik.bean.shop.BusinessInfoTypeBean;

import java.util.List;

public interface DataProvider {

    void provideCitiesWith(AddressReceiver<BusinessInfoTypeBean> addressReceiver);

    void provideCountiesWith(long cityId, AddressReceiver<BusinessInfoTypeBean> addressReceiver);

    void provideStreetsWith(long countyId, AddressReceiver<BusinessInfoTypeBean> addressReceiver);

    public interface AddressReceiver<T> {

        void send(List<T> data);

    }
}
