package com.soldavik.bean.welfare;

import java.io.Serializable;
import java.util.List;

public class WelfareActive implements Serializable {
    private String name;
    private String id;
    private List<ActiveItem> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ActiveItem> getItems() {
        return items;
    }

    public void setItems(List<ActiveItem> items) {
        this.items = items;
    }

    public static class ActiveItem implements Serializable {
        private String pic;
        private String title;
        private String realValue;
        private String status;
        private String equalScore;
        private String id;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRealValue() {
            return realValue;
        }

        public void setRealValue(String realValue) {
            this.realValue = realValue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEqualScore() {
            return equalScore;
        }

        public void setEqualScore(String equalScore) {
            this.equalScore = equalScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }
}
