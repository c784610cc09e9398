/*
 * Combines several selectors into one that tries them in array order and returns the first
 * non-null pick, or null if none of them picks anything.
 */
package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

/**
 * This selector is used to filter all parameters by orders. Please use {@link
 * FlashModeSelectors#firstAvailable(FeatureSelector[])}
 */
public class FirstAvailableSelector<T> implements FeatureSelector<T> {

  private FeatureSelector<T>[] priorities;

  public FirstAvailableSelector(FeatureSelector<T>[] priorities) {
    this.priorities = priorities;
    // The array must be non-null and non-empty or the constructor throws, while null elements
    // inside it are allowed and skipped in select.
    if (this.priorities == null || this.priorities.length == 0) {
      throw new IllegalArgumentException("priorities must 1 element at least");
    }
  }

  @Override
  public T select(List<T> candidates, CameraV cameraV) {
    // Array order is priority order: with (redEye, auto, off) and a camera listing only "auto" and
    // "off", redEye returns null and "auto" wins.
    for (FeatureSelector<T> priority : priorities) {
      if (priority == null) {
        continue;
      }
      T selectOne = priority.select(candidates, cameraV);
      if (selectOne != null) {
        return selectOne;
      }
    }
    return null;
  }
}
