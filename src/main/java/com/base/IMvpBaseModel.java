package com.base;

/**
 * MVP 的 Model 层：各页面 Contract 的 Model 接口继承它。
 */
public interface IMvpBaseModel {
}
