/*
 * Holds log events in a lock-guarded FIFO list shared between producers and a consumer that drains
 * it. Producers call add or enqueue, while drainAll blocks on a condition until at least one event
 * exists and then moves every queued event into a returned batch. When the list reaches its cap,
 * the oldest events are cut out and returned to the caller, and add flushes each of them instead
 * of keeping them queued.
 */
package com.dortefen.actionlog.client

import com.dortefen.actionlog.client.ActionLogClient.ActionLogEvent
import com.dortefen.actionlog.utils.LogUtils
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

class ActionLogQueue {

    private val queue: LinkedList<ActionLogEvent> = LinkedList()
    private val lock = ReentrantLock()
    private val dataAvailable = lock.newCondition()

    private fun signalConsumers() {
        lock.lock()
        try {
            dataAvailable.signalAll()
        } finally {
            lock.unlock()
        }
    }

    fun drainAll(): ArrayList<ActionLogEvent> {
        val list = ArrayList<ActionLogEvent>()
        try {
            lock.lock()
            LogUtils.debug(TAG, "getAllData lock")
            // The wait releases the lock so producers can add, and the loop re-checks the size
            // because the wait can return while the list is still empty.
            while (queue.size == 0) {
                LogUtils.debug(TAG, "getAllData wait")
                dataAvailable.awaitUninterruptibly()
            }
            val iterator = this.queue.iterator()
            while (iterator.hasNext()) {
                list.add(iterator.next())
                iterator.remove()
            }
        } finally {
            lock.unlock()
        }
        return list
    }

    /**
     * 添加一条日志数据，并在满足条件的情况下执行删除过期数据
     */
    fun add(data: ActionLogEvent) {
        val enqueue = this.enqueue(data)
        if (enqueue.size > 0) {
            for (event in enqueue) {
                event.flush()
            }
        }
    }

    /**
     * 添加一条日志数据，并在满足条件的情况下执行删除过期数据
     */
    fun enqueue(data: ActionLogEvent): ArrayList<ActionLogEvent> {
        val overdueList = ArrayList<ActionLogEvent>()
        lock.lock()
        // Size is read before trimming, so the signal below fires only when the list was empty
        // before this call.
        val size = queue.size
        try {
            if (size >= MAX_QUEEN_SIZE) {
                LogUtils.debug(TAG, "size >= MAX_QUEEN_SIZE")
                val currentIterator = queue.iterator();
                // Removes the oldest events until no more than half the cap remains; for example,
                // 350 queued events drop to 175, and the new event then makes 176.
                while (currentIterator.hasNext() and (queue.size > MAX_QUEEN_SIZE / 2)) {
                    overdueList.add(currentIterator.next())
                    currentIterator.remove()
                }
            }
            this.queue.add(data)
            if (size == 0) {
                signalConsumers()
            }
        } finally {
            lock.unlock()
        }
        return overdueList
    }

    companion object {
        /**
         * 最大日志队列数
         */
        private const val MAX_QUEEN_SIZE = 350
        private const val TAG = "ActionLogQueen"
    }

}
