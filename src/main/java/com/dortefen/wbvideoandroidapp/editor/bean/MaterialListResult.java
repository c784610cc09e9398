package com.dortefen.wbvideoandroidapp.editor.bean;

import java.util.List;

/**
 * Reply of one page of online material: status (a decimal code), msg, and the clips, each with
 * its icon, its file address and its duration in seconds as text, and whether a next page follows.
 */
public class MaterialListResult {
    private String status;
    private String msg;
    private ResultDTO result;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {
        private List<DataDTO> data;
        private boolean hasNextPage;

        public List<DataDTO> getData() {
            return data;
        }

        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public static class DataDTO {
            private String fileIcon;
            private String filePath;
            private String duration;

            public String getFileIcon() {
                return fileIcon;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getDuration() {
                return duration;
            }
        }
    }
}
