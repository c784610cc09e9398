/*
 * Empty default model that presenters can build to satisfy the IModel bound of BasePresenter.
 */
package com.dortefen.lbg.base;

public class BaseModel implements IModel {
    public BaseModel() {
    }
}
