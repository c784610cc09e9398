package com.webank.mbank.wecamera.config.feature;

/**
 * Which side of the device the camera faces; BACK is the default.
 */
public enum CameraFacing {

  /**
   * backward on the back, default.
   */
  BACK,
  /**
   * facing the front screen
   */
  FRONT
}
