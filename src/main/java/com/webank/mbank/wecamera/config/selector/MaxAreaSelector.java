package com.webank.mbank.wecamera.config.selector;

import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

/**
 * This selector is used to filter the largest size. be careful that this selector shall only be
 * used to select {@link Size}.
 */
public class MaxAreaSelector implements FeatureSelector<Size> {

  /**
   * Assumes the list is sorted by descending area, as convertAndSortSize produces. An unsorted
   * list just yields its first element.
   */
  @Override
  public Size select(List<Size> sizes, CameraV cameraV) {
    //default order by size, from biggest to smallest
    return sizes != null && sizes.size() > 0 ? sizes.get(0) : null;
  }
}
