/*
 * Holds the stage block of a new-user response: a shop title and description, another title and
 * description, a jump URL, a status, a button label, and a list of success cases that each carry
 * an image URL and a jump URL. Every field is a string or a list, with getters and setters and no
 * logic.
 */
package com.peltavan;

import java.io.Serializable;
import java.util.List;

public class NewUserStageData implements Serializable {


    /**
     * shopStageTitle : 000
     * shopStageDesc : 111
     * otherStageTitle : 222
     * otherStageDesc : 333
     * stageJumpUrl : 01
     * stageStatus : 2
     * stageBtn : 444
     * successCases : [{"caseImageUrl":"555","caseJumpUrl":"01"},{"caseImageUrl":"666","caseJumpUrl":"01"},{"caseImageUrl":"777","caseJumpUrl":"01"}]
     */

    private String shopStageTitle;
    private String shopStageDesc;
    /**
     * May be null when unset, and the sample has three entries; for Java serialization the list
     * instance held at runtime must itself be Serializable.
     */
    private List<SuccessCasesDTO> successCases;
    private String otherStageTitle;
    private String otherStageDesc;
    /**
     * Stored as given; the sample value 01 is not a full URL, and nothing here checks the format.
     */
    private String stageJumpUrl;
    /**
     * A String, with sample value 2, so checks against it compare strings rather than numbers.
     */
    private String stageStatus;
    private String stageBtn;

    public String getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(String stageStatus) {
        this.stageStatus = stageStatus;
    }

    public String getShopStageTitle() {
        return shopStageTitle;
    }

    public void setShopStageTitle(String shopStageTitle) {
        this.shopStageTitle = shopStageTitle;
    }

    public String getShopStageDesc() {
        return shopStageDesc;
    }

    public void setShopStageDesc(String shopStageDesc) {
        this.shopStageDesc = shopStageDesc;
    }

    public List<SuccessCasesDTO> getSuccessCases() {
        return successCases;
    }

    public void setSuccessCases(List<SuccessCasesDTO> successCases) {
        this.successCases = successCases;
    }

    public String getOtherStageTitle() {
        return otherStageTitle;
    }

    public void setOtherStageTitle(String otherStageTitle) {
        this.otherStageTitle = otherStageTitle;
    }

    public String getOtherStageDesc() {
        return otherStageDesc;
    }

    public void setOtherStageDesc(String otherStageDesc) {
        this.otherStageDesc = otherStageDesc;
    }

    public String getStageJumpUrl() {
        return stageJumpUrl;
    }

    public void setStageJumpUrl(String stageJumpUrl) {
        this.stageJumpUrl = stageJumpUrl;
    }

    public String getStageBtn() {
        return stageBtn;
    }

    public void setStageBtn(String stageBtn) {
        this.stageBtn = stageBtn;
    }

    /**
     * Serializable so the list's elements can be written along with the enclosing object.
     */
    public static class SuccessCasesDTO implements Serializable {
        /**
         * caseImageUrl : 555
         * caseJumpUrl : 01
         */

        private String caseImageUrl;
        private String caseJumpUrl;

        public String getCaseImageUrl() {
            return caseImageUrl;
        }

        public void setCaseImageUrl(String caseImageUrl) {
            this.caseImageUrl = caseImageUrl;
        }

        public String getCaseJumpUrl() {
            return caseJumpUrl;
        }

        public void setCaseJumpUrl(String caseJumpUrl) {
            this.caseJumpUrl = caseJumpUrl;
        }
    }

}
