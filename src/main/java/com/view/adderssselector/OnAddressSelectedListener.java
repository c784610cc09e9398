/*
 * Callback that receives the three chosen address levels, top level first.
 */
package com.view.adderssselector;

import com.view.adderssselector.model.AddressBean;

public interface OnAddressSelectedListener {
    void onAddressSelected(AddressBean province,AddressBean city,AddressBean county);
}
