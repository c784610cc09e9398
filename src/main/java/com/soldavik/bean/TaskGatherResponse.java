/*
 * Read-only model of a task campaign: the outer object holds one data instance carrying the
 * campaign's name, reward text, score and date strings, plus a list of CompleteInfo records and a
 * list of ConditionInfo rules. No setters exist, so each field keeps its default of null or 0
 * unless written directly. The three nested classes are non-static, so each instance needs an
 * enclosing TaskGatherResponse.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskGatherResponse implements Serializable {
    /**
     * The nested type and this field share the name data; in this declaration the first data is
     * the type and the second the field.
     */
    private data data;

    public data getData() {
        return data;
    }

    public class data implements Serializable {
        private String taskName; //活动主题
        private String taskHint; //活动奖励描述
        private int score;  //每次完成活动，奖励组件是当前的分数
        private String endDate; //活动结束时间（yyyy-MM-dd）
        private String beginDate;//活动起始时间（yyyy-MM-dd）

        /**
         * Both lists are returned as stored, not copied, so a caller that edits one changes this
         * object; absent lists read null.
         */
        private ArrayList<CompleteInfo> completeInfoList;
        private ArrayList<ConditionInfo> condList;

        public ArrayList<CompleteInfo> getCompleteInfoList() {
            return completeInfoList;
        }

        public ArrayList<ConditionInfo> getCondList() {
            return condList;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskHint() {
            return taskHint;
        }

        public int getScore() {
            return score;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getBeginDate() {
            return beginDate;
        }
    }

    public class ConditionInfo implements Serializable {
        private int condType;  //0， 手机账户分数  1、收到回复数  2、收到电话数 3、浏览信息数 4、信息用户互动(>0 1否则0)
        private int compareValue;   //活动规定的值，例如：活动规定在预定时间内收到5次回复  5   compareValue = 5

        //compareName = "收到回复数"      --0
        //compareName = "共同兴趣特征度"  --1
        //compareName = "收到电话数"   --2
        //compareName = "登录次数"     --3
        //compareName = "浏览企业次数"  --4
        //compareName = "浏览信息次数"   --5
        private String compareName;
        //compareSymobl：已经完成系数：0，   未完成系数：1


        public int getCondType() {
            return condType;
        }

        public int getCompareValue() {
            return compareValue;
        }

        public String getCompareName() {
            return compareName;
        }

        public int getCompareSymobl() {
            return compareSymobl;
        }

        public int getCompareData() {
            return compareData;
        }

        /**
         * Declared after their getters, which has no effect; as ints both default to 0, and per
         * the note above a compareSymobl of 0 reads as completed.
         */
        private int compareSymobl;
        private int compareData; //指数   0x1   0、1、2、3、4
    }

    public class CompleteInfo implements Serializable {
        private String completeDate;  //2015-08-09   完成日期
        private int constantNo;  //0,1,2  代表第几个任务
        private int taskScore; //每一项实际获得的积分，实际上应该等于data中score，因为任务要么不完成，完成就可以获得积分

        public int getConstantNo() {
            return constantNo;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public int getTaskScore() {
            return taskScore;
        }
    }
}
