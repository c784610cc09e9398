package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class HomeGrowthCenterData implements Serializable {
    private List<HomeGrowthCenterData.TaskDTO> task;
    private String currentLevel;
    private String currentScore;
    private String title;
    private String desc;
    private String canGetScore;
    private String action;

    public List<HomeGrowthCenterData.TaskDTO> getTask() {
        return task;
    }

    public void setTask(List<HomeGrowthCenterData.TaskDTO> task) {
        this.task = task;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(String currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCanGetScore() {
        return canGetScore;
    }

    public void setCanGetScore(String canGetScore) {
        this.canGetScore = canGetScore;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public static class TaskDTO implements Serializable {
        private String icon;
        private String title;
        private String buttonText;
        private String score;
        private String jumpUrl;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

    }
}
