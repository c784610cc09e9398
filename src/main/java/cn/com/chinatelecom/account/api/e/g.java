/*
 * Drains the upload queue shared with f: under the f.class lock it copies d (when set) and every
 * entry of f.c as strings, clears d, the list and the pending flag, then passes the strings with
 * the app context to cn.com.chinatelecom.account.a.b.a outside the lock.
 */
package cn.com.chinatelecom.account.api.e;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimerTask;

final class g extends TimerTask {

	public final void run() {
		final Context mContext = CtAuth.mContext;
		// Without a context the method returns before touching f, so the queue and f.a stay as
		// they are.
		if (mContext == null)
			return;
		try {
			List list = new ArrayList();

			synchronized (f.class) {
				e lastEntry = f.d;
				if (lastEntry != null) {
					list.add(lastEntry.toString());
					f.d = null;
				}
				for (Iterator iterator = f.c
						.iterator(); iterator.hasNext();) {
					e entry = (e) iterator
							.next();
					list.add(entry.toString());
				}
				f.a = 0;
				f.c.clear();
			}

			if (list.isEmpty()) {
				return;
			}
			cn.com.chinatelecom.account.a.b.a(mContext, list);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

}
