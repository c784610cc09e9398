/*
 * Maps home-screen section type names to numeric ids and data bean classes. Each constant carries
 * a typeName, an id and a Class. getEnumByName looks a constant up by its typeName, and
 * getIdByName reduces that lookup to an id. The int constants below repeat the ids as compile-time
 * values, so when an id changes in one place it must be changed in the other.
 */
package com.soldavik.saas.typeenum;

import android.text.TextUtils;

import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.CarouselAnnouncementData;
import com.soldavik.saas.bean.home.HomeBusinessData;
import com.soldavik.saas.bean.home.HomeBusinessSchool;
import com.soldavik.saas.bean.home.HomeKinKongDataBean;
import com.soldavik.saas.bean.home.HomeNotificationDataBean;
import com.soldavik.saas.bean.home.HomeOrderListDataBean;
import com.soldavik.saas.bean.home.HomeTodoCenterNewDataBean;
import com.soldavik.saas.bean.home.HomeTodoDataBean;
import com.soldavik.saas.bean.home.LearningCenterData;

public enum  HomeItemTypeEnum {

    // 默认
    DEFAULT("", 0, BaseHomeDataBean.class),
    // 金刚区数据
    KINKONG("kinkong", 1, HomeKinKongDataBean.class),
    // 订单大厅
    ORDERLIST("orderList", 2, HomeOrderListDataBean.class),
    // 通知
    NOTIFICATION("notification", 3, HomeNotificationDataBean.class),
    // 待办事项
    TODO("todo", 4, HomeTodoDataBean.class),
    // 经营数据
    BUSINESSDATA("businessData", 5, HomeBusinessData.class),
    // 商家学院
    BUSINESSSCHOOL("businessSchool", 6, HomeBusinessSchool.class),
    // 公告跑马灯
    CAROUSELANNOUNCEMENT("carouselAnnouncement", 8, CarouselAnnouncementData.class),
    // 商家学院
    BUSINESSSCHOOLNEW("businessSchoolNew", 9, LearningCenterData.class),
    // 待办事项
    TODOCENTERNEW("todoCenter", 10, HomeTodoCenterNewDataBean.class);

    /**
     * These values match the enum ids, except TYPE_TODO_CENTER, whose 7 belongs to no enum
     * constant.
     */
    public static final int TYPE_KIN_KONG = 1;
    public static final int TYPE_ORDER_LIST = 2;
    public static final int TYPE_NOTIFICATION = 3;
    public static final int TYPE_TODO = 4;
    public static final int TYPE_BUSINESS_DATA = 5;
    public static final int TYPE_BUSINESS_SCHOOL = 6;
    public static final int TYPE_CAROUSEL_ANNOUNCEMENT = 8;
    public static final int TYPE_LEARNING_CENTER = 9;
    public static final int TODO_CENTER_NEW = 10;
    public static final int TYPE_TODO_CENTER = 7;


    private String typeName;

    private int id;

    private Class clazz;



    HomeItemTypeEnum(String typeName, int id, Class clazz) {
        this.typeName = typeName;
        this.id = id;
        this.clazz = clazz;
    }

    public static HomeItemTypeEnum getEnumByName(String typeName) {
        HomeItemTypeEnum defaultType = DEFAULT;

        if (TextUtils.isEmpty(typeName)) {
            return null;
        }

        for (HomeItemTypeEnum item : values()) {
            if (typeName.equals(item.typeName)) {
                defaultType = item;
            }
        }
        return defaultType;
    }

    public static int getIdByName(String typeName) {

        HomeItemTypeEnum homeItemTypeEnum = getEnumByName(typeName);

        // Both null and DEFAULT give 0, so an empty name and an unknown name look the same here;
        // "orderList" gives 2.
        return homeItemTypeEnum == null ? 0 : homeItemTypeEnum.id;
    }


    public String getTypeName() {
        return typeName;
    }

    public int getId() {
        return id;
    }

    public Class getClazz() {
        return clazz;
    }


}
