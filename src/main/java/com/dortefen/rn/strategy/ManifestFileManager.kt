/*
 * Supplies the parsed manifest for a bundle id as an Observable, backed by an in-memory cache of
 * up to five entries. getManifest checks the cache on the caller's thread. On a miss it resolves
 * the bundle's manifest.json, then reads and parses it on the IO scheduler, and caches only
 * successful results. A missing or malformed file gives null and is not cached, so a later call
 * tries again. clearOldCache drops an id so that its next lookup reads the file again.
 */
package com.dortefen.rn.strategy

import com.dortefen.rn.utils.RNFileReader
import org.json.JSONException
import rx.Observable
import rx.schedulers.Schedulers
import java.io.File
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * @description: manifest文件的管理类
 */
object ManifestFileManager {


    /**
     * Eviction is by insertion order: a cache hit does not move its entry, so the oldest insert is
     * dropped first.
     */
    private const val MAX_NUM = 5//队列最大个数

    private val cacheQueue: Queue<Pair<String, Manifest>> = ConcurrentLinkedQueue()

    /**
     * 获取manifest
     * @param bundleId 主bundle名称
     */
    fun getManifest(bundleId: String?): Observable<Manifest?> {
        // A null id emits null straight away, without touching the disk or the cache.
        if (bundleId == null) {
            return Observable.just(null)
        }

        // This scan holds no lock. Iteration over a ConcurrentLinkedQueue is weakly consistent, so
        // it can miss an entry being added at the same moment, which costs only an extra file
        // read.
        for (cachePair in cacheQueue) {
            if (cachePair.first == bundleId) {
                return Observable.just(cachePair.second)
            }
        }

        // The emitted 0 only starts the chain. No file work happens until someone subscribes, and
        // then it runs on an IO thread.
        return Observable.just(0).subscribeOn(Schedulers.io())
                .map { getManifestFilePath(bundleId) }
                .map { manifestFile ->
                    var result: Manifest? = null
                    // A missing file leaves the result null instead of raising an error.
                    if (manifestFile != null && manifestFile.exists()) {
                        try {
                            val parsed = Manifest()
                            parsed.doParse(RNFileReader().readContent(manifestFile))
                            result = parsed
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                    result
                }.map { retManifest ->
                    if (retManifest != null) {
                        // The lock and the second check stop two misses for the same id from both
                        // inserting it. Example: with five ids cached, storing a sixth first polls
                        // out the oldest, so the size stays at five.
                        synchronized(cacheQueue) {
                            if (cacheQueue.none { it.first == bundleId }) {
                                if (cacheQueue.size >= MAX_NUM) {
                                    cacheQueue.poll()
                                }
                                cacheQueue.offer(Pair(bundleId, retManifest))
                            }
                        }
                    }
                    retManifest
                }
    }

    /**
     * 获取manifest文件路径
     * @param mainBundleID 主bundle名称
     */
    fun getManifestFilePath(mainBundleID: String?): File {
        //获取bundle文件夹路径
        var hybridBundleFile: String = BundleFileManager.getInstance()
                .getbuzBundleParentPath(mainBundleID)
        return File(BundleFileManager.buildPath(hybridBundleFile, "manifest.json"))
    }

    /**
     * 删除旧的manifest文件缓存
     */
    fun clearOldCache(bundleId: String?) {
        // Removes every entry for the id. Cached keys are never null, so a null id removes
        // nothing.
        var iterator = cacheQueue.iterator()
        while (iterator.hasNext()){
            val cachePair = iterator.next()
            if(cachePair.first == bundleId){
                iterator.remove()
            }
        }
    }


}
