package com.dortefen.wmda.autobury;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dortefen.wmda.autobury.model.PageEvent;
import com.dortefen.wmda.core.EventSender;
import com.dortefen.wmda.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 页面事件队列，在后台线程处理（延时的页面事件在处理时还要是当前页面）
 */
public class PageEventQueue {

    /** Fragment页面事件：1 resume，2 support resume，5 support可见，6 可见 */
    private static final int MSG_ACTIVITY_PAGE = 8;
    private static final int MSG_APP_TO_HOME = 17;

    private static volatile PageEventQueue instance;

    private final Handler handler;

    private PageEventQueue() {
        HandlerThread thread = new HandlerThread("wmda-page-event");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg.what, msg.obj);
            }
        };
    }

    public static PageEventQueue getInstance() {
        if (instance == null) {
            synchronized (PageEventQueue.class) {
                if (instance == null) {
                    instance = new PageEventQueue();
                }
            }
        }
        return instance;
    }

    public void sendMessage(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public void sendMessageDelayed(int what, Object obj, long delayMillis) {
        handler.sendMessageDelayed(handler.obtainMessage(what, obj), delayMillis);
    }

    private void dispatch(int what, Object obj) {
        switch (what) {
            case MSG_ACTIVITY_PAGE:
                PageManager.getInstance().handleActivityPageEvent((PageEvent) obj);
                break;
            case MSG_APP_TO_HOME:
                try {
                    JSONObject event = new JSONObject();
                    event.put("event_type", "app_to_home");
                    event.put("page_key", obj);
                    EventSender.getInstance().send(event);
                } catch (JSONException e) {
                    Logger.error("PageEventQueue", "app to home error: ", e);
                }
                break;
            default:
                PageManager.getInstance().handleFragmentPageEvent((PageEvent) obj);
                break;
        }
    }
}
