package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * The live backend's answer to a close-comment request: data.flag is true when it was done.
 */
public class ZenveLorAppCloseCommentBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private boolean flag;

        public boolean getFlag() {
            return flag;
        }
    }
}
