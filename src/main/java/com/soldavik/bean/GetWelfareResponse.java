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

    /** 一个任务：名称、说明、奖励通宝、状态（"1" 未完成，"2" 已完成）、模块/流程编码，jump 为去完成时首页要切到的 tab */
    public static class taskData implements Serializable {
        private String opentime;
        private String taskName;
        private String taskHint;
        private String taskScore;
        private String state;
        private String moduleCode;
        private String processCode;
        private String jump;

        public String getTaskName() {
            return taskName;
        }

        public String getTaskHint() {
            return taskHint;
        }

        public String getTaskScore() {
            return taskScore;
        }

        public String getState() {
            return state;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getProcessCode() {
            return processCode;
        }

        public String getJump() {
            return jump;
        }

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
