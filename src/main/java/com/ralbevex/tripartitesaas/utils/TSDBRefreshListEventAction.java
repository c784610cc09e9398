package com.ralbevex.tripartitesaas.utils;

import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;

import java.util.List;

/**
 * 待办列表刷新: the new items of the backlog tab at index.
 */
public class TSDBRefreshListEventAction {
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> data;
    private int index;

    public List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> getData() {
        return data;
    }

    public void setData(List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> data) {
        this.data = data;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
