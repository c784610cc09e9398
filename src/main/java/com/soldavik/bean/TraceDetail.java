package com.soldavik.bean;

import com.peltavan.Infos;
import com.peltavan.TraceVisitHistory;

import java.io.Serializable;
import java.util.List;

/**
 * 访客轨迹详情：访客的头像和名称、访问汇总和访问记录
 */
public class TraceDetail implements Serializable {
    private String avatar;
    private String name;
    private VisitSum visitSum;
    private List<TraceVisitHistory> visitHistories;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public VisitSum getVisitSum() {
        return visitSum;
    }

    public void setVisitSum(VisitSum visitSum) {
        this.visitSum = visitSum;
    }

    public List<TraceVisitHistory> getVisitHistories() {
        return visitHistories;
    }

    public void setVisitHistories(List<TraceVisitHistory> visitHistories) {
        this.visitHistories = visitHistories;
    }

    /**
     * 访问汇总：标题和各项计数
     */
    public static class VisitSum implements Serializable {
        private String title;
        private List<Infos> infos;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Infos> getInfos() {
            return infos;
        }

        public void setInfos(List<Infos> infos) {
            this.infos = infos;
        }
    }
}
