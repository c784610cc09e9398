package com.soldavik.saas.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 销售待办卡片 (uiType SMTodoOrderCard): groups of to-dos, each with its count and entries.
 */
public class SMTodoOrderCardTodoListBean extends ShopOwnerBean implements Serializable {
    private List<SMTodoOrderCardTodoListDTO> sMTodoOrderCardTodoList;

    public List<SMTodoOrderCardTodoListDTO> getSMTodoOrderCardTodoList() {
        return sMTodoOrderCardTodoList;
    }

    public void setSMTodoOrderCardTodoList(List<SMTodoOrderCardTodoListDTO> sMTodoOrderCardTodoList) {
        this.sMTodoOrderCardTodoList = sMTodoOrderCardTodoList;
    }

    public static class SMTodoOrderCardTodoListDTO implements Serializable {
        private String title;
        private String count;
        private List<ItemsDTO> items;

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public static class ItemsDTO implements Serializable {
            private String content;
            private String count;
            private String jumpUrl;

            public String getContent() {
                return content;
            }

            public String getCount() {
                return count;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }
    }
}
