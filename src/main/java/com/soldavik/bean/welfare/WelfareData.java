/*
 * Holds score and gather values as strings, an int prizeListType and a list of WelfareActive
 * entries. Each sits behind a plain getter and setter with no parsing, validation or defaults.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;
import java.util.List;

public class WelfareData implements Serializable {

    /**
     * Score fields are held as String and never parsed here, so callers must convert them before
     * any arithmetic.
     */
    private String currentScore;
    /**
     * isGather, gatherState and nextIsGather are kept as String rather than boolean or int, and no
     * setter checks the value it is given.
     */
    private String isGather;
    private String gatherState;
    private String gatherScore;
    private String nextIsGather;
    private String nextGatherScore;
    private String scoreDesc;
    private String taskScore;
    /**
     * prizeListType is a primitive int, so it reads 0 until set, while the String fields read
     * null.
     */
    private int prizeListType;
    private List<WelfareActive> activities;

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getIsGather() {
        return isGather;
    }

    public void setIsGather(String isGather) {
        this.isGather = isGather;
    }

    public String getGatherState() {
        return gatherState;
    }

    public void setGatherState(String gatherState) {
        this.gatherState = gatherState;
    }

    public String getGatherScore() {
        return gatherScore;
    }

    public void setGatherScore(String gatherScore) {
        this.gatherScore = gatherScore;
    }

    public String getNextIsGather() {
        return nextIsGather;
    }

    public void setNextIsGather(String nextIsGather) {
        this.nextIsGather = nextIsGather;
    }

    public String getNextGatherScore() {
        return nextGatherScore;
    }

    public void setNextGatherScore(String nextGatherScore) {
        this.nextGatherScore = nextGatherScore;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public void setScoreDesc(String scoreDesc) {
        this.scoreDesc = scoreDesc;
    }

    public String getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(String taskScore) {
        this.taskScore = taskScore;
    }

    public int getPrizeListType() {
        return prizeListType;
    }

    public void setPrizeListType(int prizeListType) {
        this.prizeListType = prizeListType;
    }

    public List<WelfareActive> getActivities() {
        return activities;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getActivities.
     */
    public void setActivities(List<WelfareActive> activities) {
        this.activities = activities;
    }


}
