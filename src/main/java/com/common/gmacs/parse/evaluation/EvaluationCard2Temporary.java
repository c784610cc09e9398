/*
 * Plain holder for a scored card's in-progress remark and per-dimension scores.
 */
package com.common.gmacs.parse.evaluation;

import java.util.HashMap;

public class EvaluationCard2Temporary {
    public String mTemporaryRemark; // 输入框文本信息
    public HashMap<Integer, Integer> mTemporaryHashMap; // 得分评价项属性（key=idx,value= score）
}
