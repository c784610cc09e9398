package com.zenvelor.core.other;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 只弱引用其所属对象的 Handler，所属对象可被回收而不被消息队列持有
 */
public class MemorySafetyHandler<ENTITY> extends Handler {

    protected WeakReference<ENTITY> mOperatedEntityReference;

    public MemorySafetyHandler(ENTITY operatedEntity, Looper looper) {
        super(looper);
        mOperatedEntityReference = new WeakReference<>(operatedEntity);
    }

    /**
     * Drops the pending messages and the reference, so later messages find no entity.
     */
    public void release() {
        removeCallbacksAndMessages(null);
        mOperatedEntityReference.clear();
    }
}
