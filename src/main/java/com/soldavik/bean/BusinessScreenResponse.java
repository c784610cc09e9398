package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessScreenResponse implements Serializable {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        private List<OptionsDTO> options;
        private ParentAccountDTO parentAccount;

        public List<OptionsDTO> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsDTO> options) {
            this.options = options;
        }

        public ParentAccountDTO getParentAccount() {
            return parentAccount;
        }

        public void setParentAccount(ParentAccountDTO parentAccount) {
            this.parentAccount = parentAccount;
        }

        public static class OptionsDTO implements Serializable {
            private String type;
            private boolean selectedStatus;
            private String name;
            private String icon;
            private String id;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isSelectedStatus() {
                return selectedStatus;
            }

            public void setSelectedStatus(boolean selectedStatus) {
                this.selectedStatus = selectedStatus;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }

        public static class ParentAccountDTO implements Serializable {
            private List<OptionsDTO> options;
            private String defaultId;

            public List<OptionsDTO> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsDTO> options) {
                this.options = options;
            }

            public String getDefaultId() {
                return defaultId;
            }

            public void setDefaultId(String defaultId) {
                this.defaultId = defaultId;
            }

            public static class OptionsDTO implements Serializable {
                private boolean selectedStatus;
                private String name;
                private String id;

                public boolean isSelectedStatus() {
                    return selectedStatus;
                }

                public void setSelectedStatus(boolean selectedStatus) {
                    this.selectedStatus = selectedStatus;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

            }

        }

    }
}
