package com.soldavik.hychat.entity;

import com.peltavan.Infos;

import java.io.Serializable;
import java.util.List;

/**
 * The data of the consult-trace card: what the visitor did last (titleInfo) and the visit counts (infos).
 */
public class TraceDataResponseEntity implements Serializable {
    private TitleInfo titleInfo;
    private List<Infos> infos;

    public TitleInfo getTitleInfo() {
        return titleInfo;
    }

    public List<Infos> getInfos() {
        return infos;
    }

    public static class TitleInfo implements Serializable {
        private String bUserId;
        private String type;
        private String cate;
        private String time;

        public String getbUserId() {
            return bUserId;
        }

        public String getType() {
            return type;
        }

        public String getCate() {
            return cate;
        }

        public String getTime() {
            return time;
        }
    }
}
