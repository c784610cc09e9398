/*
 * Models a service-module response. Its data part holds a common group, a list of tab groups, a
 * latest-used group and an edit count, and every part except the count is a CommonBean.
 * DataBean.clone builds a detached list: it puts commonData first and appends the tab groups from
 * the second one on. It then serializes that list with Gson and parses it back with fastjson into
 * fresh CommonBean objects. The nested LatelyDataBean, ContentBean and CommonDataBean types
 * describe group and item shapes with plain accessors.
 */
package com.soldavik.bean.service;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllServiceResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the four parts of the response. Apart from getters and setters, clone is the only
     * method with logic.
     */
    public static class DataBean implements Serializable {

        private CommonBean commonData;
        /**
         * May be null or empty, and clone checks for both before reading it.
         */
        private List<CommonBean> tabData;//服务模块接口字段
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int editCount;
        private CommonBean latelyData;

        public CommonBean getLatelyData() {
            return latelyData;
        }

        public void setLatelyData(CommonBean latelyData) {
            this.latelyData = latelyData;
        }

        public int getEditCount() {
            return editCount;
        }

        public void setEditCount(int editCount) {
            this.editCount = editCount;
        }

        public CommonBean getCommonData() {
            return commonData;
        }

        public void setCommonData(CommonBean commonData) {
            this.commonData = commonData;
        }

        public List<CommonBean> getTabData() {
            return tabData;
        }

        public void setTabData(List<CommonBean> tabData) {
            this.tabData = tabData;
        }

        /**
         * Returns a new list of groups, not a copy of this bean. It overrides Object.clone with a
         * covariant List return type and never calls super.clone.
         */
        @Override
        public List<CommonBean> clone() {
            //目前没有适合的深拷贝办法，使用这种方法进行深拷贝
            List<CommonBean> list = new ArrayList<>();
            // commonData goes in without a null check, so it always takes the first slot of the
            // copy.
            list.add(commonData);
            // Guards against a null or empty tabData. In either case the copy holds only
            // commonData.
            if (tabData != null && tabData.size() > 0) {
                // Starts at index 1, so tabData.get(0) is left out. Example: tabData [A, B, C]
                // yields [commonData, B, C], and a one-element tabData adds nothing.
                for (int i = 1; i < tabData.size(); i++) {
                    list.add(tabData.get(i));
                }
            }
            // The Gson write and fastjson read yield new CommonBean instances that share no
            // references with the originals, so edits to the copy leave this bean's groups
            // unchanged. This requires both libraries to map CommonBean's fields to the same JSON
            // keys.
            String json = new Gson().toJson(list);
            return JSON.parseArray(json, CommonBean.class);
        }

        /**
         * Shape of a titled group: a symbol, a title and a list of ContentBean items.
         */
        public static class LatelyDataBean implements Serializable {
            /**
             * symbol : 最近使用
             * title : 最近使用
             */

            private String symbol;
            private String title;
            private List<ContentBean> content;

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * One entry of a group, holding its icons, texts, link, params and state.
             */
            public static class ContentBean {
                /**
                 * pressIcon :
                 * unableIcon :
                 * iconScore : 0
                 * name : 通知管理
                 * describeStr : 我收到的通知
                 * jumpType : 7
                 * tip : 0
                 * state : 1
                 * id : 3241
                 */

                private String norIcon;
                private String pressIcon;
                private String unableIcon;
                /**
                 * Typed Object, as are bidCount, btntxt and subhead, so any JSON value can bind
                 * here and readers must check the runtime type before casting.
                 */
                private Object iconScore;
                private String name;
                private String describeStr;
                private String url;
                /**
                 * Kept as a String although the sample shows a number, so comparisons go through
                 * string equality.
                 */
                private String jumpType;
                private String tip;
                private String alert;
                private String allFirstFlag;
                private Object bidCount;
                private Object btntxt;
                private String state;
                private String id;
                private String params;
                private String symbol;
                private Object subhead;
                private String symbolIndex;

                public String getAlert() {
                    return alert;
                }

                public void setAlert(String alert) {
                    this.alert = alert;
                }

                public String getAllFirstFlag() {
                    return allFirstFlag;
                }

                public void setAllFirstFlag(String allFirstFlag) {
                    this.allFirstFlag = allFirstFlag;
                }

                public Object getBidCount() {
                    return bidCount;
                }

                public void setBidCount(Object bidCount) {
                    this.bidCount = bidCount;
                }

                public Object getBtntxt() {
                    return btntxt;
                }

                public void setBtntxt(Object btntxt) {
                    this.btntxt = btntxt;
                }

                public String getDescribeStr() {
                    return describeStr;
                }

                public void setDescribeStr(String describeStr) {
                    this.describeStr = describeStr;
                }

                public Object getIconScore() {
                    return iconScore;
                }

                public void setIconScore(Object iconScore) {
                    this.iconScore = iconScore;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getJumpType() {
                    return jumpType;
                }

                public void setJumpType(String jumpType) {
                    this.jumpType = jumpType;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNorIcon() {
                    return norIcon;
                }

                public void setNorIcon(String norIcon) {
                    this.norIcon = norIcon;
                }

                public String getParams() {
                    return params;
                }

                public void setParams(String params) {
                    this.params = params;
                }

                public String getPressIcon() {
                    return pressIcon;
                }

                public void setPressIcon(String pressIcon) {
                    this.pressIcon = pressIcon;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public Object getSubhead() {
                    return subhead;
                }

                public void setSubhead(Object subhead) {
                    this.subhead = subhead;
                }

                public String getSymbol() {
                    return symbol;
                }

                public void setSymbol(String symbol) {
                    this.symbol = symbol;
                }

                public String getSymbolIndex() {
                    return symbolIndex;
                }

                public void setSymbolIndex(String symbolIndex) {
                    this.symbolIndex = symbolIndex;
                }

                public String getTip() {
                    return tip;
                }

                public void setTip(String tip) {
                    this.tip = tip;
                }

                public String getUnableIcon() {
                    return unableIcon;
                }

                public void setUnableIcon(String unableIcon) {
                    this.unableIcon = unableIcon;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * Has the same symbol and title as LatelyDataBean, but content is a wildcard List<?>, so
         * elements come back untyped and the reader must cast them.
         */
        public static class CommonDataBean implements Serializable {
            /**
             * symbol : 0
             * title : 常用服务
             * content : []
             */

            private String symbol;
            private String title;
            private List<?> content;

            public String getSymbol() {
                return symbol;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<?> getContent() {
                return content;
            }

            public void setContent(List<?> content) {
                this.content = content;
            }
        }
    }
}
