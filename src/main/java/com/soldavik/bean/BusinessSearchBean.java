package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.bean.customer.PhoneRecordBean;

public class BusinessSearchBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String moduleType;
        private List<VisitorsFootprintBean> traceList;
        private String moduleName;
        private List<PhoneRecordBean> callList;
        private List<BusinessResponse.DataDTO> bocList;

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }

        public List<VisitorsFootprintBean> getTraceList() {
            return traceList;
        }

        public void setTraceList(List<VisitorsFootprintBean> traceList) {
            this.traceList = traceList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<PhoneRecordBean> getCallList() {
            return callList;
        }

        public void setCallList(List<PhoneRecordBean> callList) {
            this.callList = callList;
        }

        public List<BusinessResponse.DataDTO> getBocList() {
            return bocList;
        }

        public void setBocList(List<BusinessResponse.DataDTO> bocList) {
            this.bocList = bocList;
        }

    }
}
