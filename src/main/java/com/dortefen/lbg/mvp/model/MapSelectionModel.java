/*
 * Has no members of its own; constructing it only runs BaseModel's constructor.
 */
package com.dortefen.lbg.mvp.model;

import com.dortefen.lbg.base.BaseModel;

public class MapSelectionModel extends BaseModel {


    public MapSelectionModel() {
        super();
    }

}
