package com.dortefen.loginsdk.model;

/**
 * 网页回传的一个后续动作的参数，由对应的 ActionExecutor 执行
 */
public abstract class AbstractTask implements JsonCodable {
}
