/*
 * Timestamped operation on a timeline node, with static helpers that keep a queue sorted and take
 * out the operations that are due. Both helpers synchronize on one static lock shared by all
 * queues.
 */
package com.zenvelor.timeline;

import java.util.LinkedList;

/**
 * 在Timeline渲染过程中对目标节点（Stage、Action等）的操作。
 */
public class TimelineOperation {
	public String targetId;
	/** 操作类型 */
	public int operation;
	/** 生效的时间戳 */
	public long timestamp;
	
	@Override
	public String toString() {
		return super.toString()+", id = "+targetId+", operation = "+operation+", timestamp = "+timestamp;
	}
	
	private static Object lock = new Object();
	/**
	 * 依据传入的LinkedList，将TimelineOperation按照timestamp时间顺序插入恰当的位置，使得此LinkedList保持升序排序。
	 * 时间戳相同时，类型为2的操作排在类型为1的操作之前。
	 */
	public static void insertSorted(TimelineOperation operation, LinkedList<TimelineOperation> operationQueue){
		synchronized(lock){
			if(null != operationQueue){
				if(operationQueue.size() == 0){
					operationQueue.add(operation);
				}else{
					TimelineOperation timelineOperation;
					// Linear scan where equal timestamps keep insertion order unless a type 2
					// operation meets a type 1, e.g. (100, 2) inserted into [(100, 1), (200, 1)]
					// goes first, while (100, 1) lands before the 200 entry.
					for(int i=0; i<operationQueue.size(); i++){
						timelineOperation = operationQueue.get(i);
						if(operation.timestamp < timelineOperation.timestamp){
							operationQueue.add(i, operation);
							return;
						}else if(operation.timestamp == timelineOperation.timestamp){
							if(operation.operation == 2 && timelineOperation.operation == 1){
								operationQueue.add(i, operation);
								return;
							}
						}
					}
					operationQueue.add(operation);
				}
			}
		}
	}
	
	/**
	 * 若队首操作的时间戳不大于传入的时间戳，则将其移出并返回，否则返回null。
	 */
	public static TimelineOperation pollReady(long timestamp, LinkedList<TimelineOperation> operationQueue){
		synchronized(lock){
			// At most one operation is removed per call, so a caller drains all due ones by
			// looping until null.
			if(operationQueue != null && operationQueue.size() > 0){
				TimelineOperation operation = operationQueue.getFirst();
				if(operation != null && timestamp >= operation.timestamp){
					return operationQueue.removeFirst();
				}
			}
			return null;
		}
	}
}
