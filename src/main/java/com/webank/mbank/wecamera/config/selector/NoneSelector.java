/*
 * A selector that ignores its input and always returns null; NONE is one shared raw-typed instance
 * usable for any element type.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

/**
 * This selector always return none element
 */
public class NoneSelector<T> implements FeatureSelector<T> {

  public static NoneSelector NONE = new NoneSelector();

  @Override
  public T select(List<T> rawList, CameraV cameraV) {
    return null;
  }
}
