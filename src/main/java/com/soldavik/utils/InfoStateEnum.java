package com.soldavik.utils;

/**
 * 帖子的审核状态（auditState），与帖子列表筛选的审核栏一致：1显示中、2审核中、3审核失败
 */
public enum InfoStateEnum {
    SHOWING(1, "显示中"),
    CHECKING(2, "审核中"),
    REFUSED(3, "审核失败");

    private final int id;
    private final String content;

    InfoStateEnum(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    /**
     * 没有或不认识的状态按显示中
     */
    public static InfoStateEnum getEnumById(Integer id) {
        for (InfoStateEnum state : values()) {
            if (id != null && state.id == id) {
                return state;
            }
        }
        return SHOWING;
    }
}
