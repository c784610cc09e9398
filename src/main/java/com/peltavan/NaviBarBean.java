package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部导航配置
 */
public class NaviBarBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<WebFragmentTopBean> publish;
        private List<NaviBarDetailDTO> grow;
        private List<NaviBarDetailDTO> customer;

        public List<WebFragmentTopBean> getPublish() {
            return publish;
        }

        public void setPublish(List<WebFragmentTopBean> publish) {
            this.publish = publish;
        }

        public List<NaviBarDetailDTO> getGrow() {
            return grow;
        }

        public void setGrow(List<NaviBarDetailDTO> grow) {
            this.grow = grow;
        }

        public List<NaviBarDetailDTO> getCustomer() {
            return customer;
        }

        public void setCustomer(List<NaviBarDetailDTO> customer) {
            this.customer = customer;
        }

        public static class NaviBarDetailDTO implements Serializable {
            private String title;
            private String icon;
            private String link;
            private boolean dynamic;
            private AuthCheckParamBean authCheckParam;
            private List<MoreDTO> more;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public boolean isDynamic() {
                return dynamic;
            }

            public void setDynamic(boolean dynamic) {
                this.dynamic = dynamic;
            }

            public AuthCheckParamBean getAuthCheckParam() {
                return authCheckParam;
            }

            public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
                this.authCheckParam = authCheckParam;
            }

            public List<MoreDTO> getMore() {
                return more;
            }

            public void setMore(List<MoreDTO> more) {
                this.more = more;
            }

            public static class MoreDTO implements Serializable {
                private String title;
                private String img;
                private String link;
                private AuthCheckParamBean authCheckParam;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                public AuthCheckParamBean getAuthCheckParam() {
                    return authCheckParam;
                }

                public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
                    this.authCheckParam = authCheckParam;
                }

            }

        }

    }
}
