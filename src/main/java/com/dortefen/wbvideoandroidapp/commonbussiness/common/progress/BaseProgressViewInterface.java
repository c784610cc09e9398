/*
 * Contract for progress views: show, update with a percentage, then hide.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.progress;

public interface BaseProgressViewInterface {
    void startProgress();

    void percenterProgress(long percent);

    void endProgress();
}
