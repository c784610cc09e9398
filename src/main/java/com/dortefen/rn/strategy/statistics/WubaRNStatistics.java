/*
 * Routes named timestamps to the timing operations registered for them and reports finished
 * operations. The Builder collects operations; the constructor indexes each under both its start
 * key and its finish key, tags it with the bundle ID and gives it one shared listener.
 * recordTimeStamp forwards a stamp to every operation indexed under that key. When an operation
 * gets its finish after a start, the listener sends its page type, action type and extra data to
 * WubaRNManager's statistics, then resets it.
 */
package com.dortefen.rn.strategy.statistics;

import android.text.TextUtils;

import com.facebook.react.common.MapBuilder;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.strategy.statistics.operations.BaseSSOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WubaRNStatistics {

    /**
     * One key can hold several operations, e.g. Buz_fetch_end is the finish of BuzAPISSOperation
     * and the start of BuzRenderTimeSSOperation when both are assembled.
     */
    private Map<String, List<BaseSSOperation>> mSSOperationContainer = MapBuilder.newHashMap();

    private OperationLifeCircleListener mOperationLifeCircleListener;

    private String mBundleId;

    public static class Builder {

        List<BaseSSOperation> operationList;

        public Builder() {
            operationList = new ArrayList<>();
        }

        public Builder assemble(BaseSSOperation operation) {
            operationList.add(operation);
            return this;
        }

        public WubaRNStatistics build(String bundleId) {
            return new WubaRNStatistics(operationList, bundleId);
        }

    }

    private WubaRNStatistics(List<BaseSSOperation> operationList, String bundleId) {
        mBundleId = bundleId;
        for (BaseSSOperation operation : operationList) {
            List<BaseSSOperation> associateList = mSSOperationContainer.get(operation.startKey());
            if (associateList == null)
                associateList = new ArrayList<>();
            associateList.add(operation);
            mSSOperationContainer.put(operation.startKey(), associateList);

            List<BaseSSOperation> associateFinishList = mSSOperationContainer.get(operation.finishKey());
            if (associateFinishList == null)
                associateFinishList = new ArrayList<>();
            associateFinishList.add(operation);
            mSSOperationContainer.put(operation.finishKey(), associateFinishList);

            operation.setBundleId(mBundleId);
            // Created on the first operation, so it stays null for an empty builder; all
            // operations share this one instance.
            if (mOperationLifeCircleListener == null)
                mOperationLifeCircleListener = new OperationLifeCircleListener();
            operation.setOperationFinishListener(mOperationLifeCircleListener);
        }
    }

    public void recordTimeStamp(String timeKey, Long timeStamp) {
        if (TextUtils.isEmpty(timeKey))
            return;
        // A key that no operation registered for finds no list and is ignored.
        final List<BaseSSOperation> operationList = mSSOperationContainer.get(timeKey);
        if (operationList != null) {
            for (BaseSSOperation operation : operationList) {
                operation.recordTimeStamp(timeKey, timeStamp);
            }
        }
    }

    private static class OperationLifeCircleListener implements BaseSSOperation.OperationFinishListener {
        public OperationLifeCircleListener() {
        }

        @Override
        public void onOperationFinish(BaseSSOperation operation) {
            WubaRNManager.getInstance().statistics(operation.pageType(), operation.actionType(), operation.extraData());
            // Resetting after the report clears the stamps and extra data so the same operation
            // can time its next start and finish pair.
            operation.resetData();
        }
    }

}
