package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

/**
 * This selector is used to filter target parameter. Please use
 * {@link SizeSelectors#size(int, int)} or {@link FlashModeSelectors#flash(String)}
 */
public class TargetSelector<T> implements FeatureSelector<T> {

  private T target;

  /**
   * A null target is rejected so that select can call equals on it without a check.
   */
  public TargetSelector(T target) {
    this.target = target;
    if (this.target == null) {
      throw new IllegalArgumentException("target cannot be null");
    }
  }

  @Override
  public T select(List<T> features, CameraV cameraV) {
    if (features == null || features.size() == 0) {
      return null;
    }

    for (T from : features) {
      if (target.equals(from)) {
        // Returns the stored target rather than the list element; the two are equal by equals.
        return target;
      }
    }
    //not found
    return null;
  }
}
