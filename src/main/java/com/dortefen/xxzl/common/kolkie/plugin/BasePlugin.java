/*
 * Base class for bridge plugins. It parses the JSON argument string, checks that the host activity
 * is still alive, and then moves to the UI thread to call the subclass's handleCommand.
 * PluginManager builds subclasses through the (Engine, PageInterface) constructor. Subclasses also
 * get helpers for reaching the activity and for sending bridge messages to the page.
 */
package com.dortefen.xxzl.common.kolkie.plugin;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.xxzl.common.kolkie.BridgeMessage;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePlugin {

    protected PageInterface mGapInterface;

    protected Engine mEngine;

    public BasePlugin(Engine engine, PageInterface gapInterface) {
        this.mGapInterface = gapInterface;
        this.mEngine = engine;
    }

    /**
     * An empty or null args string passes a null JSONObject on to handleCommand. Malformed JSON
     * reports "false" to the callback and returns an empty string without dispatching.
     */
    public String handler(final String action, String args, final CallBackFunction function) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(args)) {
            try {
                jsonObject = new JSONObject(args);
            } catch (JSONException e) {
                e.printStackTrace();
                if (function != null) {
                    function.onCallBack(String.valueOf(false));
                }
                return "";
            }
        }
        return handleCommandThread(action, jsonObject, function);
    }

    /**
     * 切换到主线程处理分发
     */
    public String handleCommandThread(final String action, final JSONObject args, final CallBackFunction function) {
        // isDestroyed exists only from API 17, hence the version guard. When the activity is gone,
        // "false" is reported to the callback instead of running the command.
        if (getActivity() == null || getActivity().isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed())) {//判断Activity是否可用
            if (function != null) {
                function.onCallBack(String.valueOf(false));
            }
        } else {
            // handleCommand runs later on the UI thread, so this method always returns an empty
            // string and discards handleCommand's own return value.
            mEngine.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleCommand(action, args, function);
                }
            });
        }
        return "";
    }

    public abstract String getName();

    /**
     * 分发之后的业务处理
     */
    public abstract String handleCommand(String action, JSONObject args, CallBackFunction function);

    /**
     * 获取Activity
     *
     * @return Activity
     */
    public Activity getActivity() {
        return mEngine.getActivity();
    }

    /**
     * 获取页面接口
     *
     * @return PageInterface
     */
    public PageInterface getGapInterface() {
        return mGapInterface;
    }

    /**
     * Sends without a response callback, and does nothing when the page has no bridge engine.
     */
    public void sendEvent(BridgeMessage message) {
        if (mGapInterface.getBridgeEngine() != null) {
            mGapInterface.getBridgeEngine().sendMessage(message, null);
        }
    }

    protected BridgeMessage createMessage(String handlerName, String data) {
        BridgeMessage message = new BridgeMessage();
        message.setHandlerName(handlerName);
        message.setData(data);
        return message;
    }
}
