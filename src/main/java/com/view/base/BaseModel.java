package com.view.base;

/**
 * Model基类
 */
public class BaseModel {

}
