/*
 * Keeps up to 20 spare RecycleLog instances in a singly linked stack guarded by one lock. obtain
 * pops the head or allocates a fresh instance. recycle resets an instance and pushes it unless the
 * pool is full.
 */
package com.dortefen.unitylog

internal object RecycleLogPool {
    private const val MAX_POOL_SIZE = 20
    private var pool: RecycleLog? = null        //池子链表头指针
    private var poolSize = 0                    //当前池子的大小
    private val lock = Any()                    //同步锁

    /**
     * 从池中获取RecycleLog对象
     * @return RecycleLog 对象实例
     */
    fun obtain(uniqueKey: String): RecycleLog {
        synchronized(lock) {
            pool?.let {
                it.uniqueKey = uniqueKey
                pool = it.next
                it.next = null
                poolSize--
                return it
            }
        }
        return RecycleLog(uniqueKey)
    }

    fun release() = synchronized(lock) {
        pool = null
        poolSize = 0
    }

    /**
     * 回收对象到池中
     * @param recycleLog RecycleLog对象
     */
    fun recycle(recycleLog: RecycleLog) {
        // The reset happens outside the lock, and when 20 instances are already pooled the
        // recycled one is simply dropped.
        recycleLog.reset()
        synchronized(lock) {
            if (poolSize < MAX_POOL_SIZE) {
                recycleLog.next = pool
                pool = recycleLog
                poolSize++
            }
        }
    }
}
