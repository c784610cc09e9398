/*
 * Keeps a LinkedList of timed operations ordered by timestamp: setOperationStruct inserts by
 * timestamp, and getOperationStruct removes the head once its time has come. Both lock the same
 * static object, so calls on a shared list from several threads run one at a time.
 */
package com.zenvelor.timeline;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.PriorityQueue;

public class OperationStruct {
    public static final int PREPARE = 1;
    public static final int PREADD = 2;
    public static final int ADD = 3;
    public static final int REMOVE = 4;

    private static final Object mLock = new Object();

    public int operation;
    public long timestamp;
    public String id;

    @Override
    public String toString() {
        return super.toString() + ", id = " + id + ", operation = " + operation + ", timestamp = " + timestamp;
    }

    public static OperationStruct getOperationStruct(long currentTimestamp, LinkedList<OperationStruct> list) {
        synchronized (mLock) {
            if (list != null && list.size() > 0) {
                OperationStruct firstOperationStruct = list.getFirst();
                if (firstOperationStruct != null) {
                    // The head is due once its timestamp has passed; at an equal timestamp only a
                    // REMOVE waits. Example: a REMOVE head at 100 gives null for 100 and is taken
                    // at 101.
                    if (currentTimestamp > firstOperationStruct.timestamp || (currentTimestamp == firstOperationStruct.timestamp && firstOperationStruct.operation != REMOVE)) {
                        return list.removeFirst();
                    }
                }
        }
            return null;
        }
    }

    public static void setOperationStruct(OperationStruct op, LinkedList<OperationStruct> list) {
        synchronized (mLock) {
        if (list != null) {
            if (list.size() == 0) {
                list.add(op);
            } else {
                // Scans for the first entry with a later timestamp. On a tie the new op goes after
                // the existing entry, except that a REMOVE goes before a PREPARE or ADD with the
                // same timestamp; e.g. inserting REMOVE@5 into [ADD@5, PREADD@5] puts it at index
                // 0.
                for (int i = 0; i < list.size(); i++) {
                    OperationStruct dst = list.get(i);
                    if (op.timestamp < dst.timestamp) {
                        list.add(i, op);
                        return;
                    } else if (op.timestamp == dst.timestamp) {
                        if  (!(op.operation == REMOVE && dst.operation == PREPARE)
                                && !(op.operation == REMOVE && dst.operation == ADD)) {
                            continue;
                        } else {
                            list.add(i, op);
                            return;
                        }
                    }

                }
                // Reached when every entry is earlier, or tied without the REMOVE-before rule
                // matching, so the op becomes the new tail.
                list.add(op);
            }
        }
    }
    }

    /**
     * @param currentTimestamp 当前时间
     * @param queue PriorityQueue
     * @return OperationStruct
     */
    @Deprecated
    private static OperationStruct getFirstOperationStruct(long currentTimestamp, PriorityQueue<OperationStruct> queue) {
        if (queue != null && queue.size() > 0) {
            OperationStruct firstOperationStruct = queue.peek();
            if (firstOperationStruct != null) {
                // Unlike getOperationStruct, an equal timestamp counts as due whatever the
                // operation.
                if (currentTimestamp >= firstOperationStruct.timestamp) {
                    return queue.poll();
                }
            }
        }
        return null;
    }

    public static class OperationStructComparator implements Comparator<OperationStruct> {
        @Override
        public int compare(OperationStruct left, OperationStruct right) {
            // Orders by timestamp; equal timestamps compare as equal.
            return Long.compare(left.timestamp, right.timestamp);
        }
    }
}
