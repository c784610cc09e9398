package com.ralbevex.tripartitesaas.bean.home;

import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;

import java.io.Serializable;

/**
 * 待办卡片 (uiType BDTodoOrderCard), the same card as the SaaS home's.
 */
public class TSBDTodoOrderCardTodoListBean extends BDTodoOrderCardTodoListBean implements Serializable {
}
