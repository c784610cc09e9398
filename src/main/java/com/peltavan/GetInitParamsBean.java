/*
 * Holds the init parameters from a response, an appId string and a numeric source, two levels down
 * as data.initParams, with getters and setters and no logic; every class in the chain is
 * Serializable, so the whole object can go through Java serialization.
 */
package com.peltavan;

import java.io.Serializable;

public class GetInitParamsBean implements Serializable {


    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private InitParamsDTO initParams;

        public InitParamsDTO getInitParams() {
            return initParams;
        }

        public void setInitParams(InitParamsDTO initParams) {
            this.initParams = initParams;
        }

        public static class InitParamsDTO implements Serializable {

            private String appId;
            /**
             * Boxed, so it stays null when unset.
             */
            private Integer source;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public Integer getSource() {
                return source;
            }

            public void setSource(Integer source) {
                this.source = source;
            }
        }
    }
}
