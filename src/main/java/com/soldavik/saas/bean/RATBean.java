/*
 * Plain data holders for a home-page payload: a root holding one DataDTO, which carries sign and
 * face-sign button states, a guide-page flag, an open value and a list of UI cards. Each card
 * holds a uiType and company name plus optional lists of icon items, banners, items and customer
 * or housekeeper management entries, which nest further into tag items, follow-up content and
 * remind tags. There is no logic: every getter returns the stored reference and every setter
 * replaces it, with no copying or validation, so changing a returned list changes the bean. Every
 * class implements Serializable so the whole tree can pass through Java serialization.
 */
package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Any object placed in a field of this tree must itself be Serializable, or writing the bean
 * throws NotSerializableException. No class here declares a serial version id, so the JVM computes
 * one from the class shape, and adding or renaming fields makes copies serialized earlier
 * unreadable.
 */
public class RATBean implements Serializable {

    /**
     * Null until set; readers must check getData before walking further, since every nested level
     * can also be null.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Groups the two sign blocks and the card list; object fields left unset stay null and boolean
     * fields stay false.
     */
    public static class DataDTO implements Serializable {
        private SignDTO sign;
        private FaceSignDTO faceSign;
        /**
         * Primitive boolean, so a bean built without setting it reports false rather than null.
         */
        private boolean showGuidePage;
        /**
         * Held as a String rather than a boolean; callers compare it as text, and it may be null.
         */
        private String open;
        /**
         * Cards keep the order of this list; the class keeps no index or lookup, and the list may
         * be null or empty.
         */
        private List<UiCardListDTO> uiCardList;

        public SignDTO getSign() {
            return sign;
        }

        public void setSign(SignDTO sign) {
            this.sign = sign;
        }

        public FaceSignDTO getFaceSign() {
            return faceSign;
        }

        public void setFaceSign(FaceSignDTO faceSign) {
            this.faceSign = faceSign;
        }

        public boolean isShowGuidePage() {
            return showGuidePage;
        }

        public void setShowGuidePage(boolean showGuidePage) {
            this.showGuidePage = showGuidePage;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public List<UiCardListDTO> getUiCardList() {
            return uiCardList;
        }

        public void setUiCardList(List<UiCardListDTO> uiCardList) {
            this.uiCardList = uiCardList;
        }

        /**
         * Face-sign block: a show flag, two status strings, button text and its own target URL;
         * the statuses are free text and no allowed values are enforced here.
         */
        public static class FaceSignDTO implements Serializable {
            private boolean showFaceSignBtn;
            private String authenticationStatus;
            private String faceSignStatus;
            private String btnText;
            /**
             * Named signJumpUrl here but jumpUrl in SignDTO, so code that handles both blocks must
             * call different getters.
             */
            private String signJumpUrl;

            public boolean isShowFaceSignBtn() {
                return showFaceSignBtn;
            }

            public void setShowFaceSignBtn(boolean showFaceSignBtn) {
                this.showFaceSignBtn = showFaceSignBtn;
            }

            public String getAuthenticationStatus() {
                return authenticationStatus;
            }

            public void setAuthenticationStatus(String authenticationStatus) {
                this.authenticationStatus = authenticationStatus;
            }

            public String getFaceSignStatus() {
                return faceSignStatus;
            }

            public void setFaceSignStatus(String faceSignStatus) {
                this.faceSignStatus = faceSignStatus;
            }

            public String getBtnText() {
                return btnText;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public String getSignJumpUrl() {
                return signJumpUrl;
            }

            public void setSignJumpUrl(String signJumpUrl) {
                this.signJumpUrl = signJumpUrl;
            }
        }

        /**
         * Smaller sign block with only a show flag, a status string and a jump URL.
         */
        public static class SignDTO implements Serializable {
            private boolean showSignBtn;
            private String signStatus;
            private String jumpUrl;

            public boolean isShowSignBtn() {
                return showSignBtn;
            }

            public void setShowSignBtn(boolean showSignBtn) {
                this.showSignBtn = showSignBtn;
            }

            public String getSignStatus() {
                return signStatus;
            }

            public void setSignStatus(String signStatus) {
                this.signStatus = signStatus;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }


        /**
         * One card. Nothing in this class ties uiType to which lists are filled, so each list
         * getter can return null whatever uiType says, and each must be checked.
         */
        public static class UiCardListDTO implements Serializable {
            private List<IconItemListListDTO> iconItemList;
            private List<BannerItemsListDTO> bannerItems;
            private String companyName;
            private String uiType;
            private List<ItemsDTO> items;

            /**
             * Each management type string sits beside its own list only by convention; no check
             * makes the two be set together.
             */
            private String customerManagementType;
            private List<CustomerManagementListDTO> customerManagementList;

            /**
             * The housekeeper pair is independent of the customer pair, and both can be set on the
             * same card.
             */
            private String housekeeperManagementType;
            private List<HousekeeperManagementListDTO> housekeeperManagementList;

            public List<IconItemListListDTO> getIconItemList() {
                return iconItemList;
            }

            public void setIconItemList(List<IconItemListListDTO> iconItemList) {
                this.iconItemList = iconItemList;
            }

            public List<BannerItemsListDTO> getBannerItems() {
                return bannerItems;
            }

            public void setBannerItems(List<BannerItemsListDTO> bannerItems) {
                this.bannerItems = bannerItems;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getUiType() {
                return uiType;
            }

            public void setUiType(String uiType) {
                this.uiType = uiType;
            }

            public List<ItemsDTO> getItems() {
                return items;
            }

            public void setItems(List<ItemsDTO> items) {
                this.items = items;
            }

            public String getCustomerManagementType() {
                return customerManagementType;
            }

            public void setCustomerManagementType(String customerManagementType) {
                this.customerManagementType = customerManagementType;
            }

            public List<CustomerManagementListDTO> getCustomerManagementList() {
                return customerManagementList;
            }

            public void setCustomerManagementList(List<CustomerManagementListDTO> customerManagementList) {
                this.customerManagementList = customerManagementList;
            }

            public String getHousekeeperManagementType() {
                return housekeeperManagementType;
            }

            public void setHousekeeperManagementType(String housekeeperManagementType) {
                this.housekeeperManagementType = housekeeperManagementType;
            }

            public List<HousekeeperManagementListDTO> getHousekeeperManagementList() {
                return housekeeperManagementList;
            }

            public void setHousekeeperManagementList(List<HousekeeperManagementListDTO> housekeeperManagementList) {
                this.housekeeperManagementList = housekeeperManagementList;
            }

            /**
             * Customer entry that matches HousekeeperManagementListDTO field for field, except
             * that it also has customerFollowUpContent.
             */
            public static class CustomerManagementListDTO implements Serializable{

                private String managementTitle;
                private boolean showArrow;
                private String jumpUrl;
                private String itemType;
                /**
                 * showPopup and popupText are separate fields, so popupText can be set while
                 * showPopup is false, and the reverse.
                 */
                private boolean showPopup;
                private String popupText;
                /**
                 * Elements are RATScreenBean.DataDTO, the same element type the housekeeper list
                 * uses, so a change to that class affects both lists, and it must stay
                 * Serializable for this tree to serialize.
                 */
                private List<RATScreenBean.DataDTO> managementItems;
                /**
                 * This ManagementTagItemsDTO is the class nested just below, a different type from
                 * the class of the same name inside HousekeeperManagementListDTO; a list of one
                 * cannot be assigned to the other even though their fields match.
                 */
                private List<ManagementTagItemsDTO> managementTagItems;
                /**
                 * Exists only on customer entries and stays null when unset.
                 */
                private CustomerFollowUpContentDTO customerFollowUpContent;

                public boolean isShowPopup() {
                    return showPopup;
                }

                public void setShowPopup(boolean showPopup) {
                    this.showPopup = showPopup;
                }

                public boolean isShowArrow() {
                    return showArrow;
                }

                public void setShowArrow(boolean showArrow) {
                    this.showArrow = showArrow;
                }

                public String getPopupText() {
                    return popupText;
                }

                public void setPopupText(String popupText) {
                    this.popupText = popupText;
                }

                public String getManagementTitle() {
                    return managementTitle;
                }

                public void setManagementTitle(String managementTitle) {
                    this.managementTitle = managementTitle;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public String getItemType() {
                    return itemType;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }

                public List<RATScreenBean.DataDTO> getManagementItems() {
                    return managementItems;
                }

                public void setManagementItems(List<RATScreenBean.DataDTO> managementItems) {
                    this.managementItems = managementItems;
                }

                public List<ManagementTagItemsDTO> getManagementTagItems() {
                    return managementTagItems;
                }

                public void setManagementTagItems(List<ManagementTagItemsDTO> managementTagItems) {
                    this.managementTagItems = managementTagItems;
                }

                public CustomerFollowUpContentDTO getCustomerFollowUpContent() {
                    return customerFollowUpContent;
                }

                public void setCustomerFollowUpContent(CustomerFollowUpContentDTO customerFollowUpContent) {
                    this.customerFollowUpContent = customerFollowUpContent;
                }

                /**
                 * Labels and details are kept as two separate lists; the class does not keep their
                 * sizes in step or link their entries by index.
                 */
                public static class CustomerFollowUpContentDTO  implements Serializable{
                    private List<String> customerFollowUpLable;
                    private List<CustomerFollowUpDetailDTO> customerFollowUpDetail;

                    public List<String> getCustomerFollowUpLable() {
                        return customerFollowUpLable;
                    }

                    public void setCustomerFollowUpLable(List<String> customerFollowUpLable) {
                        this.customerFollowUpLable = customerFollowUpLable;
                    }

                    public List<CustomerFollowUpDetailDTO> getCustomerFollowUpDetail() {
                        return customerFollowUpDetail;
                    }

                    public void setCustomerFollowUpDetail(List<CustomerFollowUpDetailDTO> customerFollowUpDetail) {
                        this.customerFollowUpDetail = customerFollowUpDetail;
                    }

                    /**
                     * One follow-up detail: a jump URL and three text values. All are Strings, so
                     * any numeric use needs parsing by the caller, with handling for null or
                     * non-numeric text.
                     */
                    public static class CustomerFollowUpDetailDTO  implements Serializable {
                        private String jumpUrl;
                        private String customerFollowUpDetailTarget;
                        private String customerFollowUpDetailCoverage;
                        private String customerFollowUpDetailNotCovered;

                        public String getJumpUrl() {
                            return jumpUrl;
                        }

                        public void setJumpUrl(String jumpUrl) {
                            this.jumpUrl = jumpUrl;
                        }

                        public String getCustomerFollowUpDetailTarget() {
                            return customerFollowUpDetailTarget;
                        }

                        public void setCustomerFollowUpDetailTarget(String customerFollowUpDetailTarget) {
                            this.customerFollowUpDetailTarget = customerFollowUpDetailTarget;
                        }

                        public String getCustomerFollowUpDetailCoverage() {
                            return customerFollowUpDetailCoverage;
                        }

                        public void setCustomerFollowUpDetailCoverage(String customerFollowUpDetailCoverage) {
                            this.customerFollowUpDetailCoverage = customerFollowUpDetailCoverage;
                        }

                        public String getCustomerFollowUpDetailNotCovered() {
                            return customerFollowUpDetailNotCovered;
                        }

                        public void setCustomerFollowUpDetailNotCovered(String customerFollowUpDetailNotCovered) {
                            this.customerFollowUpDetailNotCovered = customerFollowUpDetailNotCovered;
                        }
                    }
                }

                /**
                 * Tag item with an id, a title and a selected flag.
                 */
                public static class ManagementTagItemsDTO  implements Serializable {
                    private String id;
                    private String title;
                    /**
                     * False when unset; the flag lives on each item, so nothing here stops a list
                     * from having several selected items or none.
                     */
                    private boolean selectedStatus;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public boolean isSelectedStatus() {
                        return selectedStatus;
                    }

                    public void setSelectedStatus(boolean selectedStatus) {
                        this.selectedStatus = selectedStatus;
                    }
                }

            }

            /**
             * Housekeeper entry with the same fields as the customer entry except the follow-up
             * content, and with its own nested tag item type.
             */
            public static class HousekeeperManagementListDTO implements Serializable {
                private String managementTitle;
                private boolean showArrow;
                private String jumpUrl;
                private String itemType;
                private boolean showPopup;
                private String popupText;
                /**
                 * Shares the RATScreenBean.DataDTO element type with the customer list.
                 */
                private List<RATScreenBean.DataDTO> managementItems;
                private List<ManagementTagItemsDTO> managementTagItems;

                public boolean isShowPopup() {
                    return showPopup;
                }

                public void setShowPopup(boolean showPopup) {
                    this.showPopup = showPopup;
                }

                public String getPopupText() {
                    return popupText;
                }

                public void setPopupText(String popupText) {
                    this.popupText = popupText;
                }

                public boolean isShowArrow() {
                    return showArrow;
                }

                public void setShowArrow(boolean showArrow) {
                    this.showArrow = showArrow;
                }

                public String getManagementTitle() {
                    return managementTitle;
                }

                public void setManagementTitle(String managementTitle) {
                    this.managementTitle = managementTitle;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public String getItemType() {
                    return itemType;
                }

                public void setItemType(String itemType) {
                    this.itemType = itemType;
                }

                public List<RATScreenBean.DataDTO> getManagementItems() {
                    return managementItems;
                }

                public void setManagementItems(List<RATScreenBean.DataDTO> managementItems) {
                    this.managementItems = managementItems;
                }

                public List<ManagementTagItemsDTO> getManagementTagItems() {
                    return managementTagItems;
                }

                public void setManagementTagItems(List<ManagementTagItemsDTO> managementTagItems) {
                    this.managementTagItems = managementTagItems;
                }

                /**
                 * Same fields as the customer tag item but a distinct class; converting between
                 * the two means copying id, title and selectedStatus by hand.
                 */
                public static class ManagementTagItemsDTO  implements Serializable {
                    private String id;
                    private String title;
                    private boolean selectedStatus;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public boolean isSelectedStatus() {
                        return selectedStatus;
                    }

                    public void setSelectedStatus(boolean selectedStatus) {
                        this.selectedStatus = selectedStatus;
                    }
                }
            }

            /**
             * Icon entry: image URL, jump URL, title and count.
             */
            public static class IconItemListListDTO implements Serializable {
                private String imageUrl;
                private String jumpUrl;
                private String title;
                /**
                 * count is text, not a number; it may be null, empty or non-numeric, so it must be
                 * parsed with care before any arithmetic or comparison.
                 */
                private String count;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }

            /**
             * Banner entry holding two separate strings, url and jumpUrl.
             */
            public static class BannerItemsListDTO implements Serializable {
                private String url;
                private String jumpUrl;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getJumpUrl() {
                    return jumpUrl;
                }

                public void setJumpUrl(String jumpUrl) {
                    this.jumpUrl = jumpUrl;
                }
            }

            /**
             * List item whose time-like fields are plain Strings with no format enforced, so
             * comparing them as times needs parsing first; comparing the raw strings gives only
             * text order.
             */
            public static class ItemsDTO implements Serializable {
                private String titleFirst;
                private String titleSecond;
                private String time;
                private String address;
                private String url;
                private String name;
                private String type;
                private String latestFollowTime;
                private String overTime;
                private String overTimeText;
                /**
                 * remindText and remindTagItems are independent, and either can be set without the
                 * other.
                 */
                private String remindText;
                private List<RemindTagItemsDTO> remindTagItems;

                public String getTitleSecond() {
                    return titleSecond;
                }

                public void setTitleSecond(String titleSecond) {
                    this.titleSecond = titleSecond;
                }

                public String getTitleFirst() {
                    return titleFirst;
                }

                public void setTitleFirst(String titleFirst) {
                    this.titleFirst = titleFirst;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getLatestFollowTime() {
                    return latestFollowTime;
                }

                public void setLatestFollowTime(String latestFollowTime) {
                    this.latestFollowTime = latestFollowTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public List<RemindTagItemsDTO> getRemindTagItems() {
                    return remindTagItems;
                }

                public void setRemindTagItems(List<RemindTagItemsDTO> remindTagItems) {
                    this.remindTagItems = remindTagItems;
                }

                public String getOverTime() {
                    return overTime;
                }

                public void setOverTime(String overTime) {
                    this.overTime = overTime;
                }

                public String getOverTimeText() {
                    return overTimeText;
                }

                public void setOverTimeText(String overTimeText) {
                    this.overTimeText = overTimeText;
                }

                public String getRemindText() {
                    return remindText;
                }

                public void setRemindText(String remindText) {
                    this.remindText = remindText;
                }

                /**
                 * Remind tag with a title and a color, both plain text; the color format is not
                 * checked here, so parsing it into a color value must handle bad input.
                 */
                public static class RemindTagItemsDTO implements Serializable{
                    private String title;
                    private String color;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }
                }
            }
        }
    }
}
