package com.zenvelor.beautycore;

import com.zenvelor.beautycore.error.BeautyCodeMessageException;

/**
 * 美颜引擎的错误回调
 */
public interface IBeautyListener {

    void onError(BeautyCodeMessageException exception);
}
