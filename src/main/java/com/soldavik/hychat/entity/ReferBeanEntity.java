package com.soldavik.hychat.entity;

import java.io.Serializable;

/**
 * The refer of a chat opened from a visitor card: the city and category of the post, and the flow source.
 */
public class ReferBeanEntity implements Serializable {
    private String cityid;
    private String cateid;
    private Extra flow_source;

    public String getCityid() {
        return cityid;
    }

    public String getCateid() {
        return cateid;
    }

    public Extra getFlow_source() {
        return flow_source;
    }

    public void setFlow_source(Extra flow_source) {
        this.flow_source = flow_source;
    }

    public class Extra implements Serializable {
        private String channel_id;
        private String IMEI;
        private String IMEI_extend;
        private String product_id;

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public void setIMEI(String IMEI) {
            this.IMEI = IMEI;
        }

        public void setIMEI_extend(String IMEI_extend) {
            this.IMEI_extend = IMEI_extend;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
    }
}
