/*
 * Wraps a NewUserStageData under data. The code and message keys in the sample have no fields
 * here, and this class is not Serializable although its data is.
 */
package com.peltavan;

public class NewUserStageResponse {

    /**
     * code : 0
     * data : {"shopStageTitle":"000","shopStageDesc":"111","otherStageTitle":"222","otherStageDesc":"333","stageJumpUrl":"01","stageStatus":"2","stageBtn":"444","successCases":[{"caseImageUrl":"555","caseJumpUrl":"01"},{"caseImageUrl":"666","caseJumpUrl":"01"},{"caseImageUrl":"777","caseJumpUrl":"01"}]}
     * message : success
     */

    private NewUserStageData data;

    public NewUserStageData getData() {
        return data;
    }

    public void setData(NewUserStageData data) {
        this.data = data;
    }
}
