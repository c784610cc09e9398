/*
 * Adds a list of ExclusiveCustomerServiceDataEntity to CustomCardEntity; the list stays null until
 * setData, which keeps the caller's reference.
 */
package com.soldavik.hychat.entity;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ExclusiveCustomerServiceResponseEntity extends CustomCardEntity implements Serializable {

    private ArrayList<ExclusiveCustomerServiceDataEntity> data;

    public ArrayList<ExclusiveCustomerServiceDataEntity> getData()
    {
        return data;
    }

    public void setData(ArrayList<ExclusiveCustomerServiceDataEntity> data)
    {
        this.data = data;
    }
}
