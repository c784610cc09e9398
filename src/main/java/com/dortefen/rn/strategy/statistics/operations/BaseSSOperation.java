/*
 * Base for a timing measured between two named stamps. Subclasses supply the keys and report
 * types. recordTimeStamp stores stamps only for those two keys, runs the start or finish hook, and
 * notifies the listener when a finish arrives after a nonzero start. extraData then yields the
 * bundle ID, the elapsed time and any subclass values, and resetData sets both stamps back to
 * zero.
 */
package com.dortefen.rn.strategy.statistics.operations;

import android.text.TextUtils;

import com.dortefen.rn.common.log.WubaRNLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSSOperation {

    private final static Long INITAL_VALUE = new Long(0);

    private List<String> mExtraDatas = new ArrayList<>();

    private Map<String, Long> mKeyTimeStampMap = new HashMap<>(2);

    private String mBundleId = "";

    private OperationFinishListener mOperationFinishListener;

    public BaseSSOperation() {
        // Calls the abstract startKey and finishKey during construction, before subclass fields
        // are initialized, so those methods must return constants.
        initKeyTimeMap();
    }

    public abstract String pageType();

    public abstract String actionType();

    public abstract String startKey();

    public abstract String finishKey();

    public abstract void calculateExtraData(List<String> extraDatas);

    public String[] extraData() {
        Long startStamp = mKeyTimeStampMap.get(startKey());
        Long finishStamp = mKeyTimeStampMap.get(finishKey());
        // Null is returned unless finish is later than start, e.g. start 1500 and finish 1500.
        if (startStamp >= finishStamp) {
            WubaRNLogger.e("Invalidate statistics time stamp.");
            return null;
        }
        Long dataLength = finishStamp - startStamp;
        // Values are appended on every call and only resetData clears them, so two calls without a
        // reset repeat the entries.
        mExtraDatas.add(mBundleId);
        mExtraDatas.add(dataLength.toString());
        calculateExtraData(mExtraDatas);
        return mExtraDatas.toArray(new String[mExtraDatas.size()]);
    }

    public void recordTimeStamp(String timeKey, Long timeStamp) {
        // Keys other than this operation's own start and finish are ignored; a repeated key
        // overwrites the earlier stamp.
        if (mKeyTimeStampMap.containsKey(timeKey)) {
            mKeyTimeStampMap.put(timeKey, timeStamp);
            if (timeKey.equals(startKey())) {
                operationStart();
            } else if (timeKey.equals(finishKey()) && mKeyTimeStampMap.get(startKey()) != 0) {
                operationFinish();
                if (mOperationFinishListener != null)
                    mOperationFinishListener.onOperationFinish(this);
            }
        }
    }

    void operationStart() {
    }

    void operationFinish() {
    }

    public void setBundleId(String bundleId) {
        if (TextUtils.isEmpty(bundleId))
            return;
        mBundleId = bundleId;
    }

    public void setOperationFinishListener(OperationFinishListener operationFinishListener) {
        mOperationFinishListener = operationFinishListener;
    }

    /**
     * 重置操作数据
     */
    public void resetData() {
        mExtraDatas.clear();
        initKeyTimeMap();
    }

    private void initKeyTimeMap() {
        mKeyTimeStampMap.put(startKey(), INITAL_VALUE);
        mKeyTimeStampMap.put(finishKey(), INITAL_VALUE);
    }

    public interface OperationFinishListener {
        void onOperationFinish(BaseSSOperation operation);
    }

}
