/*
 * Plain holder for a single-choice card's in-progress selection, labels and remark; it has no JSON
 * logic.
 */
package com.common.gmacs.parse.evaluation;

import java.util.ArrayList;

public class EvaluationCard1Temporary {
    public int mTemporaryOption; // 评价选项中选择的选项，只选一个 index
    public ArrayList<String> mTemporaryLabels; // 评价子标签
    public String mTemporaryRemark; // 评价备注
}
