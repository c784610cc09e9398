/*
 * Holds a service entry's open state as a String and a list of service description lines.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceEntreBean implements Serializable {

    /**
     * Text rather than a boolean, so callers compare its value as a string.
     */
    private String stateOpen;
    private List<String> serveDesc;

    public String getStateOpen() {
        return stateOpen;
    }

    public void setStateOpen(String stateOpen) {
        this.stateOpen = stateOpen;
    }

    public List<String> getServeDesc() {
        return serveDesc;
    }

    public void setServeDesc(List<String> serveDesc) {
        this.serveDesc = serveDesc;
    }
}
