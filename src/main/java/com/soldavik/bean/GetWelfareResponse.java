package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

public class GetWelfareResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class taskData implements Serializable {
        private String opentime;

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

    }

    public static class Data implements Serializable {
        private ArrayList<GetWelfareResponse.taskData> tasklist;
        private String opentime;

        public ArrayList<GetWelfareResponse.taskData> getTasklist() {
            return tasklist;
        }

        public void setTasklist(ArrayList<GetWelfareResponse.taskData> tasklist) {
            this.tasklist = tasklist;
        }

        public String getOpentime() {
            return opentime;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

    }
}
