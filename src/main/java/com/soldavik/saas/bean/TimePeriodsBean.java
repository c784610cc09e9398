package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据的统计时段，如 {"data":{"timeperiods":[{"code":"7","name":"近7天"}]}}
 */
public class TimePeriodsBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        private List<TimeperiodsDTO> timeperiods;

        public List<TimeperiodsDTO> getTimeperiods() {
            return timeperiods;
        }

        public void setTimeperiods(List<TimeperiodsDTO> timeperiods) {
            this.timeperiods = timeperiods;
        }

        /**
         * 一个时段：code 为请求所带的时段值，name 为展示的名称
         */
        public static class TimeperiodsDTO implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
