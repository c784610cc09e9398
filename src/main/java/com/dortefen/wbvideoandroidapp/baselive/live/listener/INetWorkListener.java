/*
 * Defines network type and network status codes, and a callback that reports both together. The
 * two annotations restrict the callback's int arguments to these codes.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.listener;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络监听接口
 *
 */
public interface INetWorkListener {

  /** 无网络 */
  public static final int NET_TYPE_NO = 0;
  /** WiFi */
  public static final int NET_TYPE_WIFI = 1;
  /** 手机网络 */
  public static final int NET_TYPE_MOBILE = 2;

  /** 无网络 */
  int NET_WORK_STATUS_NO = 0;
  /** 在线 */
  int NET_WORK_STATUS_ONLINE = 1;

  /**
   * SOURCE retention means the allowed values are checked only by lint at compile time; at runtime
   * any int can arrive. Both "no" codes are 0.
   */
  @IntDef({NET_TYPE_NO, NET_TYPE_WIFI, NET_TYPE_MOBILE})
  @Retention(RetentionPolicy.SOURCE)
  @interface NetType {
  }

  @IntDef({NET_WORK_STATUS_NO, NET_WORK_STATUS_ONLINE})
  @Retention(RetentionPolicy.SOURCE)
  @interface NetWorkStatus {
  }

  /**
   * 返回网络状态 网络类型
   *
   * @param netStatus {@link NetWorkStatus}
   * @param netType   {@link NetType}
   */
  void  OnNetWorkStatus(@NetWorkStatus int netStatus, @NetType int netType);
}
