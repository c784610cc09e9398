/*
 * Models the convenient-service card on the home page: an optional display order and a content
 * object with four service entries, each made of an icon, a label and a jump link. It extends
 * TSShopOwnerBean, so every instance also carries the uiType string inherited from it. The nested
 * classes are static and each implements Serializable with only String fields, so the whole card,
 * inherited uiType included, can be serialized as one tree.
 */
package com.ralbevex.tripartitesaas.bean.home;

import java.io.Serializable;

public class TSSMConvenientServiceCardBean extends TSShopOwnerBean implements Serializable {
    /**
     * order is a boxed Integer, so it stays null when no order was supplied rather than defaulting
     * to 0; unboxing it to int while null throws a NullPointerException.
     */
    private Integer order;
    /**
     * cardContent is null until set; callers reading an entry must check both it and the entry
     * they want.
     */
    private CardContentDTO cardContent;

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public CardContentDTO getCardContent() {
        return cardContent;
    }

    public void setCardContent(CardContentDTO cardContent) {
        this.cardContent = cardContent;
    }

    //    卡片内容
    public static class CardContentDTO implements Serializable {
        //        信用查询
        private CreditInquiryDTO creditInquiry;
        //        信用保险
        private CreditInsuranceDTO creditInsurance;
        //        电子合同
        private ContractAwardDTO contractAward;
        //        视频面签
        private VideoInterviewDTO videoInterview;

        /**
         * Each of the four entries is independent; any of them may be null, and the getters return
         * whatever was set without filling in defaults.
         */
        public CreditInquiryDTO getCreditInquiry() {
            return creditInquiry;
        }

        public void setCreditInquiry(CreditInquiryDTO creditInquiry) {
            this.creditInquiry = creditInquiry;
        }

        public CreditInsuranceDTO getCreditInsurance() {
            return creditInsurance;
        }

        public void setCreditInsurance(CreditInsuranceDTO creditInsurance) {
            this.creditInsurance = creditInsurance;
        }

        public ContractAwardDTO getContractAward() {
            return contractAward;
        }

        public void setContractAward(ContractAwardDTO contractAward) {
            this.contractAward = contractAward;
        }

        /**
         * getVideoInterview returns null until setVideoInterview is called; nothing here builds an
         * empty entry.
         */
        public VideoInterviewDTO getVideoInterview() {
            return videoInterview;
        }

        public void setVideoInterview(VideoInterviewDTO videoInterview) {
            this.videoInterview = videoInterview;
        }

        /**
         * VideoInterviewDTO names its fields iconUrl, interviewText and jumpUrl, while the other
         * three entries prefix every field with their own service name, so code that handles the
         * entries alike has to use each class's own accessors.
         */
        public static class VideoInterviewDTO implements Serializable {
            //            icon
            private String iconUrl;
//            服务名称
            private String interviewText;
//            跳转链接
            private String jumpUrl;

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getInterviewText() {
                return interviewText;
            }

            public void setInterviewText(String interviewText) {
                this.interviewText = interviewText;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }
        }

        /**
         * As a static nested class it holds no reference to an outer CardContentDTO, so it can be
         * built and serialized on its own.
         */
        public static class ContractAwardDTO implements Serializable {
            //            icon
            private String contractAwardIcon;
//            服务名称
            private String contractAwardText;
//            跳转链接
            private String contractAwardJumpUrl;

            public String getContractAwardIcon() {
                return contractAwardIcon;
            }

            public void setContractAwardIcon(String contractAwardIcon) {
                this.contractAwardIcon = contractAwardIcon;
            }

            public String getContractAwardText() {
                return contractAwardText;
            }

            public void setContractAwardText(String contractAwardText) {
                this.contractAwardText = contractAwardText;
            }

            /**
             * The jump link is returned as stored, with no check that it is a well-formed URL.
             */
            public String getContractAwardJumpUrl() {
                return contractAwardJumpUrl;
            }

            public void setContractAwardJumpUrl(String contractAwardJumpUrl) {
                this.contractAwardJumpUrl = contractAwardJumpUrl;
            }
        }

        /**
         * Same three-field icon, label and link layout as ContractAwardDTO, with names prefixed
         * creditInsurance.
         */
        public static class CreditInsuranceDTO implements Serializable {
            //            icon
            private String creditInsuranceIcon;
//            服务名称
            private String creditInsuranceText;
//            跳转链接
            private String creditInsuranceJumpUrl;

            public String getCreditInsuranceIcon() {
                return creditInsuranceIcon;
            }

            public void setCreditInsuranceIcon(String creditInsuranceIcon) {
                this.creditInsuranceIcon = creditInsuranceIcon;
            }

            public String getCreditInsuranceText() {
                return creditInsuranceText;
            }

            public void setCreditInsuranceText(String creditInsuranceText) {
                this.creditInsuranceText = creditInsuranceText;
            }

            public String getCreditInsuranceJumpUrl() {
                return creditInsuranceJumpUrl;
            }

            public void setCreditInsuranceJumpUrl(String creditInsuranceJumpUrl) {
                this.creditInsuranceJumpUrl = creditInsuranceJumpUrl;
            }
        }

        /**
         * Same layout again with the creditInquiry prefix; an unset field stays null, so a caller
         * showing this entry must handle a missing icon, label or link.
         */
        public static class CreditInquiryDTO implements Serializable {
            //            icon
            private String creditInquiryIcon;
//            服务名称
            private String creditInquiryText;
//            跳转链接
            private String creditInquiryJumpUrl;

            public String getCreditInquiryIcon() {
                return creditInquiryIcon;
            }

            public void setCreditInquiryIcon(String creditInquiryIcon) {
                this.creditInquiryIcon = creditInquiryIcon;
            }

            public String getCreditInquiryText() {
                return creditInquiryText;
            }

            public void setCreditInquiryText(String creditInquiryText) {
                this.creditInquiryText = creditInquiryText;
            }

            public String getCreditInquiryJumpUrl() {
                return creditInquiryJumpUrl;
            }

            public void setCreditInquiryJumpUrl(String creditInquiryJumpUrl) {
                this.creditInquiryJumpUrl = creditInquiryJumpUrl;
            }
        }
    }
}
