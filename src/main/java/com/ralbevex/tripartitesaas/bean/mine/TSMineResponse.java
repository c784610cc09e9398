/*
 * Wraps a single TSMineBean under data; getData returns null until setData is called.
 */
package com.ralbevex.tripartitesaas.bean.mine;

import java.io.Serializable;

public class TSMineResponse implements Serializable {

    private TSMineBean data;

    public TSMineBean getData() {
        return data;
    }

    public void setData(TSMineBean data) {
        this.data = data;
    }
}
