/*
 * Base class for growth-center feed items, which maps the itemType string to a number.
 */
package com.soldavik.bean.growup;

public class BaseGrowUpBean {//成长中心消息流的基类
    public String itemType;// 区分类型

    public static final String TYPE_MERCHANT_SCHOOL = "merchantSchool";// 商户学院
    public static final String TYPE_MERCHANT_STORY = "merchantStory";// 商户故事

    /**
     * merchantSchool gives 1, merchantStory gives 2 and anything else gives 0; a null itemType
     * throws NullPointerException from the String switch.
     */
    public int getItemType(){
        switch (itemType) {
            case (TYPE_MERCHANT_SCHOOL):
                return 1;
            case (TYPE_MERCHANT_STORY):
                return 2;
            default: return 0;
        }
    }
}
