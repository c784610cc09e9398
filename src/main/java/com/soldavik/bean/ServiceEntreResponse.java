/*
 * Wraps one ServiceEntreBean; getData returns null until setData stores a value.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class ServiceEntreResponse implements Serializable {

    private ServiceEntreBean data;

    public ServiceEntreBean getData() {
        return data;
    }

    public void setData(ServiceEntreBean data) {
        this.data = data;
    }
}
