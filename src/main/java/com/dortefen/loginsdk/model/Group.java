package com.dortefen.loginsdk.model;

import java.util.ArrayList;

/**
 * 解析出的一组数据对象
 */
public class Group<T extends JsonCodable> extends ArrayList<T> implements JsonCodable {
}
