package com.soldavik.adapter;

/**
 * 福利任务列表。任务点击后要求首页切到某个tab时，发出HomePageNeedJump事件（首页按jump切换）
 */
public class WelfareTaskAdapter {

    /**
     * 首页需要跳转的事件，jump为目标tab的名字
     */
    public static class HomePageNeedJump {
        private String jump;

        public HomePageNeedJump(String jump) {
            this.jump = jump;
        }

        public String getJump() {
            return jump;
        }
    }
}
