/*
 * Collects log entries of type e per cacheId in a map while an operation runs, then closes them
 * and queues them for a delayed upload run by g. a(cacheId) looks up or creates the open entry.
 * a(String, JSONObject, String) and b(String, JSONObject, String) add details or a result code to
 * an entry. b(cacheId) closes an entry into d. c(cacheId) closes it into list c and schedules one
 * upload 8 seconds later. The flag a, the list c and d are shared with g under the f.class lock.
 */
package cn.com.chinatelecom.account.api.e;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class f {

	/**
	 * 等待上传开关
	 */
	static int a = 0;

	/**
	 * Maps cacheId to its open e entry; b(String) and c(String) remove an entry when they close
	 * it.
	 */
	private static Map entryCache = new HashMap();

	/***
	 * 待发送的数据集合
	 */
	static List c = new ArrayList();

	/**
	 * 上一条数据
	 */
	static e d = null;


	/***
	 * 获取数据，不存在时新建并缓存
	 */
	public synchronized static e a(final String cacheId) {
		try {
			e result = null;
			if (entryCache.containsKey(cacheId)) {
				result = e.class
						.cast(entryCache.get(cacheId));
			}
			if (result == null) {
				result = new e(cacheId);
				entryCache.put(cacheId, result);
			}
			return result;
		} catch (Throwable ex) {
			ex.printStackTrace();
			return new e(cacheId);
		}

	}

	public static void a(Context context, String data) {
		cn.com.chinatelecom.account.a.b.a(context, data);
	}

	/***
	 * 根据cacheId 更加详细的数据
	 */
	public synchronized static void a(String cacheId,
                                      JSONObject jsonObject, String params) {

		try {
			if (entryCache.containsKey(cacheId)) {
				e entry = e.class
						.cast(entryCache.get(cacheId));
				entry.g(params);
			} else {
				// Once the id is closed, the details go to every queued entry with that id
				// instead; "data" is removed from jsonObject before it is serialized.
				if (c.size() > 0) {
					for (Iterator iterator = c.iterator(); iterator
							.hasNext(); ) {
						e entry = (e) iterator
								.next();
						if (entry.a() != null && entry.a().equals(cacheId)
								&& jsonObject != null) {
							jsonObject.remove("data");
							entry.g(jsonObject.toString());
							entry.g(params);
						}
					}
				}
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

	}

	/***
	 * 整理上一条数据
	 */
	public synchronized static void b(final String cacheId) {

		try {
			if (entryCache.containsKey(cacheId)) {
				d = e.class
						.cast(entryCache.get(cacheId));
				d.b();
				entryCache.remove(cacheId);
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

	}

	public static void b(String cacheId, JSONObject result,
                         String paramValue) {
		try {
			int code = result.optInt("result");
			String msg = result.optString("msg");
			// A non-zero result also records paramValue; for example {"result":0} stores only code
			// 0 and the message.
			if (code != 0) {
				a(cacheId).a(code).e(msg)
						.d(paramValue);
			} else {
				a(cacheId).a(code).e(msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * 发送数据
	 *
	 * @param cacheId 事件id
	 */
	public static void c(final String cacheId) {
		try {
			synchronized (f.class) {
				if (entryCache.containsKey(cacheId)) {
					e entry = e.class.cast(entryCache.get(cacheId));
					entry.b();
					c.add(entry);
					entryCache.remove(cacheId);
				}

				if (a == 1)
					return;

				if (c.isEmpty()) {
					return;
				}

				a = 1;
			}

			// The timer fires once after 8000 ms, runs g outside the lock and then cancels itself
			// so its thread ends.
			final TimerTask task = new g();
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					try {
						task.run();
					} finally {
						timer.cancel();
					}
				}
			}, 8000);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

}
