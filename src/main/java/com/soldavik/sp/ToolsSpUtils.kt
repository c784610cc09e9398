/*
 * Tracks recently used tools as (id, timestamp) pairs, newest first, at most four, and drops
 * entries older than seven days. The list lives in memory in mLatelyIdList. getLatelyIdList loads
 * it from the stored JSON only while memory is empty. onToolUsed and removeInvalidTools change
 * memory alone, so saveLatelyIdList must run to write changes back.
 */
package com.soldavik.sp

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.db.sp.BaseSharedPrefersStore
import com.soldavik.hotfix.util.HyApplicationContext
import com.peltavan.RouterCommonBean

class ToolsSpUtils private constructor(context: Context) :
  BaseSharedPrefersStore(context, "tools_cache_sp") {
  companion object {
    // 保存最近使用过的几个id及使用时间，以 JSON 形式存储
    private const val LATELY_USED_ID_LIST = "lately_used_id_list"
    // 最近使用工具保留一周
    private const val LATELY_USED_DAY_MILLISECOND = 7 * 24 * 60 * 60 * 1000
    // 最近使用工具最多保留4个
    private const val LATELY_USED_MOST_COUNT = 4

    @JvmStatic
    val instance = SingletonHolder.holder
  }

  private object SingletonHolder {
    val holder = ToolsSpUtils(HyApplicationContext.getApplication())
  }

  /**
   * Index 0 is the most recently used tool; the second value is the use time in milliseconds.
   */
  private val mLatelyIdList = ArrayList<Pair<String, Long>>()

  // 保存常用功能id
  fun saveLatelyIdList(){
    saveString(LATELY_USED_ID_LIST, JSON.toJSONString(mLatelyIdList))
  }

  // 获取常用功能id
  fun getLatelyIdList(): List<String> {
    // Once entries are in memory, stored data is not reread and expiry is not checked again on
    // this path.
    if (mLatelyIdList.isNotEmpty()) {
      return mLatelyIdList.map { it.first }
    }
    val latelyIds = getString(LATELY_USED_ID_LIST, "")
    if (!TextUtils.isEmpty(latelyIds)) {
      val list = JSON.parseObject(latelyIds, object : TypeReference<List<Pair<String, Long>>>() {})
      mLatelyIdList.addAll(list)
    }
    // 移除已过期的工具
    mLatelyIdList.removeAll {
      // With LATELY_USED_DAY_MILLISECOND at 604,800,000, an entry is removed if its use time lies
      // before now minus that span.
      it.second < System.currentTimeMillis() - LATELY_USED_DAY_MILLISECOND
    }
    return mLatelyIdList.map { it.first }
  }

  // 移除异常工具
  fun removeInvalidTools(allMap: Map<String, RouterCommonBean>?): List<String> {
    // An empty list or a non-null empty map returns empty without changes. A null map makes
    // containsKey fall back to false, so every entry is removed.
    if (mLatelyIdList.isEmpty() || allMap != null && allMap.isEmpty()) {
      return emptyList()
    }
    mLatelyIdList.removeAll {
      !(allMap?.containsKey(it.first) ?: false)
    }
    return mLatelyIdList.map { it.first }
  }

  // 当一个工具被使用了
  fun onToolUsed(id: String?) {
    if (id == null) return
    // Removing the id first means reusing a tool moves it to the front instead of duplicating it.
    mLatelyIdList.removeAll { it.first == id }
    if (mLatelyIdList.size == LATELY_USED_MOST_COUNT) {
      // Example: with [a,b,c,d], using e removes d at index 3, then inserts e to give [e,a,b,c].
      mLatelyIdList.removeAt(LATELY_USED_MOST_COUNT - 1)
    }
    mLatelyIdList.add(0, Pair(id, System.currentTimeMillis()))
  }
}
