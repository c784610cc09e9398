/*
 * Contract for fetching a three-level address list: the top level, then the children of a city id,
 * then the children of a county id, each handed to an AddressReceiver instead of being returned.
 */
package com.view.adderssselector;

import com.view.adderssselector.model.AddressBean;

import java.util.List;

public interface AddressProvider {
    void provideCitiesWith(AddressReceiver<AddressBean> addressReceiver);
    void provideCountiesWith(long cityId,AddressReceiver<AddressBean> addressReceiver);
    void provideStreetsWith(long countyId,AddressReceiver<AddressBean> addressReceiver);


    public interface AddressReceiver<T>{
        void send(List<T> addressList);
    }

}
