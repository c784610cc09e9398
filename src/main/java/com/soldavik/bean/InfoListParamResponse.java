/*
 * Carries two lists of InfoListParamBean, a take state list and an audit state list, inside the
 * inner InfoListParamData.
 */
package com.soldavik.bean;

import java.util.List;

public class InfoListParamResponse {

    InfoListParamData data;

    public InfoListParamData getData() {
        return data;
    }

    public void setData(InfoListParamData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing InfoListParamResponse, as in
     * response.new InfoListParamData().
     */
    public class InfoListParamData {

        /**
         * Either list is null until its setter runs.
         */
        List<InfoListParamBean> takeStateList;
        List<InfoListParamBean> auditStateList;

        public List<InfoListParamBean> getTakeStateList() {
            return takeStateList;
        }

        public void setTakeStateList(List<InfoListParamBean> takeStateList) {
            this.takeStateList = takeStateList;
        }

        public List<InfoListParamBean> getAuditStateList() {
            return auditStateList;
        }

        public void setAuditStateList(List<InfoListParamBean> auditStateList) {
            this.auditStateList = auditStateList;
        }
    }
}
