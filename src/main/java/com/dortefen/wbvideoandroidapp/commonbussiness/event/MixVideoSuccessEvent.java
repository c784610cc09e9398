/*
 * Holds the result of a video mix as two mutable flags: whether mixing succeeded and whether the
 * activity should be recycled.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.event;

public class MixVideoSuccessEvent {
    public boolean isMixSuccess() {
        return mMixSuccess;
    }

    public void setMixSuccess(boolean mixSuccess) {
        mMixSuccess = mixSuccess;
    }

    private boolean mMixSuccess;

    public boolean isRecycleActivity() {
        return mRecycleActivity;
    }

    public void setRecycleActivity(boolean mRecycleActivity) {
        this.mRecycleActivity = mRecycleActivity;
    }

    private boolean mRecycleActivity;

    /**
     * This is the only constructor, so both flags must be given when the event is created.
     */
    public MixVideoSuccessEvent(boolean mixSuccess, boolean recycleActivity){
        this.mMixSuccess = mixSuccess;
        this.mRecycleActivity = recycleActivity;
    }
}
