package com.dortefen.loginsdk.model;

import java.io.Serializable;

/**
 * 解析器产出的数据对象
 */
public interface JsonCodable extends Serializable {
}
