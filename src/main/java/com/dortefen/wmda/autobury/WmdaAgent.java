package com.dortefen.wmda.autobury;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.wmda.config.CollectSwitch;
import com.dortefen.wmda.core.EventSender;
import com.dortefen.wmda.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 自动埋点入口，页面的生命周期及点击回调里调用
 */
public class WmdaAgent {

    public static void onViewClick(View view) {
        if (view == null) {
            return;
        }
        sendClick("click", view, -1);
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sendClick("item_click", view, position);
    }

    public static void onDialogClick(DialogInterface dialog, int which) {
        if (!CollectSwitch.getInstance().isEnabled()) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_type", "dialog_click");
            event.put("page_name", PageManager.getInstance().getCurrentPageName());
            event.put("which", which);
            EventSender.getInstance().send(event);
        } catch (JSONException e) {
            Logger.error("WmdaAgent", "onDialogClick error: ", e);
        }
    }

    private static void sendClick(String type, View view, int position) {
        if (!CollectSwitch.getInstance().isEnabled()) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_type", type);
            event.put("page_name", PageManager.getInstance().getCurrentPageName());
            if (view != null) {
                event.put("view_class", view.getClass().getName());
                event.put("view_id", viewIdName(view));
                if (view instanceof TextView && !(view instanceof EditText)) {
                    event.put("view_text", String.valueOf(((TextView) view).getText()));
                }
            }
            if (position >= 0) {
                event.put("position", position);
            }
            EventSender.getInstance().send(event);
        } catch (JSONException e) {
            Logger.error("WmdaAgent", "click error: ", e);
        }
    }

    private static String viewIdName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return String.valueOf(view.getId());
        }
    }

    public static void onFragmentCreated(android.app.Fragment fragment) {
        PageManager.getInstance().onFragmentCreated(fragment);
    }

    public static void onFragmentResumed(android.app.Fragment fragment) {
        PageManager.getInstance().onFragmentResumed(fragment);
    }

    public static void onFragmentPaused(android.app.Fragment fragment) {
        PageManager.getInstance().onFragmentPaused(fragment);
    }

    public static void onFragmentDestroy(android.app.Fragment fragment) {
        PageManager.getInstance().onFragmentDestroyed(fragment);
    }

    public static void onFragmentHiddenChanged(android.app.Fragment fragment, boolean hidden) {
        PageManager.getInstance().onFragmentUserVisible(fragment, !hidden);
    }

    public static void setFragmentUserVisibleHint(android.app.Fragment fragment, boolean isVisibleToUser) {
        PageManager.getInstance().onFragmentUserVisible(fragment, isVisibleToUser);
    }

    public static void onSupportFragmentCreated(androidx.fragment.app.Fragment fragment) {
        PageManager.getInstance().onFragmentCreated(fragment);
    }

    public static void onSupportFragmentResumed(androidx.fragment.app.Fragment fragment) {
        PageManager.getInstance().onFragmentResumed(fragment);
    }

    public static void onSupportFragmentPaused(androidx.fragment.app.Fragment fragment) {
        PageManager.getInstance().onFragmentPaused(fragment);
    }

    public static void onSupportFragmentDestroy(androidx.fragment.app.Fragment fragment) {
        PageManager.getInstance().onFragmentDestroyed(fragment);
    }

    public static void onSupportFragmentHiddenChanged(androidx.fragment.app.Fragment fragment, boolean hidden) {
        PageManager.getInstance().onFragmentUserVisible(fragment, !hidden);
    }

    public static void setSupportFragmentUserVisibleHint(androidx.fragment.app.Fragment fragment, boolean isVisibleToUser) {
        PageManager.getInstance().onFragmentUserVisible(fragment, isVisibleToUser);
    }
}
