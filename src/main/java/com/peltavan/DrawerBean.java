package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 侧边栏数据
 */
public class DrawerBean implements Serializable {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private String face;
        private String name;
        private String companyName;
        private String isVipIcon;
        private Boolean vip;
        private String editPageUrl;
        private AuthInfoDTO authInfo;
        private MemberInfoDTO memberInfo;
        private CustomerDataDTO customerData;
        private List<ListDTO> list;
        private List<SystemToolsDTO> systemTools;
        private List<StatusListDTO> statusList;
        private List<MarketListDTO> marketList;

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIsVipIcon() {
            return isVipIcon;
        }

        public void setIsVipIcon(String isVipIcon) {
            this.isVipIcon = isVipIcon;
        }

        public Boolean getVip() {
            return vip;
        }

        public void setVip(Boolean vip) {
            this.vip = vip;
        }

        public String getEditPageUrl() {
            return editPageUrl;
        }

        public void setEditPageUrl(String editPageUrl) {
            this.editPageUrl = editPageUrl;
        }

        public AuthInfoDTO getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(AuthInfoDTO authInfo) {
            this.authInfo = authInfo;
        }

        public MemberInfoDTO getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoDTO memberInfo) {
            this.memberInfo = memberInfo;
        }

        public CustomerDataDTO getCustomerData() {
            return customerData;
        }

        public void setCustomerData(CustomerDataDTO customerData) {
            this.customerData = customerData;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public List<SystemToolsDTO> getSystemTools() {
            return systemTools;
        }

        public void setSystemTools(List<SystemToolsDTO> systemTools) {
            this.systemTools = systemTools;
        }

        public List<StatusListDTO> getStatusList() {
            return statusList;
        }

        public void setStatusList(List<StatusListDTO> statusList) {
            this.statusList = statusList;
        }

        public List<MarketListDTO> getMarketList() {
            return marketList;
        }

        public void setMarketList(List<MarketListDTO> marketList) {
            this.marketList = marketList;
        }

        public static class CustomerDataDTO implements Serializable {
            private AuthCheckParamBean authCheckParam;

            public AuthCheckParamBean getAuthCheckParam() {
                return authCheckParam;
            }

            public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
                this.authCheckParam = authCheckParam;
            }

        }

        public static class AuthInfoDTO implements Serializable {
            private String name;
            private String jump;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

        }

        public static class ListDTO implements Serializable {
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

        public static class MarketListDTO implements Serializable {
            private String name;
            private String desc;
            private String icon;
            private String corner;
            private String source;
            private String jump;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCorner() {
                return corner;
            }

            public void setCorner(String corner) {
                this.corner = corner;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }

        }

        public static class MemberInfoDTO implements Serializable {
            private String name;
            private String desc;
            private ButtonDTO button;
            private List<EquityListDTO> equityList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public ButtonDTO getButton() {
                return button;
            }

            public void setButton(ButtonDTO button) {
                this.button = button;
            }

            public List<EquityListDTO> getEquityList() {
                return equityList;
            }

            public void setEquityList(List<EquityListDTO> equityList) {
                this.equityList = equityList;
            }

            public static class ButtonDTO implements Serializable {
                private String name;
                private String jump;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getJump() {
                    return jump;
                }

                public void setJump(String jump) {
                    this.jump = jump;
                }

            }

            public static class EquityListDTO implements Serializable {
                private String name;
                private String desc;
                private String icon;
                private Boolean corner;
                private Boolean lock;
                private String jump;
                private String toast;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public Boolean getCorner() {
                    return corner;
                }

                public void setCorner(Boolean corner) {
                    this.corner = corner;
                }

                public Boolean getLock() {
                    return lock;
                }

                public void setLock(Boolean lock) {
                    this.lock = lock;
                }

                public String getJump() {
                    return jump;
                }

                public void setJump(String jump) {
                    this.jump = jump;
                }

                public String getToast() {
                    return toast;
                }

                public void setToast(String toast) {
                    this.toast = toast;
                }

            }

        }

        public static class StatusListDTO implements Serializable {
            private int type;
            private int signStatus;
            private String img;
            private String link;
            private TextDTO title;
            private TextDTO subTitle;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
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

            public TextDTO getTitle() {
                return title;
            }

            public void setTitle(TextDTO title) {
                this.title = title;
            }

            public TextDTO getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(TextDTO subTitle) {
                this.subTitle = subTitle;
            }

            public static class TextDTO implements Serializable {
                private String text;
                private String color;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

            }

        }

        /**
         * 常用工具项，字段同 ListDTO
         */
        public static class SystemToolsDTO extends ListDTO {
        }

    }
}
