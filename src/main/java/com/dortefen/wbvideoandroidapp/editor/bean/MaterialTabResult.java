package com.dortefen.wbvideoandroidapp.editor.bean;

import java.util.List;

/**
 * Reply of the material tab list: status (a decimal code, "0" for success), msg, and the tabs,
 * each with its title and the material type that it lists.
 */
public class MaterialTabResult {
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

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String title;
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
