/*
 * Records one task's module code, state and process code as Strings, and ShopDataResponse keeps a
 * list of these as dailyJobs. No values are checked, so matching a task to its module is left to
 * callers.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopTaskStateBean implements Serializable{

    private String moduleCode;//模块编码
    private String state;
    private String processCode;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

}
