package com.telnetor.sdk.core.model;

import java.io.Serializable;

/**
 * 商户信息, 整体转交页面
 */
public class MerInfoModel implements Serializable {
}
