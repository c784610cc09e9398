package com.soldavik.saas.utils;

import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;

import java.util.List;

/**
 * 待办列表刷新: the new items of the backlog tab at index.
 */
public class DBRefreshListEventAction {
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> data;
    private int index;

    public List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> getData() {
        return data;
    }

    public void setData(List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> data) {
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
