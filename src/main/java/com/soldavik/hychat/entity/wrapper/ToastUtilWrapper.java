package com.soldavik.hychat.entity.wrapper;

import com.soldavik.hychat.util.ToastUtil;

/**
 * Static pass-throughs to ToastUtil. The overload is picked by argument type: CharSequence or int.
 */
public class ToastUtilWrapper {

    /**
     * ToastUtil.showToast()
     *
     * @param msg msg
     */
    public static void showToast(final CharSequence msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * ToastUtil.showToast()
     *
     * @param strRId strRId
     */
    public static void showToast(final int strRId) {
        ToastUtil.showToast(strRId);
    }

    /**
     * ToastUtil.imageToast()
     *
     * @param imageRId   imageRId
     * @param messageRId messageRId
     */
    public static void imageToast(final int imageRId, final int messageRId) {
        ToastUtil.imageToast(imageRId, messageRId);
    }

}
